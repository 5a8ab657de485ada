/*
 * Builds the heat map off the main thread from the activity's points and a gradient made of
 * heatColors and heatStops. It stores the result on the activity, then signals completion with
 * empty message 0.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;

import com.baidu.mapapi.map.Gradient;
import com.baidu.mapapi.map.HeatMap;

class HeatMapBuildThread extends Thread {
    final HeatMapActivity activity;

    final Handler handler;

    HeatMapBuildThread(HeatMapActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        super.run();
        this.activity.heatMap = (new HeatMap.Builder()).data(this.activity.points).gradient(new Gradient(this.activity.heatColors, this.activity.heatStops)).build();
        this.handler.sendEmptyMessage(0);
    }
}
