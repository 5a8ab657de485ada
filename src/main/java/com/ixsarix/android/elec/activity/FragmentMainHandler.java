/*
 * Any message, whatever its what value, clears the static exitArmed flag shared with the main
 * activity.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

class FragmentMainHandler extends Handler {
    final FragmentMainActivity activity;

    FragmentMainHandler(FragmentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        FragmentMainActivity.exitArmed = false;
    }
}
