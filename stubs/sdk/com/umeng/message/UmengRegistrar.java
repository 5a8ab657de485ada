/* Stand-in for the Umeng push SDK's UmengRegistrar: the stand-in push service registers no device, so the id is empty. */
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
    public static String getRegistrationId(Context context) {
        return "";
    }
}
