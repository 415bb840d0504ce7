/*
 * Building search results taken from a GetSearchBuildingList response. A null response or a null
 * list shows zero rows, and taps open building details as in SearchAllAdapter.
 */
package com.cydevia.agent.adapter;

import android.content.Context;

import com.cydevia.agent.entity.result.GetSearchBuildingList;

/**
 * 搜索楼盘的结果，没有结果时为空列表
 */
public class SearchHomepageBuildingAdapter extends SearchAllAdapter {

	public SearchHomepageBuildingAdapter(GetSearchBuildingList listEntity, Context context) {
		super(context, listEntity != null ? listEntity.getList() : null);
	}
}
