/*
 * Runs on the UI thread after the station load finishes and shows its outcome. A fresh
 * OwnerAdapter is bound to the list each time, and then resultCode picks the state. Code 1 with
 * stations shows the list. Code 1 with a null or empty list is rewritten to 2 and shown as a
 * status. Any other code shows the status and a long toast with the message LookupTables holds for
 * that code.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.OwnerAdapter;
import com.ixsarix.android.elec.common.LookupTables;

class BindStationHandler extends Handler {
    final BindStationFragment fragment;

    BindStationHandler(BindStationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        this.fragment.adapter = new OwnerAdapter(this.fragment.stations, R.layout.listitem_owner, "2", this.fragment.activity);
        this.fragment.listView.setAdapter(this.fragment.adapter);
        if (this.fragment.resultCode.intValue() == 1) {
            if ((this.fragment.stations != null) && (this.fragment.stations.size() != 0)) {
                this.fragment.loadingHelper.hide();
                this.fragment.pullDownListView.setMore(false);
                // 0 is View.VISIBLE; the other branches pass 8, View.GONE, to hide the list.
                this.fragment.pullDownListView.setVisibility(0);
            } else {
                this.fragment.resultCode = 2;
                this.fragment.loadingHelper.showStatus(this.fragment.resultCode.intValue());
                this.fragment.pullDownListView.setMore(false);
                this.fragment.pullDownListView.setVisibility(8);
            }
        } else {
            this.fragment.loadingHelper.showStatus(this.fragment.resultCode.intValue());
            this.fragment.pullDownListView.setMore(false);
            this.fragment.pullDownListView.setVisibility(8);
            this.fragment.tipText = LookupTables.resultMessages.get(this.fragment.resultCode);
            Toast.makeText(this.fragment.activity, this.fragment.tipText, Toast.LENGTH_LONG).show();
        }
    }
}
