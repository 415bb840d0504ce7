/*
 * Wraps a list of GetCouponEntity records and stores the caller's list by reference. It declares
 * no toString, so printing it uses the inherited one.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

public class GetCouponList extends BaseEntity {

	private static final long serialVersionUID = 2013981672857409886L;
	private List<GetCouponEntity> list;

	public List<GetCouponEntity> getList() {
		return list;
	}

	public void setList(List<GetCouponEntity> list) {
		this.list = list;
	}
}
