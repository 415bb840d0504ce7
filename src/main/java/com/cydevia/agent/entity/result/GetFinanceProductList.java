/*
 * Wraps a list of GetFinanceProductEntity records. The list reference is kept as given, and
 * toString prints it through each element's toString.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

/**
 * 
 * @ClassName: GetFinanceProductList
 * @Description:理财列表集合
 * 
 */

public class GetFinanceProductList extends BaseEntity{
	
	private List<GetFinanceProductEntity> list;
	public List<GetFinanceProductEntity> getList() {
		return list;
	}
	public void setList(List<GetFinanceProductEntity> list) {
		this.list = list;
	}
	public String toString(){
		return "GetFinanceProductList [" +
				"list=" + list +
				"]";
	}
}
