package com.cydevia.agent.entity.result;

/**
 * 理财产品列表的一项，字段与产品详情相同
 */
public class GetFinanceProductEntity extends GetFinanceDetailEntity {
}
