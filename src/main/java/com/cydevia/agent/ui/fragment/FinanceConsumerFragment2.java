/*
 * Shows a pull-to-refresh, paged list of finance consumer entries for the stored user, with the
 * request's last field fixed to "2". onCreateView wires the XListView to this fragment and loads
 * page 1. onRefresh and onLoadMore move the start page counter and call getFinanceConsumerData.
 * That method posts the request and, on success, replaces or extends the shared list before
 * signalling the handler. The handler rebuilds the adapter in showView, and onLoad stops the
 * matching list animation.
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

public class FinanceConsumerFragment2 extends Fragment implements XListView.IXListViewListener {

    private View view;
    private TextView emptyTv;
    private XListView listView;
    private GetFinanceCustomList getFinanceCustomList;
    /**
     * The same object is passed to the adapter, so onRefresh's clear and a later page's addAll
     * both act on what the adapter shows.
     */
    private List<GetFinanceCustomEntity> list;
    private FinanceCustomAdapter adapter;

    // the first page is loaded in onCreateView
    private int start = 1;
    private static final int WHAT_GETDATA = 0;

    /**
     * Routes WHAT_GETDATA to showView on the Looper of the thread that created the fragment, not
     * inside the response callback.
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
        // Each successful page gets a new adapter over the current list, so later pages show up
        // through rebinding.
        adapter = new FinanceCustomAdapter(list, getActivity());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_financeconsumer, container, false);
        initView(view);
        // Page 1 is requested directly here; the start field already equals 1 and is not changed.
        getFinanceConsumerData(1);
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
     * 获取数据
     */
    private void getFinanceConsumerData(final int page) {

        // Uses an empty string when no userID has been stored.
        String userID = (String) PrefUtil.get(getActivity(), "userID", "");
        FyRequsetParams params = new FyRequsetParams(getActivity());
        // The body is one JSON string under the info key, built from the user, the page number as
        // text and the fixed values "10" and "2".
        params.addBodyParameter("info", JsonUtils.toJson(new RFinanceCustomEntity(userID, String.valueOf(page), "10", "2")));
        HttpManager.getInstance().sendPost(getActivity(),
                "https://api.agency.example/portal/app/finance/getMyFinanceConsumerList.do",
                params, GetFinanceCustomList.class, new HttpManager.HttpResultListener() {
                    @Override
                    public void onFailure(String msg) {
                        // Reverses the increment made by onLoadMore. For example, start 3 fails
                        // and drops back to 2, so the next pull-up asks for page 3 again. Page 1
                        // requests do not change start.
                        if (page > 1) {
                            start--;
                        }
                        onLoad(page);
                    }

                    @Override
                    public void onSucess(BaseEntity basePacket) {
                        // The cast depends on sendPost having parsed the body as
                        // GetFinanceCustomList, the class passed to it above.
                        getFinanceCustomList = (GetFinanceCustomList) basePacket;
                        // Writes the whole response text to the log after every successful
                        // request.
                        Loger.e("dev", "==--" + getFinanceCustomList.toString());
                        // A null list shows the empty view. An empty but non-null
                        // list is rendered normally as zero rows.
                        if (getFinanceCustomList.getList() != null) {
                            // Page 1 swaps in the server's list, and higher pages addAll onto it;
                            // a higher page that comes before any list takes its place.
                            if (page == 1 || list == null) {
                                list = getFinanceCustomList.getList();
                                onLoad(page);
                            } else if (page > 1) {
                                list.addAll(getFinanceCustomList.getList());
                                onLoad(page);
                            }
                            // Sent after the list update, so showView binds the list that already
                            // contains this page.
                            handler.sendEmptyMessage(WHAT_GETDATA);

                        } else {
                            // Registering the empty view lets the XListView show it when the
                            // adapter has no rows; the list field keeps its earlier contents.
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
        // Clearing first empties the visible rows while page 1 loads. If that request fails, the
        // list stays empty until another page succeeds.
        if (list != null) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        getFinanceConsumerData(start);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The counter moves before the request is sent; onFailure steps it back if that page
        // fails.
        start++;
        getFinanceConsumerData(start);
    }

    /**
     * 生成刷新时间
     */
    private void onLoad(int page) {
        // Page 1 comes from onCreateView or onRefresh and ends the refresh header; any higher page
        // ends the load-more footer. The time label is updated on both success and failure.
        if (page == 1) {
            listView.stopRefresh();
        } else {
            listView.stopLoadMore();
        }
        listView.setRefreshTime(Utils.getNowTime());
    }
}
