/*
 * Lists the buildings the user follows, from a GetMyfollowBuildingList, in item_myattention_list
 * rows. Each row shows name, area, price with unit, introduction and image. Binding works like the
 * homepage building rows but sets no click listener, so any navigation from this list must come
 * from the hosting list view. getItem returns the whole wrapper for any position.
 */
package com.cydevia.agent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.GetMyFollowBuildingEntity;
import com.cydevia.agent.entity.result.GetMyfollowBuildingList;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyattentionAdapter extends BaseAdapter {
	private Context context;
	private GetMyfollowBuildingList listEntity;

	/**
	 * Leaves listEntity unset; only the two-argument constructor supplies data.
	 */
	public MyattentionAdapter(Context context) {
		this.context = context;
	}

	public MyattentionAdapter(Context context, GetMyfollowBuildingList listEntity) {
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
		// Inflation and the five lookups run only for a new row. A recycled row takes its holder
		// from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(parent.getContext(), R.layout.item_myattention_list, null);
			holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);//图像
			holder.txv_name = (TextView) convertView.findViewById(R.id.txv_name);//名称
			holder.txv_area = (TextView) convertView.findViewById(R.id.txv_area);//面积
			holder.txv_price = (TextView) convertView.findViewById(R.id.txv_price);//价格
			holder.txv_introduction = (TextView) convertView.findViewById(R.id.txv_introduction);//简介
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
    	GetMyFollowBuildingEntity entity = listEntity.getList().get(position);
		holder.txv_name.setText(entity.getBuildingName());
		holder.txv_area.setText(entity.getArea());
		holder.txv_price.setText(entity.getPrice() + entity.getPriceUnit());
		holder.txv_introduction.setText(entity.getBuildingIntroduction());
		// The image is loaded by URI into the row's ImageView, replacing what a recycled row
		// showed before.
		ImageLoader.getInstance().displayImage(entity.getBuildingImg(), holder.img_pic);
		return convertView;
	}

	/**
	 * Caches the five child views of one row.
	 */
	class ViewHolder {
		TextView txv_name;//楼盘名称
		TextView txv_area;
		TextView txv_price;//价格
		TextView txv_introduction;//简介
		ImageView img_pic;//图片
	}
}
