/*
 * Shows an about page: it asks the server for a page address and loads it into a WebView, and it
 * shows the installed version name under the page. The request sends a fixed city argument, and
 * the WebView is configured only once the reply arrives. The left header area closes the screen.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetAboutMeList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.request.RActivityRuleEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.utils.JsonUtils;

public class MyAboutActivity extends BaseActivity implements View.OnClickListener {

	private WebView webview;
	
	private RelativeLayout relative_leftimage;
	
	private TextView tv_versioncode;

	private GetAboutMeList getAboutMeList;

	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myabout);
		initView();
		// The request runs asynchronously, so the version label below is set before the page
		// address arrives.
		getAboutMeData();
		
		PackageInfo info;
		try {
			info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			// Example: versionName "2.1" is shown as "V2.1".
			tv_versioncode.setText("V" + info.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	private void initView() {
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		webview = (WebView) findViewById(R.id.webview);
		tv_versioncode = (TextView) findViewById(R.id.tv_versioncode);
	}

	/**
	 * Called only from the success callback, so the WebView stays empty until a reply arrives.
	 * Settings are applied before loadUrl so that the first load uses them.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(String url) {
		// initWebView
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		// Always loads from the network, so each visit fetches the current page.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links open inside this same WebView instead of being handed to another app.
				view.loadUrl(url);
				return false;

			}
		});
		webview.setBackgroundColor(Color.TRANSPARENT);
		webview.loadUrl(url);
	}

	private void getAboutMeData() {
		FyRequsetParams params = new FyRequsetParams(MyAboutActivity.this);
		params.addBodyParameter("info", JsonUtils
				.toJson(new RActivityRuleEntity("北京")));
		HttpManager.getInstance().sendPost(MyAboutActivity.this,
				"https://android.agent.example/app/user/getAboutMe.do",
				params, GetAboutMeList.class,
				new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						getAboutMeList = (GetAboutMeList) entity;
						// 获取网页地址
						url = getAboutMeList.getInfo().getAboutMe();
						// The address from the reply is loaded as it is.
						initWebView(url);
					}

					// On failure nothing is loaded and the page area stays blank.
					@Override
					public void onFailure(String msg) {
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;

		default:
			break;
		}

	}

}
