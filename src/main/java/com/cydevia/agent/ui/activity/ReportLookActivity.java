/*
 * Lists the current user's reports and links to AddCustomActivity for adding a new one. onCreate
 * binds the views and calls getAgentData, which posts a list request built from the saved user id.
 * The success callback stores the result and posts WHAT_GETDATA, and the handler then calls
 * showView to attach a CustomAdapter to the list. Clicking the header view finishes the activity.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.CustomAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetAgentList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RAgentListEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.utils.JsonUtils;

/**
 * 本类的功能描述：报备查看的Activity，查看用户报备的信息
 */
public class ReportLookActivity extends BaseActivity implements View.OnClickListener {
	private ImageView imageView_addcustom;
	private ListView listView;
	private static final int WHAT_GETDATA = 0;
	private GetAgentList getAgentList;
	private RelativeLayout relative_leftimage;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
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
		setContentView(R.layout.activity_reportlook);
		initView();
		getAgentData();
	}

	private void initView() {
		imageView_addcustom = (ImageView) findViewById(R.id.imageView_addcustom);
		imageView_addcustom.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
	}

	private void showView() {
		// A new adapter is built from the whole response each time WHAT_GETDATA arrives.
		listView.setAdapter(new CustomAdapter(getAgentList, ReportLookActivity.this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
		case R.id.imageView_addcustom:
			Intent intent = new Intent();
			intent.setClass(ReportLookActivity.this, AddCustomActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	private void getAgentData() {
		// Falls back to an empty string when no "userID" has been saved.
		String userID = (String) PrefUtil.get(ReportLookActivity.this, "userID", "");
		FyRequsetParams params = new FyRequsetParams(ReportLookActivity.this);
		// Arguments are "1", "10", the user id and "0", with the last two empty;
		// ReportHistoryActivity sends the same request with "20" and a phone filter instead.
		params.addBodyParameter("info", JsonUtils.toJson(new RAgentListEntity("1", "10",userID, "0","","")));
		HttpManager.getInstance().sendPost(ReportLookActivity.this, "https://api.agent.example/portal/app/user/getMyConsumerList.do", params,
				GetAgentList.class, new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity result) {
						getAgentList = (GetAgentList) result;
						// Unlike ReportHistoryActivity, this callback posts WHAT_GETDATA without
						// first checking getList, so the adapter always receives the response as
						// it arrived.
						handler.sendEmptyMessage(WHAT_GETDATA);
					}

					@Override
					public void onFailure(String msg) {

					}
				});
	}
}
