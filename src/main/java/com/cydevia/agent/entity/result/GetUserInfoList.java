/*
 * Carries one GetUserInfoEntity on top of BaseEntity; info stays null until setInfo runs.
 */
package com.cydevia.agent.entity.result;

public class GetUserInfoList extends BaseEntity {
	
	private GetUserInfoEntity info;

	public GetUserInfoEntity getInfo() {
		return info;
	}

	public void setInfo(GetUserInfoEntity info) {
		this.info = info;
	}

	
	
	

}
