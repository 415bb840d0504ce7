/*
 * Shows JPUSHModleList entries as reminder rows from item_message_reminder, each with the alert
 * text and the entry's time value. There are no images and no click handling. The holder stored in
 * the row tag avoids repeated view lookups when rows are recycled.
 */
package com.cydevia.agent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.JPUSHModleEntity;
import com.cydevia.agent.entity.result.JPUSHModleList;

    public class MyReminderMessageAdapter extends BaseAdapter{
    	private Context context;
    	private JPUSHModleList listEntity;
    	/**
    	 * Leaves listEntity unset; only the two-argument constructor supplies data.
    	 */
    	public MyReminderMessageAdapter(Context context) {
    		this.context = context;
    	}
    	public MyReminderMessageAdapter(JPUSHModleList listEntity, Context context) {
			this.listEntity = listEntity;
			this.context = context;
		}
		@Override
		public int getCount() {
			return listEntity.getList().size();
		}

		@Override
		public JPUSHModleList getItem(int position) {
			return (null != listEntity) ? listEntity : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// The two lookups happen only when a row is first inflated.
			if(convertView == null){
				holder = new ViewHolder();
				convertView = View.inflate(parent.getContext(), R.layout.item_message_reminder, null);
				holder.txv_name = (TextView) convertView.findViewById(R.id.txv_name);
				holder.txv_area = (TextView) convertView.findViewById(R.id.txv_area);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
	    	JPUSHModleEntity entity = listEntity.getList().get(position);
			// The field names follow the shared layout ids, not the content: txv_name gets the
			// alert text and txv_area gets the time.
			holder.txv_name.setText(entity.getALERT());
			holder.txv_area.setText(entity.getTimeNow());
			return convertView;
		}
		
		class ViewHolder{
			TextView txv_name;//提醒内容
			TextView txv_area;//时间
		}
    }
