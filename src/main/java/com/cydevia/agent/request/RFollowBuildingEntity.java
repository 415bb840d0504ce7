/*
 * Follow-building request carrying a user ID, a building ID and a like value.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//楼盘关注
public class RFollowBuildingEntity extends BaseEntity {
	
	private String userID;
	private String buildingID;
	/**
	 * like is kept as a string rather than a boolean and is passed through unchanged.
	 */
	private String like;
	
	public RFollowBuildingEntity(String userID, String buildingID, String like) {
		super();
		this.userID = userID;
		this.buildingID = buildingID;
		this.like = like;
		
	}
	
	@Override
	public String toString() {
		return "RFollowBuildingEntity [userID=" + userID + ", buildingID=" + buildingID + ", like=" + like + "]";
	}


}
