/*
 * Request entity holding one city value, set by the constructor; it has no setter and shows the
 * value only through toString.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

public class RActivityRuleEntity extends BaseEntity {

	private String city; // 城市ID
	
	 @Override
	public String toString() {
		return "RActivityRuleEntity [city=" + city + "]";
	}
	
	public RActivityRuleEntity(String city) {
		super();
		this.city = city;
	}
}
