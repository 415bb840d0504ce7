/*
 * Wraps a single GetFinanceDetailEntity under info rather than a list. toString prints it through
 * the entity's own toString, or as null when info was never set.
 */
package com.cydevia.agent.entity.result;

/**
 * 
 * @ClassName: GetFinanceDetailList
 * @Description:理财集合详情实体
 * 
 */

public class GetFinanceDetailList extends BaseEntity {

	private GetFinanceDetailEntity info;

	public GetFinanceDetailEntity getInfo() {
		return info;
	}

	public void setInfo(GetFinanceDetailEntity info) {
		this.info = info;
	}

	@Override
	public String toString() {
		return "GetFinanceDetailList [info=" + info + "]";
	} 
	
}
