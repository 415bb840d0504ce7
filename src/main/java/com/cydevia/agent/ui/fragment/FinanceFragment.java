/*
 * Shows a pull-to-refresh, paged list of finance products of one type, taken from the typeValue
 * argument. onCreateView inflates and loads page 1 only the first time; later calls detach and
 * return the same view. Each request sends the stored city and userID with the page and type. A
 * successful page replaces or extends the shared list before the handler rebuilds the adapter in
 * showView. onRefresh resets start and clears the list, onLoadMore advances start, and onLoad ends
 * the matching list animation.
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
import com.cydevia.agent.adapter.FinancelistAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetFinanceProductEntity;
import com.cydevia.agent.entity.result.GetFinanceProductList;
import com.cydevia.agent.entity.result.RFinanceProductEntity;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.http.Utils;
import com.cydevia.agent.ui.widget.XListView;
import com.cydevia.agent.utils.JsonUtils;

import java.util.List;

public class FinanceFragment extends Fragment implements XListView.IXListViewListener {

	/**
	 * Rebuilt by showView after every successful page, wrapping the current list.
	 */
	private FinancelistAdapter adapter;
	private View view;
	private TextView emptyTv;
	private XListView listView;
	private GetFinanceProductList getFinanceProductList;
	private List<GetFinanceProductEntity> list;
	// the first page is loaded in onCreateView
	private int start = 1;

	private static final int WHAT_GETDATA = 0;
	/**
	 * Set by the one-argument constructor and then read again from the arguments in onCreateView,
	 * so an instance made through the no-argument constructor still gets it when the arguments are
	 * present.
	 */
	private String typeValue;


	/**
	 * 系统重建时使用，typeValue从参数中取回
	 */
	public FinanceFragment() {
	}

	/**
	 * 根据typeValue加载不同类型的产品
	 */
	public FinanceFragment(String typeValue) {
		this.typeValue=typeValue;
		Bundle args = new Bundle();
		args.putString("typeValue", typeValue);
		setArguments(args);
	}

	/**
	 * Sends WHAT_GETDATA to showView on the Looper of the thread that created the fragment,
	 * outside the response callback.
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

	private void showView() {
		// Each call binds a new adapter over the same list object, so appended pages appear
		// through the rebinding.
		adapter = new FinancelistAdapter(list,getActivity());
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// A view kept from an earlier call is detached from its old parent before it is returned;
		// a view cannot be added while it still has a parent. No new request is made on this path.
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		} else {
			view = inflater.inflate(R.layout.fragment_finance, container, false);
			// getArguments() must not be null here; the one-argument constructor sets it.
			typeValue = getArguments().getString("typeValue");
			initView(view);
			getFinanceProductData(1);
		}

		return view;
	}

	/**
	 * 初始化View
	 */
	private void initView(View view) {

		listView = (XListView) view.findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		emptyTv = (TextView) view.findViewById(R.id.emptyView);
	}

	/**
	 * 网络请求
	 */
	private void getFinanceProductData(final int page) {

		String userID = (String) PrefUtil.get(getActivity(),"userID", "");
		// Both stored values fall back to empty strings when nothing has been saved.
		String city = (String) PrefUtil.get(getActivity(), "city", "");
		FyRequsetParams params = new FyRequsetParams(getActivity());
		// The body is one JSON string under the info key, built from the city, the page as text,
		// "10", the type and the user.
		params.addBodyParameter("info",JsonUtils.toJson(new RFinanceProductEntity(city, String.valueOf(page), "10", typeValue, userID)));
		HttpManager.getInstance().sendPost(getActivity(), "https://api.agency.example/portal/app/finance/getFinanceProductList.do", params, GetFinanceProductList.class,new HttpManager.HttpResultListener() {
			@Override
			public void onFailure(String msg) {
				// Undoes onLoadMore's increment, so start 3 that fails returns to 2 and the next
				// pull-up asks for page 3 again. A failed page 1 leaves start unchanged.
				if (page > 1) {
					start--;
				}
				onLoad(page);
			}

			@Override
			public void onSucess(BaseEntity basePacket) {
				getFinanceProductList = (GetFinanceProductList) basePacket;
				// Only a null list shows the empty view. Page 1 replaces list and higher pages
				// append to it; a higher page that comes before any list takes its place.
				if (getFinanceProductList.getList() != null) {
					if (page == 1 || list == null) {
						list = getFinanceProductList.getList();
						onLoad(page);
					} else if (page > 1) {
						list.addAll(getFinanceProductList.getList());
						onLoad(page);
					}
					// Sent after the list update, so showView binds rows that already include this
					// page.
					handler.sendEmptyMessage(WHAT_GETDATA);
				} else {
					// The list field keeps its earlier contents; the XListView shows emptyTv when
					// the adapter has no rows.
					emptyTv.setVisibility(View.VISIBLE);
					listView.setEmptyView(emptyTv);
					onLoad(page);
				}
			}
		});

	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		start = 1;
		// Clearing first empties the visible rows while page 1 loads, and they stay empty if that
		// request fails.
		if (list != null) {
			list.clear();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
		getFinanceProductData(start);
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// The counter moves before the request; onFailure steps it back if the page fails.
		start++;
		getFinanceProductData(start);
	}

	private void onLoad(int page) {
		// Page 1 comes from onCreateView or onRefresh and ends the refresh header; higher pages
		// end the load-more footer. The time label is set after both success and failure.
		if (page == 1) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
		listView.setRefreshTime(Utils.getNowTime());
	}

}
