/*
 * Request body for a paged house-list query, holding a page index, a page size, a user ID and a
 * status.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

public class RViewHouseListEntity extends BaseEntity {

	/**
	 * All four values are kept as strings, so paging numbers are passed as text rather than as
	 * ints.
	 */
	private String pageIndex;
	private String pageSize;
	private String userID;
	private String status;
	

	@Override
	public String toString() {
		return "RViewHouseListEntity [pageIndex=" + pageIndex + ", pageSize="
				+ pageSize + ", userID=" + userID + ", status=" + status + "]";
	}




	public RViewHouseListEntity(String pageIndex, String pageSize,
			String userID, String status) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.userID = userID;
		this.status = status;
	}
	
	
}
