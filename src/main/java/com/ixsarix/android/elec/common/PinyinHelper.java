package com.ixsarix.android.elec.common;

public class PinyinHelper {

	public static String toPinyin(String context) {
		char[] chars = context.toCharArray();
		b.a.a.a.b_2 defaultFormat = new b.a.a.a.b_2();
		defaultFormat.a(b.a.a.a.a_2.a);
		defaultFormat.a(b.a.a.a.c_2.b);
		String pinyin = "";
		for (int i = 0; i < chars.length; i++) {
			if (chars[i] > 128)
				try {
					pinyin += b.a.a.e.a(chars[i], defaultFormat)[0]
							.charAt(0);
				} catch (b.a.a.a.a.a_2 e) {
					e.printStackTrace();
				}
			else
				pinyin += chars[i];
		}
		return pinyin;
	}
}
