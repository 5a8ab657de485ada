package com.ixsarix.android.elec.activity;

import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.MoneyDetailAdapter;
import com.ixsarix.android.elec.api.OrderApi;
import com.ixsarix.android.elec.common.ListHeightUtil;

class UserMoneyInfoResponseHandler extends TextHttpResponseHandler {

	final UserMoneyInfoActivity activity;

	UserMoneyInfoResponseHandler(UserMoneyInfoActivity paramUserMoneyInfoActivity) {
		activity = paramUserMoneyInfoActivity;
	}

	public void onFailure(int paramInt, Header[] paramArrayOfHeader,
			String paramString, Throwable paramThrowable) {

		if (1 == activity.fromType && (activity.details == null || activity.details.size() == 0)) {
			activity.fromType = 2;
		}

		activity.loadingHelper.hide();
		activity.showTip(activity.getResources().getString(
				R.string.Net_server_unstable));
	}

	public void onSuccess(int paramInt, Header[] paramArrayOfHeader,
			String response) {

		try {
			Map map = OrderApi.parseMoneyDetails(response);
			activity.fromType = Integer.parseInt(map.get("result").toString());
			if (activity.handleTimeout(activity.fromType)) {
				return;
			}

			activity.details = (List) map.get("datailList");
			activity.balance = (String) map.get("total");
			activity.orderNo = (String) map.get("remark");
		} catch (HttpHostConnectException e) {
			activity.orderNo = activity.getResources().getString(
					R.string.Net_server_unstable);
			activity.fromType = -10;
			e.printStackTrace();
		} catch (Exception e) {
			activity.orderNo = activity.getResources().getString(
					R.string.Net_server_timeout);
			activity.fromType = 500;
			e.printStackTrace();
		}

		activity.adapter = new MoneyDetailAdapter(activity.details,
				activity, R.layout.money_info_item);
		activity.detailList.setAdapter(activity.adapter);
		ListHeightUtil.setListViewHeight(activity.detailList);

		if (1 == activity.fromType && (activity.details == null || activity.details.size() == 0)) {
			activity.fromType = 2;
		}

		activity.showBalance();

		activity.loadingHelper.hide();
		if (activity.fromType == 1 || activity.fromType == 2) {
			return;
		}
		activity.showTip(activity.orderNo);
	}
}
