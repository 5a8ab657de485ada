/*
 * Signs text with an RSA private key given as Base64-encoded PKCS#8 data, using SHA1withRSA over
 * the UTF-8 bytes, and returns the signature Base64-encoded.
 */
package com.ixsarix.android.elec.common;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RsaSigner {

	public static String sign(String plain_text, final String privateKey) {

		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(
					Base64.decode(privateKey));
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			PrivateKey key = keyFactory.generatePrivate(keySpec);
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(key);
			// 待签名的数据
			signature.update(plain_text.getBytes("UTF-8"));
			// 私钥签名
			byte[] signed = signature.sign();
			return Base64.encode(signed);

		} catch (Exception exception) {
			exception.printStackTrace();
			return null;
		}

	}

}
