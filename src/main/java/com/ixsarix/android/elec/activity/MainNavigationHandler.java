/*
 * Navigation handler: message 1000 opens FragmentMainActivity and message 1001 opens
 * GuideActivity. Each of these finishes the current activity so that it leaves the back stack.
 * Other codes start nothing and only reach the base handler.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class MainNavigationHandler extends Handler {
    final MainActivity activity;

    MainNavigationHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        Intent it;
        switch (msg.what) {
            case 1000:
                it = new Intent();
                it.setClass(activity, FragmentMainActivity.class);
                activity.startActivity(it);
                activity.finish();
                break;
            case 1001:
                it = new Intent();
                it.setClass(activity, GuideActivity.class);
                activity.startActivity(it);
                activity.finish();
                break;
        }
        super.handleMessage(msg);
    }
}
