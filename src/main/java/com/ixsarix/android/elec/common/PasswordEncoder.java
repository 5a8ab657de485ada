/*
 * Turns a string into its MD5 digest as 32 lowercase hex characters, taking the bytes in the
 * platform default charset.
 */
package com.ixsarix.android.elec.common;

public class PasswordEncoder {
    public static String encode(String pwd) {
        String md5 = null;
        try {
            byte[] sourceBytes = pwd.getBytes();
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            md.update(sourceBytes);
            byte[] newBytes = md.digest();
            StringBuffer sb = new StringBuffer();
            int i;
            int k;
            for (k = 0; k < newBytes.length; k++) {
                i = newBytes[k] & 0xff;
                // Pads bytes below 16 so each byte yields two characters, e.g. 0x0a becomes 0a
                // rather than a.
                if (i < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
            md5 = sb.toString();
        } catch (Exception e) {
        }
        // Stays null if anything in the try throws, including a null pwd.
        return md5;
    }
}
