/*
 * Records each received JPush notification. It builds a JPUSHModleEntity from the broadcast extras
 * plus a local timestamp, appends it to the JSON list stored under JPUSHJSON, and sets ISHASPUSH
 * to true. MessageReminderActivity reads the same JPUSHJSON key to show the messages.
 */
package com.cydevia.agent.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cydevia.agent.entity.result.JPUSHModleEntity;
import com.cydevia.agent.entity.result.JPUSHModleList;
import com.cydevia.agent.http.PrefUtil;
import com.cydevia.agent.http.Utils;
import com.cydevia.agent.utils.JsonUtils;

import java.util.ArrayList;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的通知：存入消息列表JPUSHJSON，并标记有新消息ISHASPUSH
 */
public class PushReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Every other JPush broadcast action is ignored.
		if (!JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			return;
		}
		Bundle bundle = intent.getExtras();
		JPUSHModleEntity entity = new JPUSHModleEntity();
		entity.setMSG_ID(bundle.getString(JPushInterface.EXTRA_MSG_ID));
		entity.setHTML_RES(bundle.getString(JPushInterface.EXTRA_RICHPUSH_HTML_RES));
		entity.setNOTIFICATION_CONTENT_TITLE(bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
		entity.setALERT(bundle.getString(JPushInterface.EXTRA_ALERT));
		entity.setHTML_PATH(bundle.getString(JPushInterface.EXTRA_RICHPUSH_HTML_PATH));
		// Time of receipt on this device, in the yyyy-MM-dd HH:mm:ss format.
		entity.setTimeNow(Utils.getNowTime());
		// Read, append, write back: the whole stored list is parsed and rewritten on every
		// notification.
		JPUSHModleList modleList = (JPUSHModleList) JsonUtils.parser((String) PrefUtil.get(context, "JPUSHJSON", ""),
				JPUSHModleList.class);
		// When parsing gives null, or the parsed object has no list, a new empty list is used so
		// the append cannot throw.
		if (modleList == null) {
			modleList = new JPUSHModleList();
		}
		if (modleList.getList() == null) {
			modleList.setList(new ArrayList<JPUSHModleEntity>());
		}
		modleList.getList().add(entity);
		PrefUtil.put(context, "JPUSHJSON", JsonUtils.toJson(modleList));
		// Set after the list is saved, so anything that sees the flag also finds the new entry.
		PrefUtil.put(context, "ISHASPUSH", true);
	}
}
