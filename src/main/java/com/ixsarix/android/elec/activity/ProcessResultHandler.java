/*
 * Finishes the process-result screen's background work by message what: 1 after a submit, 2 after
 * the full submit, 3 after the picture-list load. Every handled branch first dismisses the
 * progress dialog, then reads stateCode and resultMessage from the activity. Any other what value
 * is ignored.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.common.ToastUtils;

class ProcessResultHandler extends Handler {

    final ProcessResultActivity activity;

    ProcessResultHandler(ProcessResultActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 1) {//提交信息
            activity.progressDialog.dismiss();
            ToastUtils.show(activity, activity.resultMessage);
        } else if (msg.what == 2) {//提交全部信息
            activity.progressDialog.dismiss();
            ToastUtils.show(activity, activity.resultMessage);
            // Only stateCode 1 returns result 202 with the index and resultState, then finishes.
            // Any other code keeps the screen open after the toast.
            if (activity.stateCode == 1) {
                Intent intent = new Intent(activity,
                        FragmentMainActivity.class);
                intent.putExtra("index", activity.index);
                intent.putExtra("orderState", activity.resultState);
                activity.setResult(
                        202,
                        intent);
                activity.finish();
            }
        } else if (msg.what == 3) {//加载图片列表
            activity.progressDialog.dismiss();
            if (activity.stateCode == 1) {
                activity.loadPictures();
            } else
                ToastUtils.show(activity, activity.resultMessage);
        }

    }
}
