/*
 * Holds two text paths for a head portrait, one for the full image and one for the small version,
 * each set and read independently. toString prints both fields, and unset ones show as null.
 * GetHeadPortraitList carries one of these.
 */
package com.cydevia.agent.entity.result;

/** 
 * 获取頭像地址
 * [参数说明]
 * @param headPortrait 頭像地址	     string
 * @param smallHeadPortrait 縮略頭像地址 string	     
 */
public class GetHeadPortraitEntity extends BaseEntity{
	private String headPortrait;
	private String smallHeadPortrait;
	
	public String getHeadPortrait() {
		return headPortrait;
	}

	public void setHeadPortrait(String headPortrait) {
		this.headPortrait = headPortrait;
	}

	public String getSmallHeadPortrait() {
		return smallHeadPortrait;
	}

	public void setSmallHeadPortrait(String smallHeadPortrait) {
		this.smallHeadPortrait = smallHeadPortrait;
	}

	public String toString() {
		return "GetHeadPortraitEntity ["
		+ "headPortrait="+headPortrait
		+ ", smallHeadPortrait="+smallHeadPortrait
		+ "]";
	}
}
