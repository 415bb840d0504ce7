/*
 * Lists agents from a GetAgentList in item_reportlook_show rows, showing each agent's real name,
 * phone and status description. It has only a list-taking constructor. Rows are inflated from the
 * adapter's own context and reused through a tagged holder. Each bind writes the phone number to
 * the log through Loger.
 */
package com.cydevia.agent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.GetAgentEntity;
import com.cydevia.agent.entity.result.GetAgentList;
import com.cydevia.agent.utils.Loger;

public class ReportLookAdapter extends BaseAdapter {
	private GetAgentList listEntity;
	private Context context;

	public ReportLookAdapter(GetAgentList listEntity,Context context) {
		this.listEntity = listEntity;
		this.context = context;
	}

	@Override
	public int getCount() {
		return listEntity.getList().size();
	}

	@Override
	public Object getItem(int position) {
		return (null != listEntity) ? listEntity : null;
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
			// Inflates from the stored context rather than the parent's.
			convertView = View.inflate(context, R.layout.item_reportlook_show, null);
			holder.tv_realname = (TextView) convertView.findViewById(R.id.tv_realname);//名字
			holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);//电话
			holder.iv_statusdsc = (TextView) convertView.findViewById(R.id.iv_statusdsc);//状态
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
    	GetAgentEntity entity = listEntity.getList().get(position);
		holder.tv_realname.setText(entity.getRealName());
		holder.tv_phone.setText(entity.getPhone());
		// Despite its iv prefix, iv_statusdsc is a TextView, so the status is shown as text.
		holder.iv_statusdsc.setText(entity.getStatusDsc());
		// Runs on every bind, including rebinds of recycled rows while scrolling.
		Loger.i("agentadapter", "=="+"--agentadapter"+entity.getPhone());
		return convertView;
	}

	/**
	 * Holds one row's name, phone and status views.
	 */
	class ViewHolder {
		TextView tv_realname;
		TextView tv_phone;
		TextView iv_statusdsc;
	}
}
