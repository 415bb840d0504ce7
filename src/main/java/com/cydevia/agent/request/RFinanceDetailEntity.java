/*
 * Holds the one finance product ID needed to request that product's detail.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

/**
 * 获取金融产品详情请求
 */
public class RFinanceDetailEntity extends BaseEntity {
	private String  financeProductID;
	public RFinanceDetailEntity(String  financeProductID) {
	
		super();
		this.financeProductID = financeProductID;
		
	}
	
	@Override
	public String toString() {
		return "RFinanceDetailEntity [financeProductID=" + financeProductID
				+ "]";
	}

	
	
	
	
}
