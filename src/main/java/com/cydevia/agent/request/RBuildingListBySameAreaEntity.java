/*
 * Paged request for buildings in the same area. It carries city, area and building IDs along with
 * the page index and page size, all as strings.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//获取同区域的楼盘
public class RBuildingListBySameAreaEntity extends BaseEntity {

	 private String pageIndex;
	 private String pageSize;
	 private String city; //城市ID
	 private String area ; //区域ID
	 private String buildingID; //楼盘ID

	 /**
	  * city and area are adjacent string parameters, so the compiler will not catch them if
	  * swapped.
	  */
	 public RBuildingListBySameAreaEntity(String pageIndex, String pageSize, String city, String area,
			String buildingID) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.city = city;
		this.area = area;
		this.buildingID = buildingID;
		

	}

	 
	@Override
	public String toString() {
		return "RBuildingListBySameAreaEntity [pageIndex=" + pageIndex + ", pageSize=" + pageSize + ", city=" + city
				+ ", area=" + area + ", buildingID=" + buildingID + "]";
	}
	
	 
      
}
