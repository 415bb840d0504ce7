/*
 * Response after a profile update, carrying the saved real name and the ID card number held in
 * CarNumber.
 */
package com.cydevia.agent.entity.result;

/**
 * 修改后的个人信息
 */
public class GetUpdateUserInfoEntity extends BaseEntity {

	private String RealName;	// 真实姓名
	private String CarNumber;	// 身份证号

	public String getRealName() {
		return RealName;
	}

	public String getCarNumber() {
		return CarNumber;
	}

	@Override
	public String toString() {
		return "GetUpdateUserInfoEntity [RealName=" + RealName + ", CarNumber=" + CarNumber + "]";
	}
}
