/*
 * Wraps a single GetAboutMeEntity, held by reference in info, in a BaseEntity subclass.
 */
package com.cydevia.agent.entity.result;

public class GetAboutMeList  extends BaseEntity{
	private GetAboutMeEntity info;

	public GetAboutMeEntity getInfo() {
		return info;
	}

	public void setInfo(GetAboutMeEntity info) {
		this.info = info;
	}
}
