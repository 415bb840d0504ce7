/*
 * Carries the six values used to add a customer. All are set once by the constructor, and this
 * class has no setters. toString lists them for logging.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//新增客户
public class RAddCustomEntity extends BaseEntity {

	private String phone;
    private String userID;
    private String buildingID;
    private String realName;
    private String viewHouseTime;
    private String comments;
    
    
	@Override
	public String toString() {
		return "RAddCustomEntity [phone=" + phone + ", userID=" + userID
				+ ", buildingID=" + buildingID + ", realName=" + realName
				+ ", viewHouseTime=" + viewHouseTime + ", comments="
				+ comments + "]";
	}

	/**
	 * Arguments are stored as given, in this order; since all are strings, a swapped argument
	 * still compiles, and a null prints as "null".
	 */
	public RAddCustomEntity(String phone, String userID, String buildingID, String realName, String viewHouseTime,
			String comments) {
		super();
		this.phone = phone;
		this.userID = userID;
		this.buildingID = buildingID;
		this.realName = realName;
		this.viewHouseTime = viewHouseTime;
		this.comments = comments;
	
	}

	
	
	
    
    
}
