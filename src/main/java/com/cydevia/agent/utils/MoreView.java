/*
 * The "more" filter: a group list on the left and, on the right, the options of the chosen group.
 * Picking an option reports its label together with the group number, which is group index + 1.
 * For example, group 1, option 2 reports "简装" with type 2. Option lists are rebuilt each time a
 * group is tapped, so earlier choices are not highlighted.
 */
package com.cydevia.agent.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.TextAdapter;

import java.util.Arrays;

/**
 * 更多筛选：左边选分类（1建筑类型、2装修、3排序），右边选该分类的一项
 */
public class MoreView extends RelativeLayout implements ViewBaseAction {

	private static final String[] GROUPS = { "建筑类型", "装修", "排序" };
	/**
	 * Each row lines up with GROUPS by index: row 0 is for 建筑类型, row 1 for 装修 and row 2 for 排序.
	 */
	private static final String[][] ITEMS = { { "不限", "高层", "小高层", "多层", "别墅" }, { "不限", "毛坯", "简装", "精装" },
			{ "默认排序", "均价由低到高", "均价由高到低", "开盘时间顺序", "开盘时间倒序" } };

	/**
	 * This is kept for building the option adapter again on every group tap.
	 */
	private final Context mContext;
	private final ListView itemListView;
	private OnSelectListener mOnSelectListener;

	public MoreView(Context context) {
		super(context);
		mContext = context;
		LayoutInflater.from(context).inflate(R.layout.view_more, this, true);
		setBackgroundResource(R.drawable.choosearea_bg_mid);
		itemListView = (ListView) findViewById(R.id.listView);
		TextAdapter groupAdapter = new TextAdapter(context, Arrays.asList(GROUPS), R.drawable.choose_item_right,
				R.drawable.choose_eara_item_selector);
		// The first group is marked without notifying, because the list has no adapter yet;
		// showItems(0) below fills the matching options.
		groupAdapter.setSelectedPositionNoNotify(0);
		groupAdapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				showItems(position);
			}
		});
		((ListView) findViewById(R.id.listView_group)).setAdapter(groupAdapter);
		showItems(0);
	}

	private void showItems(final int group) {
		TextAdapter adapter = new TextAdapter(mContext, Arrays.asList(ITEMS[group]), R.drawable.choose_item_right,
				R.drawable.choose_eara_item_selector);
		adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				if (mOnSelectListener != null) {
					// group is captured per adapter, so each list reports the group it was built
					// for, as 1 to 3.
					mOnSelectListener.getValue(ITEMS[group][position], group + 1);
				}
			}
		});
		itemListView.setAdapter(adapter);
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	public interface OnSelectListener {
		void getValue(String showText, int onSelectType);
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}
}
