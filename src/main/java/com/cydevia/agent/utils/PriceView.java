/*
 * The price filter: passes its labels and the placeholder "价格" to ListSelectView and reports the
 * chosen label to its listener.
 */
package com.cydevia.agent.utils;

import android.content.Context;

/**
 * 价格筛选
 */
public class PriceView extends ListSelectView {

	private static final String[] ITEMS = { "不限", "10000元/平米以下", "10000-20000元/平米", "20000-30000元/平米",
			"30000-50000元/平米", "50000元/平米以上" };

	private OnSelectListener mOnSelectListener;

	public PriceView(Context context) {
		super(context, ITEMS, "价格");
	}

	public void setOnSelectListener(OnSelectListener onSelectListener) {
		mOnSelectListener = onSelectListener;
	}

	@Override
	protected void onSelect(int position) {
		if (mOnSelectListener != null) {
			// showText already holds the tapped label, because ListSelectView sets it before
			// calling onSelect.
			mOnSelectListener.getValue(showText);
		}
	}

	public interface OnSelectListener {
		void getValue(String showText);
	}
}
