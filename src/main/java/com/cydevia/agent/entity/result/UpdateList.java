/*
 * Carries one UpdateEntity on top of BaseEntity; info is null until set, and toString embeds
 * UpdateEntity's own text.
 */
package com.cydevia.agent.entity.result;

public class UpdateList extends BaseEntity{

	private UpdateEntity info;

	public UpdateEntity getInfo() {
		return info;
	}

	public void setInfo(UpdateEntity info) {
		this.info = info;
	}

	@Override
	public String toString() {
		return "UpdateList [info=" + info + "]";
	}
	
	
}
