package com.ixsarix.android.elec.common;

import java.text.DecimalFormat;

/**
 * 字符串工具类
 */
public class StringUtils {

	/** 试题选项之间的分隔符 */
	private static final String OPTION_SEPARATOR = "\\|";

	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static String nullToEmpty(String str) {
		return str == null ? "" : str;
	}

	/** 保留两位小数，如距离 */
	public static String formatNumber(String number) {
		if (isEmpty(number)) {
			return "0";
		}
		try {
			return new DecimalFormat("0.00").format(Double.parseDouble(number));
		} catch (NumberFormatException e) {
			return number;
		}
	}

	/** 输入的数值；不是数字时为 -1，落在各取值范围之外 */
	public static double parseNumber(String value) {
		try {
			return Double.parseDouble(value);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/** 拆分试题选项 */
	public static String[] split(String testOptions) {
		if (isEmpty(testOptions)) {
			return new String[0];
		}
		return testOptions.split(OPTION_SEPARATOR);
	}

	public static String[] splitOptions(String testOptions) {
		return split(testOptions);
	}

	public static String[] splitToList(String testOptions) {
		return split(testOptions);
	}
}
