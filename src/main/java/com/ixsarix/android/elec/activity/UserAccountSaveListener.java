/*
 * Serves two purposes in the add-account popup. In form mode 1 it checks the name, bank branch,
 * card number and chosen bank in that order, stopping at the first failure with a toast. If all
 * pass, it builds a Bank with accountType "1" and passes it to addBank. In any other mode it
 * returns to the form and shows the chosen bankName.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.Bank;

class UserAccountSaveListener implements View.OnClickListener {

    final UserAccountActivity activity;

    UserAccountSaveListener(UserAccountActivity userAccountActivity) {
        this.activity = userAccountActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.panelMode == 1) {
            if (StringUtils.isEmpty(this.activity.accountNameEdit.getText().toString())) {
                ToastUtils.show(this.activity, "请输入姓名!");
            } else if (StringUtils.isEmpty(this.activity.bankInfoEdit.getText().toString())) {
                ToastUtils.show(this.activity, "请输入开户行!");
            } else if (StringUtils.isEmpty(this.activity.bankNoEdit.getText().toString())) {
                ToastUtils.show(this.activity, "请输入卡号!");
            } else {
                String cardNo = this.activity.bankNoEdit.getText().toString();
                // This rule counts characters only: 15 characters are refused, 16 through 19 are
                // accepted, and 20 are refused.
                if (cardNo.length() < 16 || cardNo.length() > 19) {
                    ToastUtils.show(this.activity, "银行卡号应为16~19位整数!");
                } else if (StringUtils.isEmpty(this.activity.bankName)) {
                    ToastUtils.show(this.activity, "请选择银行!");
                } else {
                    this.activity.newBank = new Bank();
                    this.activity.newBank.setAccountNamt(this.activity.accountNameEdit.getText().toString());
                    this.activity.newBank.setBankNo(this.activity.bankNoEdit.getText().toString());
                    this.activity.newBank.setBankType(this.activity.bankType);
                    this.activity.newBank.setBankName(this.activity.bankName);
                    this.activity.newBank.setBankInfo(this.activity.bankInfoEdit.getText().toString());
                    this.activity.newBank.setAccountType("1");
                    this.activity.addBank(this.activity.newBank);
                }
            }
            return;
        }
        this.activity.panelMode = 1;
        this.activity.bankNameView.setText(this.activity.bankName);
        this.activity.bankChoosePanel.setVisibility(8);
        this.activity.accountFormPanel.setVisibility(0);
    }
}
