/*
 * Negative button of the existing-video dialog. It opens VideoPlayActivity in create mode with
 * request code 304, the same launch used when no video file exists yet.
 */
package com.ixsarix.android.elec.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RecordVideoDialogListener implements DialogInterface.OnClickListener {

    final RecordVideoClickListener parent;

    RecordVideoDialogListener(RecordVideoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(parent.activity, VideoPlayActivity.class);
        intent.putExtra("type", "create");
        parent.activity.startActivityForResult(intent,
                304);
    }
}
