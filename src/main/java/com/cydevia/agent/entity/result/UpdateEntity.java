/*
 * Update-check response in which every field is a string. APPURL, versionInfo and versionName
 * match the arguments of UpdateManager's four-argument constructor.
 */
package com.cydevia.agent.entity.result;

/**
 * 版本更新信息
 */
public class UpdateEntity extends BaseEntity {

	private static final long serialVersionUID = 8215426170373036542L;

	/**
	 * Kept as a string, so any numeric comparison with the installed version requires parsing
	 * first.
	 */
	private String versionCode;
	private String APPURL;
	private String versionInfo;
	private String versionName;

	public String getVersionCode() {
		return versionCode;
	}

	public String getAPPURL() {
		return APPURL;
	}

	public String getVersionInfo() {
		return versionInfo;
	}

	public String getVersionName() {
		return versionName;
	}

	@Override
	public String toString() {
		return "UpdateEntity [versionCode=" + versionCode + ", APPURL=" + APPURL + ", versionInfo="
				+ versionInfo + ", versionName=" + versionName + "]";
	}
}
