/*
 * Finance home screen, with an ad carousel on top and one tabbed FinanceFragment page per finance
 * type. onCreate binds the views, then fires two independent POST requests that may complete in
 * either order. The carousel response is stored in financeadsentity and pushed to the AdsView
 * through the handler. The type-list response is applied directly in its callback, which builds
 * the tab titles and fragment pages and attaches them to the ViewPager and tab strip.
 */
package com.cydevia.agent.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.cydevia.agent.R;
import com.cydevia.agent.adapter.MyFragmentPagerAdapter;
import com.cydevia.agent.entity.result.BaseEntity;
import com.cydevia.agent.entity.result.FinanceAdsEntity;
import com.cydevia.agent.entity.result.GetFinanceTypeListEntity;
import com.cydevia.agent.http.FyRequsetParams;
import com.cydevia.agent.http.HttpManager;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.request.RFinanceTypeEntity;
import com.cydevia.agent.ui.fragment.FinanceFragment;
import com.cydevia.agent.ui.widget.AdsView;
import com.cydevia.agent.ui.widget.PagerSlidingTabStrip;
import com.cydevia.agent.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class FinanceActivity extends FragmentActivity implements View.OnClickListener{
	private GetFinanceTypeListEntity getFinanceTypeListEntity;
	private static final int WHAT_GETDATALIST = 1;
	private static final int WHAT_GETDATA = 0;
	private PagerSlidingTabStrip tabs;
	private ViewPager viewpager;
	private RelativeLayout relative_leftimage;
	private AdsView adsView = null;
	/**
	 * Replaced wholesale by the parsed response when the carousel request succeeds.
	 */
	private FinanceAdsEntity financeadsentity = new FinanceAdsEntity();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finance);
		init();
		getData();
		getFinanceData();
	}
	
	private void init() {
		adsView = (AdsView) findViewById(R.id.adsView1);//轮播图
		relative_leftimage = (RelativeLayout) findViewById(R.id.relative_leftimage);
		relative_leftimage.setOnClickListener(this);
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tab_strip_home);
	}
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Only WHAT_GETDATA is handled; any other code falls to the default branch and does
			// nothing.
			case WHAT_GETDATA:
				showView();
				break;
			default:
				break;
			}
		}

	};
	/**
	 * 展示首页轮播图
	 */
	private void showView() {
			// Hands the list to the carousel as returned, with no null or empty check.
			adsView.setFinanceDatas(financeadsentity.getList());
	}
	
	/**
	 * 获取首页轮播图数据
	 */
	private void getData() {
		
		// No body parameters are added here; the request carries only what FyRequsetParams sets up
		// itself.
		FyRequsetParams params = new FyRequsetParams(FinanceActivity.this);		
		HttpManager.getInstance().sendPost(
				FinanceActivity.this, "https://agent.example/server/app/finance/getFinanceTopSlide.do", params,
				FinanceAdsEntity.class,
				new HttpManager.HttpResultListener() {
					
					@Override
					public void onSucess(BaseEntity entity) {
						financeadsentity = (FinanceAdsEntity) entity;
						handler.sendEmptyMessage(WHAT_GETDATA);
						
					}

					@Override
					public void onFailure(String msg) {
					}
				});
	}
	
	//获取融贷类型
	private String[] title;
	private List<Fragment> pages = new ArrayList<Fragment>();
	private void getFinanceData() {
		
		// The city comes from preferences and defaults to an empty string; it is the only filter
		// sent for the type list.
		String city = (String) PrefUtil.get(FinanceActivity.this,
				"city", "");
		FyRequsetParams params = new FyRequsetParams(FinanceActivity.this);
		params.addBodyParameter("info", JsonUtils.toJson(new RFinanceTypeEntity(city)));
		HttpManager.getInstance().sendPost(
				FinanceActivity.this, "https://agent.example/server/app/finance/getFinanceType.do", params,
				GetFinanceTypeListEntity.class,
				new HttpManager.HttpResultListener() {
					
					@Override
					public void onSucess(BaseEntity entity) {
						getFinanceTypeListEntity = (GetFinanceTypeListEntity) entity;
						// An empty type list returns early and leaves the pager with no adapter
						// and the tab strip unattached.
						if(getFinanceTypeListEntity.getList().size()!=0){
							title = new String[getFinanceTypeListEntity.getList().size()];
							for(int i = 0;i<getFinanceTypeListEntity.getList().size();i++){
								title[i] = getFinanceTypeListEntity.getList().get(i).getFinanceType();
								// title[i] and pages index i describe the same type. For example,
								// a three-type list yields three tabs, each labelled with its type
								// name and given a fragment built from that type's value.
								pages.add(new FinanceFragment(getFinanceTypeListEntity.getList().get(i).getFinanceTypeValue()));//获取金融类型value
							}
							viewpager.setAdapter(new MyFragmentPagerAdapter(
									getSupportFragmentManager(), pages, title));
							viewpager.setCurrentItem(0);
							// setViewPager is called only after the adapter is set and the first
							// page selected, so the strip attaches to a pager that already has its
							// pages.
							tabs.setViewPager(viewpager);
						}else{
							return;
						}
						
					}

					@Override
					public void onFailure(String msg) {
					}
				});

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.relative_leftimage://返回键
			finish();
			break;
		

		default:
			break;
		}
		
	}
}
