/*
 * Shows a paged list of GetAgentEntity rows in a pull-to-refresh XListView, fetching ten rows per
 * page for the userID stored in preferences. onCreateView requests page 1. onRefresh resets start
 * to 1, clears the list and requests page 1 again, and onLoadMore advances start and requests the
 * next page. The HTTP callback either replaces or appends to the shared list, then posts
 * WHAT_GETDATA so that showView rebinds the ListView. onLoad stops whichever XListView indicator
 * matches the page that finished.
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
import com.cydevia.agent.adapter.CustomlistAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetAgentEntity;
import com.cydevia.agent.entity.result.GetAgentList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.http.Utils;
import com.cydevia.agent.request.RAgentListEntity;
import com.cydevia.agent.ui.widget.XListView;
import com.cydevia.agent.utils.JsonUtils;

import java.util.List;

public class NotHouseFragment2 extends Fragment implements XListView.IXListViewListener {

	private View view;
	private XListView listView;
	private CustomlistAdapter adapter;
	/**
	 * Holds the most recent response; only its list is read.
	 */
	private GetAgentList getAgentList;
	private static final int WHAT_GETDATA = 0;
	private TextView emptyTv;
	// page 1 is loaded in onCreateView, so load more starts from page 2
	private int start=1;
	/**
	 * Shared across pages: null until a response carries a list, replaced on page 1 and appended
	 * to on later pages.
	 */
	private List<GetAgentEntity> list;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				showView();
				break;
			}
		}

	};

	/**
	 * Builds a new CustomlistAdapter over the current list each time instead of reusing the old
	 * one.
	 */
	private void showView() {
		adapter = new CustomlistAdapter(list, getActivity());
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_nothouse, container, false);
		initView(view);
		getAgentData(1);
		return view;
	}

	private void initView(View view) {
		listView = (XListView) view.findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		emptyTv = (TextView) view.findViewById(R.id.emptyView);
	}

	/**
	 * The page number is sent as a string with a fixed page size of "10", together with the stored
	 * userID, which defaults to empty.
	 */
	private void getAgentData(final int page) {
		String userID = (String) PrefUtil.get(getActivity(), "userID", "");
		FyRequsetParams params = new FyRequsetParams(getActivity());
		params.addBodyParameter("info", JsonUtils.toJson(new RAgentListEntity(String.valueOf(page), "10", userID, "0",
				"", "")));
		HttpManager.getInstance().sendPost(getActivity(),
				"https://android.agentapp.example/app/user/getMyConsumerList.do", params, GetAgentList.class,
				new HttpManager.HttpResultListener() {

					public void onSucess(BaseEntity response) {
						getAgentList = (GetAgentList) response;
						if (getAgentList.getList() != null) {
							// A later page also replaces the list when none exists yet. For
							// example, if page 1 failed and load more then fetched page 2, that
							// page becomes the whole list.
							if(page==1 || list == null){
							list = getAgentList.getList();
							onLoad(page);
							}else if(page>1){
								list.addAll(getAgentList.getList());
								 onLoad(page);
							}
							handler.sendEmptyMessage(WHAT_GETDATA);
						}else{
							emptyTv.setVisibility(View.VISIBLE);
							listView.setEmptyView(emptyTv);
							onLoad(page);
						}
					}

					public void onFailure(String error_msg) {
						// Rolls start back so the next load more asks for the same page again. For
						// example, if start is 3 and that request fails, start returns to 2, and
						// the next onLoadMore requests 3 again.
						if (page > 1) {
							start--;
						}
						onLoad(page);
					}
				});
	}

	@Override
	public void onRefresh() {
		start=1;
		// Clears the list in place and notifies the adapter, so the old rows vanish before the new
		// page 1 arrives.
		if (list != null) {
			list.clear();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
		getAgentData(start);
	}

	@Override
	public void onLoadMore() {
		start++;
		getAgentData(start);
	}

	/**
	 * Page 1 stops the pull-refresh header; any other page stops the load-more footer. Both paths
	 * stamp the refresh time.
	 */
	private void onLoad(int page) {
		if(page==1){
		listView.stopRefresh();
		}else{
			listView.stopLoadMore();
		}
		listView.setRefreshTime(Utils.getNowTime());
	}

}
