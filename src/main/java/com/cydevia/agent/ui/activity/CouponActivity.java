/*
 * Shows a list of coupons. onCreate wires the views and attaches the empty view, then requests the
 * coupon list. The success callback stores the response and signals the handler, which sets a
 * CouponAdapter. Until then, and after a failure, the empty view is shown.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.CouponAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetCouponList;
import com.cydevia.agent.entity.result.UserEntity;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.request.RCouponEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.utils.JsonUtils;

public class CouponActivity extends BaseActivity implements View.OnClickListener{


	private GetCouponList getCouponList;
	private UserEntity userEntity;
	private ImageView topbar_leftimage;
	private ListView listView;
	private final static int WHAT_GETDATA = 0;
	private static final int WHAT_TAKECOUPON = 1;
	/**
	 * Attached to the list in initView, so it is visible whenever the list has no adapter or an
	 * empty one.
	 */
	private TextView emptyTv;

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
		setContentView(R.layout.activity_coupon);
		
		//调用初始化方法
		initView();
		//获取优惠数据
		getCouponData();
	}
	
	private void initView() {
		
		topbar_leftimage = (ImageView) findViewById(R.id.topbar_leftimage);
		listView = (ListView) findViewById(R.id.listView_coupon);
		emptyTv = (TextView) findViewById(R.id.emptyView);
		// Attached before any data arrives, so the empty view is shown until an adapter with items
		// is set.
		listView.setEmptyView(emptyTv);
		//设置监听
		topbar_leftimage.setOnClickListener(this);
	}
	
	private void showView() {
		
		// Relies on getCouponList being set; it is only reached through the handler after a
		// successful response.
		listView.setAdapter(new CouponAdapter(getCouponList, this));
		
	}
	

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.topbar_leftimage:
			finish();
			break;

		default:
			break;
		}
	}
	
	//获取优惠
	private void getCouponData() {

		FyRequsetParams params = new FyRequsetParams(this);
		
		params.addBodyParameter(
				"info",
				JsonUtils
						.toJson(new RCouponEntity("1", "14")));
		
		HttpManager.getInstance().sendPost(this,
				"https://android.agentapp.example/agent/app/home/getCouponList.do",
				params, GetCouponList.class,
				new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						getCouponList = (GetCouponList)entity;
						
						
						// Hands off to the handler so the adapter is set on the UI thread.
						handler.sendEmptyMessage(WHAT_GETDATA);
					}

					@Override
					public void onFailure(String msg) {

					}
				});

	}

}
