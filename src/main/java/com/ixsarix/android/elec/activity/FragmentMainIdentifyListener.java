/*
 * Handles the popup's personal-identification choice, then closes the popup. A stateP outside 0, 5
 * and 6 opens the identification success screen; 0, 5 or 6 opens the identification form for a
 * result under request code 204, e.g. stateP 5 goes to the form.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class FragmentMainIdentifyListener implements View.OnClickListener {
    final FragmentMainActivity activity;

    FragmentMainIdentifyListener(FragmentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.loginInfo.getStateP() != 0 && this.activity.loginInfo.getStateP() != 5 && this.activity.loginInfo.getStateP() != 6) {
            this.activity.tempIntent = new Intent();
            this.activity.tempIntent.setClass(this.activity, IdentificationSuccessActivity.class);
            this.activity.startActivity(this.activity.tempIntent);
        } else {
            this.activity.tempIntent = new Intent();
            this.activity.tempIntent.setClass(this.activity, ElecIdentificationActivity.class);
            this.activity.startActivityForResult(this.activity.tempIntent, 204);
        }
        this.activity.popupDialog.dismiss();
    }
}
