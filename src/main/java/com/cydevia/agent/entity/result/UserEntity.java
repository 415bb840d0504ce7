/*
 * Login and registration response that wraps a nested UserInfo holding the account fields; FyApis
 * keeps one in its user field.
 */
package com.cydevia.agent.entity.result;

import java.io.Serializable;

/**
 * 登录、注册返回的用户信息
 */
public class UserEntity extends BaseEntity {

	private static final long serialVersionUID = -4430496366914389519L;

	private UserInfo info;

	public UserInfo getInfo() {
		return info;
	}

	@Override
	public String toString() {
		return "UserEntity [info=" + info + "]";
	}

	/**
	 * A nested Serializable class, so the whole response can be serialized together.
	 */
	public static class UserInfo implements Serializable {

		private static final long serialVersionUID = 2236436745913316880L;

		private String AuditStatus; // 审核状态 0审核中 1通过 3未通过
		private String Phone;
		private String UserID;
		private String RealName;
		private String CompanyName;
		private String HeadPortrait;
		private String CarNumber; // 身份证号
		private String PassWord;

		public String getAuditStatus() {
			return AuditStatus;
		}

		public String getPhone() {
			return Phone;
		}

		public String getUserID() {
			return UserID;
		}

		public String getRealName() {
			return RealName;
		}

		public String getCompanyName() {
			return CompanyName;
		}

		public String getHeadPortrait() {
			return HeadPortrait;
		}

		public String getCarNumber() {
			return CarNumber;
		}

		public String getPassWord() {
			return PassWord;
		}

		@Override
		public String toString() {
			// Prints only the status, phone, user ID, real name and company; the ID number, head
			// portrait and password are left out of the string.
			return "UserInfo [AuditStatus=" + AuditStatus + ", Phone=" + Phone + ", UserID=" + UserID
					+ ", RealName=" + RealName + ", CompanyName=" + CompanyName + "]";
		}
	}
}
