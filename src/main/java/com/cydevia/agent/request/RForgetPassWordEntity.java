/*
 * Password-reset request holding the phone, verification code and new password.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//忘记密码
public class RForgetPassWordEntity extends BaseEntity {
	
	private String phone;
	private String vCode;
	private String passWord;
	
	/**
	 * Parameters are phone, code and password in that order; all three are strings, so the order
	 * is not checked.
	 */
	public RForgetPassWordEntity(String phone, String vCode, String passWord) {
		super();
		this.phone = phone;
		this.vCode = vCode;
		this.passWord = passWord;
		
	}
	
	@Override
	public String toString() {
		return "RForgetPassWordEntity [phone=" + phone + ", vCode=" + vCode + ", passWord=" + passWord + "]";
	}

}
