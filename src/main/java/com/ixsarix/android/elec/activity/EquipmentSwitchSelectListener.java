/*
 * Starts the equipment selection screen for one fixed equipment type, passing forType 1 and the
 * activity's sbId, cpId, siteId and subId values as they are at click time. The answer comes back
 * to the activity's onActivityResult under request code 50.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class EquipmentSwitchSelectListener implements View.OnClickListener {
    final EquipmentSwitchActivity activity;

    EquipmentSwitchSelectListener(EquipmentSwitchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, EquipmentSelectedActivity.class);
        intent.putExtra("forType", "1");
        intent.putExtra("equType", "INSPT_出线柜");
        intent.putExtra("sbId", this.activity.sbId);
        intent.putExtra("cpId", this.activity.cpId);
        intent.putExtra("siteId", this.activity.siteId);
        intent.putExtra("subId", this.activity.subId);
        this.activity.startActivityForResult(intent, 50);
    }
}
