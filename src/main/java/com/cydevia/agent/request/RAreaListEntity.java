/*
 * Area-list request holding one city ID, set at construction and shown by toString.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//区域获取请求类
public class RAreaListEntity extends BaseEntity {

	private String cityID;
  
	public RAreaListEntity(String cityID) {
		super();
		this.cityID = cityID;
	}

	@Override
	public String toString() {
		return "RAreaListEntity [cityID=" + cityID + "]";
	}
	
	

}
