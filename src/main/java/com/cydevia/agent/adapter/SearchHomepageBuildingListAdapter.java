/*
 * Same rows and tap behaviour as SearchAllAdapter, but it takes the result list directly, with the
 * arguments in list-then-context order.
 */
package com.cydevia.agent.adapter;

import android.content.Context;

import com.cydevia.agent.entity.result.GetSearchBuildingEntity;

import java.util.List;

/**
 * 看房页搜索楼盘的结果
 */
public class SearchHomepageBuildingListAdapter extends SearchAllAdapter {

	public SearchHomepageBuildingListAdapter(List<GetSearchBuildingEntity> list, Context context) {
		super(context, list);
	}
}
