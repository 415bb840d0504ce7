/*
 * A screen with a back area, a title and a WebView. Subclasses supply the title and content by
 * overriding getPageTitle and getPageContent; by default both come from the "Title" and "JumpUrl"
 * intent extras. onCreate reads the content once, after the views are bound, and picks how to show
 * it from its text.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.ui.base.BaseActivity;

/**
 * 网页详情：标题加网页，内容是网址时打开网址，否则按HTML显示
 */
public class TopDetailActivity extends BaseActivity {

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_topdetail);
		// Tapping the back area only finishes this screen; nothing is returned to the caller.
		findViewById(R.id.relative_leftimage).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.tv_title)).setText(getPageTitle());
		WebView webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		// With a WebViewClient set, followed links load inside this WebView instead of being
		// handed to another app.
		webview.setWebViewClient(new WebViewClient());
		String content = getPageContent();
		// Null or empty content leaves the title shown over a blank WebView.
		if (content == null || content.length() == 0) {
			return;
		}
		// Any value starting with "http" is treated as an address, so "https" addresses land here
		// too; everything else is rendered as markup.
		if (content.startsWith("http")) {
			webview.loadUrl(content);
		} else {
			// A null encoding means the string is not read as base64, and the charset in the MIME
			// type tells the WebView to read it as UTF-8.
			webview.loadData(content, "text/html; charset=UTF-8", null);
		}
	}

	protected String getPageTitle() {
		return getIntent().getStringExtra("Title");
	}

	protected String getPageContent() {
		return getIntent().getStringExtra("JumpUrl");
	}
}
