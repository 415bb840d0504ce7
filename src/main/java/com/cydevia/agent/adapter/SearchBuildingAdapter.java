/*
 * Building picker for a report. A tapped row returns its building ID and name to the calling
 * screen instead of opening details.
 */
package com.cydevia.agent.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cydevia.agent.entity.result.GetSearchBuildingEntity;
import com.cydevia.agent.entity.result.GetSearchBuildingList;

/**
 * 选择报备楼盘：点击把楼盘ID和名称返回给报备页面
 */
public class SearchBuildingAdapter extends SearchAllAdapter {

	public SearchBuildingAdapter(GetSearchBuildingList listEntity, Context context) {
		// A null listEntity becomes a null list, which SearchAllAdapter shows as zero rows.
		super(context, listEntity != null ? listEntity.getList() : null);
	}

	@Override
	protected void onBuildingClick(GetSearchBuildingEntity entity) {
		// The context must be an Activity that was started for a result. It returns result code 1
		// with FromAdapter set to true, the building ID under GetSearchBuildingEntity and the name
		// under GetSearchBuildingName, and then closes.
		Intent intent = new Intent();
		intent.putExtra("FromAdapter", true);
		intent.putExtra("GetSearchBuildingEntity", entity.getBuildingID());
		intent.putExtra("GetSearchBuildingName", entity.getBuildingName());
		((Activity) context).setResult(1, intent);
		((Activity) context).finish();
	}
}
