/*
 * A fixed page title, with content taken from a bundled string resource, so the starting intent
 * needs no extra.
 */
package com.cydevia.agent.ui.activity;

import com.cydevia.agent.R;

/**
 * 用户使用协议，随应用提供
 */
public class MyUserAgreementActivity extends TopDetailActivity {

	@Override
	protected String getPageTitle() {
		return "用户使用协议";
	}

	@Override
	protected String getPageContent() {
		return getString(R.string.user_agreement);
	}
}
