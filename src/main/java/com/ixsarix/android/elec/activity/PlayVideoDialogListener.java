/*
 * Positive button of the existing-video dialog. It opens VideoPlayActivity in show mode for
 * video.3gp in the activity's temp directory, using request code 304, the same code the recording
 * launches use.
 */
package com.ixsarix.android.elec.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PlayVideoDialogListener implements DialogInterface.OnClickListener {

    final RecordVideoClickListener parent;

    PlayVideoDialogListener(RecordVideoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(parent.activity, VideoPlayActivity.class);
        intent.putExtra("type", "show");
        intent.putExtra("showPath", parent.activity.tempDirPath);
        intent.putExtra("fileName", "video.3gp");
        parent.activity.startActivityForResult(
                intent, 304);
    }
}
