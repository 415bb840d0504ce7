/*
 * Searches buildings by keyword and keeps past keywords in preferences as one comma-joined string
 * under "search". The search icon saves the keyword and then posts the request. The success
 * callback stores the result and signals a Handler, which sets the result list's adapter. Text
 * changes switch between the history panel and the results list. The keyword list is the same
 * object the history ArrayAdapter shows, so after initSearchHistory it is only ever changed in
 * place.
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
import com.cydevia.agent.adapter.SearchHomepageBuildingAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetSearchBuildingList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RSearchBulidingEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.ui.widget.CustomToast;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;

import java.util.ArrayList;
import java.util.List;

public class SearchHomePageActivity extends BaseActivity implements View.OnClickListener{

	private static final int WHAT_GETDATA = 0;


	private EditText input_edittext;

	private String intentString;

	private ListView listView_searchdetail;

	/**
	 * Set by the success callback and read by the handler when it builds the result adapter.
	 */
	private GetSearchBuildingList getSearchBuildingList;

	private TextView textView_cancel;

	private TextView tv_name;

	private ListView listView;

	// 历史搜索关键字
	private List<String> mHistoryKeywords;

	private LinearLayout mSearchHistoryLl;

	private ImageView iv_search;

	/**
	 * Created during field setup without a Looper argument, so messages are handled on the thread
	 * that created the activity.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case WHAT_GETDATA:
			{
				// A new adapter per successful search replaces whatever the list showed before.
				listView_searchdetail.setAdapter(new SearchHomepageBuildingAdapter(getSearchBuildingList,SearchHomePageActivity.this));
				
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
		setContentView(R.layout.activity_searchhomepage);
		// Must exist before initSearchHistory, which keeps this empty list when preferences hold
		// no history.
		mHistoryKeywords = new ArrayList<String>();
		initView();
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
				// True only for the keyboard's search action, which consumes it without searching;
				// requests start only from the iv_search tap.
				return actionId == EditorInfo.IME_ACTION_SEARCH;
			}
		});
		input_edittext.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// An empty box shows history again; any text, including a tapped history item,
				// shows the results list.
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
			// Empty input shows a toast and sends nothing; the keyword is saved before the
			// request, so it stays in history even if the request fails.
			if(input_edittext.getText().length() > 0){
				save();
				getSearchBulidingData();
			}else {
				CustomToast.showToast(SearchHomePageActivity.this, "请输入搜索内容", 3000);
			}
		}
		break;
		case R.id.textView_cancel: {
			finish();
			break;
		}
		// Clicks reach this case only because initSearchHistory registers this activity as the
		// button's listener.
		case R.id.clear_history_btn: {
			cleanHistory();
			break;
		}
		default:
			break;
		}
	}

	private void getSearchBulidingData() {
		intentString = input_edittext.getText().toString();
		Loger.i("search", "--intentstring"+intentString);
		FyRequsetParams params = new FyRequsetParams(SearchHomePageActivity.this);
		// No user ID is sent here; the keyword and fixed values are serialized into the single
		// "info" parameter.
		params.addBodyParameter("info", JsonUtils.toJson(new RSearchBulidingEntity("1","10",intentString,"","","","","","","")));
		HttpManager.getInstance().sendPost(SearchHomePageActivity.this, "https://agent-api.example/house/app/home/searchBuilding.do"	,params,GetSearchBuildingList.class, new HttpManager.HttpResultListener() {

			@Override
			public void onSucess(BaseEntity result) {
				getSearchBuildingList = (GetSearchBuildingList) result;
				// Posts on every success with no check of the result's contents; onFailure does
				// nothing, so earlier results remain.
				handler.sendEmptyMessage(WHAT_GETDATA);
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
		// Overrides the listener from initView, which changes whether the search action is
		// consumed.
		input_edittext.setOnEditorActionListener(actionListener);
	}

	/**
	 * 设置搜索框显示的内容
	 *
	 * @param text
	 */
	public void setText(String text) {
		// Goes through the text watcher, so non-empty text shows the results list.
		input_edittext.setText(text);
	}


	/**
	 * 初始化搜索记录
	 */
	public void initSearchHistory() {
		// 清除搜索记录
		findViewById(R.id.clear_history_btn).setOnClickListener(this);

		// 读取缓存
		String string = (String) PrefUtil.get(SearchHomePageActivity.this, "search", "");

		// The stored order is newest first, so "y,x" loads as [y, x].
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

		// The adapter and mHistoryKeywords are one list; replacing the field after this point
		// would leave the adapter showing the old list.
		mArrAdapter = new ArrayAdapter<String>(this,R.layout.item_search_history, mHistoryKeywords);//创建适配器
		listView.setAdapter(mArrAdapter);//设置适配器
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {//给listview设置监听，把点击的历史记录显示到输入的位置

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Only fills the search box; the user must still tap the icon to send a request.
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
		// The new keyword goes in front of the freshly read string, so "z" over "y,x" stores
		// "z,y,x", matching the list after add(0, text).
		String string = (String) PrefUtil.get(SearchHomePageActivity.this, "search", "");

		if (!TextUtils.isEmpty(text)) {
			// 判断搜索记录已经在本地是否存在
			if (!mHistoryKeywords.contains(text)) {
				// 缓存搜索记录（最多存储7条）
				if (mHistoryKeywords.size() > 6) {
					// Hit when 7 or more entries exist and the keyword is new; it returns before
					// the adapter refresh. A repeated keyword passes at any size and is not stored
					// again.
					Toast.makeText(this, "最多保存7条历史", Toast.LENGTH_SHORT).show();
					return;
				}
				PrefUtil.put(SearchHomePageActivity.this, "search", text + "," + string);
				mHistoryKeywords.add(0, text);
			}
		}

		mArrAdapter.notifyDataSetChanged();
	}

	/**
	 * 清除历史记录
	 */
	public void cleanHistory() {
		PrefUtil.remove(SearchHomePageActivity.this, "search");
		// Cleared in place, because the adapter holds this same list.
		mHistoryKeywords.clear();
		mArrAdapter.notifyDataSetChanged();
		mSearchHistoryLl.setVisibility(View.GONE);
		Toast.makeText(this, "清除搜索历史成功", Toast.LENGTH_SHORT).show();
	}
}
