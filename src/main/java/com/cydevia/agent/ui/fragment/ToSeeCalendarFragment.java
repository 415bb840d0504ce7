/*
 * Loads the signed-in user's house-viewing list into a ListView and switches between two panels:
 * lin_nologin when the response list is null, lin_login otherwise. onCreateView starts the
 * request, then sets the panels from whatever getViewHouseList holds at that moment. The response
 * callback replaces that field and posts to the handler, which rebinds the adapter and applies the
 * same visibility rule again.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.ToSeeCalendarAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetViewHouseList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RViewHouseListEntity;
import com.cydevia.agent.ui.activity.NewhouseActivity;
import com.cydevia.agent.ui.base.BaseFragment;
import com.cydevia.agent.utils.JsonUtils;

public class ToSeeCalendarFragment extends BaseFragment implements View.OnClickListener {
	private ImageView iv_tofindhouse;
	private ListView listView;
	/**
	 * Initialised rather than left null, so onCreateView and the handler can call getList before
	 * any response arrives.
	 */
	private GetViewHouseList getViewHouseList = new GetViewHouseList();
	private static final int WHAT_GETDATA = 0;
	private RelativeLayout lin_nologin;
	private LinearLayout lin_login;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_GETDATA:
				ToSeeCalendarAdapter adapter = new ToSeeCalendarAdapter(getViewHouseList, getActivity());
				listView.setAdapter(adapter);
				// Only a null list selects lin_nologin; an empty but non-null list still shows
				// lin_login.
				lin_nologin.setVisibility(getViewHouseList.getList() == null ? View.VISIBLE : View.GONE);
				lin_login.setVisibility(getViewHouseList.getList() == null ? View.GONE : View.VISIBLE);
				break;
			default:
				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tosee, null);
		getToSeeData();
		lin_nologin = (RelativeLayout) view.findViewById(R.id.lin_nologin);
		lin_login = (LinearLayout) view.findViewById(R.id.lin_login);
		initView(view);
		// Runs before the response arrives, so on first creation it reflects the initial
		// GetViewHouseList; a failed request leaves this state in place.
		if (getViewHouseList.getList() == null) {
			lin_nologin.setVisibility(View.VISIBLE);
			lin_login.setVisibility(View.GONE);
		} else {
			lin_nologin.setVisibility(View.GONE);
			lin_login.setVisibility(View.VISIBLE);
		}

		return view;
	}

	private void initView(View view) {
		listView = (ListView) view.findViewById(R.id.listView);
		iv_tofindhouse = (ImageView) view.findViewById(R.id.iv_tofindhouse);
		iv_tofindhouse.setOnClickListener(this);
	}

	private void getToSeeData() {
		// Falls back to an empty user ID when none is stored, and the request always asks for the
		// first page.
		String userID = (String) PrefUtil.get(getActivity(), "userID", "");
		FyRequsetParams params = new FyRequsetParams(getActivity());
		params.addBodyParameter("info",
				JsonUtils.toJson(new RViewHouseListEntity("1", "10", userID, "")));
		HttpManager.getInstance().sendPost(getActivity(), "https://app.example/api/app/user/getViewHouseList.do", params,
				GetViewHouseList.class, new HttpManager.HttpResultListener() {

					@Override
					public void onSucess(BaseEntity data) {
						getViewHouseList = (GetViewHouseList) data;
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
		case R.id.iv_tofindhouse:
			// Opens NewhouseActivity from the fragment's host activity.
			Intent intent = new Intent(getActivity(),
					NewhouseActivity.class);
			getActivity().startActivity(intent);
			break;
		default:
			break;
		}
	}

}
