/*
 * Paged coupon-list request carrying only a page index and a page size.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//获取优惠券列表
public class RCouponEntity extends BaseEntity {
	
	 private String pageIndex;
	 private String pageSize;
	 
	public RCouponEntity(String pageIndex, String pageSize) {
		super();
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		

	}

	@Override
	public String toString() {
		// The printed label is RGetCouponEntity, which differs from the class name.
		return "RGetCouponEntity [pageIndex=" + pageIndex + ", pageSize=" + pageSize + "]";
	}

	 
}
