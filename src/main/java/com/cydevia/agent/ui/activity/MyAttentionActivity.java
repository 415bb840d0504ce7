/*
 * Shows the signed-in user's followed buildings in a list. onCreate inflates the layout, wires the
 * back button, reads the stored user ID, then posts a request whose JSON "info" body field carries
 * that ID. The success callback stores the parsed result in a field and sends WHAT_GETDATA to the
 * handler, which builds a MyattentionAdapter from that field. The field is written before the
 * message is sent, so the handler always sees the response it was signalled about. Failures do
 * nothing, and the list is left without an adapter.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.MyattentionAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetMyfollowBuildingList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RMyFollowBuildingEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.utils.JsonUtils;

/**
 * 我的关注页面
 */
public class MyAttentionActivity extends BaseActivity implements
		View.OnClickListener {

	private ListView listView_myfollowbuilding;
	private ImageView topbar_leftimage;
	/**
	 * Message code telling the handler that getMyfollowBuildingList has just been filled.
	 */
	private static final int WHAT_GETDATA = 0;
	private GetMyfollowBuildingList getMyfollowBuildingList;
	private String userID;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				listView_myfollowbuilding.setAdapter(new MyattentionAdapter(
						MyAttentionActivity.this,getMyfollowBuildingList));
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myattention);
		initView();
		// Must be read before getAttentionData, which puts it into the request; it falls back to
		// an empty string when nothing is stored.
		userID = (String) PrefUtil.get(this, "userID", "");
		getAttentionData();
	}

	private void initView() {
		listView_myfollowbuilding = (ListView) findViewById(R.id.listView_myfollowbuilding);
		topbar_leftimage = (ImageView) findViewById(R.id.topbar_leftimage);
		topbar_leftimage.setOnClickListener(this);
	}

	/**
	 * 获取我的关注页面数据
	 */
	private void getAttentionData() {
		FyRequsetParams params = new FyRequsetParams(this);
		// The strings "1" and "10" are passed ahead of the user ID, and the whole entity is sent
		// as JSON in the info field.
		params.addBodyParameter("info", JsonUtils.toJson(new RMyFollowBuildingEntity("1","10",userID)));
		HttpManager.getInstance().sendPost(
				this,
				"https://api.agent.example/web/app/user/getMyFollowBuildingList.do",
				params, GetMyfollowBuildingList.class,
				new HttpManager.HttpResultListener() {
					@Override
					public void onSucess(BaseEntity entity) {
						getMyfollowBuildingList = (GetMyfollowBuildingList) entity;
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
		case R.id.topbar_leftimage:
			finish();
			break;
		}
	}

}
