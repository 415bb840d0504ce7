/*
 * A fixed page title, with the HTML or web address to show read from the "myselling" extra.
 */
package com.cydevia.agent.ui.activity;

/**
 * 楼盘卖点页面
 */
public class MySellingActivity extends TopDetailActivity {

	@Override
	protected String getPageTitle() {
		return "楼盘卖点";
	}

	@Override
	protected String getPageContent() {
		return getIntent().getStringExtra("myselling");
	}
}
