/*
 * Handler that finishes the option load on the UI thread. It always closes the loading dialog
 * first. Codes 500 and -10 show the network-failure message inside root_layout, and code 1 binds a
 * new DataBaseAdapter over dataBaseList to listServices.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.DataBaseAdapter;

/**
 * 消息处理器
 */
class SelectServiceMessageHandler extends Handler {

    final TyfwSelectServiceActivity activity;

    SelectServiceMessageHandler(TyfwSelectServiceActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.loadingDialog.dismiss();

        // Any other code only closes the dialog and leaves the list as it was.
        if (activity.resultCode == 500 || activity.resultCode == -10) {
            activity.messageHelper.showMessage(activity, (ViewGroup) activity.findViewById(R.id.root_layout),
                    activity.getResources().getString(R.string.network_connection_failed));
        } else if (activity.resultCode == 1) {
            // A fresh adapter is built over the current dataBaseList each time, replacing any
            // earlier one on the list.
            activity.serviceAdapter = new DataBaseAdapter(activity.dataBaseList, activity);
            activity.listServices.setAdapter(activity.serviceAdapter);
        }
    }
}
