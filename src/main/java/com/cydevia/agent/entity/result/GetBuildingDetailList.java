/*
 * Wraps one GetBuildingDetailEntity, held by reference in info, in a BaseEntity subclass.
 */
package com.cydevia.agent.entity.result;

public class GetBuildingDetailList  extends BaseEntity{
	 private GetBuildingDetailEntity info;

	public GetBuildingDetailEntity getInfo() {
		return info;
	}

	public void setInfo(GetBuildingDetailEntity info) {
		this.info = info;
	}

}
