package com.cydevia.agent.entity.result;

/**
 * 活动详情
 */
public class GetActivityRuleEntity extends BaseEntity {
}
