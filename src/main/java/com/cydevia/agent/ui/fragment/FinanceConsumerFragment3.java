/*
 * Shows a pull-to-refresh, paged customer list for the stored user, with the request's last field
 * fixed to "3". onCreateView wires the XListView to this fragment and loads page 1. Pull gestures
 * move the start page counter through onRefresh and onLoadMore. getFinanceConsumerData posts each
 * page and merges a successful result into the shared list, then signals the handler to rebind the
 * adapter in showView. onLoad closes the refresh or load-more animation.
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

/**
 * 客户列表
 */

public class FinanceConsumerFragment3 extends Fragment implements XListView.IXListViewListener{

	private View view;
    private TextView emptyTv;
	private XListView listView;
    private GetFinanceCustomList getFinanceCustomList;
    /**
     * Page 1 replaces this reference and higher pages append into it; the adapter holds the same
     * object.
     */
    private List<GetFinanceCustomEntity> list;
    private FinanceCustomAdapter adapter;

    // the first page is loaded in onCreateView
    private int start=1;

	private static final int WHAT_GETDATA = 0;

	/**
	 * Moves WHAT_GETDATA to showView on the Looper of the creating thread, outside the response
	 * callback.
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
         // A new adapter wraps the current list after every successful page.
         adapter=new FinanceCustomAdapter(list,getActivity());
         listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_financeconsumer, container,
				false);
		initView(view);
		// Requests page 1 without changing start, which already equals 1.
		getFinanceConsumerData(1);
		return view;
	}

	private void initView(View view) {
		listView = (XListView) view.findViewById(R.id.listView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        emptyTv= (TextView) view.findViewById(R.id.emptyView);

	}

	private void getFinanceConsumerData(final int page){

        // An empty string is used when no userID has been stored.
        String userID= (String) PrefUtil.get(getActivity(),"userID","");
        FyRequsetParams params = new FyRequsetParams(getActivity());
        // Sends one JSON string under the info key, built from the user, the page as text, "10"
        // and "3".
        params.addBodyParameter("info", JsonUtils.toJson(new RFinanceCustomEntity(userID,String.valueOf(page),"10","3")));
        HttpManager.getInstance().sendPost(getActivity(),
                "https://api.agency.example/portal/app/finance/getMyFinanceConsumerList.do",
                params, GetFinanceCustomList.class, new HttpManager.HttpResultListener() {
                    @Override
                    public void onFailure(String msg) {
                        // Reverses onLoadMore's increment: start 2 fails and returns to 1, so the
                        // next pull-up asks for page 2 again. A failed page 1 leaves start alone.
                        if (page > 1) {
                            start--;
                        }
                        onLoad(page);
                    }

                    @Override
                    public void onSucess(BaseEntity basePacket) {
                        getFinanceCustomList = (GetFinanceCustomList) basePacket;
                        Loger.e("dev","==--"+getFinanceCustomList.toString());
                        if (getFinanceCustomList.getList() != null) {
                            // The list == null case covers a higher page arriving before any page
                            // 1 result; its rows then become the whole list.
                            if (page == 1 || list == null) {
                                list = getFinanceCustomList.getList();
                                onLoad(page);
                            } else if (page > 1) {
                                list.addAll(getFinanceCustomList.getList());
                                onLoad(page);
                            }
                            // Queued after the list changes, so showView binds rows that include
                            // this page.
                            handler.sendEmptyMessage(WHAT_GETDATA);

                        }else {
                            // Reached only when the response has no list; the empty view is shown
                            // and the list field keeps its earlier rows.
                            emptyTv.setVisibility(View.VISIBLE);
                            listView.setEmptyView(emptyTv);
                            onLoad(page);
                        }

                    }
                });

	}

    @Override
    public void onRefresh() {
        start=1;
        // Clearing before the request empties the screen while page 1 loads; a failed page 1
        // leaves the list empty.
        if (list != null) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        getFinanceConsumerData(start);
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request, and onFailure steps it back if the page fails.
        start++;
        getFinanceConsumerData(start);
    }

    private void onLoad(int page) {
        // Page 1 ends the refresh header and higher pages end the load-more footer. The time label
        // is updated whether the request succeeded or failed.
        if (page==1){
            listView.stopRefresh();
        }else{
            listView.stopLoadMore();
        }
        listView.setRefreshTime(Utils.getNowTime());
    }


}
