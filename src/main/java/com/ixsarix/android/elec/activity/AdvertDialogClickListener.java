/*
 * Dialog button handler that dismisses the dialog and then finishes the advert activity, whichever
 * button was pressed.
 */
package com.ixsarix.android.elec.activity;

import android.content.DialogInterface;

class AdvertDialogClickListener implements android.content.DialogInterface.OnClickListener {
    final AdvertActivity activity;

    AdvertDialogClickListener(AdvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
