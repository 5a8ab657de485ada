package com.ixsarix.android.elec.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具类
 */
public class DateUtils {

	private static final String DATE_TIME = "yyyy-MM-dd HH:mm";
	/** 服务器返回的日期格式 */
	private static final String[] SERVER_PATTERNS = { "yyyy-MM-dd HH:mm:ss", DATE_TIME, "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss" };

	private static Date parse(String date, String... patterns) {
		if (StringUtils.isEmpty(date)) {
			return null;
		}
		for (String pattern : patterns) {
			try {
				return new SimpleDateFormat(pattern).parse(date.trim());
			} catch (ParseException e) {
				// 尝试下一种格式
			}
		}
		return null;
	}

	/** 按指定格式显示服务器返回的日期，无法解析时原样返回 */
	public static String format(String date, String pattern) {
		Date d = parse(date, SERVER_PATTERNS);
		return d == null ? StringUtils.nullToEmpty(date) : new SimpleDateFormat(pattern).format(d);
	}

	public static String formatDate(String date, String pattern) {
		return format(date, pattern);
	}

	/** 当天日期 yyyy-MM-dd */
	public static String currentDate() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** 开始时间晚于结束时间时返回true */
	public static boolean isStartAfter(String start, String end, String pattern) {
		Date s = parse(start, pattern);
		Date e = parse(end, pattern);
		return s != null && e != null && s.after(e);
	}

	public static boolean compareDates(String start, String end, String pattern) {
		return isStartAfter(start, end, pattern);
	}

	/** 默认开始时间：当前时间 */
	public static String getDefaultStartDate() {
		return new SimpleDateFormat(DATE_TIME).format(new Date());
	}

	/** 默认结束时间：开始时间后一天 */
	public static String getDefaultEndDate() {
		return getEndDateFrom(getDefaultStartDate());
	}

	public static String getEndDateFrom(String start) {
		return plusQuota(start, 1);
	}

	/** 开始时间加上工期（天） */
	public static String plusQuota(String date, int quota) {
		Date d = parse(date, DATE_TIME);
		if (d == null) {
			return "";
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		calendar.add(Calendar.DAY_OF_MONTH, quota);
		return new SimpleDateFormat(DATE_TIME).format(calendar.getTime());
	}

	/** 累计学习秒数显示为时分 */
	public static String formatTotalTime(Integer totalTime) {
		return TimeFormatUtils.formatChineseHourMinute(totalTime == null ? 0 : totalTime.intValue());
	}
}
