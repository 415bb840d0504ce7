/*
 * Carries a single GetHeadPortraitEntity under info. toString prints it through the entity's own
 * toString, or as null when it is unset.
 */
package com.cydevia.agent.entity.result;

public class GetHeadPortraitList extends BaseEntity{
	private GetHeadPortraitEntity info;

	public GetHeadPortraitEntity getInfo() {
		return info;
	}

	public void setInfo(GetHeadPortraitEntity info) {
		this.info = info;
	}
	
	public String toString() {
		return "GetHeadPortraitList ["
		+ "info="+info
		+ "]";
	}
}
