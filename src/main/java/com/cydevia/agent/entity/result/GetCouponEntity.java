/*
 * Claimable coupons reuse every field of GetMyCouponEntity unchanged.
 */
package com.cydevia.agent.entity.result;

/**
 * 可领取的优惠券，字段与我的优惠券相同
 */
public class GetCouponEntity extends GetMyCouponEntity {

	private static final long serialVersionUID = -3262744521981376815L;
}
