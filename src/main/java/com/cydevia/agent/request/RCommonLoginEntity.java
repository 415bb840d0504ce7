/*
 * Login request holding a phone and password, with lowercase-named getters and setters in place of
 * a toString override.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//普通登录


public class RCommonLoginEntity extends BaseEntity {
	
	private String phone;
	private String passWord;
	
	/**
	 * This constructor does not call super() explicitly; Java still runs BaseEntity's no-argument
	 * constructor first.
	 */
	public RCommonLoginEntity(String phone, String passWord) {
		this.phone = phone;
		this.passWord = passWord;
	}

	public String getphone() {
		return phone;
	}

	public void setphone(String phone) {
		this.phone = phone;
	}

	public String getpassWord() {
		return passWord;
	}

	public void setpassWord(String passWord) {
		this.passWord = passWord;
	}

}
