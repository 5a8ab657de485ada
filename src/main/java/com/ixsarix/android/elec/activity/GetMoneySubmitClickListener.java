/*
 * Validates a withdrawal request before sending it. The checks run in a fixed order: positive
 * balance, non-empty amount, chosen account, numeric amount, and amount not above the balance. The
 * first failing check shows its toast and stops. Only when all checks pass does a progress dialog
 * appear and submitWithdraw run.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;

/**
 * 提现提交
 *
 */
class GetMoneySubmitClickListener implements View.OnClickListener {

    private final UserGetMoneyActivity activity;

    GetMoneySubmitClickListener(final UserGetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // A null or non-positive balance stops here, e.g. a balance of 0 shows the no-balance
        // toast.
        if (activity.loginInfo.getBalance() == null || activity.loginInfo.getBalance() <= 0) {
            ToastUtils.showToast(activity, "账户没有余额！");
        } else if (StringUtils.isEmpty(activity.amountEdit.getText().toString())) {
            ToastUtils.showToast(activity, "请输入提现金额！");
        } else if (StringUtils.isEmpty(activity.selectedAccount)) {
            ToastUtils.showToast(activity, "请选择提现账号！");
        } else if (!isNumber(activity.amountEdit.getText().toString())) {
            ToastUtils.showToast(activity, "请输入正确的提现金额！");
        } else if (Double.valueOf(activity.amountEdit.getText()
                .toString()) > activity.loginInfo.getBalance()) {
            StringBuffer msg = new StringBuffer("提现金额应小于");
            msg.append(activity.loginInfo.getBalance())
                    .append("元");
            ToastUtils.showToast(activity, msg.toString());
        } else {
            // Stored on the activity so the response handling can dismiss it.
            activity.progressDialog = ProgressDialog.show(activity, "",
                    activity.getResources().getString(R.string.msg_loading), true);
            activity.submitWithdraw();
        }
    }

    /**
     * Accepts anything Double.parseDouble accepts, including forms such as "1e3".
     */
    private static boolean isNumber(final String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
