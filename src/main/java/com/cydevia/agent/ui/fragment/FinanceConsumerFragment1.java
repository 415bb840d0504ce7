/*
 * Shows a pull-to-refresh, paged list of finance consumer entries requested for the stored user.
 * onCreateView inflates the layout, makes this fragment the XListView listener and asks for page
 * 1. Pull-down reaches onRefresh, which resets start and clears the list; pull-up reaches
 * onLoadMore, which advances start. Each page request replaces or extends the shared list on
 * success, then signals the handler, which rebinds the adapter in showView. onLoad ends whichever
 * list animation the page belongs to.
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

public class FinanceConsumerFragment1 extends Fragment implements XListView.IXListViewListener {

    private View view;
    private TextView emptyTv;
    private XListView listView;
    /**
     * Holds the most recent parsed response; only its list is read, and only right after the
     * response arrives.
     */
    private GetFinanceCustomList getFinanceCustomList;
    /**
     * Rows given to the adapter. Page 1 replaces this reference and later pages append into the
     * same object, so the adapter built in showView sees the appended rows.
     */
    private List<GetFinanceCustomEntity> list;
    private FinanceCustomAdapter adapter;

    // the first page is loaded in onCreateView
    private int start = 1;


    private static final int WHAT_GETDATA = 0;

    /**
     * Sends WHAT_GETDATA to showView. The no-argument Handler binds to the Looper of the thread
     * that creates the fragment, so showView runs there and not directly inside the response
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
        // A new adapter is built over the current list after every successful page, so the rows
        // are rebound rather than refreshed through an older adapter.
        adapter = new FinanceCustomAdapter(list, getActivity());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_financeconsumer, container, false);
        initView(view);
        getFinanceConsumerData(1);
        return view;
    }

    private void initView(View view) {
        listView = (XListView) view.findViewById(R.id.listView);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        emptyTv = (TextView) view.findViewById(R.id.emptyView);

    }

    private void getFinanceConsumerData(final int page) {

        // Falls back to an empty string when no userID has been stored.
        String userID = (String) PrefUtil.get(getActivity(), "userID", "");
        FyRequsetParams params = new FyRequsetParams(getActivity());
        // The request body is a single JSON string under the info key, built from the user, the
        // page number and two fixed values, the last of them "1".
        params.addBodyParameter("info", JsonUtils.toJson(new RFinanceCustomEntity(userID, String.valueOf(page), "10", "1")));
        HttpManager.getInstance().sendPost(getActivity(),
                "https://api.agency.example/portal/app/finance/getMyFinanceConsumerList.do",
                params, GetFinanceCustomList.class, new HttpManager.HttpResultListener() {
                    @Override
                    public void onFailure(String msg) {
                        // Undoes the increment made by onLoadMore so the same page is requested
                        // next time: start goes 1 to 2, page 2 fails, start returns to 1, and the
                        // next pull-up asks for page 2 again. Page 1 has nothing to undo.
                        if (page > 1) {
                            start--;
                        }
                        onLoad(page);
                    }

                    @Override
                    public void onSucess(BaseEntity basePacket) {
                        getFinanceCustomList = (GetFinanceCustomList) basePacket;
                        Loger.e("dev", "==--" + getFinanceCustomList.toString());
                        if (getFinanceCustomList.getList() != null) {
                            // The list == null case covers a later page arriving before any page 1
                            // result, where addAll would have no list to extend.
                            if (page == 1 || list == null) {
                                list = getFinanceCustomList.getList();
                                onLoad(page);
                            } else if (page > 1) {
                                list.addAll(getFinanceCustomList.getList());
                                onLoad(page);
                            }
                            // Queued after the list has changed, so showView binds a list that
                            // already holds this page.
                            handler.sendEmptyMessage(WHAT_GETDATA);

                        } else {
                            // Reached only when the response has no list at all; the empty view
                            // appears but the list field is left as it was.
                            emptyTv.setVisibility(View.VISIBLE);
                            listView.setEmptyView(emptyTv);
                            onLoad(page);
                        }

                    }
                });

    }

    @Override
    public void onRefresh() {
        start = 1;
        // Clearing before the request empties the rows on screen while page 1 loads. If page 1
        // then fails, the list stays empty.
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
        // Advances before the request, and onFailure steps it back if that page fails.
        start++;
        getFinanceConsumerData(start);
    }

    private void onLoad(int page) {
        // Page 1 comes from onCreateView or onRefresh, so it ends the refresh header; any later
        // page ends the load-more footer. The refresh time is set after success and after failure.
        if (page == 1) {
            listView.stopRefresh();
        } else {
            listView.stopLoadMore();
        }
        listView.setRefreshTime(Utils.getNowTime());
    }


}
