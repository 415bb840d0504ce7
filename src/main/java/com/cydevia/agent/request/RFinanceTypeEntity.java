/*
 * Carries a city name, not an ID, for fetching finance product types.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//获取金融产品类型
public class RFinanceTypeEntity extends BaseEntity {
	private String cityName;

	public RFinanceTypeEntity(String cityName) {
		super();
		this.cityName = cityName;
		
	}

	@Override
	public String toString() {
		return "RFinanceTypeEntity [cityName=" + cityName + "]";
	}
	
	

}
