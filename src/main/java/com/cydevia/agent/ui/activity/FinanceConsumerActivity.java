/*
 * Shows four fixed tabs of finance customers grouped by follow-up status: not followed up, in
 * progress, closed and invalid. Each tab is backed by its own fragment class. init builds the
 * fragments, puts them into a ViewPager with matching titles, and attaches the tab strip. The back
 * area finishes the screen.
 */
package com.cydevia.agent.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.MyFragmentPagerAdapter;
import com.cydevia.agent.ui.fragment.FinanceConsumerFragment;
import com.cydevia.agent.ui.fragment.FinanceConsumerFragment1;
import com.cydevia.agent.ui.fragment.FinanceConsumerFragment2;
import com.cydevia.agent.ui.fragment.FinanceConsumerFragment3;
import com.cydevia.agent.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class FinanceConsumerActivity extends FragmentActivity implements View.OnClickListener{
	private ViewPager viewpager;
	private PagerSlidingTabStrip tabs;
	private RelativeLayout relative_leftimage;
	/**
	 * The order must match the order in which pages are added: index 0 is f1 (not followed up),
	 * through index 3, f4 (invalid).
	 */
	private final String[] titles = { "未跟进", "跟进中", "已结单", "无效" };
	private List<Fragment> pages = new ArrayList<Fragment>();
	private Fragment f1,f2,f3,f4;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_financeconsumer);
		init();
	}
	private void init() {
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		
		// The null checks skip creation only if a fragment already exists; on the first call from
		// onCreate all four fields are null.
		if (f1 == null) {
			f1 = new FinanceConsumerFragment();//未跟进
		}
		if (f2 == null) {
			f2 = new FinanceConsumerFragment1();//跟进中
		}
		if (f3 == null) {
			f3 = new FinanceConsumerFragment2();//已结单
		}
		if (f4 == null) {
			f4 = new FinanceConsumerFragment3();//无效
		}
		pages.add(f1);
		pages.add(f2);
		pages.add(f3);
		pages.add(f4);
		viewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), pages,titles));
		viewpager.setCurrentItem(0);
		// The strip is attached after the adapter is set, so it binds to a pager that already
		// holds the four pages.
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tab_strip_home);
		tabs.setViewPager(viewpager);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage:
			finish();
			break;
			
		default:
			break;
		}
		
	}
}
