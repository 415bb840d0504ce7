/*
 * Avatar-upload holder pairing a user ID with an image File. Unlike the other request types, it
 * does not extend BaseEntity and it offers getters and setters.
 */
package com.cydevia.agent.request;

import java.io.File;

//头像上传
public class RHeadPortraitEntity {
	
	private String userID;
	private File headPortrait;

	public RHeadPortraitEntity(String userID, File headPortrait) {
		super();
		this.userID = userID;
		this.headPortrait = headPortrait;
		
	}
	/**
	 * Leaves headPortrait null until setHeadPortrait is called, so toString prints null for it.
	 */
	public RHeadPortraitEntity(String userID) {
		super();
		this.userID = userID;
		
	}

	@Override
	public String toString() {
		return "RHeadPortraitEntity [userID=" + userID + ", headPortrait=" + headPortrait + "]";
	}
	public String getUserID() {
		return userID;
	}
	public void setUserID(String userID) {
		this.userID = userID;
	}
	public File getHeadPortrait() {
		return headPortrait;
	}
	public void setHeadPortrait(File headPortrait) {
		this.headPortrait = headPortrait;
	}
	
	
	

}
