/*
 * Applies results of the company list's background threads on the UI thread: what 1 binds the
 * loaded list, what 2 follows an add, what 3 follows a removal. resultCode and message are read
 * from activity fields set by the request methods the threads call.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.CompanyListAdapter;

class CompanyListHandler extends Handler {
    final CompanyManagerListAcitvity activity;

    CompanyListHandler(CompanyManagerListAcitvity companyManagerListAcitvity) {
        this.activity=companyManagerListAcitvity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            this.activity.adapter = new CompanyListAdapter(this.activity.dataList, this.activity, R.layout.list_morelines);
            this.activity.listView.setAdapter(this.activity.adapter);
            // A null or empty list sets listState 2 and shows the empty toast; otherwise listState
            // is 1, and updateListState applies it.
            if (this.activity.dataList == null || this.activity.dataList.size() == 0) {
                this.activity.listState = 2;
                Toast.makeText(this.activity, R.string.data_empty, Toast.LENGTH_SHORT).show();
            } else {
                this.activity.listState = 1;
            }
            this.activity.updateListState();
        }
        // Runs for every message, so the dialog shown before any thread is closed here; the one
        // shown for the reload below is closed when its what 1 arrives.
        this.activity.progressDialog.dismiss();
        if (msg.what == 2) {
            if (1 == this.activity.resultCode) {
                this.activity.dialog.cancel();
                this.activity.progressDialog = ProgressDialog.show(this.activity, "", this.activity.getResources().getString(R.string.dialog_loading), true);
                new CompanyListReloadThread(this).start();
            }
            Toast.makeText(this.activity, this.activity.message, Toast.LENGTH_SHORT).show();
        }
        if (msg.what == 3) {
            if (1 == this.activity.resultCode) {
                // lastStatus selects which entry to drop; the adapter is notified so the row
                // disappears without a reload.
                this.activity.dataList.remove(this.activity.lastStatus);
                this.activity.adapter.notifyDataSetChanged();
            }
            Toast.makeText(this.activity, this.activity.message, Toast.LENGTH_SHORT).show();
        }
    }
}
