/*
 * A date and time picker over five WheelViews found by id in a given view. initDateTimePicker must
 * run before getTime, because it installs the adapters and sets the starting values. The year and
 * month wheels are tied to updateDays, so the day wheel always offers the days of the chosen
 * month. When started with hour -1, the hour and minute wheels are hidden and left out of getTime.
 */
package com.cydevia.agent.ui.widget.timePicket;

import android.view.View;

import com.cydevia.agent.R;

import java.util.Calendar;

/**
 * 年、月、日、时、分五个滚轮组成的时间选择
 */
public class WheelMain {

	private static final int START_YEAR = 1990;

	private WheelView wv_year, wv_month, wv_day, wv_hours, wv_mins;
	/**
	 * This must be set through setEND_YEAR before initDateTimePicker, because only that method
	 * builds the year adapter.
	 */
	private int END_YEAR = 2100;
	private boolean hasTime;

	public WheelMain(View view) {
		wv_year = (WheelView) view.findViewById(R.id.wv_year);
		wv_month = (WheelView) view.findViewById(R.id.wv_month);
		wv_day = (WheelView) view.findViewById(R.id.wv_day);
		wv_hours = (WheelView) view.findViewById(R.id.wv_hours);
		wv_mins = (WheelView) view.findViewById(R.id.wv_mins);
	}

	public void setEND_YEAR(int endYear) {
		END_YEAR = endYear;
	}

	/** month从0开始；hour为-1时只选日期 */
	public void initDateTimePicker(int year, int month, int day, int hour, int minute, int second) {
		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR, "%d"));
		// The year wheel's index is the offset from START_YEAR, for example 2016 is index 26.
		wv_year.setCurrentItem(year - START_YEAR);
		wv_month.setAdapter(new NumericWheelAdapter(1, 12, "%d"));
		// The month index is 0-based like Calendar.MONTH, while the wheel shows index + 1, so
		// month 4 shows "5".
		wv_month.setCurrentItem(month);
		// The day adapter must exist before the day is set, and its length depends on the year and
		// month just set.
		updateDays();
		wv_day.setCurrentItem(day - 1);
		OnWheelChangedListener monthChanged = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays();
			}
		};
		// One listener serves both wheels, because February's length depends on the year.
		// WheelView keeps a single listener, so calling this method again replaces it rather than
		// stacking another.
		wv_year.addChangingListener(monthChanged);
		wv_month.addChangingListener(monthChanged);
		hasTime = hour >= 0;
		wv_hours.setVisibility(hasTime ? View.VISIBLE : View.GONE);
		wv_mins.setVisibility(hasTime ? View.VISIBLE : View.GONE);
		if (hasTime) {
			wv_hours.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
			wv_hours.setCurrentItem(hour);
			wv_mins.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
			wv_mins.setCurrentItem(minute);
		}
	}

	// 按年月更新当月天数
	private void updateDays() {
		Calendar calendar = Calendar.getInstance();
		// clear() resets every field, so only the year, month and day set next decide the result.
		calendar.clear();
		calendar.set(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1);
		// For example, 2016 (index 26) with month index 1 gives 29 days, and 2015 gives 28.
		// WheelView clamps the chosen day, so day 31 becomes day 28.
		wv_day.setAdapter(new NumericWheelAdapter(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%d"));
	}

	/** 按给定的分隔符拼出选中的时间，如 2016-5-3 14:30 */
	public String getTime(String yToM, String mToD, String dToH, String hToMin, String afterMin) {
		// Month and day use "%d" and come out unpadded, while hours and minutes use "%02d". With
		// separators "-", "-", " ", ":" and "", the result is "2016-5-3 14:30".
		StringBuilder sb = new StringBuilder().append(wv_year.getAdapter().getItem(wv_year.getCurrentItem())).append(yToM)
				.append(wv_month.getAdapter().getItem(wv_month.getCurrentItem())).append(mToD)
				.append(wv_day.getAdapter().getItem(wv_day.getCurrentItem()));
		if (hasTime) {
			sb.append(dToH).append(wv_hours.getAdapter().getItem(wv_hours.getCurrentItem())).append(hToMin)
					.append(wv_mins.getAdapter().getItem(wv_mins.getCurrentItem())).append(afterMin);
		}
		return sb.toString();
	}
}
