/*
 * Displays buildings from a GetBuildingList as rows with a picture, name, area, price with its
 * unit, and an introduction. Universal Image Loader loads the picture from the building's image
 * URI on each bind. Tapping a row opens DetailHomePageActivity with only the building id and name,
 * not the whole entity. One constructor leaves the list unset, and the adapter then reports zero
 * rows.
 */
package com.cydevia.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.GetBuildingEntity;
import com.cydevia.agent.entity.result.GetBuildingList;
import com.cydevia.agent.ui.activity.DetailHomePageActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DiscountHouseAdapter extends BaseAdapter {
	private Context context;
	private GetBuildingList listEntity;


	public DiscountHouseAdapter(Context context, GetBuildingList listEntity) {
		this.context = context;
		this.listEntity = listEntity;
	}

	/**
	 * With listEntity left null, getCount returns zero, so the list view requests no rows and
	 * getView is not reached.
	 */
	public DiscountHouseAdapter(Context mContext) {
		this.context = mContext;
	}

	@Override
	public int getCount() {
		// the single-argument constructor leaves the list unset
		return listEntity != null ? listEntity.getList().size() : 0;
	}

	@Override
	public GetBuildingList getItem(int position) {
		return listEntity != null ? listEntity : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflated with the parent's context, while the click listener starts activities with
			// the stored context.
			convertView = View.inflate(parent.getContext(),
					R.layout.item_discounthouse_detail, null);
			holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);// 图片
			holder.txv_name = (TextView) convertView.findViewById(R.id.txv_name);// 楼盘名称
			holder.txv_area = (TextView) convertView.findViewById(R.id.txv_area);// 地址
			holder.txv_price = (TextView) convertView.findViewById(R.id.txv_price);// 价格
			holder.txv_introduction = (TextView) convertView.findViewById(R.id.txv_introduction);// 简介

			convertView.setTag(holder);
		} else {
			// 取出holer
			holder = (ViewHolder) convertView.getTag();
		}

		// Final so the click listener can read this building's id and name.
		final GetBuildingEntity entity = listEntity.getList().get(position);
		
		holder.txv_name.setText(entity.getBuildingName());
		holder.txv_area.setText(entity.getArea());
		// Price and unit are joined with no separator, e.g. 12000 and 元/㎡ give "12000元/㎡".
		holder.txv_price.setText(entity.getPrice()+entity.getPriceUnit());
		holder.txv_introduction.setText(entity.getBuildingIntroduction());
		
		ImageLoader  imageLoader = ImageLoader.getInstance();
		// Requested on every bind, so a recycled row's picture is asked for with the URI of the
		// building it now shows.
		imageLoader.displayImage(entity.getBuildingImg(),  holder.img_pic);
		
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, DetailHomePageActivity.class);
				// Only the id and name are passed, so the detail screen gets nothing else of this
				// entity from the intent.
				intent.putExtra("BuildingID", entity.getBuildingID());
				intent.putExtra("BuildingName", entity.getBuildingName());
				context.startActivity(intent);
				
			}
		});
		return convertView;
	}

	class ViewHolder {

		ImageView img_pic; // 图片
		TextView txv_name; // 楼盘名称
		TextView txv_area; // 地址
		TextView txv_price; // 价格
		TextView txv_introduction; // 简介
	}

}
