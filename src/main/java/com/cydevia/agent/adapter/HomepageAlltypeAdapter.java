/*
 * Binds a GetBuildingTypeList to house-type rows from item_homepage_housetype, each showing a
 * type's name, area, price, introduction and image. Row views are inflated once and then reused
 * through the holder stored in the tag. The adapter sets no click listener, so taps are left to
 * the hosting list view. getCount is zero while the wrapper is null, and getItem returns the whole
 * wrapper for any position.
 */
package com.cydevia.agent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.GetBuildingTypeEntity;
import com.cydevia.agent.entity.result.GetBuildingTypeList;
import com.nostra13.universalimageloader.core.ImageLoader;

public class HomepageAlltypeAdapter extends BaseAdapter{
	private GetBuildingTypeList listEntity;
	private Context context;
	
	/**
	 * Leaves listEntity null, so this adapter reports zero rows.
	 */
	public HomepageAlltypeAdapter(Context context) {
		this.context = context;
	}
	public HomepageAlltypeAdapter(GetBuildingTypeList listEntity, Context context){
		super();
		this.listEntity = listEntity;
		this.context = context;
		}
	@Override
	public int getCount() {
		return (null != listEntity) ? listEntity.getList().size() : 0;
	}
	@Override
	public GetBuildingTypeList getItem(int position) {
		return (null != listEntity) ? listEntity : null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Lookups run only for a newly inflated row. Recycled rows take their holder from the tag
		// set below.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = View.inflate(parent.getContext(), R.layout.item_homepage_housetype, null);
			holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);//图像
			holder.txv_name = (TextView) convertView.findViewById(R.id.txv_name);//名称
			holder.txv_area = (TextView) convertView.findViewById(R.id.txv_area);//面积
			holder.txv_price = (TextView) convertView.findViewById(R.id.txv_price);//价格
			holder.txv_introduction = (TextView) convertView.findViewById(R.id.txv_introduction);//简介
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		final GetBuildingTypeEntity entity = listEntity.getList().get(position);
		
		if(listEntity.getList() != null){
			holder.txv_name.setText(entity.getHouseTypeName());
			holder.txv_area.setText(entity.getHouseArea());
			// Unlike the building rows, the price is shown as given, with no unit appended.
			holder.txv_price.setText(entity.getHousePrice());
			holder.txv_introduction.setText(entity.getHouseTypeIntroduction());
			// The image is loaded by URI into the row's ImageView. On a recycled row this points
			// the view at the current entry's image instead of the earlier one.
			ImageLoader.getInstance().displayImage(entity.getHouseTypeImg(), holder.img_pic);
		} else {
			holder.txv_name.setText("");
			holder.txv_area.setText("");
			holder.txv_price.setText("");
			holder.txv_introduction.setText("");
			holder.img_pic.setImageResource(R.drawable.position);
		}
		return convertView;
	}
	
	/**
	 * Caches the row's child views so each inflated row is searched only once.
	 */
	class ViewHolder{
		TextView txv_name;//户型名称
		TextView txv_area;//面积
		TextView txv_price;//价格
		TextView txv_introduction;//简介
		ImageView img_pic;//图片
	}
}
