/*
 * Handles the outcome of a polling-station task update on the handler's thread. It dismisses the
 * progress dialog and shows a toast chosen from the result code that the worker left on
 * RouteTaskAdapter.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.Toast;

import com.ixsarix.android.elec.R;

class PollingResultRunnable implements Runnable{
    final PollingRequestRunnable requestTask;

    PollingResultRunnable (PollingRequestRunnable each) {
        this.requestTask = each;
    }

    @Override
    public void run() {
        // The dialog is closed first, so it goes away on every path, including errors.
        this.requestTask.listener.fragment.progressDialog.dismiss();
        // -10 表示无法连接服务器，500 表示其他异常
        if (this.requestTask.listener.owner.resultCode == -10) {
            Toast.makeText(this.requestTask.listener.owner.context, R.string.login_prompt_offline, Toast.LENGTH_SHORT).show();
        } else if (this.requestTask.listener.owner.resultCode == 500) {
            Toast.makeText(this.requestTask.listener.owner.context, R.string.login_prompt_info_server_error, Toast.LENGTH_SHORT).show();
        } else {
            // Code 1 removes the task at the clicked position and refreshes the fragment's list.
            // Any other server code leaves the list unchanged but still shows the server's remark.
            if (this.requestTask.listener.owner.resultCode == 1) {
                this.requestTask.listener.owner.tasks.remove(this.requestTask.listener.position);
                this.requestTask.listener.fragment.pollingAdapter.notifyDataSetChanged();
            }
            Toast.makeText(this.requestTask.listener.owner.context, this.requestTask.listener.owner.resultRemark, Toast.LENGTH_SHORT).show();
        }
    }
}
