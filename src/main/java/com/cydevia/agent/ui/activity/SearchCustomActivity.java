/*
 * Searches the current user's customer list by keyword and keeps past keywords in preferences as
 * one comma-joined string under "searchcustom". Tapping the search icon first saves the keyword to
 * history, then posts a request. A successful result is passed through a Handler that sets the
 * result list's adapter. Typing switches between the history panel, shown when the box is empty,
 * and the results list, shown for any text. The history list field is shared with its
 * ArrayAdapter, so it must be filled before initSearchHistory builds the adapter and only changed
 * in place after that.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.CustomAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetAgentList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RAgentListEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchCustomActivity extends BaseActivity implements View.OnClickListener{

	private static final int WHAT_GETDATA = 0;


	private EditText input_edittext;

	private String intentString;

	private ListView listView_searchdetail;

	/**
	 * Latest search result, written by the HTTP success callback and read by the handler when it
	 * builds the result adapter.
	 */
	private GetAgentList getAgentList;

	private TextView textView_cancel;

	private ListView listView;

	// 历史搜索关键字
	private List<String> mHistoryKeywords;

	private LinearLayout mSearchHistoryLl;

	private ImageView iv_search;

	private TextView tv_name;

	/**
	 * Created without an explicit Looper while the activity's fields are set up, so WHAT_GETDATA
	 * is handled on that thread whichever thread the HTTP callback runs on.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case WHAT_GETDATA:
			{
				// Each successful search builds a new adapter, which replaces the previous
				// results.
				listView_searchdetail.setAdapter(new CustomAdapter(getAgentList,SearchCustomActivity.this));

			}
			break;



			default:
				break;
			}
		};
	};

	private ArrayAdapter<String> mArrAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchcustom);
		// Created before initSearchHistory because that method keeps this empty list when no
		// history is stored.
		mHistoryKeywords = new ArrayList<String>();
		initView();
		// Needs initView to have run first, since initView assigns tv_name; this is the same label
		// the text watcher restores when the box is emptied.
		tv_name.setText("搜索记录");
		initSearchHistory();
	}




	/**
	 * 控件的初始化
	 */
	private void initView() {
		input_edittext = (EditText) findViewById(R.id.input_edittext);
		textView_cancel = (TextView) findViewById(R.id.textView_cancel);
		iv_search = (ImageView) findViewById(R.id.iv_search);
		listView_searchdetail = (ListView) findViewById(R.id.listView_searchdetail);
		listView = (ListView) findViewById(R.id.search_history_lv);
		mSearchHistoryLl = (LinearLayout) findViewById(R.id.search_history_ll);
		tv_name = (TextView) findViewById(R.id.tv_name);


		iv_search.setOnClickListener(this);
		textView_cancel.setOnClickListener(this);

		// 搜索键的动作由此处消费
		input_edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning true for the keyboard's search action consumes it without sending a
				// request, so a search starts only from the iv_search tap; other actions get
				// default handling.
				return actionId == EditorInfo.IME_ACTION_SEARCH;
			}
		});
		input_edittext.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any non-empty text switches to the results list, including text set by tapping a
				// history item.
				if(s.length()==0){
					tv_name.setText("搜索记录");
					listView_searchdetail.setVisibility(View.GONE);
					mSearchHistoryLl.setVisibility(View.VISIBLE);
				}else{
					tv_name.setText("搜索结果");
					listView_searchdetail.setVisibility(View.VISIBLE);
					mSearchHistoryLl.setVisibility(View.GONE);
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		input_edittext.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return false;
			}
		});
	}




	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_search:
		{
			// Empty input shows a 3000 ms toast and sends nothing; save runs before the request,
			// so the keyword is recorded even if the request fails.
			if(input_edittext.getText().length() > 0){
				save();
				getCustomData();
			}else {
				CustomToast.showToast(SearchCustomActivity.this, "请输入搜索内容", 3000);
			}
		}
		break;
		case R.id.textView_cancel: {
			finish();
			break;
		}
		// The listener for this button is registered in initSearchHistory, not initView.
		case R.id.clear_history_btn: {
			cleanHistory();
			break;
		}
		default:
			break;
		}
	}

	private void getCustomData() {
		// If no user ID is stored, an empty string is sent in its place.
		String userID = (String) PrefUtil.get(SearchCustomActivity.this, "userID", "");
		intentString = input_edittext.getText().toString();
		FyRequsetParams params = new FyRequsetParams(SearchCustomActivity.this);
		// The keyword is packed with fixed values into one JSON object, which is sent as the
		// single "info" body parameter.
		params.addBodyParameter("info", JsonUtils.toJson(new RAgentListEntity("1","20", userID,"",intentString,"")));
		HttpManager.getInstance().sendPost(SearchCustomActivity.this, "https://agent-api.example/house/app/user/getMyConsumerList.do"	,params,GetAgentList.class, new HttpManager.HttpResultListener() {

			@Override
			public void onSucess(BaseEntity result) {
				getAgentList = (GetAgentList) result;
				// A result with no list posts nothing, so the previous results stay on screen;
				// onFailure also leaves the screen unchanged.
				if(getAgentList.getList()!=null){
					handler.sendEmptyMessage(WHAT_GETDATA);
				}
			}

			@Override
			public void onFailure(String err) {

			}
		});

	}

	public String getText() {
		return input_edittext.getText().toString();
	}

	/**
	 * 设置搜索事件
	 *
	 * @param actionListener
	 */
	public void setOnEditorActionListener(TextView.OnEditorActionListener actionListener) {
		// Replaces the listener set in initView, so the search action is consumed only if the new
		// listener returns true.
		input_edittext.setOnEditorActionListener(actionListener);
	}

	/**
	 * 设置搜索框显示的内容
	 *
	 * @param text
	 */
	public void setText(String text) {
		// Fires the text watcher, so any non-empty text switches the screen to the results list.
		input_edittext.setText(text);
	}


	/**
	 * 初始化搜索记录
	 */
	public void initSearchHistory() {
		// 清除搜索记录
		findViewById(R.id.clear_history_btn).setOnClickListener(this);

		// 读取缓存
		String string = (String) PrefUtil.get(SearchCustomActivity.this, "searchcustom", "");

		// Entries are stored newest first, so "c,b,a" becomes [c, b, a].
		if (!TextUtils.isEmpty(string)) {
			List<String> list = new ArrayList<String>();
			for (int i = 0; i < string.split(",").length; i++) {
				list.add(string.split(",")[i]);
			}
			mHistoryKeywords = list;
		}

		// 有记录时才显示搜索记录区域
		if (mHistoryKeywords.size() > 0) {
			mSearchHistoryLl.setVisibility(View.VISIBLE);
		} else {
			mSearchHistoryLl.setVisibility(View.GONE);
		}

		// The adapter wraps mHistoryKeywords itself; that is why save and cleanHistory change the
		// list in place and then call notifyDataSetChanged.
		mArrAdapter = new ArrayAdapter<String>(this,R.layout.item_search_history, mHistoryKeywords);//创建适配器
		listView.setAdapter(mArrAdapter);//设置适配器
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//给listview设置监听，把点击的历史记录显示到输入的位置

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Only fills the box, which also switches to the results view; no request is sent
				// until the icon is tapped.
				input_edittext.setText(mHistoryKeywords.get(i));
				mSearchHistoryLl.setVisibility(View.GONE);
			}
		});

		// 刷新搜索历史记录
		mArrAdapter.notifyDataSetChanged();
	}

	/**
	 * 保存搜索记录
	 */
	public void save() {
		String text = input_edittext.getText().toString();
		// The stored string is read again here and the new keyword is put in front of it, so
		// stored and in-memory orders agree: saving "d" over "c,b,a" stores "d,c,b,a".
		String string = (String) PrefUtil.get(SearchCustomActivity.this, "searchcustom", "");

		if (!TextUtils.isEmpty(text)) {
			// 判断搜索记录已经在本地是否存在
			if (!mHistoryKeywords.contains(text)) {
				// 缓存搜索记录（最多存储7条）
				if (mHistoryKeywords.size() > 6) {
					// Reached when the list already holds 7 or more entries: a new keyword is
					// refused and the method returns before the adapter refresh. A keyword already
					// in the list skips this check at any size.
					Toast.makeText(this, "最多保存7条历史", Toast.LENGTH_SHORT).show();
					return;
				}
				PrefUtil.put(SearchCustomActivity.this, "searchcustom", text + "," + string);
				mHistoryKeywords.add(0, text);
			}
		}

		mArrAdapter.notifyDataSetChanged();
	}

	/**
	 * 清除历史记录
	 */
	public void cleanHistory() {
		PrefUtil.remove(SearchCustomActivity.this, "searchcustom");
		// Cleared in place rather than replaced, because the adapter still holds this same list.
		mHistoryKeywords.clear();
		mArrAdapter.notifyDataSetChanged();
		mSearchHistoryLl.setVisibility(View.GONE);
		Toast.makeText(this, "清除搜索历史成功", Toast.LENGTH_SHORT).show();
	}
}
