/*
 * Wraps a list of GetFinanceTypeEntity pairs. setList stores the caller's list reference, and
 * toString prints every pair through its own toString.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

/**
 * 
 * @ClassName: GetFinanceTypeListEntity
 * @Description:理财产品类型集合实体类
 * 
 */


public class GetFinanceTypeListEntity extends BaseEntity{

	private List<GetFinanceTypeEntity> list;

	public List<GetFinanceTypeEntity> getList() {
		return list;
	}

	public void setList(List<GetFinanceTypeEntity> list) {
		this.list = list;
	}

	@Override
	public String toString() {
		return "GetFinanceTypeListEntity [list=" + list + "]";
	}
}
