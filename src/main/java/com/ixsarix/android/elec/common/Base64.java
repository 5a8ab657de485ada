package com.ixsarix.android.elec.common;

/**
 * Base64编码与解码（支付签名用）
 */
public final class Base64 {

	private Base64() {
	}

	public static byte[] decode(String str) {
		return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
	}

	public static String encode(byte[] data) {
		return android.util.Base64.encodeToString(data,
				android.util.Base64.NO_WRAP);
	}
}
