/*
 * Response that holds the About page address, read through getAboutMe.
 */
package com.cydevia.agent.entity.result;

/**
 * 关于我们的网页地址
 */
public class GetAboutMeEntity extends BaseEntity {

	private String AboutMe;

	public String getAboutMe() {
		return AboutMe;
	}
}
