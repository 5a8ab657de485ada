/*
 * Handles the popup's custom-identification choice and closes the popup afterwards. A stateB of 3
 * or 4 opens the identification success screen; any other state opens the custom selection screen
 * for a result under request code 205.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class FragmentMainCustomListener implements View.OnClickListener {
    final FragmentMainActivity activity;

    FragmentMainCustomListener(FragmentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.loginInfo.getStateB() == 3 || this.activity.loginInfo.getStateB() == 4) {
            this.activity.tempIntent = new Intent();
            this.activity.tempIntent.setClass(this.activity, CustomIdentificationSuccessActivity.class);
            this.activity.startActivity(this.activity.tempIntent);
        } else {
            // Only the first branch keeps its intent in tempIntent.
            Intent intent = new Intent();
            intent.setClass(this.activity, SelectCustomActivity.class);
            this.activity.startActivityForResult(intent, 205);
        }
        this.activity.popupDialog.dismiss();
    }
}
