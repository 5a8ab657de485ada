/*
 * Message handler for LoginActivity that clears the shared static exitPending flag on every
 * message, whatever its what value.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        LoginActivity.exitPending = false;
    }
}
