/*
 * Wraps a list of GetMyCouponEntity records, storing the caller's list by reference. toString
 * prints it through each entity's toString.
 */
package com.cydevia.agent.entity.result;

import java.util.List;

public class GetMyCouponList extends BaseEntity {
	private List<GetMyCouponEntity> list;

	public List<GetMyCouponEntity> getList() {
		return list;
	}

	public void setList(List<GetMyCouponEntity> list) {
		this.list = list;
	}
	
	public String toString() {
		return "GetMyCouponList ["
		+ "list="+list
		+ "]";
	}
}
