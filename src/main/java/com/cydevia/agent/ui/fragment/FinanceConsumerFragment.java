/*
 * Shows the signed-in user's finance consumers in a paged XListView with pull-to-refresh and
 * load-more. onCreateView requests page 1. onRefresh and onLoadMore set the shared start counter
 * and call getFinanceConsumerData. Its callback replaces or extends list, then posts WHAT_GETDATA
 * so handler calls showView to attach a new FinanceCustomAdapter. onLoad stops the indicator for
 * whichever kind of load finished.
 */
package com.cydevia.agent.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.FinanceCustomAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetFinanceCustomEntity;
import com.cydevia.agent.entity.result.GetFinanceCustomList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.http.Utils;
import com.cydevia.agent.request.RFinanceCustomEntity;
import com.cydevia.agent.ui.widget.XListView;
import com.cydevia.agent.utils.JsonUtils;
import com.cydevia.agent.utils.Loger;

import java.util.List;

public class FinanceConsumerFragment extends Fragment implements
		XListView.IXListViewListener {

	private View view;
	private XListView listView;
	private TextView emptyTv;
	private FinanceCustomAdapter adapter;

	private List<GetFinanceCustomEntity> list; // 数据源数组
	private GetFinanceCustomList getFinanceCustomList;
	/**
	 * Page number of the latest request. onLoadMore increments it first and onFailure decrements
	 * it, so when page 4 fails start returns to 3 and the next pull asks for page 4 again.
	 */
	private int start = 1;// 开始加载数据的位置

	private final static int WHAT_GETDATA = 0;

	/**
	 * Handles messages on the Looper of the thread that constructed the fragment, which is where
	 * showView touches the list view.
	 */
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

	/**
	 * Creates a new FinanceCustomAdapter over the current list on every call, so both the first
	 * page and appended pages appear. The stored reference is what onRefresh notifies.
	 */
	private void showView() {
		adapter = new FinanceCustomAdapter(list, getActivity());
		listView.setAdapter(adapter); // 设置XListView适配器
		adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_financeconsumer, container,
				false);
		initView(view);

		// Starts at page 1, which matches the initial value of start.
		getFinanceConsumerData(1);
		return view;
	}

	private void initView(View view) {
		listView = (XListView) view.findViewById(R.id.listView);
		listView.setPullLoadEnable(true); // 设置显示底部脚布局
		listView.setPullRefreshEnable(true); // 设置显示头部布局
		listView.setXListViewListener(this); // 设置监听器
		emptyTv = (TextView) view.findViewById(R.id.emptyView);// 设置空布局
	}

	private void getFinanceConsumerData(final int page) {

		String userID = (String) PrefUtil.get(getActivity(), "userID", "");
		FyRequsetParams params = new FyRequsetParams(getActivity());
		// Note the argument order: user ID first, then the page, a page size of "10" and a fixed
		// "0". The JSON goes in the "info" body field, and the user ID is empty when none is
		// saved.
		params.addBodyParameter(
				"info",
				JsonUtils.toJson(new RFinanceCustomEntity(userID, String
						.valueOf(page), "10", "0")));

		HttpManager.getInstance().sendPost(getActivity(),
				"https://android.agent.example/eHouse/app/finance/getMyFinanceConsumerList.do", params,
				GetFinanceCustomList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						getFinanceCustomList = (GetFinanceCustomList) entity;
						// Logs the whole parsed response through its toString() before the list is
						// checked.
						Loger.e("dev", "==--" + getFinanceCustomList.toString());
						if (getFinanceCustomList.getList() != null) {
							// Page 1, or a page that arrives while list is still null (for example
							// after the first request failed), replaces the list.
							if (page == 1 || list == null) {
								list = getFinanceCustomList.getList();
								onLoad(page);
							} else if (page > 1) {

								// Appends to the list kept from the earlier response: 10 rows plus
								// a 7-row page 2 gives 17.
								list.addAll(getFinanceCustomList.getList());
								onLoad(page);
							}
							handler.sendEmptyMessage(WHAT_GETDATA);

						} else {
							// A missing list shows the empty view and stops the spinner without
							// touching list or the adapter, so rows already shown remain.
							emptyTv.setVisibility(View.VISIBLE);
							listView.setEmptyView(emptyTv);
							onLoad(page);
						}
					}

					@Override
					public void onFailure(String msg) {
						// Only a failed load-more undoes the increment; a failed refresh keeps
						// start at 1.
						if (page > 1) {
							start--;
						}
						onLoad(page);
					}
				});

	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		// Resets to page 1 and empties the list in place, notifying the adapter so the old rows
		// disappear while the request runs.
		start = 1;
		if (list != null) {
			list.clear();// 清空ArrayList
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
		getFinanceConsumerData(start);
	}

	/**
	 * 上拉加载
	 */
	@Override
	public void onLoadMore() {
		start++;
		getFinanceConsumerData(start);
	}

	/**
	 * 停止加载
	 */
	private void onLoad(int num) {
		// Page 1 means a refresh, so the header stops; any other page stops the footer. Both
		// update the refresh time.
		if (num == 1) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
		listView.setRefreshTime(Utils.getNowTime());
	}
}
