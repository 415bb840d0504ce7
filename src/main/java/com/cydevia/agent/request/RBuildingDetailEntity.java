/*
 * Building-detail request carrying a single building ID, fixed at construction and printed by
 * toString.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//楼盘详情获取请求

public class RBuildingDetailEntity extends BaseEntity {

	private String buildingID;
    
	public RBuildingDetailEntity(String buildingID) {
		super();
		this.buildingID = buildingID;
       
	}

	@Override
	public String toString() {
		return "RBuildingDetailEntity [buildingID=" + buildingID + "]";
	}
    
    
	
}
