/*
 * Main-thread handler that renders a loaded money-detail result from the activity's fields. It
 * rebuilds the list adapter, resizes the list, shows the balance and hides the loading view. It
 * shows resultMessage as a toast only for failure codes.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.MoneyDetailAdapter;
import com.ixsarix.android.elec.common.ListHeightUtil;
import com.ixsarix.android.elec.common.ToastUtils;

class UserMoneyInfoMessageHandler extends Handler {

	final UserMoneyInfoActivity activity;

	UserMoneyInfoMessageHandler(UserMoneyInfoActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		activity.adapter = new MoneyDetailAdapter(activity.details,
				activity, R.layout.money_info_item);
		activity.detailList.setAdapter(activity.adapter);
		ListHeightUtil.setListViewHeight(activity.detailList);

		// Result 1 with a null or empty detail list becomes 2, so an empty success shows no toast.
		if (1 == activity.resultCode && (activity.details == null || activity.details.size() == 0)) {
			activity.resultCode = 2;
		}

		activity.showBalance();

		activity.loadingHelper.hide();
		if (activity.resultCode == 1 || activity.resultCode == 2) {
			return;
		}
		ToastUtils.show(activity, activity.resultMessage);
	}
}
