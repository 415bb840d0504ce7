// Stand-in for the app's modified copy of the handmark pull-to-refresh library (its apklib can't be put on a class path):
// a pull down at the top or up at the end of the refreshable view, past a threshold, reports to OnRefreshListener2.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int NONE = 0, PULL_DOWN = 1, PULL_UP = 2;

	private final T refreshableView;
	private final int touchSlop;
	private final int threshold;
	private OnRefreshListener2<T> listener;
	private float downY;
	private int pulling = NONE;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
		refreshableView = createRefreshableView(context, attrs);
		// No loading header or footer is added; handmark's version wraps the refreshable view with
		// them.
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	protected abstract boolean isReadyForPullStart();

	protected abstract boolean isReadyForPullEnd();

	public T getRefreshableView() {
		return refreshableView;
	}

	// 布局里写的子View放进可刷新的View里
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	/**
	 * Only clears the pull direction; handmark's version also hides its loading header and resets
	 * its refreshing state.
	 */
	public void onRefreshComplete() {
		pulling = NONE;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		track(ev);
		return pulling != NONE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		track(ev);
		if (ev.getAction() == MotionEvent.ACTION_UP && pulling != NONE) {
			float dy = ev.getY() - downY;
			int direction = pulling;
			pulling = NONE;
			if (listener != null && direction == PULL_DOWN && dy > threshold) {
				listener.onPullDownToRefresh(this);
			} else if (listener != null && direction == PULL_UP && -dy > threshold) {
				listener.onPullUpToRefresh(this);
			}
		}
		return true;
	}

	// 按下时记下位置，移动超过阈值时判断是下拉还是上拉
	private void track(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			pulling = NONE;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && pulling == NONE) {
			float dy = ev.getY() - downY;
			if (dy > touchSlop && isReadyForPullStart()) {
				pulling = PULL_DOWN;
			} else if (dy < -touchSlop && isReadyForPullEnd()) {
				pulling = PULL_UP;
			}
		}
	}
}
