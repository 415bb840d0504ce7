/*
 * A fixed page title, with the HTML or web address to show read from the "myplea" extra.
 */
package com.cydevia.agent.ui.activity;

/**
 * 销售说辞页面
 */
public class MyPleaActivity extends TopDetailActivity {

	@Override
	protected String getPageTitle() {
		return "销售说辞";
	}

	@Override
	protected String getPageContent() {
		return getIntent().getStringExtra("myplea");
	}
}
