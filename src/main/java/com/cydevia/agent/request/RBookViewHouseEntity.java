/*
 * Booking request for a house viewing. It holds the booker's phone and user ID, the building ID, a
 * real name, a second consumer phone and the viewing time.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//预约看房

public class RBookViewHouseEntity extends BaseEntity {

	private String phone;
    private String userID;
    private String buildingID;
    private String realName;
    private String consumerPhone;
    private String viewHouseTime;
    
    
    @Override
	public String toString() {
		return "RBookViewHouseEntity [phone=" + phone + ", userID=" + userID
				+ ", buildingID=" + buildingID + ", realName=" + realName
				+ ", consumerPhone=" + consumerPhone + ", viewHouseTime="
				+ viewHouseTime + "]";
	}

	/**
	 * phone comes first and consumerPhone fifth; both are strings, so mixing them up compiles
	 * silently.
	 */
	public RBookViewHouseEntity(String phone, String userID, String buildingID, String realName,
			String consumerPhone, String viewHouseTime) {
		super();
		this.phone = phone;
		this.userID = userID;
		this.buildingID = buildingID;
		this.realName = realName;
		this.consumerPhone = consumerPhone;
		this.viewHouseTime = viewHouseTime;    
		
		
	}

}
