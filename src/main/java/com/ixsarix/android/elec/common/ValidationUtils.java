/*
 * Two independent checks: whether a Baidu location's city code equals "180", and whether a phone
 * string is exactly eleven digits starting with 1.
 */
package com.ixsarix.android.elec.common;

import com.baidu.location.BDLocation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtils {

	public static boolean isTargetCity(BDLocation bdLocation) {
		if (bdLocation == null) {
			return false;
		}
		String cityCode = bdLocation.getCityCode();
		if ("180".equals(cityCode)) {
			return true;
		}
		return false;
	}

	public static boolean isValidPhone(String phoneNumber) {
		// matches needs the whole input to fit, so "12345678901" passes and a twelve-digit string
		// fails.
		Pattern p = Pattern.compile("1[0-9]{10}");
		Matcher m = p.matcher(phoneNumber);
		return m.matches();
	}
}
