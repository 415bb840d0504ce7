/*
 * Lists the customers that belong to the stored user. onCreate binds the list and back button,
 * then posts the consumer-list request. On success the parsed GetAgentList is kept in a field and
 * WHAT_GETDATA is sent to the handler, which calls showView to attach an AgentAdapter built from
 * it. Only one request is made each time the screen is created, and a failure changes nothing on
 * screen.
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
import com.cydevia.agent.adapter.AgentAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetAgentList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RAgentListEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.utils.JsonUtils;

public class MyCustomActivity extends BaseActivity implements View.OnClickListener {

	private ListView listView_mycustom;
	private RelativeLayout relative_leftimage;
	private GetAgentList getAgentList;
	private static final int WHAT_GETDATA = 0;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				showView();
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycustom);
		initView();
		getAgentData();
	}

	private void showView() {
		// A new adapter replaces any previous one whenever a response arrives; AgentAdapter takes
		// the data first and the context second.
		listView_mycustom.setAdapter(new AgentAdapter(getAgentList,this));
	}

	/**
	 * 初始化当前页面
	 */
	private void initView() {
		listView_mycustom = (ListView) findViewById(R.id.listView_mycustom);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
	}

	/**
	 * 获取代理人列表
	 */
	private void getAgentData() {
		String userID = (String) PrefUtil.get(this, "userID", "");
		FyRequsetParams params = new FyRequsetParams(this);
		// The request carries "1" and "10", the user ID and three empty strings, serialized as
		// JSON in the info body field.
		params.addBodyParameter("info", JsonUtils.toJson(new RAgentListEntity(
				"1", "10", userID, "","","")));
		HttpManager
		.getInstance()
		.sendPost(
				this,
				"https://api.agent.example/web/app/user/getMyConsumerList.do",
				params, GetAgentList.class, new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						getAgentList = (GetAgentList) entity;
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
		}
	}
}
