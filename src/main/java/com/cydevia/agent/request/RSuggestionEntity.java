/*
 * Feedback request carrying the phone number and feedback content.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

//意见反馈
public class RSuggestionEntity extends BaseEntity {

	private String phone;
    private String content;    
	
	
    @Override
	public String toString() {
		return "RSuggestionEntity [phone=" + phone + ", content=" + content + "]";
	}

	public RSuggestionEntity(String phone, String content) {
		super();
		this.phone = phone;
		this.content = content;
        
		
	}
    
    
}
