/*
 * Main-thread receiver for the build thread's signal; it adds the finished heat map to the Baidu
 * map, then dismisses the progress dialog.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

class HeatMapUpdateHandler extends Handler {
    final HeatMapActivity activity;

    HeatMapUpdateHandler(HeatMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        this.activity.baiduMap.addHeatMap(this.activity.heatMap);
        this.activity.progressDialog.dismiss();
    }
}
