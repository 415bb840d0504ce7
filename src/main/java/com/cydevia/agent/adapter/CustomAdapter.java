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

public class CustomAdapter extends BaseAdapter {
	private GetAgentList listEntity;
	private Context context;// 上下文

	public CustomAdapter(GetAgentList listEntity, Context context) {
		this.listEntity = listEntity;
		this.context = context;
	}

	/**
	 * The size is read without a null check, so the wrapper and its inner list must exist before
	 * the view is laid out.
	 */
	@Override
	public int getCount() {
		return listEntity.getList().size();
	}

	@Override
	public Object getItem(int position) {
		return listEntity != null ? listEntity : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a fresh row needs inflating and view lookups; a recycled one gets its cached holder
		// back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_custom_show, null);
			holder.tv_realname = (TextView) convertView
					.findViewById(R.id.tv_realname);
			holder.tv_phone = (TextView) convertView
					.findViewById(R.id.tv_phone);
			holder.tv_comments = (TextView) convertView
					.findViewById(R.id.tv_comments);
			holder.iv_tags = (ImageView) convertView
					.findViewById(R.id.iv_tags);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		 // Declared final so the click listener can capture this row's entry.
		 final GetAgentEntity entity = listEntity.getList()
				.get(position);
		holder.tv_realname.setText(entity.getRealName());
		holder.tv_phone.setText(entity.getPhone());
		holder.tv_comments.setText(entity.getComments());
		// Status must be non-null. Only codes 0–4 and 6 load an image. Any other code, including
		// 5, shows no tag: a recycled row's old tag is cleared first.
		final String tagsString = entity.getStatus();
		ImageLoader.getInstance().displayImage(null, holder.iv_tags);

		// The checks are separate ifs, but a string equals at most one code, so one image at most
		// is requested; e.g. "3" loads alreadysigned.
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
		// Replaced on every bind so a reused row never opens the entry it displayed before.
		convertView.setOnClickListener(new View.OnClickListener() { // 点击进入客户界面

					@Override
					public void onClick(View v) {

						Intent intent = new Intent(context,
								ReportDetailActivity.class);
						// The entity travels whole inside the intent, so its class must be
						// Serializable or Parcelable.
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
