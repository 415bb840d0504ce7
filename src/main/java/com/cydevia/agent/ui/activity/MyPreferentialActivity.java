/*
 * Shows the coupons for the userID stored in preferences. onCreate reads that userID, then
 * getMyCouponData posts a request for the first page of ten coupons. The success callback stores
 * the parsed GetMyCouponList and posts WHAT_GETDATA to the handler, which puts a new adapter on
 * the list. The back area in the top bar finishes the activity.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.MyPreferentialAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetMyCouponList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RMyCouponEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.utils.JsonUtils;

/**
 * @description 我的优惠页面
 */
public class MyPreferentialActivity extends BaseActivity implements
		View.OnClickListener {
	private ListView listView_mypreferential;
	private String userID;
	private static final int WHAT_GETDATA = 0;
	/**
	 * Written by the HTTP success callback and read by the handler. It holds the latest response
	 * and is null until the first success.
	 */
	private GetMyCouponList getMyCouponList;
	private RelativeLayout relative_leftimage;

	/**
	 * The handler is built with the no-argument constructor, so it runs on the looper of the
	 * thread that creates the activity. Routing the adapter change through it keeps setAdapter on
	 * that thread, whatever thread the HTTP callback uses.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				listView_mypreferential.setAdapter(new MyPreferentialAdapter(
						MyPreferentialActivity.this, getMyCouponList));
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mypriferential);
		initView();
		// This is read before the request is built because getMyCouponData puts it in the body. It
		// is an empty string when nothing was stored.
		userID = (String) PrefUtil.get(MyPreferentialActivity.this, "userID", "");
		getMyCouponData();

	}

	private void initView() {
		listView_mypreferential = (ListView) findViewById(R.id.listView_mypreferential);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);

	}
	
	private void getMyCouponData() {
		FyRequsetParams params = new FyRequsetParams(this);
		// Asks for page 1 with 10 items per page, serialized to JSON and sent as the single info
		// form field.
		params.addBodyParameter("info", JsonUtils.toJson(new RMyCouponEntity(
				"1", "10", userID)));
		HttpManager.getInstance().sendPost(this,
				"https://android.agent-app.example/agentApp/app/user/getMyCouponList.do",
				params, GetMyCouponList.class,
				new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						getMyCouponList = (GetMyCouponList) entity;
						handler.sendEmptyMessage(WHAT_GETDATA);
					}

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
