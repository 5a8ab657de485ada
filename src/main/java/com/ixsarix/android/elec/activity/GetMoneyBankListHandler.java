/*
 * Processes the bank account list response for the withdrawal screen. The body is parsed into
 * result, remark and bkList, and the activity's timeout check may stop processing there. Otherwise
 * the list is bound to cardListView through a BankAdapter and the hints are refreshed.
 * accountState ends as 1 (accounts present), 2 (success but no accounts) or the server's own code,
 * which also triggers a tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.BankAdapter;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.domain.Bank;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

/**
 * 获取银行账户
 *
 */
class GetMoneyBankListHandler extends TextHttpResponseHandler {

    private final UserGetMoneyActivity activity;

    GetMoneyBankListHandler(final UserGetMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final int statusCode, final Header[] headers,
                          final String responseString, final Throwable throwable) {
        activity.progressDialog.dismiss();
        activity.showTip(activity.getResources().getString(R.string.msg_error_network));
    }

    @Override
    public void onSuccess(final int i, final Header[] headers, final String responseString) {
        // Reset first, so bankList is a non-null empty list if parsing below throws before it is
        // reassigned.
        activity.bankList = new ArrayList<Bank>();
        Map<String, Object> map = AccountApi.parseBankList(responseString);
        // The "result" entry must be a numeric string; otherwise NumberFormatException escapes
        // this handler.
        activity.accountState = Integer.parseInt((String) map.get("result"));
        // When handleTimeout returns true nothing more happens here, including the dialog
        // dismissal.
        if (!activity.handleTimeout(activity.accountState)) {
            activity.resultMessage = (String) map.get("remark");
            activity.bankList = (List<Bank>) map.get("bkList");
            activity.progressDialog.dismiss();
            activity.bankAdapter = new BankAdapter(activity.bankList,
                    activity, R.layout.row_account_item, 1);
            activity.cardListView.setAdapter(activity.bankAdapter);
            // Success with a null or empty list becomes state 2, e.g. result "1" with no bkList
            // entries gives 2, which suppresses the tip below.
            if (1 == activity.accountState) {
                if (activity.bankList == null || activity.bankList.size() == 0) {
                    activity.accountState = 2;
                }
            }
            if (activity.accountState != 1 && activity.accountState != 2) {
                activity.showTip(activity.resultMessage);
            }
            // Runs for every non-timeout outcome, so the hints reflect the final accountState.
            activity.updateHints();
        }
    }
}
