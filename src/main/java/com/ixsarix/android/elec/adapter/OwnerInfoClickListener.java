/*
 * Opens the owner details screen for the tapped owner, but only when the adapter's context is a
 * SmartElecStationActivity; otherwise a tap does nothing.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixsarix.android.elec.activity.OwnerInfoActivity;
import com.ixsarix.android.elec.activity.SmartElecStationActivity;

class OwnerInfoClickListener implements OnClickListener {

    final OwnerAdapter adapter;

    private int position;

    public OwnerInfoClickListener(OwnerAdapter pAdapter, int pPosition) {
        this.adapter = pAdapter;
        this.position = pPosition;
    }

    @Override
    public void onClick(View v) {
        if (adapter.context instanceof SmartElecStationActivity) {
            SmartElecStationActivity activity = (SmartElecStationActivity) adapter.context;
            Intent intent = new Intent(adapter.context, OwnerInfoActivity.class);
            // The owner is read at tap time, so the list must still hold this position; the result
            // returns to the activity under request code 11.
            intent.putExtra("cpId", adapter.owners.get(position).getCpID());
            activity.startActivityForResult(intent, 11);
        }

    }

}
