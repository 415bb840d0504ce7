/*
 * Lists finance customers in a ListView. Each row shows the customer's name, phone, product and a
 * status label, and tapping a row opens FinanceConsumerDetailActivity with the row's entity as an
 * extra. The list is kept by reference, so callers change it and then call notifyDataSetChanged.
 */
package com.cydevia.agent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.GetFinanceCustomEntity;
import com.cydevia.agent.ui.activity.FinanceConsumerDetailActivity;

import java.util.List;

/**
 * 我的金融客户列表，点击进入客户详情
 */
public class FinanceCustomAdapter extends BaseAdapter {

	/**
	 * Status labels indexed by the numeric status string: 0 not followed, 1 following, 2 closed, 3
	 * invalid.
	 */
	private static final String[] STATUS = { "未跟进", "跟进中", "已结单", "无效" };

	private List<GetFinanceCustomEntity> list;
	private Context context;

	public FinanceCustomAdapter(List<GetFinanceCustomEntity> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list shows as zero rows instead of throwing.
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
		// Only a missing row is inflated; recycled rows are reused, and every field below is
		// rewritten so no value from an earlier position survives.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_finance_custom, null);
		}
		final GetFinanceCustomEntity entity = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_consumerName)).setText(entity.getConsumerName());
		((TextView) convertView.findViewById(R.id.tv_consumerPhone)).setText(entity.getConsumerPhone());
		((TextView) convertView.findViewById(R.id.tv_financeProductName)).setText(entity.getFinanceProductName());
		// The status text must parse to an integer from 0 to 3; for example "2" shows STATUS[2].
		// Non-numeric text throws NumberFormatException, and any other number throws
		// ArrayIndexOutOfBoundsException.
		int status = Integer.parseInt(entity.getFinanceConsumerStatus());
		((TextView) convertView.findViewById(R.id.tv_financeConsumerStatus)).setText(STATUS[status]);
		// The listener is replaced on every bind, so a recycled row opens the entity captured for
		// its current position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, FinanceConsumerDetailActivity.class);
				// The detail page reads the entity under the key GetFinanceCustomEntity.
				intent.putExtra("GetFinanceCustomEntity", entity);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
