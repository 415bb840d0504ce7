/*
 * Shows the user's pending and settled commission amounts. onCreate inflates the layout and binds
 * the views, then requests user info with the stored user ID. The success callback keeps the
 * parsed result and signals the handler, whose showView copies two values from its info object
 * into the TextViews. Back closes the screen, and the cash icon only shows a toast. If the request
 * fails, the TextViews keep their layout text.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetUserInfoList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RUserInfoEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;

public class MyCommissionActivity extends BaseActivity implements
		View.OnClickListener {
	private GetUserInfoList getUserInfoEntity;
	private static final int WHAT_GETDATA = 0;
	private ImageView iv_cash;
	private RelativeLayout relative_leftimage;
	private TextView tv_nohave, tv_have;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				showView();
				break;
			}
		};

		private void showView() {
			// Guards against a message arriving with no response stored; getInfo() itself is used
			// without a check.
			if (getUserInfoEntity != null) {
				tv_nohave.setText(getUserInfoEntity.getInfo().getPendingCommision());
				tv_have.setText(getUserInfoEntity.getInfo().getCommisionSettled());
			}
		}
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agentcommission);
		initView();
		getCommissionData();
	}

	private void initView() {
		iv_cash = (ImageView) findViewById(R.id.iv_cash);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		tv_nohave = (TextView) findViewById(R.id.tv_nohave);
		tv_have = (TextView) findViewById(R.id.tv_have);
		iv_cash.setOnClickListener(this);
		relative_leftimage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.iv_cash:
			// The cash icon has no action beyond this three-second notice.
			CustomToast.showToast(this, "暂未开启此功能", 3000);
			break;
		default:
			break;
		}
	}

	/**
	 *  我的佣金接口
	 */
	private void getCommissionData() {
		// Read on each call; with no stored value the request carries an empty string as the user
		// ID.
		String userID = (String) PrefUtil.get(this, "userID", "");
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info", JsonUtils.toJson(new RUserInfoEntity(userID)));
		HttpManager.getInstance().sendPost(
				this, "https://api.agent.example/web/app/user/getUserInfo.do", params, GetUserInfoList.class, 
				new HttpManager.HttpResultListener() {
					
					@Override
					public void onSucess(BaseEntity entity) {
						// Stored before the message is sent so that showView reads this response.
						getUserInfoEntity = (GetUserInfoList) entity;
						handler.sendEmptyMessage(WHAT_GETDATA);
					}
					
					@Override
					public void onFailure(String msg) {
						
					}
				});
	}
}
