/*
 * Auto-rotating banner: a list of page views, built from ad entities or passed in directly, is
 * shown in a ViewPager with a row of dot indicators below it. A Timer fires every seven seconds,
 * advances currentIndex on its own thread and posts a message whose handler moves the pager and
 * redraws the dots. Manual swipes write back into currentIndex through the page listener, so
 * rotation continues from the page the user chose. Every data setter rebuilds the whole layout
 * through init, and detaching from the window cancels the timer.
 */
package com.cydevia.agent.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.MyPagerAdatper;
import com.cydevia.agent.entity.result.FinanceTopAdsEntity;
import com.cydevia.agent.entity.result.TopAdsEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/***
 * 顶部标语
 */

@SuppressLint("HandlerLeak")
public class AdsView extends FrameLayout {

	private MyPagerAdatper adatper;
	private ViewPager pager;
	private LinearLayout bottomLayout;
	private int picNum = 0;
	private int currentIndex = 0;
	private static final int MSG_TIMER = 0;
	private Timer timer;
	/**
	 * Used as both the first delay and the repeat period of the rotation, in milliseconds.
	 */
	private static final int seconds = 7000;
	private List<View> views = new ArrayList<View>();
	/**
	 * Page count the timer wraps against; reassigned from views.size() wherever views is replaced.
	 */
	private int maxPagerNum;

	/**
	 * Created with no looper argument, so it runs on the thread that built the view, letting pager
	 * and dot updates leave the timer thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_TIMER:
				refreshBottom(currentIndex);
				pager.setCurrentItem(currentIndex);
				break;
			}
		}
	};

	private TimerTask task = new TimerTask() {

		@Override
		public void run() {
			// Wraps after the last page: with 3 pages the index runs 0, 1, 2, 0; with no pages it
			// stays at 0.
			if (currentIndex + 1 >= maxPagerNum) {
				currentIndex = 0;
			} else {
				currentIndex++;
			}
			handler.sendEmptyMessage(MSG_TIMER);
		}
	};

	public AdsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		timer = new Timer();
	}

	public AdsView(Context context, List<View> views) {
		super(context);
		this.views = views;
		this.maxPagerNum = views.size();
		timer = new Timer();
		init();
	}

	/***
	 * 商用
	 * 
	 * @param entities
	 */
	public void setDatas(List<TopAdsEntity> entities) {
		if (entities == null) {
			return;
		}
		views.clear();
		for (int i = 0; i < entities.size(); i++) {
			CustomImageView cv = new CustomImageView(getContext(),
					entities.get(i));
			views.add(cv);
		}
		maxPagerNum = views.size();
		init();
	}

	/***
	 * 担保
	 * 
	 * @param entities
	 */
	public void setFinanceDatas(List<FinanceTopAdsEntity> entities) {
		if (entities == null) {
			return;
		}
		views.clear();
		for (int i = 0; i < entities.size(); i++) {
			CustomImageView cv = new CustomImageView(getContext(),
					entities.get(i));
			views.add(cv);
		}
		maxPagerNum = views.size();
		init();
	}

	public void init() {
		picNum = views.size();
		// Each call inflates a fresh layout, and removeAllViews below swaps it in, so calling a
		// setter again replaces the old pager and dots.
		View root = inflate(getContext(), R.layout.main_top_view, null);
		pager = (ViewPager) root.findViewById(R.id.myViewpager);
		bottomLayout = (LinearLayout) root.findViewById(R.id.bottom_layout);
		adatper = new MyPagerAdatper(views);
		pager.setAdapter(adatper);
		// Keeps every page attached off-screen so none is destroyed and recreated while the
		// rotation cycles.
		pager.setOffscreenPageLimit(picNum);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageSelected(int arg0) {
				currentIndex = arg0;
				refreshBottom(currentIndex);
			}

			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			public void onPageScrollStateChanged(int arg0) {
			}
		});
		refreshBottom(currentIndex);
		go();
		this.removeAllViews();
		this.addView(root);
	}

	/***
	 * 刷新底部选择
	 * 
	 * @param selectIndex
	 */
	public void refreshBottom(int selectIndex) {
		// Returns early when called before init has found the indicator layout.
		if (bottomLayout == null) {
			return;
		}
		bottomLayout.removeAllViews();
		// Rebuilds every dot on each call; only the dot at selectIndex gets the selected drawable,
		// and each bottom margin is twice the other margins.
		for (int i = 0; i < picNum; i++) {
			ImageView iv = new ImageView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			int margin = (int) getContext().getResources().getDimension(
					R.dimen.top_pic_point_margin);
			params.setMargins(margin, margin, margin, margin * 2);
			if (selectIndex == i) {
				iv.setBackgroundResource(R.drawable.check_select);
			} else {
				iv.setBackgroundResource(R.drawable.check_unselect);
			}
			bottomLayout.addView(iv, params);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// 视图移除后停止轮播
		timer.cancel();
		super.onDetachedFromWindow();
	}

	/***
	 * 轮播图片
	 */
	public void go() {
		try {
			// A TimerTask can be scheduled only once and a cancelled Timer takes no new tasks, so
			// a repeat init or one after detaching throws IllegalStateException, which this catch
			// absorbs.
			timer.schedule(task, seconds, seconds);
		} catch (Exception e) {
		}
	}
}
