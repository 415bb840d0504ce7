/*
 * Wraps a single GetActivityRuleEntity, held by reference in info, in a BaseEntity subclass.
 */
package com.cydevia.agent.entity.result;

public class GetActivityRuleList  extends BaseEntity{
	private GetActivityRuleEntity info;

	public GetActivityRuleEntity getInfo() {
		return info;
	}

	public void setInfo(GetActivityRuleEntity info) {
		this.info = info;
	}
	

}
