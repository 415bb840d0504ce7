/*
 * Confirmed viewing records, using ToSeeCalendarAdapter's row layout and binding unchanged.
 */
package com.cydevia.agent.adapter;

import android.content.Context;

import com.cydevia.agent.entity.result.GetViewHouseList;

/**
 * 确认看房记录，与待看房记录的行相同
 */
public class OrderHistoryAdapter extends ToSeeCalendarAdapter {

	public OrderHistoryAdapter(GetViewHouseList listEntity, Context context) {
		super(listEntity, context);
	}
}
