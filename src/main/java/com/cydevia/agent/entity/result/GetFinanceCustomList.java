/*
 * Wraps a list of GetFinanceCustomEntity records. The list reference is kept as given, and
 * toString prints it through each element's own toString.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

/**
 * 
 * @ClassName: GetFinanceCustomList
 * @Description:理财顾客集合
 * 
 */
public class GetFinanceCustomList extends BaseEntity{

	private List<GetFinanceCustomEntity> list;

	public List<GetFinanceCustomEntity> getList() {
		return list;
	}

	public void setList(List<GetFinanceCustomEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "GetFinanceCustomList [list=" + list + "]";
	} 
}
