/*
 * Runs after the fragment's background work, dismisses the progress dialog and picks the follow-up
 * from msg.what. Codes -10 and 500 end handling with nothing shown. what 1 binds a new
 * CompanyListAdapter, sets pageState to 2 for no items or 1 otherwise, and then calls
 * updatePaging. what 2 toasts the remark; on code 1 it also closes the edit dialog, shows a
 * loading dialog and starts StationMaintainLoadThread2. what 3 toasts the remark and on code 1
 * removes the item at type.
 */
package com.ixsarix.android.elec.fragment;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.CompanyListAdapter;

class StationMaintainHandler extends Handler {
    final StationMaintainFragment fragment;

    StationMaintainHandler(StationMaintainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        this.fragment.progressDialog.dismiss();
        if ((-10 != this.fragment.resultCode) && (500 != this.fragment.resultCode)) {
            if (msg.what == 1) {
                this.fragment.adapter = new CompanyListAdapter(this.fragment.items, this.fragment.activity, R.layout.listitem_my_company);
                this.fragment.listView.setAdapter(this.fragment.adapter);
                if ((this.fragment.items == null) || (this.fragment.items.size() == 0)) {
                    this.fragment.pageState = 2;
                } else {
                    this.fragment.pageState = 1;
                }
                this.fragment.updatePaging();
            }
            if (msg.what == 2) {
                if (1 == this.fragment.resultCode) {
                    this.fragment.editDialog.cancel();
                    this.fragment.progressDialog = ProgressDialog.show(this.fragment.activity, "", this.fragment.getResources().getString(R.string.tip_loading), true);
                    // The reload replaces items and answers with a what 1 message, which rebinds a
                    // fresh adapter.
                    new StationMaintainLoadThread2(this).start();
                }
                Toast.makeText(this.fragment.activity, this.fragment.remark, Toast.LENGTH_SHORT).show();
            }
            if (msg.what == 3) {
                if (1 == this.fragment.resultCode) {
                    this.fragment.items.remove(this.fragment.type);
                    this.fragment.adapter.notifyDataSetChanged();
                }
                Toast.makeText(this.fragment.activity, this.fragment.remark, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
