/*
 * Receives the list of accounts the user can withdraw to. On failure it dismisses the progress
 * dialog and shows the network error. On success it parses the body with AccountApi.parseBankList
 * and lets handleTimeout stop processing. Otherwise it installs a new BankAdapter (mode 1) in
 * cardListView, normalises the status and calls updateHints.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.BankAdapter;
import com.ixsarix.android.elec.api.AccountApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

class GetMoneyBankListHandler2 extends TextHttpResponseHandler {

    final UserGetMoneyActivity activity;

    GetMoneyBankListHandler2(UserGetMoneyActivity userGetMoneyActivity) {
        this.activity = userGetMoneyActivity;
    }

    @Override
    public void onFailure(int i, Header[] headers, String str, Throwable throwable) {
        this.activity.progressDialog.dismiss();
        this.activity.showTip(this.activity.getResources().getString(R.string.msg_error_network));
    }

    @Override
    public void onSuccess(int i, Header[] headers, String str) {
        // bankList is reset before parsing, so when handleTimeout returns true the screen keeps an
        // empty list, not the previous one.
        this.activity.bankList = new ArrayList();
        Map resultMap = AccountApi.parseBankList(str);
        // The "result" entry must be a numeric string; a null or non-numeric value makes parseInt
        // throw out of onSuccess.
        this.activity.accountState = Integer.parseInt((String) resultMap.get("result"));
        if (!this.activity.handleTimeout(this.activity.accountState)) {
            this.activity.bankList = (List) resultMap.get("bkList");
            this.activity.resultMessage = (String) resultMap.get("remark");
            this.activity.progressDialog.dismiss();
            this.activity.bankAdapter = new BankAdapter(this.activity.bankList, this.activity, R.layout.listitem_my_account, 1);
            this.activity.cardListView.setAdapter(this.activity.bankAdapter);
            // a successful but empty list is reported as status 2
            if (1 == this.activity.accountState) {
                if (this.activity.bankList == null || this.activity.bankList.size() == 0) {
                    this.activity.accountState = 2;
                }
            }
            // Only statuses other than 1 and 2 show the server's remark. An empty list, which is
            // now status 2, shows no tip.
            if (!(this.activity.accountState == 1 || this.activity.accountState == 2)) {
                this.activity.showTip(this.activity.resultMessage);
            }
            this.activity.updateHints();
        }
    }
}
