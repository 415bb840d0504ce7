/*
 * Shows a pull-to-refresh list of buildings with four drop-down filters (area, price, room count,
 * and a combined building type / decoration / sort menu) hosted in an ExpandTabView. Each onResume
 * rebuilds the filter views, resets every filter to empty and requests the first page from both
 * the new-building and the search endpoints. Both responses land in the shared list field and post
 * a message to the handler, which rebinds the list view on the fragment's thread. Picking a
 * filter, pulling to refresh or loading more all go through getSearchData with the current filter
 * strings, and the start field tracks the last page requested.
 */
package com.cydevia.agent.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.NewhouseListAdapter;
import com.cydevia.agent.adapter.SearchHomepageBuildingListAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetBuildingEntity;
import com.cydevia.agent.entity.result.GetBuildingList;
import com.cydevia.agent.entity.result.GetSearchBuildingEntity;
import com.cydevia.agent.entity.result.GetSearchBuildingList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.Utils;
import com.cydevia.agent.request.RBuildingListEntity;
import com.cydevia.agent.request.RSearchBulidingEntity;
import com.cydevia.agent.ui.activity.SearchHomePageActivity;
import com.cydevia.agent.ui.base.BaseFragment;
import com.cydevia.agent.ui.widget.ExpandTabView;
import com.cydevia.agent.ui.widget.XListView;
import com.cydevia.agent.utils.AreaView;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;
import com.cydevia.agent.utils.MoreView;
import com.cydevia.agent.utils.PriceView;
import com.cydevia.agent.utils.TypeView;

import java.util.ArrayList;
import java.util.List;

public class ShowHouseFragment extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener {
	private XListView listView;
	private View view;
	private NewhouseListAdapter adapter;
	private GetBuildingList getBuildingList;
	private static final int WHAT_GETDATA = 0;
	private static final int WHAT_GETDATAA = 1;
	private List<GetBuildingEntity> list;
	private List<GetSearchBuildingEntity> searchList;
	/**
	 * Page number of the last search request; reset to 1 whenever a filter changes or the user
	 * pulls to refresh, and incremented by onLoadMore.
	 */
	private int start = 1;
	// adapter
	private SearchHomepageBuildingListAdapter searchAdapter;
	private ImageView iv_search;
	// 搜索栏
	private EditText input_edittext;
	private GetSearchBuildingList getSearchBuildingList;
	private String intentString;
	/**
	 * Current filter values sent to the search endpoint, where an empty string means no
	 * restriction on that field; set by onRefresh(View, ...) and cleared by initVaule.
	 */
	private String areaStr, priceStr, housetypeStr, orderbyStr, buildingtypeStr, decoratetypeStr;
	private AreaView areaView;
	private PriceView priceView;
	private MoreView moreView;

	private TypeView typeView;

