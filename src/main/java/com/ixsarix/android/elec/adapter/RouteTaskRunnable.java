/*
 * Performs the network part of a route task submit off the main thread, storing the outcome code
 * and remark on the adapter, then posting RouteTaskUiUpdater to the activity's delayHandler.
 */
package com.ixsarix.android.elec.adapter;

import com.ixsarix.android.elec.activity.RouteManageActivity;
import com.ixsarix.android.elec.api.InspectionApi;

class RouteTaskRunnable implements Runnable {

    final RouteTaskClickListener clickListener;

    final RouteManageActivity activity;

    RouteTaskRunnable(RouteTaskClickListener pClickListener, RouteManageActivity pActivity) {
        this.clickListener = pClickListener;
        this.activity = pActivity;
    }

    @Override
    public void run() {
        try {
            clickListener.result = InspectionApi.updateRouteTask(clickListener.outer.loginInfo,
                    clickListener.task);
            // The result map must hold "result" and "remark"; a missing key or a non-numeric
            // result throws and lands in the catch.
            clickListener.outer.resultCode =
                    Integer.parseInt(clickListener.result.get("result").toString());
            clickListener.outer.resultRemark = clickListener.result.get("remark").toString();
        } catch (Exception e) {
            // Any failure becomes code 0, with the exception text as the remark.
            clickListener.outer.resultCode = 0;
            clickListener.outer.resultRemark = e.toString();
            e.printStackTrace();
        } finally {
            // Posted in finally, so the dialog is closed on success and failure alike.
            activity.delayHandler.post(new RouteTaskUiUpdater(this));
        }
    }
}
