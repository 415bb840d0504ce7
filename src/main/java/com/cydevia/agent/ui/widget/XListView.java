/*
 * A ListView with a status header and an optional "load more" footer, driven by the distance a
 * touch travels between DOWN and UP. A downward pull of more than 60 dp while the first position
 * is visible starts a refresh. An upward pull past the same distance while the last row is
 * visible, or a tap on the footer, starts loading more. The refreshing and loading flags block
 * repeat calls until the caller reports completion through stopRefresh or stopLoadMore.
 */
package com.cydevia.agent.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的ListView：在顶部下拉松开刷新，在底部上拉或点击底部加载更多
 */
public class XListView extends ListView {

	private final TextView headerText;
	private final TextView headerTime;
	private final TextView footerText;
	/**
	 * This is 60 dp in pixels, for example 120 px at density 2.
	 */
	private final int threshold;
	private IXListViewListener mListViewListener;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable;
	private boolean refreshing, loading;
	private float downY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		LinearLayout header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		headerText = text(context, "下拉刷新");
		headerTime = text(context, "");
		header.addView(headerText);
		header.addView(headerTime);
		// Added as a non-selectable header, so it is adapter position 0 and data rows start at 1.
		addHeaderView(header, null, false);
		footerText = text(context, "点击加载更多");
		footerText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The footer is attached only while pull-load is enabled, so this click path
				// exists only then.
				startLoadMore();
			}
		});
	}

	private static TextView text(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(android.view.Gravity.CENTER);
		// The padding is in raw pixels, not dp.
		view.setPadding(0, 16, 0, 16);
		view.setTextColor(0xff888888);
		return view;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		// Only the status line is hidden; the header and its time line stay in the list.
		headerText.setVisibility(enable ? VISIBLE : GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		// The footer is added or removed only when the setting changes, so repeated calls never
		// add it twice.
		if (enable && !pullLoadEnable) {
			addFooterView(footerText, null, false);
		} else if (!enable && pullLoadEnable) {
			removeFooterView(footerText);
		}
		pullLoadEnable = enable;
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListViewListener = listener;
	}

	public void stopRefresh() {
		refreshing = false;
		headerText.setText("下拉刷新");
	}

	public void stopLoadMore() {
		loading = false;
		footerText.setText("点击加载更多");
	}

	public void setRefreshTime(String time) {
		// Only this method writes the time line; refreshing never updates it.
		headerTime.setText("最近更新：" + time);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			// Positive means the finger moved down. For example, DOWN at 10 and UP at 1000 gives
			// 990, which starts a refresh at density 2.
			float dy = ev.getY() - downY;
			if (dy > threshold && pullRefreshEnable && getFirstVisiblePosition() == 0) {
				startRefresh();
			} else if (-dy > threshold && pullLoadEnable && getLastVisiblePosition() >= getCount() - 1) {
				startLoadMore();
			}
			break;
		default:
			break;
		}
		// The event still reaches ListView, so the list scrolls normally while being pulled.
		return super.onTouchEvent(ev);
	}

	private void startRefresh() {
		// Without a listener nothing happens, and the status text does not change either.
		if (!refreshing && mListViewListener != null) {
			refreshing = true;
			headerText.setText("正在刷新...");
			mListViewListener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (!loading && mListViewListener != null) {
			loading = true;
			footerText.setText("正在加载...");
			mListViewListener.onLoadMore();
		}
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
