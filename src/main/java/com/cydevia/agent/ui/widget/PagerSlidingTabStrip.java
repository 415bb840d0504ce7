/*
 * A scrolling tab strip for a ViewPager. setViewPager builds one TextView per adapter page inside
 * a horizontal LinearLayout, wires each tab to select its page and listens for page changes.
 * select() recolors every tab, marks the current one as selected and scrolls it into view.
 * setViewPager must be called after the pager has its adapter, and a second call rebuilds all
 * tabs.
 */
package com.cydevia.agent.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager的标签栏：每页一个标签，点击切换页面，当前页的标签高亮
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	/**
	 * These opaque ARGB colors are the text colors of the current tab and of the other tabs.
	 */
	private static final int SELECTED_COLOR = 0xffeb6100;
	private static final int NORMAL_COLOR = 0xff333333;

	/**
	 * This is the scroll view's single child. Tabs are its children in page order, so child index
	 * equals page index.
	 */
	private final LinearLayout tabsContainer;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(final ViewPager pager) {
		tabsContainer.removeAllViews();
		// A 16 dp side padding converted to pixels, for example 32 px at density 2.
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, 0, padding, 0);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		// ViewPager holds a single listener set this way, so any listener the pager had before is
		// replaced.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				select(position);
			}
		});
		// This highlights the page already showing. New tabs are not laid out yet, so their left
		// edge is 0 and the strip stays at its start.
		select(pager.getCurrentItem());
	}

	private void select(int position) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			// Tabs are set by index, so a position outside the tab range leaves every tab
			// unselected.
			tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
			tab.setSelected(i == position);
		}
		View selected = tabsContainer.getChildAt(position);
		if (selected != null) {
			// Scrolls so the selected tab's left edge sits at the strip's start, limited by how
			// far the strip can scroll.
			smoothScrollTo(selected.getLeft(), 0);
		}
	}
}
