/*
 * Main-thread handler for the order screen that acts on three message kinds, using result fields
 * stored beforehand by the loader and the response handlers. Message 1 shows the order and starts
 * location, or toasts the error and hides the action layouts. Message 2 toasts and, on code 1,
 * returns to the order list in the same way as the grab handler. Message 3 shows the appraisal or
 * toasts the remark.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;

class SunLightOrderInfoMessageHandler extends Handler {

    final SunLightOrderInfoActivity activity;

    SunLightOrderInfoMessageHandler(SunLightOrderInfoActivity activity) { this.activity = activity;}

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // The dialog is dismissed only when neither resultCode nor payResult is -10001.
            if (activity.resultCode != -10001
                    && activity.payResult != -10001) {
                activity.progressDialog.dismiss();
            }
            if (activity.resultCode != 1) {
                ToastUtils.show(activity, activity.errorMessage);// 提示
                activity.hideActionLayouts();
            } else {
                activity.showOrder();
                // Location starts only after showOrder, and the location listener reads orderInfo
                // coordinates when a fix arrives.
                activity.startLocation();
            }
        } else if (msg.what == 2) {
            activity.progressDialog.dismiss();
            ToastUtils.show(activity, activity.errorMessage);// 提示
            if (activity.resultCode == 1) {
                if (!StringUtils.isEmpty(activity.position)) {
                    Intent intent = new Intent(activity, FragmentMainActivity.class);
                    intent.putExtra("menuType", "myOrder");
                    intent.putExtra("position", activity.position);
                    activity.setResult(20, intent);
                    activity.finish();
                } else {
                    activity.finish();
                }
            }
        } else if (msg.what == 3) {
            if (activity.resultCode != -10001
                    && activity.payResult != -10001) {
                activity.progressDialog.dismiss();
            }
            if (activity.payResult != 1) {
                ToastUtils.show(activity, activity.remark);// 提示
            } else {
                activity.showAppraise();
            }
        }
    }
}
