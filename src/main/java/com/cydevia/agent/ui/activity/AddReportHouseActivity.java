/*
 * Shows a list of buildings for the customer form to choose from. onCreate requests the first page
 * of buildings right away. The success callback stores the response and sends WHAT_GETDATA to the
 * handler, and the handler builds the adapter in showView. A failed request leaves the list
 * without an adapter.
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
import com.cydevia.agent.adapter.SearchBuildingAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetSearchBuildingList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.request.RSearchBulidingEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;

public class AddReportHouseActivity extends BaseActivity implements
		View.OnClickListener {

	private RelativeLayout relative_leftimage;
	private ListView listView_choosehouse;
	private GetSearchBuildingList getSearchBuildingList;
	/**
	 * The only message code the handler acts on.
	 */
	private final static int WHAT_GETDATA = 0;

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
		setContentView(R.layout.activity_addreporthouse);
		initView();
		getReportHouseData();
	}

	private void initView() {

		listView_choosehouse = (ListView) findViewById(R.id.listView_choosehouse);
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
	}

	/**
	 * Relies on getSearchBuildingList having been set; it is only reached through the handler
	 * after a successful response.
	 */
	private void showView() {

		listView_choosehouse.setAdapter(new SearchBuildingAdapter(
				getSearchBuildingList, this));
	}

	// =======================
	// 查询所有备案楼盘
	// =======================
	private void getReportHouseData() {

		FyRequsetParams params = new FyRequsetParams(this);

		// Asks for page "1" with size "10" and leaves the other eight fields empty, so only that
		// first page is ever requested.
		params.addBodyParameter(
				"info",
				JsonUtils.toJson(new RSearchBulidingEntity("1", "10", "", "",
						"", "", "", "", "", "")));

		HttpManager.getInstance().sendPost(
				this,
				"https://android.agentapp.example/agent/app/home/searchBuilding.do",
				params,
				GetSearchBuildingList.class,
				new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						getSearchBuildingList = (GetSearchBuildingList) entity;
						// This check only guards the log line; a null or empty list still reaches
						// the handler and the adapter.
						if (getSearchBuildingList.getList() != null
								&& !getSearchBuildingList.getList().isEmpty()) {
							Loger.i(
									"addreport",
									"addreport" 
											+ getSearchBuildingList.getList().get(0)
													.getBuildingName());
						}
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
