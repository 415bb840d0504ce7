package com.cydevia.agent.entity.result;

/**
 * 金融广告位：与首页广告位字段相同，ImageId为3、4时点击打开JumpUrl
 */
public class FinanceTopAdsEntity extends TopAdsEntity {
}
