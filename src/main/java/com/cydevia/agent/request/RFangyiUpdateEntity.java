/*
 * Update-check request carrying an app type and version code; unlike most entities here, it
 * extends BaseRequestEntity.
 */
package com.cydevia.agent.request;

public class RFangyiUpdateEntity extends BaseRequestEntity {

	/**
	 * Fixed so that serialized forms stay readable after the class changes.
	 */
	private static final long serialVersionUID = -1959060217633558848L;
	
	private String appType;
	private String versionCode;
	public RFangyiUpdateEntity(String appType, String versionCode) {
		super();
		this.appType = appType;
		this.versionCode = versionCode;
	}
	@Override
	public String toString() {
		return "RFangyiUpdateEntity [appType=" + appType + ", versionCode="
				+ versionCode + "]";
	}
	
	
}
