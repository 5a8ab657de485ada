/*
 * Main-thread handler for TyfwElecOrderInfoActivity that acts on results background work left in
 * the activity's fields. what 1 follows the order load posted by ElecOrderLoadThread, what 2
 * follows an order operation, and what 3 follows the appraisal load. The matching fields
 * (resultCode, payResult, resultRemark, remark) must be written before the message is sent. Other
 * what values do nothing.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;

/**
 * 消息处理器
 */
class ElecOrderMessageHandler extends Handler {

    final TyfwElecOrderInfoActivity activity;

    ElecOrderMessageHandler(TyfwElecOrderInfoActivity parentObject) {
        this.activity = parentObject;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // The dialog is left open while either resultCode or payResult still equals -10001.
            // Both codes must differ from it before the dialog closes.
            if (activity.resultCode != -10001 && activity.payResult != -10001) {
                activity.loadingDialog.dismiss();
            }
            if (activity.resultCode != 1) {
                ToastUtils.showToast(activity, activity.resultRemark);
                // On a failed load, the action layouts are hidden so no operation can be sent for
                // an order that did not load.
                activity.hideActionLayouts();
            } else {
                activity.fillOrderInfo();
                // Location starts only after a successful load, because ElecOrderLocationListener
                // reads activity.orderInfo for the marker point.
                activity.startLocation();
            }
        } else if (msg.what == 2) {                  //操作订单
            activity.loadingDialog.dismiss();
            ToastUtils.showToast(activity, activity.resultRemark);

            // Same close logic as ElecOrderGrabHandler: return code 20 with the position when one
            // is set, otherwise just finish.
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
            if (activity.resultCode != -10001 && activity.payResult != -10001) {
                activity.loadingDialog.dismiss();
            }
            if (activity.payResult != 1) {
                ToastUtils.showToast(activity, activity.remark);
            } else {
                activity.fillAppraiseInfo();
            }
        }
    }
}
