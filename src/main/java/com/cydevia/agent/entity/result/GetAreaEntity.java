/*
 * Response that carries a single district name.
 */
package com.cydevia.agent.entity.result;

/**
 * 区域
 */
public class GetAreaEntity extends BaseEntity {

	private String DistrictName;	// 区域名称

	public String getDistrictName() {
		return DistrictName;
	}
}
