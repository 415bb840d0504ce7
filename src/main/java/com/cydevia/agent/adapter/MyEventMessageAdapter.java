/*
 * Shows JPUSHModleList entries as event rows from item_message_event, each with a title, alert
 * text and a picture. The picture URI goes through shared preferences under the key MessagePIC. An
 * entry with a non-null HTML_RES overwrites the stored value, and every row then displays whatever
 * is stored. So an entry without its own URI shows the last one saved by an earlier bind, or the
 * empty default if none was ever saved.
 */
package com.cydevia.agent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevia.agent.R;
import com.cydevia.agent.entity.result.JPUSHModleEntity;
import com.cydevia.agent.entity.result.JPUSHModleList;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.utils.Loger;
import com.nostra13.universalimageloader.core.ImageLoader;

    public class MyEventMessageAdapter extends BaseAdapter{
    	private Context context;
    	private JPUSHModleList listEntity;
    	
    	/**
    	 * Leaves listEntity unset; only the two-argument constructor supplies data.
    	 */
    	public MyEventMessageAdapter(Context context) {
    		this.context = context;
    	}

    	public MyEventMessageAdapter(JPUSHModleList listEntity, Context context) {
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
			if(convertView == null){
				holder = new ViewHolder();
				convertView = View.inflate(parent.getContext(), R.layout.item_message_event, null);
				holder.img_pic = (ImageView) convertView.findViewById(R.id.img_pic);
				holder.txv_name = (TextView) convertView.findViewById(R.id.txv_name);
				holder.txv_area = (TextView) convertView.findViewById(R.id.txv_area);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
	    	JPUSHModleEntity entity = listEntity.getList().get(position);
			holder.txv_name.setText(entity.getNOTIFICATION_CONTENT_TITLE());
			holder.txv_area.setText(entity.getALERT());
			// 没有图片时沿用上一次保存的图片地址
			if(entity.getHTML_RES() != null){
				PrefUtil.put(context, "MessagePIC", entity.getHTML_RES());
			}
			Loger.i("myevent", "==--"+entity.getHTML_RES());
			// Read back after the write, so a row with HTML_RES shows its own URI.
			String MessagePIC = (String) PrefUtil.get(context, "MessagePIC", "");
	    	ImageLoader.getInstance().displayImage(MessagePIC, holder.img_pic);
			return convertView;
		}
		
		/**
		 * Holds the title, alert and picture views, looked up once per inflated row.
		 */
		class ViewHolder{
			TextView txv_name;//通知标题
			TextView txv_area;//活动内容
			ImageView img_pic;//图片
		}
    }
