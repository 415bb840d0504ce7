/*
 * Paged request for buildings at a similar price. It carries a price and a building ID, and every
 * value is stored as a string.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//获取同价位的楼盘
public class RBuildingListBySamePriceEntity extends BaseEntity {

	private String pageIndex;
	private String pageSize;
	private String price;
	private String buildingID;
	
	public RBuildingListBySamePriceEntity(String pageIndex, String pageSize, String price,
			String buildingID) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.price = price;
		this.buildingID = buildingID;
		

	}
	
	 
	@Override
	public String toString() {
		// The printed label leaves out the Entity suffix of the class name.
		return "RBuildingListBySamePrice [pageIndex=" + pageIndex + ", pageSize=" + pageSize
				+ ", price=" + price + ", buildingID=" + buildingID + "]";
	}

	 
	
	

}
