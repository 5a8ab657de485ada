/*
 * Confirm action of the add-company dialog. When validateInput(1) passes, it shows a progress
 * dialog and starts SiteInfoEditAddThread, which ends with message 3. Otherwise it toasts
 * errorMessage.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.ixsarix.android.elec.R;

class SiteInfoEditSaveClickListener implements OnClickListener {

    final SiteInfoEditDialogClickListener parent;

    SiteInfoEditSaveClickListener(SiteInfoEditDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (this.parent.activity.validateInput(1)) {
            // Stored on the activity because SiteInfoHandler dismisses it after handling message
            // 3.
            this.parent.activity.progressDialog = ProgressDialog.show(
                    this.parent.activity,
                    "",
                    this.parent.activity.getResources().getString(
                            R.string.wait_message_update_data), true);
            new SiteInfoEditAddThread(this).start();
        } else {
            Toast.makeText(this.parent.activity, this.parent.activity.errorMessage,
                    Toast.LENGTH_SHORT).show();
        }
    }

}
