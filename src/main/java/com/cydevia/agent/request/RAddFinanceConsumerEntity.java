/*
 * Holds the values used to add a finance consumer, all of them strings set once in the
 * constructor. The class adds no setters or getters and exposes the values here only through
 * toString.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//新增金融顾客请求类
public class RAddFinanceConsumerEntity extends BaseEntity {

	private String userID; //新增顾客的用户的userID
	private String consumerName; //顾客名
	private String consumerPhone; //顾客电话
	private String consumerSource; //顾客来源
	private String productID; //产品ID
	private String remarks; //备注信息
	

	/**
	 * The parameter order matches the field order; all are strings, so the compiler cannot catch
	 * two swapped arguments.
	 */
	public RAddFinanceConsumerEntity(String userID, String consumerName,
			String consumerPhone, String consumerSource, String productID,
			String remarks) {
		super();
		this.userID = userID;
		this.consumerName = consumerName;
		this.consumerPhone = consumerPhone;
		this.consumerSource = consumerSource;
		this.productID = productID;
		this.remarks = remarks;
	
	}

	@Override
	public String toString() {
		return "RAddFinanceConsumerEntity [userID=" + userID
				+ ", consumerName=" + consumerName + ", consumerPhone="
				+ consumerPhone + ", consumerSource=" + consumerSource
				+ ", productID=" + productID + ", remarks=" + remarks + "]";
	}



	
	
	
}
