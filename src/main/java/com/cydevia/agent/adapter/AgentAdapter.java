/*
 * Binds the entries of a GetAgentList to list rows, one row per entry, each showing real name,
 * phone and status description as plain text. Each row view is inflated once, and a ViewHolder
 * kept in its tag caches the three text views. Later binds of a recycled row skip the lookups and
 * only reset the text.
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

public class AgentAdapter extends BaseAdapter{
	private GetAgentList listEntity;
	private Context context;
	
	public AgentAdapter(GetAgentList listEntity, Context context) {
		this.listEntity = listEntity;
		this.context = context;
	}

	/**
	 * The row count comes straight from the wrapped list, so listEntity and its inner list must be
	 * non-null before the list view first asks.
	 */
	@Override
	public int getCount() {
		
		return listEntity.getList().size();
	}

	@Override
	public Object getItem(int position) {
		return listEntity!=null? listEntity : null;
	}

	/**
	 * The position doubles as the id, so an id names a slot, not a particular agent.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means nothing can be recycled, so a row is inflated and its holder
		// attached; otherwise the holder from an earlier bind is reused.
		if(convertView==null){
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_agent_show, null);
			holder.tv_realname = (TextView)convertView.findViewById(R.id.tv_realname);
			holder.tv_phone = (TextView)convertView.findViewById(R.id.tv_phone); 
			holder.iv_statusdsc = (TextView)convertView.findViewById(R.id.iv_statusdsc);
			 
		
			     convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Position is always below getCount, so the lookup stays in range.
		GetAgentEntity entity = listEntity.getList().get(position);
		holder.tv_realname.setText(entity.getRealName());
		holder.tv_phone.setText(entity.getPhone());
		holder.iv_statusdsc.setText(entity.getStatusDsc());
		return convertView;
	}
	
	class ViewHolder{
		  TextView tv_realname, tv_phone,iv_statusdsc;
	}
	
}
