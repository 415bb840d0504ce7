/*
 * Feeds a ViewPager from a fixed list of Fragments and a parallel array of tab titles. Page i uses
 * pages.get(i) and titles[i], so both must be the same length and in the same order.
 */
package com.cydevia.agent.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 以Fragment为页面、带标题的ViewPager适配器
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> pages;
	private String[] titles;

	public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> pages, String[] titles) {
		super(fm);
		this.pages = pages;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return pages.get(position);
	}

	@Override
	public int getCount() {
		return pages.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A position past the end of titles throws, so a titles array shorter than pages fails
		// when titles are requested.
		return titles[position];
	}
}
