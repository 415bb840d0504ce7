/*
 * Profile-update request carrying the user ID together with sex, car number, real name and
 * nickname, all as strings.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

public class RUpdateUserInfoEntity extends BaseEntity {
	
	private String userID;
	private String sex;
	private String carNumber;
	private String realName;
	private String nickName;
	
	@Override
	public String toString() {
		return "RUpdateUserInfoEntity [userID=" + userID + ", sex=" + sex + ", carNumber=" + carNumber + ", realName="
				+ realName + ", nickName=" + nickName + "]";
	}
	
	/**
	 * The three name-like strings are adjacent parameters, so keep them in order: carNumber, then
	 * realName, then nickName.
	 */
	public RUpdateUserInfoEntity(String userID, String sex, String carNumber, String realName, String nickName) {
		super();
		this.userID = userID;
		this.sex = sex;
		this.carNumber = carNumber;
		this.realName = realName;
		this.nickName = nickName;
		
	}
	
}
