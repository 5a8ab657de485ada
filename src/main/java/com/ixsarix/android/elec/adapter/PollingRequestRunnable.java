/*
 * Runs on a worker thread started by PollingStationClickListener. It sends the route task update
 * through InspectionApi and stores the result code and remark on the owning RouteTaskAdapter. It
 * then posts PollingResultRunnable to the fragment's handler, which runs the UI update on that
 * handler's thread.
 */
package com.ixsarix.android.elec.adapter;

import org.apache.http.conn.HttpHostConnectException;

import com.ixsarix.android.elec.api.InspectionApi;

class PollingRequestRunnable implements Runnable {

    final PollingStationClickListener listener;

    PollingRequestRunnable(PollingStationClickListener each) {
        this.listener = each;
    }

    @Override
    public void run() {
        try {
            this.listener.result = InspectionApi.updateRouteTask(listener.owner.loginInfo, listener.task);
            // The response must hold "result" as an integer string and also "remark". A missing
            // key or a non-numeric value falls into the generic catch and sets 500.
            listener.owner.resultCode = Integer.parseInt(this.listener.result.get("result").toString());
            listener.owner.resultRemark = this.listener.result.get("remark").toString();
        } catch (HttpHostConnectException e) {
            listener.owner.resultCode = -10;
            e.printStackTrace();
        } catch (Exception e) {
            listener.owner.resultCode = 500;
            e.printStackTrace();
        } finally {
            // Posting from finally means the result step, and with it the dismissal of the
            // progress dialog, runs whatever the outcome.
            listener.fragment.handler.post(new PollingResultRunnable(this));
        }
    }

}
