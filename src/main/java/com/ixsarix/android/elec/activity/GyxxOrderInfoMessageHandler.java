/*
 * Updates the order detail screen from messages posted after background work. Message 1 follows
 * the detail load and shows the order and map, or a toast and hidden actions. Message 2 follows an
 * order action: it toasts the remark and finishes on success. Message 3 follows the pay and
 * appraisal load and toasts resultText or shows the appraisal.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;

/**
 * 订单详情消息处理
 *
 */
class GyxxOrderInfoMessageHandler extends Handler {

    private final GyxxOrderInfoActivity activity;

    GyxxOrderInfoMessageHandler(final GyxxOrderInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message message) {
        if (message.what == 1) {
            // When either errorCode or payResult is -10001, the dialog is left open here.
            if (activity.errorCode != -10001 && activity.payResult != -10001) {
                activity.progressDialog.dismiss();
            }
            // Any code other than 1 hides the action layouts, so no order action can be started on
            // a failed load.
            if (activity.errorCode != 1) {
                ToastUtils.showToast(activity, activity.remark);
                activity.hideActionLayouts();
            } else {
                activity.showOrderInfo();
                activity.initMap();
            }
        } else if (message.what == 2) {
            activity.progressDialog.dismiss();
            ToastUtils.showToast(activity, activity.remark);
            if (activity.errorCode == 1) {
                // Same exit as the grab handler: result 20 with extras when a position is set,
                // otherwise a plain finish.
                if (!StringUtils.isEmpty(activity.position)) {
                    Intent intent = new Intent(activity, FragmentMainActivity.class);
                    intent.putExtra("menuType", "myOrder");
                    intent.putExtra("position", activity.position);
                    intent.putExtra("fromType", activity.fromType);
                    activity.setResult(20, intent);
                    activity.finish();
                } else {
                    activity.finish();
                }
            }
        } else if (message.what == 3) {
            if (activity.errorCode != -10001 && activity.payResult != -10001) {
                activity.progressDialog.dismiss();
            }
            if (activity.payResult != 1) {
                ToastUtils.showToast(activity, activity.resultText);
            } else {
                activity.showAppraise();
            }
        }
    }
}
