/* Stand-in for the Umeng push SDK's PushAgent (a push service; not served here): its switches do nothing. */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDebugMode(boolean debug) { }

    public void enable() { }

    public void setMergeNotificaiton(boolean merge) { }

    public void onAppStart() { }
}
