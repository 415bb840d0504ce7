/*
 * Shows viewing appointments from a GetViewHouseList response. Each row binds the customer name,
 * phone, building, viewing time and status text as the entity supplies them. Every call reads
 * through listEntity.getList() rather than a cached copy.
 */
package com.cydevia.agent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.GetViewHouseList;
import com.cydevia.agent.entity.result.GetViewHouseListEntity;

/**
 * 看房记录：客户、电话、楼盘、看房时间和状态
 */
public class ToSeeCalendarAdapter extends BaseAdapter {

	private GetViewHouseList listEntity;
	private Context context;

	public ToSeeCalendarAdapter(GetViewHouseList listEntity, Context context) {
		this.listEntity = listEntity;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null response and a null list inside it both give zero rows, so getItem and getView
		// are reached only when there is data.
		return listEntity != null && listEntity.getList() != null ? listEntity.getList().size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return listEntity.getList().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Recycled rows are reused, and all five fields are rewritten below.
			convertView = View.inflate(context, R.layout.item_viewhouse, null);
		}
		GetViewHouseListEntity entity = listEntity.getList().get(position);
		((TextView) convertView.findViewById(R.id.tv_realname)).setText(entity.getRealName());
		((TextView) convertView.findViewById(R.id.tv_phone)).setText(entity.getPhone());
		((TextView) convertView.findViewById(R.id.tv_buildingname)).setText(entity.getBuildingName());
		((TextView) convertView.findViewById(R.id.tv_time)).setText(entity.getViewHouseTime());
		((TextView) convertView.findViewById(R.id.tv_status)).setText(entity.getStatusDsc());
		return convertView;
	}
}
