/*
 * Starts video capture on the process-result screen, but only when external storage is mounted. If
 * video.3gp already exists in the temp directory, a dialog offers to play it or record again.
 * Otherwise a toast is shown and VideoPlayActivity opens in create mode. Every launch here and in
 * both dialog listeners uses request code 304.
 */
package com.ixsarix.android.elec.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ToastUtils;

import java.io.File;

class RecordVideoClickListener implements View.OnClickListener {

    final ProcessResultActivity activity;

    RecordVideoClickListener(ProcessResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String sdPath = Environment.getExternalStorageState();
        // getExternalStorageState returns a state string, not a path. Only MEDIA_MOUNTED proceeds;
        // any other state shows the sdcard toast.
        if (sdPath.equals(Environment.MEDIA_MOUNTED)) {

            File file = new File(activity.tempDirPath + "/video.3gp");
            // An existing file means a previous recording. OK plays it through
            // PlayVideoDialogListener, and Cancel records anew through RecordVideoDialogListener.
            if (file.exists()) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
                dialog.setPositiveButton(R.string.ok_button_text,
                        new PlayVideoDialogListener(RecordVideoClickListener.this));
                dialog.setNegativeButton(R.string.cancel_button_text,
                        new RecordVideoDialogListener(RecordVideoClickListener.this));
                dialog.setIcon(android.R.drawable.ic_dialog_info);
                dialog.setMessage(R.string.choose_create_video);
                dialog.setTitle(R.string.click_me);
                dialog.show();
            } else {
                // No earlier video exists, so recording starts directly in create mode, without
                // the dialog.
                ToastUtils.show(activity, "本视频只能录制5秒钟!");
                Intent intent = new Intent();
                intent.setClass(activity, VideoPlayActivity.class);
                intent.putExtra("type", "create");
                activity.startActivityForResult(intent,
                        304);
            }
        } else {
            ToastUtils.show(activity, "sdcard无效或没有插入!");
        }
    }

}
