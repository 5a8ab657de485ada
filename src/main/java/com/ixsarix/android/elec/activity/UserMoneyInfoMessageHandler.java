package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.MoneyDetailAdapter;
import com.ixsarix.android.elec.common.ListHeightUtil;
import com.ixsarix.android.elec.common.ToastUtils;

class UserMoneyInfoMessageHandler extends Handler {

	final UserMoneyInfoActivity activity;

	UserMoneyInfoMessageHandler(UserMoneyInfoActivity paramUserMoneyInfoActivity) {
		activity = paramUserMoneyInfoActivity;
	}

	public void handleMessage(Message paramMessage) {
		activity.detailAdapter = new MoneyDetailAdapter(activity.detailItems,
				activity, R.layout.money_info_item);
		activity.detailList.setAdapter(activity.detailAdapter);
		ListHeightUtil.setListViewHeight(activity.detailList);

		if (1 == activity.fromType && (activity.detailItems == null || activity.detailItems.size() == 0)) {
			activity.fromType = 2;
		}

		activity.updateBalanceView();

		activity.loadingHelper.hide();
		if (activity.fromType == 1 || activity.fromType == 2) {
			return;
		}
		ToastUtils.show(activity, activity.orderNo);
	}
}
