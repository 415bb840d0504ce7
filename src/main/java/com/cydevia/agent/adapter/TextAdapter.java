/*
 * Single-choice text list for filter menus, with rows built in code as plain TextViews. The
 * selected position gets the selected background resource and every other row the normal one. A
 * tap records the position, redraws all rows and then notifies the listener;
 * setSelectedPositionNoNotify lets callers preselect a row without a redraw.
 */
package com.cydevia.agent.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 筛选列表：选中项用选中背景，点击时回调
 */
public class TextAdapter extends BaseAdapter {

	private Context mContext;
	private List<String> mList;
	private int selectedBackground;
	private int normalBackground;
	/**
	 * Size in sp, applied on every bind, so a change appears after the next redraw.
	 */
	private float textSize = 15;
	/**
	 * -1 means nothing is selected, so every row uses the normal background.
	 */
	private int selectedPosition = -1;
	private OnItemClickListener mOnItemClickListener;

	public TextAdapter(Context context, List<String> list, int selectedBackground, int normalBackground) {
		this.mContext = context;
		this.mList = list;
		this.selectedBackground = selectedBackground;
		this.normalBackground = normalBackground;
	}

	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

	/**
	 * Does not call notifyDataSetChanged, so visible rows keep their old backgrounds until they
	 * are bound again.
	 */
	public void setSelectedPositionNoNotify(int position) {
		selectedPosition = position;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	@Override
	public int getCount() {
		// The list must not be null here.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) convertView;
		if (view == null) {
			view = new TextView(mContext);
			// 12dp converted to pixels; for example, 12 × density 2.0 gives 24 px on each side.
			int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
			view.setPadding(padding, padding, padding, padding);
			view.setTextColor(0xff333333);
		}
		// Size, text, background and listener are set on every bind because the row may be
		// recycled from another position.
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
		view.setText(mList.get(position));
		view.setBackgroundResource(position == selectedPosition ? selectedBackground : normalBackground);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Storing the position before notifying makes the redraw move the selected
				// background to this row before the listener runs.
				selectedPosition = position;
				notifyDataSetChanged();
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(v, position);
				}
			}
		});
		return view;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}
}
