/*
 * Builds a date wheel picker view and shows it inside an IOSAlertDialog for choosing a viewing
 * time. Each timePickerView call inflates the timepicker layout and replaces wheelMain, which
 * getTxtTime later reads, so a picker view must be built before any time is read. When the
 * dialog's confirm button is pressed, the chosen time is stored in timeString. A dialog listener
 * is then installed that forwards the dialog's customer fields, together with that time, to the
 * OnSureClickListenerB callback.
 */
package com.cydevia.agent.ui.widget.timePicket;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.cydevia.agent.R;
import com.cydevia.agent.ui.dialog.IOSAlertDialog;
import com.cydevia.agent.utils.Loger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class TimePickerShow {
	private Context context;
	private WheelMain wheelMain;
	
	private OnSureClickListenerB mListenerb;
	/**
	 * Set only by the confirm click and then read by mListener; it stays null until confirm has
	 * been pressed once.
	 */
	private String timeString;
	private IOSAlertDialog.OnSureClickListener mListener;

	public TimePickerShow(Context context, OnSureClickListenerB onSureClickListener) {
		this.context = context;
		this.mListenerb = onSureClickListener;
	}

	/**
	 * Delegates to the wheelMain created by the most recent timePickerView call, so it throws
	 * NullPointerException if no picker view has been built yet.
	 */
	public String getTxtTime(String YY_MM, String MM_DD, String DD_HH, String HH_MM, String MM) {
		return wheelMain.getTime(YY_MM,MM_DD,DD_HH,HH_MM,MM);
	}

	/**
	 * 创建时间选择器视图（当前时间）
	 */
	public View timePickerView() {
		View timepickerview = View.inflate(context, R.layout.timepicker, null);
		wheelMain = new WheelMain(timepickerview);
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so in March this is 2; it reaches initDateTimePicker
		// unchanged.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minite = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);
		// The current calendar year is handed to setEND_YEAR before the wheels are initialised, in
		// both timePickerView variants.
		wheelMain.setEND_YEAR(year);
		wheelMain.initDateTimePicker(year,month,day,hour,minite,second);
		return timepickerview;
	}

	/**
	 * @param date  yyyy-MM-dd
	 */
	public View timePickerView(String date) {
		View timepickerview = View.inflate(context, R.layout.timepicker, null);
		wheelMain = new WheelMain(timepickerview);
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		wheelMain.setEND_YEAR(year);
		// A null or empty string selects today's date. Otherwise the text must match yyyy-MM-dd:
		// "2020-03-05" gives year 2020, month 2 and day 5. If parsing fails, the exception is only
		// printed and initDateTimePicker is never called.
		if(date != null && !date.equals("")){
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				Date mDate = sdf.parse(date);
				calendar.setTime(mDate);
				year = calendar.get(Calendar.YEAR);
				month = calendar.get(Calendar.MONTH);
				day = calendar.get(Calendar.DAY_OF_MONTH);
				wheelMain.initDateTimePicker(year,month,day,-1,-1,-1);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}else{
			wheelMain.initDateTimePicker(year,month,day,-1,-1,-1);
		}
		return timepickerview;
	}

	/**
	 * 弹出对话框，用于接收日期输入
	 */
	public void timePickerAlertDialog() {
		final IOSAlertDialog dialog = new IOSAlertDialog(context);
		dialog.builder();
		dialog.setTitle("看房时间");
		// Builds a fresh picker at the current date and time, replacing any earlier wheelMain.
		dialog.setView(timePickerView());
		dialog.setNegativeButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		mListener = new IOSAlertDialog.OnSureClickListener() {
			@Override
			public void onSureBtnClick(String customername, String sex, String customerphone, String remark) {
				Loger.i("Timepicker", "==-Timepickername-" + customername);
				Loger.i("Timepicker", "==-Timepickerphone-" + customerphone);
				Loger.i("Timepicker", "==-Timepickerinput-" + remark);
				// With no OnSureClickListenerB set, the confirmed values are only logged.
				if(mListenerb != null){
					mListenerb.onSureBtnClick(customername, sex, customerphone, timeString, remark);
				}
			}
		};
		dialog.setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 调取WheelMain里面的getTime（）方法，返回的数据赋值给变量timeString
				timeString = getTxtTime("-", "-", " ", ":", "");
				Loger.i("TimepickerTIME1", "==--TimepickerTIME1" + timeString);
				// mListener reaches the dialog only here, after timeString has been read, so the
				// forwarded time is the one shown on the wheels at this click.
				dialog.setOnSettingListener(mListener);

			}
		});
		dialog.show();
	}

	public interface OnSureClickListenerB {
		void onSureBtnClick(String customername, String sex, String customerphone, String time , String remark);
	}

	public void setOnSettingListenerB(OnSureClickListenerB onSureClickListenerB) {
		this.mListenerb = onSureClickListenerB;
	}
}
