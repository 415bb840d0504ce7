/*
 * Hosts seven customer tabs in a ViewPager with a PagerSlidingTabStrip on top. The search field
 * and the add button open their own activities. The tab fragments are kept in fields, so a rebuilt
 * view reuses the same instances in the same order as titles.
 */
package com.cydevia.agent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.MyFragmentPagerAdapter;
import com.cydevia.agent.ui.activity.AddCustomActivity;
import com.cydevia.agent.ui.activity.SearchCustomActivity;
import com.cydevia.agent.ui.base.BaseFragment;
import com.cydevia.agent.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class CustomFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Each title matches the fragment at the same index in pages. Both must hold seven entries in
	 * the same order.
	 */
	private final String[] titles = { "全部", "预约", "到访", "认购", "签约", "回款", "结清" };

	private List<Fragment> pages = new ArrayList<Fragment>();
	private PagerSlidingTabStrip tabs;
	private ViewPager viewpager;
	private EditText input_edittext;
	private TextView topbar_addcustom;
	private Fragment f1;
	private Fragment f2;
	private Fragment f3;
	private Fragment f4;
	private Fragment f5;
	private Fragment f6;
	private Fragment f7;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_message, null);
		findView(view);

		return view;
	}

	@Override
	public void onResume() {
		// onCreateView runs before onResume and already fills all seven fields through findView,
		// so these branches only create a fragment for a field that is still null here.
		super.onResume();
		if (f1 == null) {
			f1 = new WholeFragment1();
		}
		if (f2 == null) {
			f2 = new NotHouseFragment2();
		}
		if (f3 == null) {
			f3 = new AlreadySeeFragment3();
		}
		if (f4 == null) {
			f4 = new AlreadySubscribedFragment4();
		}
		if(f5 == null){
			f5 = new AlreadySignedFragment5();
		}
		if (f6 == null) {
			f6 = new AlreadyReceivedFragment6();
		}
		if (f7 == null) {
			f7 = new AlreadyKnotFragment7();
		}
	}

	private void findView(View view) {

		input_edittext = (EditText) view.findViewById(R.id.input_edittext);
		input_edittext.setOnClickListener(this);

		viewpager = (ViewPager) view.findViewById(R.id.viewpager);

		topbar_addcustom = (TextView) view.findViewById(R.id.topbar_addcustom);
		topbar_addcustom.setOnClickListener(this);
		// Creating each fragment only when its field is null keeps the same instances across view
		// re-creation instead of making new ones.
		if (f1 == null) {
			f1 = new WholeFragment1();
		}
		if (f2 == null) {
			f2 = new NotHouseFragment2();
		}
		if (f3 == null) {
			f3 = new AlreadySeeFragment3();
		}
		if (f4 == null) {
			f4 = new AlreadySubscribedFragment4();
		}
		if(f5 == null){
			f5 = new AlreadySignedFragment5();
		}
		if (f6 == null) {
			f6 = new AlreadyReceivedFragment6();
		}
		if (f7 == null) {
			f7 = new AlreadyKnotFragment7();
		}
		// Clearing pages first keeps it at seven entries when findView runs again for a new view,
		// instead of growing to 14.
		pages.clear();
		pages.add(f1);
		pages.add(f2);
		pages.add(f3);
		pages.add(f4);
		pages.add(f5);
		pages.add(f6);
		pages.add(f7);

		// The pager uses the activity's support fragment manager, and the pages follow the titles
		// order.
		viewpager.setAdapter(new MyFragmentPagerAdapter(getActivity()
				.getSupportFragmentManager(), pages, titles));
		viewpager.setCurrentItem(0);

		tabs = (PagerSlidingTabStrip) view.findViewById(R.id.tab_strip_home);
		// The strip is attached after the pager already has its adapter and its starting page.
		tabs.setViewPager(viewpager);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.input_edittext:
			// Tapping the search field opens SearchCustomActivity instead of taking input here.
			Intent intent1 = new Intent();
			intent1.setClass(getActivity(), SearchCustomActivity.class);
			startActivity(intent1);
			break;
		case R.id.topbar_addcustom:
			Intent intent = new Intent();
			intent.setClass(getActivity(), AddCustomActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

}
