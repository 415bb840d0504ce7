/*
 * Shows stored push messages. On create it reads the JPUSHJSON text written by PushReceiver and
 * parses it into a JPUSHModleList. It then either hands the list to MyEventMessageAdapter through
 * a Handler message or shows the empty view. The back image closes the page.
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
import com.cydevia.agent.adapter.MyEventMessageAdapter;
import com.cydevia.agent.entity.result.JPUSHModleList;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;

public class MessageReminderActivity extends BaseActivity implements View.OnClickListener{
	private ListView listView;
	private ImageView topbar_leftimage;
	private JPUSHModleList jpushModle;
	/**
	 * The only message code the handler acts on.
	 */
	private static final int WHAT_GETDATAALL = 0;
	private TextView emptyTv;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATAALL:
				// Uses the jpushModle field, which GetEventMessage sets before it sends the
				// message.
				listView.setAdapter(new MyEventMessageAdapter(jpushModle,MessageReminderActivity.this));
				break;
			default:
				break;
			}
		}

	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acticity_eventreminder);
		initView();
		GetEventMessage();
	}

	private void initView() {
		
		listView = (ListView) findViewById(R.id.listView);
		topbar_leftimage = (ImageView) findViewById(R.id.topbar_leftimage);
		topbar_leftimage.setOnClickListener(this);
		emptyTv = (TextView) findViewById(R.id.emptyView);
	}
	
	private void GetEventMessage() {
		// Defaults to an empty string when nothing has been stored.
		String MsgString = (String) PrefUtil.get(MessageReminderActivity.this, "JPUSHJSON", "");
		jpushModle = (JPUSHModleList) JsonUtils.parser(MsgString, JPUSHModleList.class);
		Loger.e("", "==要看的消息="+jpushModle);
		// When parsing gives null, the empty view is made visible and attached to the list
		// instead.
		if(MsgString!=null&&jpushModle!=null){
			handler.sendEmptyMessage(WHAT_GETDATAALL);		
		}else{
			emptyTv.setVisibility(View.VISIBLE);
			listView.setEmptyView(emptyTv);
		}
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
}
