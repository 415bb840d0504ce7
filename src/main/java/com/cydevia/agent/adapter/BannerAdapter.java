/*
 * Shows large floor-plan images as ViewPager pages built from ready-made Views. All paging
 * behaviour comes from MyPagerAdatper.
 */
package com.cydevia.agent.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * 户型大图的ViewPager适配器
 */
public class BannerAdapter extends MyPagerAdatper {

	public BannerAdapter(Context context, List<View> views) {
		super(views);
	}
}
