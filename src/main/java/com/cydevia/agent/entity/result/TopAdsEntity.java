/*
 * Home banner item with an image address, a type code, a target address and a title;
 * FinanceTopAdsEntity reuses the same fields.
 */
package com.cydevia.agent.entity.result;

/**
 * 首页广告位：ImageId为1、2时点击打开JumpUrl
 */
public class TopAdsEntity extends BaseEntity {

	private String ImageUrl;	// 图片地址
	private int ImageId;		// 图片类型
	private String JumpUrl;		// 跳转地址
	private String Title;		// 标题

	public String getImageUrl() {
		return ImageUrl;
	}

	public int getImageId() {
		return ImageId;
	}

	public String getJumpUrl() {
		return JumpUrl;
	}

	public String getTitle() {
		return Title;
	}
}
