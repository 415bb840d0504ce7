/*
 * Lists new buildings and lets the user narrow them with filter tabs or a keyword. onCreate fires
 * two requests, the new-building list and an unfiltered search. Both store into getBuildingList
 * and post WHAT_GETDATAA, so whichever answers last fills the list. The four tab views are
 * registered in mViewArray in order and given titles. Choosing a value in a tab calls onRefresh,
 * which closes the tab, updates its title, records the choice and reruns the search with all
 * stored filters. The search icon instead sends the typed keyword and shows the results through
 * the other adapter under WHAT_GETDATA.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.NewhouseAdapter;
import com.cydevia.agent.adapter.SearchHomepageBuildingAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetBuildingList;
import com.cydevia.agent.entity.result.GetSearchBuildingList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.request.RBuildingListEntity;
import com.cydevia.agent.request.RSearchBulidingEntity;
import com.cydevia.agent.ui.base.BaseActivity;
import com.cydevia.agent.ui.widget.ExpandTabView;
import com.cydevia.agent.utils.AreaView;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;
import com.cydevia.agent.utils.MoreView;
import com.cydevia.agent.utils.PriceView;
import com.cydevia.agent.utils.TypeView;

import java.util.ArrayList;

/*****
 * 新房页面
 */
public class NewhouseActivity extends BaseActivity implements View.OnClickListener,
		TextWatcher {

	private ExpandTabView expandTabView;
	private AreaView areaView;
	private PriceView priceView;
	private TypeView typeView;
	private MoreView moreView;
	/**
	 * Holds the tab content views in tab order. A view's index here is the tab position used by
	 * getPositon and by the ExpandTabView titles, so this order must match the label order in
	 * mTextArray.
	 */
	private ArrayList<View> mViewArray = new ArrayList<View>();
	private ListView listView;
	private ImageView iv_search, topbar_leftimage;
	private TextView textView_cancel;
	private EditText input_edittext;
	private String intentString;
	private GetBuildingList getBuildingList;
	private GetSearchBuildingList getSearchBuildingList;
	private int a = 0;
	/**
	 * WHAT_GETDATA shows keyword-search results, and WHAT_GETDATAA shows the new-building or
	 * filtered list. Each message picks which response field and which adapter the handler uses.
	 */
	private static final int WHAT_GETDATA = 0;
	private static final int WHAT_GETDATAA = 1;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATAA:
				listView.setAdapter(new NewhouseAdapter(NewhouseActivity.this,
						getBuildingList));
				break;
			case WHAT_GETDATA:
				listView.setAdapter(new SearchHomepageBuildingAdapter(
						getSearchBuildingList, NewhouseActivity.this));
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newhouse);
		initView();
		getNewhouseData();
		// Eight empty strings run the search with no keyword and no filters.
		getSearchData("", "", "", "", "", "", "", "");
		initVaule();
		initListener();
	}

	private void getNewhouseData() {
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info", JsonUtils.toJson(new RBuildingListEntity(
				"1", "10", "")));
		HttpManager.getInstance().sendPost(this,
				"https://android.agent-app.example/agentApp/app/home/getNewBuildingList.do",
				params, GetBuildingList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						getBuildingList = (GetBuildingList) entity;
						handler.sendEmptyMessage(WHAT_GETDATAA);
					}

					@Override
					public void onFailure(String msg) {

					}
				});
	}

	private void getSearchData(String keyword, String area, String price,
			String houseType, String buildingType, String decorateType,
			String orderBy, String city) {
		FyRequsetParams params = new FyRequsetParams(this);
		params.addBodyParameter("info",
				JsonUtils.toJson(new RSearchBulidingEntity("1", "10", keyword,
						area, price, houseType, buildingType, decorateType,
						orderBy, city)));
		HttpManager.getInstance().sendPost(this,
				"https://android.agent-app.example/agentApp/app/home/searchBuilding.do",
				params, GetBuildingList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						getBuildingList = (GetBuildingList) entity;
						handler.sendEmptyMessage(WHAT_GETDATAA);
					}

					@Override
					public void onFailure(String msg) {

					}
				});
	}

	private void initView() {
		input_edittext = (EditText) findViewById(R.id.input_edittext);
		expandTabView = (ExpandTabView) findViewById(R.id.expandtab_view);
		areaView = new AreaView(this);
		priceView = new PriceView(this);
		typeView = new TypeView(this);
		moreView = new MoreView(this);
		listView = (ListView) findViewById(R.id.listView_newhouse);
		textView_cancel = (TextView) findViewById(R.id.textView_cancel);
		textView_cancel.setOnClickListener(this);
		iv_search = (ImageView) findViewById(R.id.iv_search);
		iv_search.setOnClickListener(this);
		topbar_leftimage = (ImageView) findViewById(R.id.topbar_leftimage);
		topbar_leftimage.setOnClickListener(this);
		input_edittext.addTextChangedListener(this);
		// Returning false leaves every key event to the EditText's default handling.
		input_edittext.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				return false;
			}

		});

	}

	private void showView() {

	}

	/**
	 * Must run after initView, because it reads the tab views and expandTabView created there.
	 */
	private void initVaule() {
		mViewArray.add(areaView);
		mViewArray.add(priceView);
		mViewArray.add(typeView);
		mViewArray.add(moreView);
		ArrayList<String> mTextArray = new ArrayList<String>();
		mTextArray.add("区域");
		mTextArray.add("价格");
		mTextArray.add("户型");
		mTextArray.add("更多");
		// setValue pairs each label with the view at the same index.
		expandTabView.setValue(mTextArray, mViewArray);
		expandTabView.setTitle(areaView.getShowText(), 0);
		expandTabView.setTitle("价格");
		expandTabView.setTitle(typeView.getShowText(), 2);
		expandTabView.setTitle("更多");
	}

	private void initListener() {
		Loger.d("", "==initListener");

		areaView.setOnSelectListener(new AreaView.OnSelectListener() {

			@Override
			public void getValue(String distance, String showText) {
				Loger.d("ViewLeft", "==OnSelectListener, getValue");
				onRefresh(areaView, showText, 100);
			}
		});

		priceView.setOnSelectListener(new PriceView.OnSelectListener() {

			@Override
			public void getValue(String showText) {
				Loger.d("ViewMiddle", "==OnSelectListener, getValue");
				onRefresh(priceView, showText, 101);
			}
		});

		typeView.setOnSelectListener(new TypeView.OnSelectListener() {

			@Override
			public void getValue(String distance, String showText) {
				Loger.d("ViewRight", "==OnSelectListener, getValue");
				onRefresh(typeView, showText, 102);
			}
		});

	}

	/**
	 * Last choice for each filter. Each is null until a choice is made and an empty string when
	 * the user picked 不限.
	 */
	private String areaStr;
	private String priceStr;
	private String typeStr;
	private String moreStr;

	/**
	 * type, from 100 to 103, picks which filter field receives showText. For example, picking 不限
	 * on the price tab arrives with 101, sets priceStr to an empty string and reruns the search
	 * with the stored area and type choices. onPressBack runs first so the open tab closes.
	 */
	private void onRefresh(View view, String showText, int type) {
		expandTabView.onPressBack();
		int position = getPositon(view);
		// The title is reset only when it differs. position is -1 for a view not in mViewArray,
		// and that skips the title update.
		if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
			expandTabView.setTitle(showText, position);
		}
		switch (type) {
		case 100:
			areaStr = showText;
			if ("不限".equals(areaStr)) {
				areaStr = "";
			}
			break;
		case 101:
			priceStr = showText;
			if ("不限".equals(priceStr)) {
				priceStr = "";
			}
			break;
		case 102:
			typeStr = showText;
			if ("不限".equals(typeStr)) {
				typeStr = "";
			}
			break;
		case 103:
			moreStr = showText;
			if ("不限".equals(moreStr)) {
				moreStr = "";
			}
			break;
		default:
			break;
		}
		Loger.d("", "==,view:" + view + ",showText:" + showText + "/areaStr = "
				+ areaStr);
		// moreStr goes in the buildingType slot, while keyword, decoration, order and city stay
		// empty.
		getSearchData("", areaStr, priceStr, typeStr, moreStr, "", "", "");
		Toast.makeText(this, "您选择了" + showText, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Compares views by reference and returns the first index that holds that exact view, or -1 if
	 * none does.
	 */
	private int getPositon(View tView) {
		Loger.d("getPosition", "==getPosition");

		for (int i = 0; i < mViewArray.size(); i++) {
			if (mViewArray.get(i) == tView) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onBackPressed() {
		// When ExpandTabView.onPressBack returns false the activity finishes; a true result keeps
		// it open.
		if (!expandTabView.onPressBack()) {
			finish();
		}

	}

	private void getSearchBulidingData() {
		intentString = input_edittext.getText().toString();
		Loger.i("search", "--intentstring" + intentString);

		FyRequsetParams params = new FyRequsetParams(this);
		// Only the keyword is set here; the tab filters stored in areaStr, priceStr, typeStr and
		// moreStr are not sent with it.
		params.addBodyParameter("info",
				JsonUtils.toJson(new RSearchBulidingEntity("1", "10", intentString,
						"", "", "", "", "", "", "")));
		HttpManager.getInstance().sendPost(this,
				"https://android.agent-app.example/agentApp/app/home/searchBuilding.do",
				params, GetSearchBuildingList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						getSearchBuildingList = (GetSearchBuildingList) entity;
						handler.sendEmptyMessage(WHAT_GETDATA);
					}

					@Override
					public void onFailure(String msg) {

					}
				});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topbar_leftimage:
			finish();
			break;
		case R.id.iv_search:
			getSearchBulidingData();
			break;
		case R.id.textView_cancel:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Returns the current text of the search box. The two methods below act on the same EditText,
	 * so other code can also attach an editor action or fill the box.
	 */
	public String getText() {
		return input_edittext.getText().toString();
	}

	public void setOnEditorActionListener(TextView.OnEditorActionListener actionListener) {

		input_edittext.setOnEditorActionListener(actionListener);

	}

	public void setText(String text) {
		input_edittext.setText(text);

	}
}
