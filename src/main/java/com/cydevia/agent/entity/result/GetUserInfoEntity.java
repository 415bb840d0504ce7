/*
 * Response with the agent's pending and settled commission, both kept as strings.
 */
package com.cydevia.agent.entity.result;

/**
 * 经纪人佣金：待结佣金和已结佣金
 */
public class GetUserInfoEntity extends BaseEntity {

	private String PendingCommision;	// 待结佣金
	private String CommisionSettled;	// 已结佣金

	public String getPendingCommision() {
		return PendingCommision;
	}

	public String getCommisionSettled() {
		return CommisionSettled;
	}
}
