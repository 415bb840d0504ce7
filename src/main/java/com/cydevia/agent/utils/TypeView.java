/*
 * The room-count filter: reports both a value code and the label for the chosen row.
 */
package com.cydevia.agent.utils;

import android.content.Context;

/**
 * 户型筛选
 */
public class TypeView extends ListSelectView {

	private static final String[] ITEMS = { "不限", "一室", "两室", "三室", "四室", "五室以上" };
	/**
	 * This lines up with ITEMS by index, for example position 2 reports "2" with "两室".
	 */
	private static final String[] VALUES = { "", "1", "2", "3", "4", "5" };

	private OnSelectListener mOnSelectListener;

	public TypeView(Context context) {
		super(context, ITEMS, "户型");
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	@Override
	protected void onSelect(int position) {
		if (mOnSelectListener != null) {
			// With no listener set, a tap only updates showText.
			mOnSelectListener.getValue(VALUES[position], showText);
		}
	}

	public interface OnSelectListener {
		void getValue(String distance, String showText);
	}
}
