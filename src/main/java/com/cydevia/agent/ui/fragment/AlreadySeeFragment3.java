/*
 * Displays a paged list of consumer records from getMyConsumerList.do in an XListView with refresh
 * and load-more gestures. The gesture callbacks update the page counter start and call
 * getAgentData. That call's HTTP result replaces or extends the list field, stops the active
 * indicator through onLoad, and posts WHAT_GETDATA so the handler can bind a new adapter to the
 * list. After a failed later page, start is moved back one so that page can be requested again.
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

public class AlreadySeeFragment3 extends Fragment implements XListView.IXListViewListener {
	private static final int WHAT_GETDATA = 0;
	private View view;
	private XListView listView;
	private TextView emptyTv;
	private CustomlistAdapter adapter;
	private GetAgentList getAgentList;
	private List<GetAgentEntity> list;
	// 当前已加载的页码，首次加载的是第1页
	private int start = 1;

	/**
	 * Uses the no-argument Handler constructor, so messages run on the thread that created the
	 * fragment. showView wraps the current list in a new CustomlistAdapter every time and sets it
	 * on the list view.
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

		private void showView() {
			adapter = new CustomlistAdapter(list, getActivity());
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();

		}

	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_alreadysee, container, false);
		initView(view);
		// Requests page 1 immediately, in step with start beginning at 1.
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

	private void getAgentData(final int page) {
		String userID = (String) PrefUtil.get(getActivity(), "userID", "");
		FyRequsetParams params = new FyRequsetParams(getActivity());
		// The body field info holds a JSON RAgentListEntity made of: the page as a string, page
		// size "10", the stored userID (an empty string if missing), the fixed value "1", and two
		// empty strings.
		params.addBodyParameter("info", JsonUtils.toJson(new RAgentListEntity(String.valueOf(page), "10", userID, "1", "", "")));
		HttpManager.getInstance().sendPost(getActivity(), "https://android.agent.example/agent/app/user/getMyConsumerList.do", params,
				GetAgentList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity entity) {
						getAgentList = (GetAgentList) entity;
						if (getAgentList.getList() != null) {
							// Page 1 overwrites the list so a refresh begins anew. A null list
							// means no page has been kept yet.
							if (page == 1 || list == null) {
								list = getAgentList.getList();
								onLoad(page);
							} else if (page > 1) {
								// Later pages append to the list that the first page to arrive assigned.
								list.addAll(getAgentList.getList());
								onLoad(page);
							}
							handler.sendEmptyMessage(WHAT_GETDATA);
						}else{
							// If the server returns no list, emptyTv is shown as the empty view,
							// and onLoad still ends the indicator.
							emptyTv.setVisibility(view.VISIBLE);
							listView.setEmptyView(emptyTv);
							onLoad(page);
						}
					}

					@Override
					public void onFailure(String msg) {
						// Example: start 4 becomes 5 on load-more; if page 5 fails, start returns
						// to 4, so the next load-more asks for page 5 again. Failures on page 1
						// need no rollback.
						if (page > 1) {
							start--;
						}
						onLoad(page);
					}
				});
	}

	@Override
	public void onRefresh() {
		// Clearing the rows first makes the list empty straight away while page 1 is being
		// fetched.
		start = 1;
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

	private void onLoad(int page) {
		// Page 1 stops the pull-down refresh header, and any other page stops the load-more
		// footer.
		if (page == 1) {
			listView.stopRefresh();
		} else {
			listView.stopLoadMore();
		}
		listView.setRefreshTime(Utils.getNowTime());
	}
}
