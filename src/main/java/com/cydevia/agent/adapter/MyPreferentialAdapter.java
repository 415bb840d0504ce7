/*
 * Lists the user's coupons from a GetMyCouponList in item_coupon_show rows. Each row shows the
 * coupon name, building name, description and a start-to-end time range. Rows are inflated from
 * the adapter's own context rather than the parent's and reused through a tagged holder when
 * recycled. No click handling is attached.
 */
package com.cydevia.agent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.GetMyCouponEntity;
import com.cydevia.agent.entity.result.GetMyCouponList;

public class MyPreferentialAdapter extends BaseAdapter {
	private Context context;
	private GetMyCouponList listEntity;

	public MyPreferentialAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Takes context first, unlike the adapters in this package that take the list first.
	 */
	public MyPreferentialAdapter(Context context, GetMyCouponList listEntity) {
		this.context = context;
		this.listEntity = listEntity;
	}

	@Override
	public int getCount() {
		return listEntity.getList().size();
	}

	@Override
	public Object getItem(int position) {
		return (null != listEntity) ? listEntity : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Lookups run only for a fresh row. A recycled row reuses the holder from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_coupon_show, null);
			holder.tv_CouponName = (TextView) convertView.findViewById(R.id.tv_CouponName);//优惠券名称
			holder.tv_BuildingName = (TextView) convertView.findViewById(R.id.tv_BuildingName);//楼盘名称
			holder.tv_Mark = (TextView) convertView.findViewById(R.id.tv_Mark);//优惠券描述
			holder.tv_Time = (TextView) convertView.findViewById(R.id.tv_Time);//开始时间-》结束时间
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
    	GetMyCouponEntity entity = listEntity.getList().get(position);
		holder.tv_CouponName.setText(entity.getCouponName());
		holder.tv_BuildingName.setText(entity.getBuildingName());
		holder.tv_Mark.setText(entity.getMark());
		// Joins the two times around 至, so a start value S and an end value E display as "S至E".
		holder.tv_Time.setText(entity.getStartTime()+"至"+entity.getEndTime());
		return convertView;
	}

	class ViewHolder {
		TextView tv_CouponName;//优惠券名称
		TextView tv_BuildingName;//楼盘名称
		TextView tv_Mark;//优惠券描述
		TextView tv_Time;//开始时间-》结束时间
	}
}
