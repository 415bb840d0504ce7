/*
 * Shows one coupon's details and lets the user claim it. The coupon arrives as an entity in the
 * launching intent under the key "GetCouponEntity". onCreate binds the views, reads the entity and
 * its coupon ID, and fills the labels. The submit button posts a claim request built from the
 * stored user ID and that coupon ID, then shows the server's message, or a fixed failure text, as
 * a toast. The back area closes the screen. So does a background thread started about 100 ms after
 * the claim is sent.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetCouponEntity;
import com.cydevia.agent.entity.result.GetCouponList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RTakeCouponEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;

public class CouponDetailActivity extends BaseActivity implements View.OnClickListener{

	private RelativeLayout relative_leftimage;	
	
	private TextView tv_name = null,
			 tv_mark = null,
			 tv_couponname = null,
			 tv_area = null,
			 tv_time = null;
	
	private Button submit_button;
	
	private GetCouponEntity getCouponEntity;
	
	private GetCouponList getCouponList;
	
	private String couponID;
	
	private static final int WHAT_TAKECOUPON = 1;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_TAKECOUPON:
				showView();//优惠券
				break;
			default:
				break;
			}
		}

		private void showView() {
			
		}

	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupondetail);
		initView();
		// The intent must carry extras holding this entity. If the entity is null, the next line
		// throws before setData's null check is ever reached.
		getCouponEntity = (GetCouponEntity) getIntent().getExtras().get("GetCouponEntity");
		couponID = getCouponEntity.getCouponID();
		Loger.i("", "-=-getCouponEntity="+getCouponEntity.toString());
		Loger.i("", "-=-couponID="+couponID);
		setData();
	}

	private void initView() {
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_mark = (TextView) findViewById(R.id.tv_mark);
		tv_couponname = (TextView) findViewById(R.id.tv_couponname);
		tv_area = (TextView) findViewById(R.id.tv_area);
		tv_time  = (TextView) findViewById(R.id.tv_time);
		
		submit_button = (Button) findViewById(R.id.submit_button);
		submit_button.setOnClickListener(this);
	}
	
	/**
	 * Copies five entity fields into the labels; tv_time shows the coupon's end time.
	 */
	private void setData() {
		if(getCouponEntity!=null){
			tv_name.setText(getCouponEntity.getBuildingName());
			tv_mark.setText(getCouponEntity.getMark());
			tv_couponname.setText(getCouponEntity.getCouponName());
			tv_area.setText(getCouponEntity.getArea());
			tv_time.setText(getCouponEntity.getEndTime());
		}
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.submit_button:
				// The request is sent first, and loading() then schedules the activity to close
				// without waiting for the response callback.
				takeCoupon();
				loading();
			break;

		default:
			break;
		}
		
	}

	/**
	 * Sleeps 100 ms on a new thread, then calls finish(). If the thread is interrupted during the
	 * sleep, finish is skipped and only the stack trace is printed.
	 */
	private void loading() {
		new Thread(new Runnable(){

			@Override
			public void run() {
				try {
					Thread.sleep(100);
					finish();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
		}).start();
		
	}

	protected void takeCoupon() {
		// Falls back to an empty string when no user ID has been stored in preferences.
		String userID = (String) PrefUtil.get(CouponDetailActivity.this, "userID", "");
		Loger.i("coupon", "== userID = " + userID);
		FyRequsetParams params = new FyRequsetParams(CouponDetailActivity.this);
		// Both IDs are wrapped in an RTakeCouponEntity, serialized to JSON, and sent as the single
		// "info" body parameter; the reply is parsed as a plain BaseEntity.
		params.addBodyParameter("info", JsonUtils.toJson(new RTakeCouponEntity(userID,couponID)));
		HttpManager.getInstance().sendPost(
				CouponDetailActivity.this, "https://agent.example/server/app/home/takeCoupon.do",
				params, BaseEntity.class,
				new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {

						// On success the toast text comes from the server's msg field, shown with
						// duration value 3000.
						CustomToast.showToast(
								CouponDetailActivity.this,
								entity.getMsg(), 3000);

					}

					@Override
					public void onFailure(String msg) {
						// The failure message passed in is ignored; a fixed "claim failed" text is
						// shown instead.
						CustomToast.showToast(CouponDetailActivity.this, "领取失败", 3000);
					}
				});				
	}

}
