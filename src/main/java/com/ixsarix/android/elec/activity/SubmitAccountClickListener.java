/*
 * Handles the popup's confirm button in two steps chosen by pendingRequest. In the card-type step
 * it checks the inputs, builds selectedBank and calls bindBank. In the bank-picker step it shows
 * the chosen bank name and returns to the card-type row.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.Bank;

class SubmitAccountClickListener implements View.OnClickListener {

	final ElecAccountActivity activity;

	SubmitAccountClickListener(ElecAccountActivity act) {
		activity = act;
	}

	@Override
	public void onClick(View v) {
		if (activity.pendingRequest == 1) {
			// The popup is hidden before validation, so a missing field shows its toast with the
			// popup already closed.
			activity.maskLayout.setVisibility(View.GONE);
			activity.popupLayout.setVisibility(View.GONE);

			if (StringUtils.isEmpty(activity.accountInput.getText().toString())) {
				ToastUtils.show(activity, "请输入姓名!");
				return;
			}

			if (StringUtils.isEmpty(activity.nameInput.getText().toString())) {
				ToastUtils.show(activity, "请输入卡号!");
				return;
			}

			// selectedBankName stays empty until one of the Select*BankClickListener classes sets
			// it.
			if (StringUtils.isEmpty(activity.selectedBankName)) {
				ToastUtils.show(activity, "请选择银行!");
				return;
			}

			// selectedBank is kept on the activity because SaveAccountResponseHandler appends it
			// to bankList on success. The account type is always "1" here.
			activity.selectedBank = new Bank();
			activity.selectedBank.setAccountNamt(activity.accountInput.getText().toString());
			activity.selectedBank.setBankNo(activity.nameInput.getText().toString());
			activity.selectedBank.setBankType(activity.bankCode);
			activity.selectedBank.setBankName(activity.selectedBankName);
			activity.selectedBank.setAccountType("1");

			activity.bindBank(activity.selectedBank);
		} else {
			// Going back to step 1 copies the picked bank name into its label, so the card-type
			// step shows the choice.
			activity.pendingRequest = 1;
			activity.bankNameView.setText(activity.selectedBankName);
			activity.branchRow.setVisibility(View.GONE);
			activity.cardTypeRow.setVisibility(View.VISIBLE);
		}
	}

}
