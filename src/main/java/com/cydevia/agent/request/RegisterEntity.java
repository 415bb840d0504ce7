/*
 * Request body for account registration, carrying the phone number, vCode, password, real name,
 * car number and reference.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

public class RegisterEntity extends BaseEntity {


	private String phone;

	private String vCode;

	private String passWord;
	private String realName;
	private String carNumber;
	private String reference;

	/**
	 * All six parameters are Strings, so callers must keep this exact order; swapped arguments
	 * still compile and fill the wrong fields.
	 */
	public RegisterEntity(String phone, String vCode, String passWord,
			String realName, String carNumber, String reference) {
		super();
		this.phone = phone;
		this.vCode = vCode;
		this.passWord = passWord;
		this.realName = realName;
		this.carNumber = carNumber;
		this.reference = reference;
	}

	/**
	 * Every field, passWord and vCode included, appears in the returned text exactly as it was
	 * given.
	 */
	@Override
	public String toString() {
		return "RegisterEntity [phone=" + phone + ", vCode=" + vCode
				+ ", passWord=" + passWord + ", realName=" + realName
				+ ", carNumber=" + carNumber + ", reference=" + reference + "]";
	}
	
	
}
