/*
 * Lists the logged-in agent's customers and links to the report-look and commission screens.
 * onCreate sets up the title bar and views, then requests page 1 of the customer list for the
 * saved userID. A non-null list is handed to the handler, which sets the AgentAdapter. A null list
 * shows the empty view instead.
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
import android.widget.TextView;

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

public class AgentActivity extends BaseActivity implements View.OnClickListener {

	private ImageView imageView_reportlook, imageView_agentcommission;
	private ListView listView;
	private GetAgentList getAgentList;
	private static final int WHAT_GETDATA = 0;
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

		setContentView(R.layout.activity_agent);
		initView();
		// 获取经纪人数据
		getAgentData();
	}

	private void showView() {

		listView.setAdapter(new AgentAdapter(getAgentList, this));
	}

	private void initView() {
		initTitleView();
		setTitle("经纪人");
		// backIv is used right after initTitleView, which must come first in this method.
		backIv.setVisibility(View.VISIBLE);
		imageView_reportlook = (ImageView) findViewById(R.id.imageView_reportlook);
		imageView_reportlook.setOnClickListener(this);
		imageView_agentcommission = (ImageView) findViewById(R.id.imageView_agentcommission);
		imageView_agentcommission.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView);
		// emptyTv is found here but only attached to the list when the response has a null list.
		emptyTv = (TextView) findViewById(R.id.emptyView);
	}

	@Override
	public void onClick(View v) {
		// Only the two image views are registered with this listener, so one of the two cases
		// always sets the target class before startActivity.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.imageView_reportlook:
			intent.setClass(this, ReportLookActivity.class);
			break;
		case R.id.imageView_agentcommission:
			intent.setClass(this, AgentCommissionActivity.class);
			break;
		default:
			break;
		}
		startActivity(intent);
	}

	private void getAgentData() {
		// An empty string is used when no user ID has been saved.
		String userID = (String) PrefUtil.get(this, "userID", "");
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter(
				"info",
				JsonUtils
						.toJson(new RAgentListEntity("1", "10", userID, "", "",
								"")));

		HttpManager.getInstance().sendPost(this,
				"https://android.agentapp.example/agent/app/user/getMyConsumerList.do", params, GetAgentList.class,
				new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						getAgentList = (GetAgentList) entity;
						// Only null counts as no data; an empty but non-null list goes to the
						// adapter, which leaves the list blank without the empty view.
						if (getAgentList.getList() != null) {
							handler.sendEmptyMessage(WHAT_GETDATA);
						} else {
							emptyTv.setVisibility(View.VISIBLE);
							listView.setEmptyView(emptyTv);
						}
					}

					@Override
					public void onFailure(String msg) {

					}
				});

	}
}
