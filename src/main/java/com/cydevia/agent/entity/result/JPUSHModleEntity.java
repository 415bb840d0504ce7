/*
 * Holds one push-message record as six String properties with accessors and a toString. It
 * implements Serializable directly with a fixed serialVersionUID rather than extending BaseEntity.
 */
package com.cydevia.agent.entity.result;

import java.io.Serializable;

public class JPUSHModleEntity implements Serializable{
	
	/**
	 * 极光推送的model
	 */
	private static final long serialVersionUID = -5809782578266883100L;
	/**
	 * With upper-case names, setter parameters come out as mSG_ID and similar, and the bean
	 * property names stay MSG_ID, HTML_RES and so on, because a name whose first two letters are
	 * capitals is not decapitalised.
	 */
	private String MSG_ID;
	private String HTML_RES;
	private String NOTIFICATION_CONTENT_TITLE;
	private String ALERT;
	private String HTML_PATH;
	/**
	 * timeNow is a String filled only by the setter; nothing here reads the clock, so it holds
	 * whatever time text was supplied.
	 */
	private String timeNow;
	public String getMSG_ID() {
		return MSG_ID;
	}
	public void setMSG_ID(String mSG_ID) {
		MSG_ID = mSG_ID;
	}
	public String getHTML_RES() {
		return HTML_RES;
	}
	public void setHTML_RES(String hTML_RES) {
		HTML_RES = hTML_RES;
	}
	public String getNOTIFICATION_CONTENT_TITLE() {
		return NOTIFICATION_CONTENT_TITLE;
	}
	public void setNOTIFICATION_CONTENT_TITLE(String nOTIFICATION_CONTENT_TITLE) {
		NOTIFICATION_CONTENT_TITLE = nOTIFICATION_CONTENT_TITLE;
	}
	public String getALERT() {
		return ALERT;
	}
	public void setALERT(String aLERT) {
		ALERT = aLERT;
	}
	public String getHTML_PATH() {
		return HTML_PATH;
	}
	public void setHTML_PATH(String hTML_PATH) {
		HTML_PATH = hTML_PATH;
	}
	public String getTimeNow() {
		return timeNow;
	}
	public void setTimeNow(String timeNow) {
		this.timeNow = timeNow;
	}
	/**
	 * Unset fields print as null; all six values appear in declaration order.
	 */
	@Override
	public String toString() {
		return "JPUSHModleEntity [MSG_ID=" + MSG_ID + ", HTML_RES=" + HTML_RES + ", NOTIFICATION_CONTENT_TITLE="
				+ NOTIFICATION_CONTENT_TITLE + ", ALERT=" + ALERT + ", HTML_PATH=" + HTML_PATH + ", timeNow=" + timeNow
				+ "]";
	}
	

}
