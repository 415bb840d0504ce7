/*
 * Quick-login request made of the phone from RMobileCodeEntity plus the code held in vCode, which
 * is set through the constructor or setCode.
 */
package com.cydevia.agent.request;

public class RQuickLoginEntity extends RMobileCodeEntity {

	private static final long serialVersionUID = -3959809727505138817L;
	private String vCode;

	/**
	 * Leaves the code null; use the two-argument constructor or setCode to set it.
	 */
	public RQuickLoginEntity(String phone) {
		super(phone);
	}

	public RQuickLoginEntity(String phone, String code) {
		super(phone);
		vCode = code;
	}

	/**
	 * The property is named code, though the field is vCode.
	 */
	public String getCode() {
		return vCode;
	}

	public void setCode(String code) {
		vCode = code;
	}

}
