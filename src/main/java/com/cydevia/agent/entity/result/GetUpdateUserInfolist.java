/*
 * Carries a single GetUpdateUserInfoEntity on top of BaseEntity; info is null until set, and
 * toString embeds that entity's own text.
 */
package com.cydevia.agent.entity.result;

public class GetUpdateUserInfolist extends BaseEntity{
	
	private GetUpdateUserInfoEntity info;

	public GetUpdateUserInfoEntity getInfo() {
		return info;
	}

	public void setInfo(GetUpdateUserInfoEntity info) {
		this.info = info;
	}

	@Override
	public String toString() {
		return "GetUpdateUserInfolist [info=" + info + "]";
	}
	

}
