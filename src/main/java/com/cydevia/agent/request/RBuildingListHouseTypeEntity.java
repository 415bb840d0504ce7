/*
 * Paged request for a building's house-type list, identified by the building ID and stored as
 * strings.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//获取楼盘户型列表

public class RBuildingListHouseTypeEntity extends BaseEntity {
	
	private String pageIndex;
	private String pageSize;
	private String buildingID;
	
	public RBuildingListHouseTypeEntity(String pageIndex, String pageSize, String buildingID) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.buildingID = buildingID;
		
		
	}

	@Override
	public String toString() {
		return "RBuildingListHouseTypeEntity [pageIndex=" + pageIndex + ", pageSize=" + pageSize + ", buildingID="
				+ buildingID + "]";
	}

}
