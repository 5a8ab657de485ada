/*
 * Runs on the handler's thread after a route task submit: on code 1 it removes the task and
 * refreshes the list, then shows the remark and closes the progress dialog.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.Toast;

class RouteTaskUiUpdater implements Runnable {

    final RouteTaskRunnable worker;

    RouteTaskUiUpdater(RouteTaskRunnable pWorker) {
        this.worker = pWorker;
    }

    @Override
    public void run() {
        if (worker.clickListener.outer.resultCode == 1) {
            // Removes by index, so the list must not have shifted since the tap.
            worker.clickListener.outer.tasks.remove(worker.clickListener.position);
            worker.activity.adapter.notifyDataSetChanged();
        }

        Toast.makeText(worker.clickListener.outer.context,
                worker.clickListener.outer.resultRemark, Toast.LENGTH_SHORT)
                .show();
        worker.activity.progressDialog.dismiss();
    }
}
