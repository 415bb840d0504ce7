/*
 * A list view of districts for the current city, used as a filter panel. Building the view
 * inflates its layout and immediately posts an area request. When the response arrives, the list
 * is filled with a leading 不限 entry followed by each district name, and a tap reports the chosen
 * position and name through OnSelectListener. showText holds the label of the last tapped entry
 * and starts as 区域.
 */
package com.cydevia.agent.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.TextAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.GetAreaList;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RAreaListEntity;

import java.util.ArrayList;
import java.util.List;

public class AreaView extends RelativeLayout implements ViewBaseAction {
	private ListView mListView;
	private Context mContext;
	private final String[] itemsVaule = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25"};

	private TextAdapter adapter;
	private OnSelectListener mOnSelectListener;
	private String mDistance;
	private GetAreaList getAreaList;
	private List<String> listItems;
	private String areaname;
	private String showText = "区域";
	private String cityid;

	/**
	 * Returns the label of the last tapped entry, or 区域 before any tap has been handled.
	 */
	public String getShowText() {
		return showText;
	}

	public AreaView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.view_distance, this, true);
		setBackgroundDrawable(getResources().getDrawable(R.drawable.choosearea_bg_mid));
		mListView = (ListView) findViewById(R.id.listView);
		GetArea();
	}


	// 获取区域请求
	public void GetArea() {

		String city = (String) PrefUtil.get(mContext, "city", "");
		cityid = (String) PrefUtil.get(mContext, "cityid", "");
		// With no stored cityid, the request falls back to the fixed id 199.
		if(cityid.equals("")){
			cityid = "199";
		}else{
			cityid = (String)PrefUtil.get(mContext,"cityid","");
		}
		Loger.e("areas", "--==cityID" + city);

		FyRequsetParams params = new FyRequsetParams(mContext);
		params.addBodyParameter("info", JsonUtils.toJson(new RAreaListEntity(cityid)));

		HttpManager.getInstance().sendPost(mContext, ConstUrl.GETAREA, params, GetAreaList.class, new HttpManager.HttpResultListener() {
			@Override
			public void onSucess(BaseEntity entity) {
				getAreaList = (GetAreaList) entity;

				// The item list is rebuilt from scratch on every successful response, so calling
				// GetArea again replaces the entries rather than appending to them.
				listItems = null;
				listItems = new ArrayList<String>();
				listItems.add("不限");
				for (int i = 0; i < getAreaList.getList().size(); i++) {
					areaname = getAreaList.getList().get(i).getDistrictName();
					listItems.add(areaname);
					Loger.e("area", "--==areaname" + areaname);
				}

				adapter = new TextAdapter(mContext, listItems, R.drawable.choose_item_right, R.drawable.choose_eara_item_selector);
				adapter.setTextSize(17);
				if (mDistance != null) {
					for (int i = 0; i < itemsVaule.length; i++) {
						if (itemsVaule[i].equals(mDistance)) {
							adapter.setSelectedPositionNoNotify(i);
							showText = listItems.get(i);
							break;
						}
					}
				}
				mListView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						// Taps are ignored entirely, including the showText update, until a
						// listener has been set.
						if (mOnSelectListener != null) {
							showText = listItems.get(position);
							// The reported value is the position plus one, so 不限 at position 0
							// reports "1" and the first district reports "2".
							mOnSelectListener.getValue(String.valueOf(position + 1), listItems.get(position));
						}
					}
				});
			}

			@Override
			public void onFailure(String ex) {

			}
		});
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	public interface OnSelectListener {
		public void getValue(String distance, String showText);
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}
}
