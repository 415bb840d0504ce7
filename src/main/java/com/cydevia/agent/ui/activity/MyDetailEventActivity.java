/*
 * A fixed page title, with the HTML or web address to show read from the "myevent" extra.
 */
package com.cydevia.agent.ui.activity;

/**
 * 楼盘活动页面
 */
public class MyDetailEventActivity extends TopDetailActivity {

	@Override
	protected String getPageTitle() {
		return "楼盘活动";
	}

	@Override
	protected String getPageContent() {
		return getIntent().getStringExtra("myevent");
	}
}
