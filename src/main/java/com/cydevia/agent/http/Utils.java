package com.cydevia.agent.http;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Current time as text in two formats: a full timestamp and a compact day stamp.
 */
public class Utils {

	// 当前时间，如 2016-05-03 14:30:00
	public static String getNowTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	// 当天日期，用于生成token
	public static String getTime() {
		// Eight digits giving year, month and day with no separators; the value changes at local
		// midnight.
		return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
	}
}
