/*
 * Request body carrying only a user ID; the commission screen serializes it to JSON for the
 * user-info request.
 */
package com.cydevia.agent.request;

import com.cydevia.agent.entity.result.BaseEntity;

public class RUserInfoEntity extends BaseEntity{

	private String userID;

	public RUserInfoEntity(String userID) {
		super();
		this.userID = userID;
	}

	@Override
	public String toString() {
		return "RUserInfoEntity [userID=" + userID + "]";
	}

}
