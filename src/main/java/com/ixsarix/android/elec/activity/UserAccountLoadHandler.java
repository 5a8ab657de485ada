/*
 * Loads the user's saved bank accounts into bankListView. A transport failure hides statusView and
 * shows the network error. A reply is parsed with AccountApi.parseBankList, and unless
 * handleTimeout takes the status, a new BankListAdapter wraps the list. An empty success becomes
 * status 2, and statusView is hidden for status 1 or shown with any other status.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.BankListAdapter;
import com.ixsarix.android.elec.api.AccountApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

class UserAccountLoadHandler extends TextHttpResponseHandler {

    final UserAccountActivity activity;

    UserAccountLoadHandler(UserAccountActivity userAccountActivity) {
        this.activity = userAccountActivity;
    }

    @Override
    public void onFailure(int i, Header[] headers, String str, Throwable throwable) {
        this.activity.statusView.hide();
        this.activity.showTip(this.activity.getResources().getString(R.string.msg_error_network));
    }

    @Override
    public void onSuccess(int i, Header[] headers, String str) {
        this.activity.bankList = new ArrayList();
        Map resultMap = AccountApi.parseBankList(str);
        // A null or non-numeric "result" makes parseInt throw, and this method has no catch around
        // it.
        this.activity.resultCode = Integer.parseInt((String) resultMap.get("result"));
        if (!this.activity.handleTimeout(this.activity.resultCode)) {
            this.activity.resultMessage = (String) resultMap.get("remark");
            this.activity.bankList = (List) resultMap.get("bkList");
            this.activity.bankListAdapter = new BankListAdapter(this.activity.bankList, this.activity, R.layout.listitem_account);
            this.activity.bankListView.setAdapter(this.activity.bankListAdapter);
            // a successful but empty list is reported as status 2
            if (1 == this.activity.resultCode) {
                if (this.activity.bankList == null || this.activity.bankList.size() == 0) {
                    this.activity.resultCode = 2;
                }
            }
            // statusView is hidden first and then shown for codes other than 1. An empty list
            // gives show(2), and an error code such as 0 gives show(0) plus the remark tip.
            this.activity.statusView.hide();
            if (this.activity.resultCode != 1) {
                this.activity.statusView.show(this.activity.resultCode);
            }
            if (this.activity.resultCode == 1) {
                this.activity.statusView.hide();
            }
            // Codes 1 and 2 show no tip; every other code also shows the server's remark.
            if (!(this.activity.resultCode == 1 || this.activity.resultCode == 2)) {
                this.activity.showTip(this.activity.resultMessage);
            }
        }
    }
}
