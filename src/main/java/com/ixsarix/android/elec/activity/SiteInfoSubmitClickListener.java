/*
 * Handles the submit button. When checkInput passes, it shows a progress dialog and starts
 * SiteInfoSubmitThread, whose message 2 makes SiteInfoHandler return the site to the caller.
 * Otherwise errorMessage is toasted.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.ixsarix.android.elec.R;

class SiteInfoSubmitClickListener implements OnClickListener {

    final SiteInfoActivity activity;

    SiteInfoSubmitClickListener(SiteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.checkInput()) {
            // Stored on the activity so SiteInfoHandler can dismiss it when message 2 arrives.
            this.activity.progressDialog = ProgressDialog.show(
                    this.activity,
                    "",
                    this.activity.getResources().getString(
                            R.string.wait_message_update_data), true);
            final Thread t = new SiteInfoSubmitThread(this);
            t.start();
        } else {
            Toast.makeText(this.activity, this.activity.errorMessage,
                    Toast.LENGTH_SHORT).show();
        }
    }

}
