/*
 * Paged request for the buildings a user follows, with the user ID given last.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

/**
 * 我关注的楼盘
 **/
public class RMyFollowBuildingEntity extends BaseEntity {
	
	private String pageIndex;
	private String pageSize;
	private String userID;

	public RMyFollowBuildingEntity(String pageIndex, String pageSize, String userID) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.userID= userID;
		

	}

	@Override
	public String toString() {
		return "RMyFollowBuildingEntity [pageIndex=" + pageIndex + ", pageSize=" + pageSize + ", userID=" + userID
				+ "]";
	}

	
	
	 
	

}
