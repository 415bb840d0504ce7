/*
 * Binds building search results into list rows showing name, area, price with its unit,
 * introduction and a cover image loaded through Universal Image Loader. Tapping a row calls
 * onBuildingClick, which by default opens DetailHomePageActivity. Subclasses supply different list
 * sources and override that hook to change what a tap does, while keeping the row binding.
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
import com.cydevia.agent.entity.result.GetSearchBuildingEntity;
import com.cydevia.agent.ui.activity.DetailHomePageActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 楼盘搜索结果的列表，点击打开楼盘详情
 */
public class SearchAllAdapter extends BaseAdapter {

	/**
	 * Protected so subclasses can use it to start activities or, when it is an Activity, to set a
	 * result.
	 */
	protected Context context;
	private List<GetSearchBuildingEntity> list;

	public SearchAllAdapter(Context context, List<GetSearchBuildingEntity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, which is what subclasses pass when a response has no
		// results.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflates with the parent's context rather than the stored one.
			convertView = View.inflate(parent.getContext(), R.layout.item_newhouse_detail, null);
		}
		final GetSearchBuildingEntity entity = list.get(position);
		((TextView) convertView.findViewById(R.id.txv_name)).setText(entity.getBuildingName());
		((TextView) convertView.findViewById(R.id.txv_area)).setText(entity.getArea());
		((TextView) convertView.findViewById(R.id.txv_price)).setText(entity.getPrice() + entity.getPriceUnit());
		((TextView) convertView.findViewById(R.id.txv_introduction)).setText(entity.getBuildingIntroduction());
		// Needs ImageLoader to be initialised first, which FyApis.onCreate does at startup.
		ImageLoader.getInstance().displayImage(entity.getBuildingImg(), (ImageView) convertView.findViewById(R.id.img_pic));
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Goes through the overridable hook so subclasses can change the tap action alone.
				onBuildingClick(entity);
			}
		});
		return convertView;
	}

	// 打开楼盘详情
	protected void onBuildingClick(GetSearchBuildingEntity entity) {
		// The detail page receives the building ID and name under the keys BuildingID and
		// BuildingName.
		Intent intent = new Intent(context, DetailHomePageActivity.class);
		intent.putExtra("BuildingID", entity.getBuildingID());
		intent.putExtra("BuildingName", entity.getBuildingName());
		context.startActivity(intent);
	}
}
