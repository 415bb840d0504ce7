/*
 * Shows past report entries from a GetAgentList as rows of name, phone, comments and a status tag
 * image. The text and image are filled in on each bind. The image is a bundled drawable picked by
 * the entry's status code and loaded through Universal Image Loader. A ViewHolder kept in each
 * row's tag saves repeated view lookups when rows are recycled. Each bind attaches a click
 * listener that opens ReportDetailActivity with the row's entry as an extra.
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
import com.cydevia.agent.entity.result.GetAgentEntity;
import com.cydevia.agent.entity.result.GetAgentList;
import com.cydevia.agent.ui.activity.ReportDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CustomHistoryAdapter extends BaseAdapter { // 历史客户显示
	private GetAgentList listEntity;
	private Context context;// 上下文

	public CustomHistoryAdapter(GetAgentList listEntity, Context context) {
		this.listEntity = listEntity;
		this.context = context;
	}

	/**
	 * Depends on listEntity and its list being non-null, as no guard is applied before reading the
	 * size.
	 */
	@Override
	public int getCount() {
		
		return listEntity.getList().size();
	}

	@Override
	public Object getItem(int position) {
		return listEntity!=null? listEntity : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override 
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its four views cached; a recycled row reuses the holder saved
		// in its tag.
		if(convertView==null){
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_customhistory_show, null);
			holder.tv_realname = (TextView)convertView.findViewById(R.id.tv_realname);
			holder.tv_phone = (TextView)convertView.findViewById(R.id.tv_phone); 
			holder.tv_comments = (TextView)convertView.findViewById(R.id.tv_comments);
			 holder.iv_tags = (ImageView)convertView.findViewById(R.id.iv_tags);   
		
			     convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Final because the anonymous click listener below reads it after getView returns.
		final GetAgentEntity entity = listEntity.getList().get(position);
		holder.tv_realname.setText(entity.getRealName());
		holder.tv_phone.setText(entity.getPhone());
		holder.tv_comments.setText(entity.getComments());
		// Status must be non-null. Codes 0–4 and 6 each load one drawable; any other code shows
		// none, as the previous image is cleared first.
		final String tagsString = entity.getStatus();
		ImageLoader.getInstance().displayImage(null, holder.iv_tags);
		if (tagsString.equals("0")) {
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.nothouse,
					holder.iv_tags);
		}
		if (tagsString.equals("1")) {
			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.alreadysee,
					holder.iv_tags);
		}
		if (tagsString.equals("2")) {

			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.alreadysubscribed,
					holder.iv_tags);
		}
		if (tagsString.equals("3")) {

			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.alreadysigned,
					holder.iv_tags);
		}
		if (tagsString.equals("4")) {

			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.alreadyreceived,
					holder.iv_tags);
		}
		if (tagsString.equals("6")) {

			ImageLoader.getInstance().displayImage(
					"drawable://" + R.drawable.alreadyknot,
					holder.iv_tags);
		}
		// Set on each bind so the listener always refers to the entity now bound to this recycled
		// row.
		convertView.setOnClickListener(new View.OnClickListener() { //点击进入客户界面

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(context,
								ReportDetailActivity.class);
						// Passing the entity as an extra requires its class to be Serializable or
						// Parcelable.
						intent.putExtra("GetAgentEntity", entity);
						context.startActivity(intent); 
					}
				});
		return convertView;
	}
	class ViewHolder{
		  TextView tv_realname, tv_phone,tv_comments;
		  ImageView iv_tags;
	}
	
	
}
