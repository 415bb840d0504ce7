/*
 * A fixed page title, with the HTML or web address to show read from the "mydistribution" extra.
 */
package com.cydevia.agent.ui.activity;

/**
 * 分销规则页面
 */
public class MyDistributionActivity extends TopDetailActivity {

	@Override
	protected String getPageTitle() {
		return "分销规则";
	}

	@Override
	protected String getPageContent() {
		return getIntent().getStringExtra("mydistribution");
	}
}
