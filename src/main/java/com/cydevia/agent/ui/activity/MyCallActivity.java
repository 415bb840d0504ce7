/*
 * Phone-script page: a TopDetailActivity titled 电话话术 whose content is the mycall intent extra.
 */
package com.cydevia.agent.ui.activity;

/**
 * 电话话术页面
 */
public class MyCallActivity extends TopDetailActivity {

	@Override
	protected String getPageTitle() {
		return "电话话术";
	}

	@Override
	protected String getPageContent() {
		// Null if the caller did not put a mycall extra.
		return getIntent().getStringExtra("mycall");
	}
}
