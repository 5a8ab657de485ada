/*
 * Runs on the main thread and chooses what to show from the result code the activity already
 * stored and from the message kind. Codes 500 and -10 show the network error tip. Code 1 with
 * message 1 builds the tower adapter and shows the list; code 1 with message 2 shows the lookup
 * message, returns result 202 and closes the screen. Any other code shows its lookup message.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.TowerButtonAdapter;
import com.ixsarix.android.elec.common.LookupTables;

class StartXuanJianMessageHandler extends Handler {

    final StartXuanJianActivity activity;

    StartXuanJianMessageHandler(StartXuanJianActivity activity) { this.activity = activity; }

    @Override
    public void handleMessage(Message msg) {
        activity.progressDialog.dismiss();
        if (activity.resultCode == 500 || activity.resultCode == -10) {
            activity.appManager.showMessage(activity, (ViewGroup) activity.findViewById(R.id.tip_container),
                    activity.getResources().getString(R.string.common_remark_loaded_net_error));// 提示
        } else if (activity.resultCode == 1) {
            if (msg.what == 1) {
                // A new adapter is built over activity.towers on each message 1, replacing the one
                // that the list handler later notifies.
                activity.towerAdapter = new TowerButtonAdapter(activity.towers, activity, R.layout.selectable_list_item);
                activity.listView.setAdapter(activity.towerAdapter);
                activity.updateMore();
                activity.pullDownListView.setVisibility(View.VISIBLE);
            } else if (msg.what == 2) {
                activity.appManager.showMessage(activity, (ViewGroup) activity.findViewById(R.id.tip_container),
                        LookupTables.operationResultMessages.get(activity.resultCode));// 提示
                activity.setResult(202);
                activity.finish();
            }
        } else {
            activity.appManager.showMessage(activity, (ViewGroup) activity.findViewById(R.id.tip_container),
                    LookupTables.operationResultMessages.get(activity.resultCode));// 提示
        }
    }
}
