/*
 * Shows one finance product whose ID arrives as the intent extra "FinanceID". onCreate binds the
 * views and posts a detail request. Its success callback stores the parsed GetFinanceDetailList
 * and posts WHAT_GETDATA to the handler. handleMessage then calls showView, which fills the image,
 * the text fields and a WebView with the product detail. The loan and introduction images both
 * open IntroduceCustomActivity with the same ID, distinguished by typeID "1" or "2". The back area
 * finishes the screen.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetFinanceDetailList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.request.RFinanceDetailEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.utils.JsonUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DetailFinanceActivity extends BaseActivity implements View.OnClickListener{
	
	private RelativeLayout relative_leftimage;	
	
	private ImageView iv_pic,iv_loan,iv_introduction;
	
	private TextView tv_financeProductName,tv_productFeatures,tv_requirement,tv_productManager;
	
	private WebView webview;//加载网页
	/**
	 * Set only by the request's success callback; it stays null until then, which showView checks.
	 */
	private GetFinanceDetailList getFinanceDetailList;
	private String url;
	private String  FinanceID;
	/**
	 * Posted once the detail response has been parsed and stored.
	 */
	private static final int WHAT_GETDATA = 0;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				showView();
				break;
			default:
				break;
			}
		}

		

	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detailfinance);
		// Read before the request is built, since getFinanceDetailData puts this ID in the body.
		FinanceID = (String) getIntent().getExtras().get("FinanceID");
		init();
		
		getFinanceDetailData();
		
		
	}
	
	protected void showView() {
		// Only the outer object is checked; getInfo() is called repeatedly and must be non-null.
		if(getFinanceDetailList!=null){
		ImageLoader.getInstance().displayImage(getFinanceDetailList.getInfo().getImageUrl(), iv_pic);
		tv_financeProductName.setText(getFinanceDetailList.getInfo().getFinanceProductName());
		tv_productFeatures.setText(getFinanceDetailList.getInfo().getProductFeatures());
		tv_requirement.setText(getFinanceDetailList.getInfo().getRequirement());
		tv_productManager.setText(getFinanceDetailList.getInfo().getProductManager());
		
		// The product detail may be either a URL or a raw HTML string; initWebView decides which
		// at the end.
		url = getFinanceDetailList.getInfo().getProductDetail();
		initWebView(url);
	}
	}

	private void init() {
		iv_pic = (ImageView) findViewById(R.id.iv_pic);
		iv_loan = (ImageView) findViewById(R.id.iv_loan);
		iv_loan.setOnClickListener(this);
		iv_introduction = (ImageView) findViewById(R.id.iv_introduction);
		iv_introduction.setOnClickListener(this);
		
		tv_financeProductName = (TextView) findViewById(R.id.tv_financeProductName);
		tv_productFeatures = (TextView) findViewById(R.id.tv_productFeatures);
		tv_requirement = (TextView) findViewById(R.id.tv_requirement);
		tv_productManager = (TextView) findViewById(R.id.tv_productManager);

		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		
		webview = (WebView) findViewById(R.id.webview_financedetail);
	}
	/**
	 * 设置webview
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView(String url) {
		// Configures the WebView's settings, zoom and client first, and only then loads the
		// content, so the settings are in place for the first page.
		WebSettings settings = webview.getSettings();
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setJavaScriptEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);// 插件支持
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setUseWideViewPort(true);// 这个很关键，设置是否应该支持使用HTML的“视口”标签或者使用wide viewport
											// 设置webview推荐使用的窗口。使用htmltag时需要。
		settings.setLoadWithOverviewMode(true);// 此处设置是否 允许将网页加载成概览模式 与标签值
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
		settings.setRenderPriority(WebSettings.RenderPriority.HIGH); // 设置渲染的优先级
		// 缩放比例
		WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.MEDIUM;// 默认为中等
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Example mapping: a low-density screen gets CLOSE, medium gets MEDIUM, and high gets FAR.
		// Any other density, such as 320 dpi, matches no case and keeps the MEDIUM default.
		int screenDensity = metrics.densityDpi; // 此处获得设备的屏幕密度，
		switch (screenDensity) { // 根据密度设定缩放值
		case DisplayMetrics.DENSITY_LOW:
			zoomDensity = WebSettings.ZoomDensity.CLOSE;
			break;
		case DisplayMetrics.DENSITY_MEDIUM:
			zoomDensity = WebSettings.ZoomDensity.MEDIUM;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			zoomDensity = WebSettings.ZoomDensity.FAR;
			break;
		}
		settings.setDefaultZoom(zoomDensity);
		webview.setWebViewClient(new WebViewClient() { // 通过设定WebViewClient类的方法
			// Links clicked in the page are loaded into this same WebView.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url); // 通过在类中使用WebView参数的loadUrl方法
				return false;
			}
		});
		webview.setBackgroundColor(Color.TRANSPARENT); // 设置背景色
		// When the value is null or empty, the settings are still applied but nothing is loaded.
		if (url == null || url.length() == 0)
			return;
		// Any string beginning with "http" (https included) is treated as an address; anything
		// else is rendered as an HTML document with a UTF-8 content type.
		if (url.startsWith("http"))
			webview.loadUrl(url);
		else
			webview.loadData(url, "text/html; charset=UTF-8", null);
	}

	private void getFinanceDetailData() {
		
		FyRequsetParams params = new FyRequsetParams(DetailFinanceActivity.this);
		// The ID is wrapped in RFinanceDetailEntity, serialized to JSON, and sent as the "info"
		// body parameter.
		params.addBodyParameter("info", JsonUtils.toJson(new RFinanceDetailEntity(FinanceID)));
		
		HttpManager.getInstance().sendPost(
				DetailFinanceActivity.this, "https://agent.example/server/app/finance/getFinanceProductDetail.do", params,
				GetFinanceDetailList.class,
				new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						getFinanceDetailList = (GetFinanceDetailList) entity;
						handler.sendEmptyMessage(WHAT_GETDATA);

					}

					// Failure is ignored, so the screen keeps its empty initial layout.
					@Override
					public void onFailure(String msg) {

					}
				});
	}

	@Override
	public void onClick(View v) {
		Intent intent ;
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
			
		case R.id.iv_loan:
			intent = new Intent(DetailFinanceActivity.this, IntroduceCustomActivity.class);
			intent.putExtra("FinanceID", FinanceID);
			// typeID "1" marks entry from the loan image; the introduction branch below sends "2"
			// with the same FinanceID.
			intent.putExtra("typeID", "1");
			startActivity(intent);
			break;
			
		case R.id.iv_introduction:
			intent = new Intent(DetailFinanceActivity.this, IntroduceCustomActivity.class);
			intent.putExtra("FinanceID", FinanceID);
			intent.putExtra("typeID", "2");
			startActivity(intent);
			break;

		default:
			break;
		}
		
	}
}
