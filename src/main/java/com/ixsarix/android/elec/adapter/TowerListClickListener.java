/*
 * On click, starts TowerListActivity with the orderNo and projectNo read from the adapter's
 * context, which must be a GyxxCustomOrderInfoActivity or the cast throws ClassCastException. The
 * clicked row's data is not used, so every row opens the same order and project.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.GyxxCustomOrderInfoActivity;
import com.ixsarix.android.elec.activity.TowerListActivity;

class TowerListClickListener implements View.OnClickListener {

    final ElecInfoAdapter2 adapter;

    TowerListClickListener(ElecInfoAdapter2 adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        Intent localIntent = new Intent(adapter.context,
                TowerListActivity.class);
        GyxxCustomOrderInfoActivity customActivity = (GyxxCustomOrderInfoActivity)adapter.context;
        localIntent.putExtra("orderNo",customActivity.getOrderNo());
        localIntent.putExtra("projectNo",customActivity.getProjectNo());
        customActivity.startActivity(localIntent);
    }
}
