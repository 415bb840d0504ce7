/*
 * Shows a GetCouponList as rows of coupon name, building name, mark and validity period. Rows are
 * reused through a ViewHolder stored in the view tag. Each bind also installs a click listener
 * that reads the saved login flag. Only the value "LOGIN" opens CouponDetailActivity with the
 * coupon passed along. Any other value shows a three-second toast.
 */
package com.cydevia.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.apis.FyApis;
import com.cydevia.agent.entity.result.GetCouponEntity;
import com.cydevia.agent.entity.result.GetCouponList;
import com.cydevia.agent.entity.result.UserEntity;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.ui.activity.CouponDetailActivity;
import com.cydevia.agent.ui.widget.CustomToast;

public class CouponAdapter extends BaseAdapter {
	private GetCouponList listEntity;
	private Context context;
	private UserEntity userEntity;

	public CouponAdapter(GetCouponList listEntity, Context context) {
		this.listEntity = listEntity;
		this.context = context;
	}

	/**
	 * Requires both the wrapper and its inner list to be set, since the size is read without a
	 * null check.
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
		// Inflate and cache the four text views only for a fresh row; a recycled row already
		// carries its holder in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_coupon_show, null);
			holder.tv_CouponName = (TextView) convertView
					.findViewById(R.id.tv_CouponName);
			holder.tv_BuildingName = (TextView) convertView
					.findViewById(R.id.tv_BuildingName);
			holder.tv_Mark = (TextView) convertView.findViewById(R.id.tv_Mark);
			holder.tv_Time = (TextView) convertView.findViewById(R.id.tv_Time);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final so that the click listener below can capture the entry this row shows.
		final GetCouponEntity entity = listEntity.getList()
				.get(position);

		holder.tv_CouponName.setText(entity.getCouponName());
		holder.tv_BuildingName.setText(entity.getBuildingName());
		holder.tv_Mark.setText(entity.getMark());
		// The period is start and end joined by 至, e.g. start A and end B give "A至B"; a null time
		// is printed as the text "null".
		holder.tv_Time.setText(entity.getStartTime() + "至" + entity.getEndTime());
		// The listener is set again on every bind, so a recycled row opens the coupon it shows
		// now, not the one it showed before.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When the key has never been stored, the default "NOLOG" is returned, which falls
				// to the toast branch.
				String issettingString = (String) PrefUtil.get(context,
						"ISLOGIN",
						"NOLOG");
				if ("LOGIN".equals(issettingString)) {

					Intent intent = new Intent(context,
							CouponDetailActivity.class);
					// The whole entity goes in as an extra, so its class has to be Serializable or
					// Parcelable for this putExtra overload.
					intent.putExtra("GetCouponEntity", entity);
					context.startActivity(intent);
				} else {
					CustomToast.showToast(context, "亲，您还未登录哦",  3000);
				}
			}
		});
		return convertView;
	}

private boolean isLogin() {
		  return FyApis.getInstance().user != null;
		}
	class ViewHolder {
		TextView tv_CouponName, tv_BuildingName, tv_Mark, tv_Time;
	}

}
