/*
 * Builds an initials string: characters above code 128 become the uppercase first letter of their
 * first pinyin reading, and all others are copied unchanged.
 */
package com.ixsarix.android.elec.common;

public class PinyinHelper {

	public static String toPinyin(String context) {
		char[] chars = context.toCharArray();
		net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat defaultFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.UPPERCASE);
		defaultFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
		String pinyin = "";
		for (int i = 0; i < chars.length; i++) {
			// For example, 北京 gives BJ. A character with no reading is kept as it is, and one
			// whose conversion throws is dropped.
			if (chars[i] > 128)
				try {
					String[] py = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(chars[i], defaultFormat);
					pinyin += py != null && py.length > 0 ? py[0].charAt(0) : chars[i];
				} catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}
			else
				pinyin += chars[i];
		}
		return pinyin;
	}
}
