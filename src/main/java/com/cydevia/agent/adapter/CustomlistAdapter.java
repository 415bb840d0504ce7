/*
 * Renders a plain List of report entries as rows with name, phone, comments and a status tag
 * image. It also routes a row tap to ReportDetailActivity for that entry. Unlike the wrapper-based
 * adapters, it takes the list directly and treats a null list as empty. Rows are recycled through
 * a ViewHolder kept in the view tag. The tag image is chosen from bundled drawables by the status
 * code and loaded with Universal Image Loader.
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
import com.cydevia.agent.ui.activity.ReportDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CustomlistAdapter extends BaseAdapter {
	private List<GetAgentEntity> list;
	private Context context;// 上下文

	public CustomlistAdapter(List<GetAgentEntity> list, Context context) {
		this.list = list;
		this.context = context;
	}

	/**
	 * A null list yields zero rows, so the adapter can be attached before any data has loaded.
	 */
	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return list != null ? list : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a row being built for the first time is inflated and searched for its views; a
		// reused row brings its holder in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_custom_show, null);
			holder.tv_realname = (TextView) convertView
					.findViewById(R.id.tv_realname);// 客户姓名
			holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);// 手机号码
			holder.tv_comments = (TextView) convertView
					.findViewById(R.id.tv_comments);// 备注
			holder.iv_tags = (ImageView) convertView
					.findViewById(R.id.iv_tags);// 状态标签
			 
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		        // Positions handed in are below getCount, so the get stays in range for a non-null
		        // list.
		        final GetAgentEntity entity = list.get(position);// 获取报备数据
				 
				holder.tv_realname.setText(entity.getRealName());
				holder.tv_phone.setText(entity.getPhone());
				holder.tv_comments.setText(entity.getComments());
				
		        // getStatus must not return null, because equals is called on it directly below.
		        final String tagsString = entity.getStatus();
				
				// Codes 0–4 and 6 each set their own tag image. Other codes show none, as a
				// reused row's old tag is cleared first.
				ImageLoader.getInstance().displayImage(null, holder.iv_tags);
				// The ifs are independent, yet a single string matches at most one code; e.g. "6"
				// loads alreadyknot.
				if (tagsString.equals("0")){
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
				// Rebound each time so a recycled row's tap goes to the entry it shows now.
				convertView.setOnClickListener(new View.OnClickListener() { // 进入用户详细情况

							@Override
							public void onClick(View v) {

								Intent intent = new Intent(context,
										ReportDetailActivity.class);
								// The entity is put into the intent whole, which needs a
								// Serializable or Parcelable class.
								intent.putExtra("GetAgentEntity", entity);
								context.startActivity(intent);
							}
						});

			 

		return convertView;
	}

	class ViewHolder {
		TextView tv_realname, tv_phone, tv_comments;
	    ImageView iv_tags;
	}

}
