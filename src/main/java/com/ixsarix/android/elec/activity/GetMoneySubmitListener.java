/*
 * Checks a withdrawal before it is sent. The checks run in order, and the first failure shows its
 * toast and stops, so only a request that passes every check gets a progress dialog and a call to
 * submitWithdraw.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;

class GetMoneySubmitListener implements View.OnClickListener {

    final UserGetMoneyActivity activity;

    GetMoneySubmitListener(UserGetMoneyActivity userGetMoneyActivity) {
        this.activity = userGetMoneyActivity;
    }

    @Override
    public void onClick(View view) {
        if (StringUtils.isEmpty(this.activity.totalBalance)) {
            ToastUtils.show(this.activity, "账户没有余额！");
        } else if (StringUtils.isEmpty(this.activity.amountEdit.getText().toString())) {
            ToastUtils.show(this.activity, "请输入提现金额！");
        } else if (StringUtils.isEmpty(this.activity.selectedAccount)) {
            ToastUtils.show(this.activity, "请选择提现账号！");
        } else if (!this.activity.amountEdit.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")) {
            ToastUtils.show(this.activity, "请输入正确的提现金额！");
        } else {
            Double amount = Double.valueOf(this.activity.amountEdit.getText().toString());
            Double balance = Double.valueOf(this.activity.totalBalance);
            // The amount is compared as a double with the parsed balance. With a balance of "50",
            // "50.00" is allowed and "50.01" is refused.
            if (amount.doubleValue() > balance.doubleValue()) {
                ToastUtils.show(this.activity, "余额不足！");
            } else if (amount.doubleValue() <= 0.0d) {
                ToastUtils.show(this.activity, "提现金额应大于0元");
            } else {
                this.activity.progressDialog = ProgressDialog.show(this.activity, "", this.activity.getResources().getString(R.string.toast_msg_submitting), true);
                this.activity.submitWithdraw();
            }
        }
    }
}
