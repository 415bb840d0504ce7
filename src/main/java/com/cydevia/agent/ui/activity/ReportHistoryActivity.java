/*
 * Lists the reports recorded for one phone number. onCreate reads the "phone" extra and calls
 * getAgentData, which posts a list request for the saved user id and that phone. When the response
 * has a list, the callback posts WHAT_GETDATA, and the handler calls showView to attach a
 * CustomHistoryAdapter; when the list is null, the empty text view is shown in its place.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.CustomHistoryAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetAgentList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RAgentListEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;

/**
 * 本类的功能描述：报备历史记录
 */
public class ReportHistoryActivity extends BaseActivity implements View.OnClickListener{
	private ListView listView;
	private static final int WHAT_GETDATA = 0;
	private GetAgentList getAgentList;
	private String phone;
	private RelativeLayout relative_leftimage;
	private TextView emptyTv;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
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
	private void showView() {
		listView.setAdapter(new CustomHistoryAdapter(getAgentList, ReportHistoryActivity.this)) ;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reporthistory);
		initView();
		// Requires a "phone" extra, which ReportDetailActivity supplies.
		phone = (String) getIntent().getExtras().get("phone");
		Loger.i("agentdev", "==--getphone"+phone);
		getAgentData();
	}
	private void initView() {
		listView = (ListView) findViewById(R.id.listView);
		emptyTv = (TextView) findViewById(R.id.emptyView);
	    relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
	}
	private void getAgentData() {
		// Falls back to an empty string when no "userID" has been saved.
		String userID = (String) PrefUtil.get(ReportHistoryActivity.this, "userID", "");
		FyRequsetParams params = new FyRequsetParams(ReportHistoryActivity.this);
		// Compared with ReportLookActivity's request, this one passes "20" instead of "10", leaves
		// the fourth argument empty instead of "0", and passes the phone as the last argument.
		params.addBodyParameter("info", JsonUtils.toJson(new RAgentListEntity("1","20",userID,"","",phone)));//填写请求参数
		HttpManager.getInstance().sendPost(ReportHistoryActivity.this, "https://api.agent.example/portal/app/user/getMyConsumerList.do", params,GetAgentList.class, new HttpManager.HttpResultListener() {
			@Override
			public void onSucess(BaseEntity result) {
				getAgentList = (GetAgentList) result;
				// The adapter is built only when the response carries a list; a null list takes
				// the empty-view branch.
				if(getAgentList.getList() != null)
				handler.sendEmptyMessage(WHAT_GETDATA);
				else{
					emptyTv.setVisibility(View.VISIBLE);
					listView.setEmptyView(emptyTv);
				}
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
