/*
 * Paged request for one user's coupons, with the user ID given after the page index and page size.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//获取我的优惠券列表

public class RMyCouponEntity extends BaseEntity {

	private String pageIndex;
	private String pageSize;
	private String userID;
	
	public RMyCouponEntity(String pageIndex, String pageSize, String userID) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.userID = userID;
		
		

	}

	@Override
	public String toString() {
		return "RMyCouponEntity [pageIndex=" + pageIndex + ", pageSize=" + pageSize + ", userID=" + userID + "]";
	}
	
}
