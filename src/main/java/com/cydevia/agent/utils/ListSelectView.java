/*
 * The base class for a drop-down list of fixed labels. It inflates its layout into itself and
 * fills the list through a TextAdapter. A tap stores the tapped label in showText and then calls
 * the subclass's onSelect with the position. showText starts as the placeholder the subclass
 * passes in, so getShowText returns that placeholder until the first choice.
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
 * 固定选项的筛选列表，价格、户型筛选共用
 */
public abstract class ListSelectView extends RelativeLayout implements ViewBaseAction {

	protected final String[] items;
	protected String showText;

	protected ListSelectView(Context context, String[] items, String showText) {
		super(context);
		this.items = items;
		this.showText = showText;
		LayoutInflater.from(context).inflate(R.layout.view_distance, this, true);
		setBackgroundResource(R.drawable.choosearea_bg_mid);
		TextAdapter adapter = new TextAdapter(context, Arrays.asList(items), R.drawable.choose_item_right,
				R.drawable.choose_eara_item_selector);
		adapter.setTextSize(17);
		adapter.setOnItemClickListener(new TextAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// This is set before onSelect runs, so subclasses can report showText as the new
				// label.
				ListSelectView.this.showText = ListSelectView.this.items[position];
				onSelect(position);
			}
		});
		((ListView) findViewById(R.id.listView)).setAdapter(adapter);
	}

	/**
	 * The position indexes the items array given to the constructor.
	 */
	protected abstract void onSelect(int position);

	public String getShowText() {
		return showText;
	}

	/**
	 * Nothing needs preparing when ExpandTabView opens or closes this view, so show and hide are
	 * empty.
	 */
	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}
}
