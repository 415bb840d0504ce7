/*
 * Lists new-house buildings from a GetBuildingList in item_newhouse_detail rows and opens
 * DetailHomePageActivity on a tap. Every bind sets name, area, price with unit, introduction and
 * image from the entity at that position. It also sets a fresh click listener that captures the
 * entity and passes its BuildingID and BuildingName as extras. Recycled rows reuse the holder
 * stored in their tag. getItem returns the whole wrapper, not one entry.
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

        public class NewhouseAdapter extends BaseAdapter{
    	private Context context;
    	private GetBuildingList listEntity;

    	/**
    	 * Leaves listEntity unset; only the two-argument constructor supplies data.
    	 */
    	public NewhouseAdapter(Context context){
    		this.context = context;
    	}
 
    	public NewhouseAdapter(Context context, GetBuildingList listEntity) {
			this.context = context;
			this.listEntity = listEntity;
		}
		@Override
		public int getCount() {
			return listEntity.getList().size();
		}

		@Override
		public GetBuildingList getItem(int position) {
			return (null != listEntity) ? listEntity : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Lookups run only for a newly inflated row.
			if(convertView == null){
				holder = new ViewHolder();
				convertView = View.inflate(parent.getContext(), R.layout.item_newhouse_detail, null);
				holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);//图像
				holder.txv_name = (TextView) convertView.findViewById(R.id.txv_name);//名称
				holder.txv_area = (TextView) convertView.findViewById(R.id.txv_area);//面积
				holder.txv_price = (TextView) convertView.findViewById(R.id.txv_price);//价格
				holder.txv_introduction = (TextView) convertView.findViewById(R.id.txv_introduction);//简介
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			
			// Final so the listener below can capture it. Each bind captures the row's current
			// entity, so a recycled row opens the right building.
			final GetBuildingEntity entity = listEntity.getList().get(position);
			
			holder.txv_name.setText(entity.getBuildingName());
			holder.txv_area.setText(entity.getArea());
			holder.txv_price.setText(entity.getPrice()+entity.getPriceUnit());
			
			holder.txv_introduction.setText(entity.getBuildingIntroduction());
			// The image is loaded by URI into the row's ImageView.
			ImageLoader.getInstance().displayImage(entity.getBuildingImg(), holder.img_pic);
			// Replaces the listener a recycled row had, so a tap reflects the latest binding.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The extras use the keys BuildingID and BuildingName, the same keys the other
					// building adapters here use.
					Intent intent = new Intent(context, DetailHomePageActivity.class);
					intent.putExtra("BuildingID", entity.getBuildingID());
					intent.putExtra("BuildingName", entity.getBuildingName());
	                context.startActivity(intent);
				}
			});
			return convertView;
		}
		
		/**
		 * Caches one row's five child views.
		 */
		class ViewHolder{
			TextView txv_name;//楼盘名称
			TextView txv_area;
			TextView txv_price;//价格
			TextView txv_introduction;//简介
			ImageView img_pic;//图片
		}
    }
