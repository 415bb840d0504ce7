/*
 * Request to take a coupon, pairing a user ID with a coupon ID.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

// 领取优惠券

public class RTakeCouponEntity extends BaseEntity {
	
	private String userID;
	private String couponID;
	
	public RTakeCouponEntity(String userID,String couponID) {
		super();
		this.userID = userID;
		this.couponID = couponID;
		
	}

	@Override
	public String toString() {
		return "RTakeCoupon [userID=" + userID + ", couponID=" + couponID + "]";
	}

}
