/*
 * Turns a list of finance products into rows of name, title, features and requirements, reusing
 * rows through a ViewHolder in the view tag. Each bind wires three click targets to the row's
 * product. Tapping the row opens DetailFinanceActivity. The introduction icon opens
 * IntroduceCustomActivity with typeID "2", and the loan icon opens the same activity with typeID
 * "1". All three send the product id under "FinanceID".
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
import com.cydevia.agent.entity.result.GetFinanceProductEntity;
import com.cydevia.agent.ui.activity.DetailFinanceActivity;
import com.cydevia.agent.ui.activity.IntroduceCustomActivity;

import java.util.List;

public class FinancelistAdapter extends BaseAdapter {
	private List<GetFinanceProductEntity> list;
	private Context context;

	public FinancelistAdapter(List<GetFinanceProductEntity> list,
			Context context) {
		this.list = list;
		this.context = context;

	}

	/**
	 * A null list counts as empty, so no row is bound until data is supplied.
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
		// Inflate and cache all six views only for a new row; recycled rows recover the holder
		// from the tag.
		if (convertView == null) {
			holder = new ViewHolder();

			convertView = View.inflate(context,
					R.layout.item_finance_product, null);
			// 金融产品
			holder.tv_finaceproductname = (TextView) convertView
					.findViewById(R.id.tv_finaceproductname);
			// 标题
			holder.tv_title = (TextView) convertView
					.findViewById(R.id.tv_title);
			// 产品特点
			holder.tv_productfeatures = (TextView) convertView
					.findViewById(R.id.tv_productfeatures);
			// 贷款要求
			holder.tv_requirement = (TextView) convertView
					.findViewById(R.id.tv_requirement);
			// 信息介绍图标
			holder.iv_introduction = (ImageView) convertView
					.findViewById(R.id.iv_introduction);
			// 客户贷款图标
			holder.iv_loan = (ImageView) convertView.findViewById(R.id.iv_loan);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Final so that all three listeners below can capture the product this row shows.
		final GetFinanceProductEntity entity = list.get(position);
		holder.tv_finaceproductname.setText(entity.getFinanceProductName());
		holder.tv_title.setText(entity.getTitle());
		holder.tv_productfeatures.setText(entity.getProductFeatures());
		holder.tv_requirement.setText(entity.getRequirement());

		// 进入详细信息页面
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override 
			public void onClick(View arg0) {
				Intent intent = new Intent(context,
						DetailFinanceActivity.class);
				intent.putExtra("FinanceID", entity.getId());
				context.startActivity(intent);

			}
		});

		// 信息介绍
		holder.iv_introduction.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context,
						IntroduceCustomActivity.class);
				intent.putExtra("FinanceID", entity.getId());
				// The typeID is what makes the two icons differ, since both open the same activity
				// with the same product id: "2" here, "1" for the loan icon.
				intent.putExtra("typeID", "2");
				context.startActivity(intent);
			}
		});

		// 客户贷款信息
		holder.iv_loan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(context,
						IntroduceCustomActivity.class);
				intent.putExtra("FinanceID", entity.getId());
				intent.putExtra("typeID", "1");
				context.startActivity(intent);
			}
		});

		return convertView;

	}

	class ViewHolder {

		// 金融产品
		TextView tv_finaceproductname;
		// 标题
		TextView tv_title;
		// 产品特点
		TextView tv_productfeatures;
		// 贷款要求
		TextView tv_requirement;
		// 信息介绍图标
		ImageView iv_introduction;
		// 客户贷款图标
		ImageView iv_loan;

	}

}