	private ExpandTabView expandTabView;
	/**
	 * Tab views and their titles are kept in the same order, so an index from getPositon addresses
	 * both the drop-down and its title in expandTabView.
	 */
	private ArrayList<View> mViewArray;
	private ArrayList<String> mTextArray;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				// refresh
				searchAdapter = new SearchHomepageBuildingListAdapter(searchList, getActivity());
				listView.setAdapter(searchAdapter);
				searchAdapter.notifyDataSetChanged();
				break;
			case WHAT_GETDATAA:
				// A fresh adapter is built on every message, so after an append the view shows the
				// whole accumulated list and not just the new page.
				adapter = new NewhouseListAdapter(getActivity(), list);
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}

		;
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_showhouse, null);
		return view;
	}
	@Override
	public void onResume() 
	{
		super.onResume();
		// Order matters: initView creates the four filter views, initVaule puts them into the tabs
		// and initListener attaches their listeners, so each resume replaces the filter views and
		// clears any filter chosen earlier.
		initView(view);
		start = 1;
		// Both requests write page 1 into list and post WHAT_GETDATAA, so whichever response
		// arrives last is what the list shows.
		getNewhouseData(1);
		getSearchData(1, "", "", "", "", "", "", "", "");
		initVaule();
		initListener();
	}
	private void initView(View view) {
		input_edittext = (EditText) view.findViewById(R.id.input_edittext);
		input_edittext.setOnClickListener(this);

		// 筛选
		areaView = new AreaView(getActivity());
		priceView = new PriceView(getActivity());
		typeView = new TypeView(getActivity());
		moreView = new MoreView(getActivity());

		listView = (XListView) view.findViewById(R.id.listView_newhouse);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);

		iv_search = (ImageView) view.findViewById(R.id.iv_search);
		iv_search.setOnClickListener(this);
	}


	/**
	 * Requests one page of new buildings: page 1 replaces list, a higher page appends to it, and
	 * onLoad stops the matching indicator; a response with a null list changes nothing and posts
	 * no message.
	 */
	private void getNewhouseData(final int page) {
		FyRequsetParams params = new FyRequsetParams(getActivity());
		params.addBodyParameter("info",
				JsonUtils.toJson(new RBuildingListEntity(String.valueOf(page), "10", "")));

		HttpManager.getInstance().sendPost(getActivity(), "https://app.example/api/app/home/getNewBuildingList.do", params,
				GetBuildingList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity data) {
						getBuildingList = (GetBuildingList) data;
						if (getBuildingList.getList() != null) {
							if (page == 1) {
								list = getBuildingList.getList();
								onLoad(page);
							} else if (page > 1) {
								list.addAll(getBuildingList.getList());
								onLoad(page);
							}

							handler.sendEmptyMessage(WHAT_GETDATAA);
						}

					}

					@Override
					public void onFailure(String msg) {

					}
				});
	}

	/**
	 * 搜索楼盘页面 getSearchData
	 * 
	 * @param page
	 * @参数keyWord,area,price,housetype,buildingtype,decoratetype,orderby,city
	 */
	private void getSearchData(final int page, String keyWord, String area, String price, String housetype,
			String buildingtype, String decoratetype, String orderby, String city) {
		// Sends the page number and every filter as one JSON body field named info, with an empty
		// string leaving a filter unset; the response is read as a GetBuildingList and merged into
		// list exactly as in getNewhouseData, so the building adapter shows it.
		FyRequsetParams params = new FyRequsetParams(getActivity());
		params.addBodyParameter(
				"info",
				JsonUtils.toJson(new RSearchBulidingEntity(String.valueOf(page), "10", keyWord, area, price,
						housetype, buildingtype, decoratetype, orderby, city)));
		HttpManager.getInstance().sendPost(getActivity(), "https://app.example/api/app/home/searchBuilding.do", params,
				GetBuildingList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity data) {
						getBuildingList = (GetBuildingList) data;
						if (getBuildingList.getList() != null) {
							if (page == 1) {
								list = getBuildingList.getList();
								onLoad(page);
							} else if (page > 1) {
								list.addAll(getBuildingList.getList());
								onLoad(page);
							}
							handler.sendEmptyMessage(WHAT_GETDATAA);
						}
					}

					@Override
					public void onFailure(String msg) {

					}
				});

	}

	/**
	 * 初始化下拉view值
	 */
	private void initVaule() {
		if(expandTabView!=null)
		expandTabView=null;
		// The widget is looked up from the layout again on each call; the four views and four
		// titles are added in the same order (area, price, room count, more), and that order
		// defines the indices used by getPositon.
		expandTabView = (ExpandTabView) view.findViewById(R.id.expandtab_view);
		if(mViewArray!=null)
		mViewArray = null;
		mViewArray = new ArrayList<View>();
		mViewArray.add(areaView);
		mViewArray.add(priceView);
		mViewArray.add(typeView);
		mViewArray.add(moreView);


		if(mTextArray!=null)
		 mTextArray = null;
		mTextArray = new ArrayList<String>();
		mTextArray.add("区域");
		mTextArray.add("价格");
		mTextArray.add("户型");
		mTextArray.add("更多");
		expandTabView.setValue(mTextArray, mViewArray);
		// Clears every filter, so the first search after a resume is unfiltered, matching the
		// empty filters sent from onResume.
		areaStr = priceStr = housetypeStr = buildingtypeStr = decoratetypeStr = orderbyStr = "";

		
		
	}


	private void initListener() {
		Loger.d("", "==initListener");

		// Each selector forwards its chosen text to onRefresh with a fixed case code: 100 for
		// area, 101 for price, 102 for room count and 103 for the combined menu, which also passes
		// the sub-list the choice came from.
		areaView.setOnSelectListener(new AreaView.OnSelectListener() {

			@Override
			public void getValue(String distance, String showText) {
				Loger.d("ViewLeft", "==OnSelectListener, getValue");
				onRefresh(areaView, showText, 100, 0);
			}
		});

		priceView.setOnSelectListener(new PriceView.OnSelectListener() {

			@Override
			public void getValue(String showText) {
				Loger.d("ViewMiddle", "==OnSelectListener, getValue");
				onRefresh(priceView, showText, 101, 0);
			}
		});
		typeView.setOnSelectListener(new TypeView.OnSelectListener() {

			@Override
			public void getValue(String distance, String showText) {
				Loger.d("ViewRight", "==OnSelectListener, getValue");
				onRefresh(typeView, showText, 102, 0);

			}
		});
		moreView.setOnSelectListener(new MoreView.OnSelectListener() {

			@Override
			public void getValue(String showText, int onSelectType) {
				onRefresh(moreView, showText, 103, onSelectType);

			}
		});

	}

	/**
	 * Applies one filter choice: it closes the open drop-down, retitles the tab that owns the
	 * view, and turns the shown text into the value the server takes. It then restarts paging and
	 * requests page 1 with all filters combined, always with an empty keyword and city.
	 */
	private void onRefresh(View view, String showText, int caseNum, int onSelectType) {
		expandTabView.onPressBack();
		int position = getPositon(view);
		// getPositon returns -1 for a view that is not in the tab list, and in that case no title
		// is changed.
		if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
			expandTabView.setTitle(showText, position);
		}
		switch (caseNum) {
		case 100:
			areaStr = showText;
			// The no-limit option maps to an empty value, which removes the area filter.
			if ("不限".equals(areaStr)) {
				areaStr = "";
			}
			break;
		case 101:

			// Strips the per-square-metre unit suffix, so a choice shown as 5000元/平米 is sent as
			// 5000.
			priceStr = showText.replace("元/平米", "");
			if ("不限".equals(priceStr)) {
				priceStr = "";
			}
			break;
		case 102:
			housetypeStr = showText;
			// Room-count labels become the digits 1 to 5, and five or more is sent as 5; the
			// no-limit label is cleared below, and any other text is sent unchanged.
			if (showText.equals("一室")) {
				housetypeStr = "1";
			}
			if (showText.equals("两室")) {
				housetypeStr = "2";
			}
			if (showText.equals("三室")) {
				housetypeStr = "3";
			}
			if (showText.equals("四室")) {
				housetypeStr = "4";
			}
			if (showText.equals("五室以上")) {
				housetypeStr = "5";
			}
			if ("不限".equals(housetypeStr)) {
				housetypeStr = "";
			}
			break;
		case 103:

			// The three sub-filters of the combined menu are cleared together, so only the one
			// just chosen stays active; for example, picking a sort order drops a building type
			// chosen earlier.
			buildingtypeStr = "";
			decoratetypeStr = "";
			orderbyStr = "";
			if (onSelectType == 1) {
				buildingtypeStr = showText;
				if (showText.equals("不限")) {
					buildingtypeStr = "";
				}
				Loger.e("", "==buildingtypeStr=" + buildingtypeStr);
			}

			else if (onSelectType == 2) {
				decoratetypeStr = showText;
				if (showText.equals("不限")) {
					decoratetypeStr = "";
				}

				Loger.e("", "==decoratetypeStr=" + decoratetypeStr);

			}

			else if (onSelectType == 3) {
				// Only the four listed sort labels set an order clause (a field, then asc or
				// desc); any other label keeps the empty value from the reset above.
				if (showText.equals("均价由低到高")) {
					orderbyStr = "Price asc";
				}
				if (showText.equals("均价由高到低")) {
					orderbyStr = "Price desc";
				}
				if (showText.equals("开盘时间顺序")) {
					orderbyStr = "OpenTime asc";
				}
				if (showText.equals("开盘时间倒序")) {
					orderbyStr = "OpenTime desc";
				}
				if ("默认排序".equals(orderbyStr)) {
					orderbyStr = "";
				}
				Loger.e("", "==orderbyStr=" + orderbyStr);
			}

			break;

		default:
			break;
		}
		Loger.d("", "==,view:" + view + ",showText:" + showText + "/areaStr = " + decoratetypeStr);

		Loger.e("debugtag", "--==" + housetypeStr);
		Loger.e("debugtag", "--==" + areaStr);
		// Paging restarts because the result set changes with the filters, so the response
		// replaces list rather than appending to it.
		start = 1;
		getSearchData(1, "", areaStr, priceStr, housetypeStr, buildingtypeStr, decoratetypeStr, orderbyStr, "");
		Toast.makeText(getActivity(), "您选择了" + showText, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Compares by identity against the tab views and returns the tab index, or -1 when there is no
	 * match.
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

	/**
	 * An open drop-down gets the first chance to consume back; the host activity is finished only
	 * when onPressBack reports false.
	 */
	public void onBackPressed() {

		if (!expandTabView.onPressBack()) {
			getActivity().finish();
		}
	}

	/**
	 * 搜索楼盘
	 */
	private void getSearchBulidingData() {
		// Searches by the typed keyword alone, on page 1 with every other field empty; the result
		// is stored in getSearchBuildingList and WHAT_GETDATA is posted.
		intentString = input_edittext.getText().toString();
		Loger.i("search", "--intentstring" + intentString);

		FyRequsetParams params = new FyRequsetParams(getActivity());
		params.addBodyParameter("info", JsonUtils.toJson(new RSearchBulidingEntity("1", "10", intentString, "", "", "",
				"", "", "", "")));
		HttpManager.getInstance().sendPost(getActivity(), "https://app.example/api/app/home/searchBuilding.do", params,
				GetSearchBuildingList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity data) {
						getSearchBuildingList = (GetSearchBuildingList) data;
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
		// Tapping the search box opens SearchHomePageActivity instead of editing text in place.
		case R.id.input_edittext:
			Intent intent = new Intent();
			intent.setClass(getActivity(), SearchHomePageActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Empties the current list object in place, then requests page 1 with the current filters;
		// the response then replaces list.
		start = 1;
		if (list != null) {
			list.clear();
		}
		getSearchData(start, "", areaStr, priceStr, housetypeStr, buildingtypeStr, decoratetypeStr, orderbyStr, "");
	}

	@Override
	public void onLoadMore() {

		// start advances before the request, so the page sent is one past the last page requested.
		start++;
		getSearchData(start, "", areaStr, priceStr, housetypeStr, buildingtypeStr, decoratetypeStr, orderbyStr, "");
		initListener();

	}

	/**
	 * Page 1 ends the pull-to-refresh header and any other page ends the load-more footer; both
	 * stamp the current time as the last refresh.
	 */
	private void onLoad(int page) {

		if (page == 1) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
		listView.setRefreshTime(Utils.getNowTime());
	}
}
