/*
 * Confirm action of the edit-company dialog opened from the swipe menu. When validateInput(2)
 * passes, it shows a progress dialog and starts SiteInfoEditUpdateThread. Otherwise it toasts the
 * activity's errorMessage.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.ixsarix.android.elec.R;

class SiteInfoEditItemClickListener implements OnClickListener {

    final SiteInfoItemMenuListener parent;

    SiteInfoEditItemClickListener(SiteInfoItemMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        if (this.parent.activity.validateInput(2)) {
            // Stored on the activity because SiteInfoHandler dismisses it once message 4 arrives.
            this.parent.activity.progressDialog = ProgressDialog.show(
                    this.parent.activity,
                    "",
                    this.parent.activity.getResources().getString(
                            R.string.wait_message_update_data), true);
            new SiteInfoEditUpdateThread(this).start();
        } else {
            Toast.makeText(this.parent.activity, this.parent.activity.errorMessage,
                    Toast.LENGTH_SHORT).show();
        }
    }

}
