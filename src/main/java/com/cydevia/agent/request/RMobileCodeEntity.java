/*
 * Verification-code request holding just the phone number.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//发送验证码

public class RMobileCodeEntity extends BaseEntity {
	  private String phone;

	public RMobileCodeEntity(String phone) {
		super();
		this.phone = phone;
	}

	@Override
	public String toString() {
		return "RGetMobileCodeEntity [phone=" + phone + "]";
	}
	  
	

}
