/*
 * Runs on the activity's handler after background work and routes by msg.what: 0x1 follows the
 * order-detail load from CustomOrderInfoLoadThread, and 0x2 follows an estimate submission. Codes
 * -10 and 500 skip both and show the network tip. The loading dialog is dismissed first in every
 * case.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ElecInfoAdapter;
import com.ixsarix.android.elec.common.DateUtils;
import com.ixsarix.android.elec.common.StringUtils;

class CustomOrderInfoHandler extends Handler {

	final CustomOrderInfoActivity activity;

	CustomOrderInfoHandler(final CustomOrderInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		if (activity.requestStatus != -10
				&& activity.requestStatus != 500) {
			// 获取订单明细
			if (msg.what == 0x1) {
				if (activity.requestStatus == 1) {
					// The release date is optional; without it projectNoView keeps its old text.
					if (activity.orderInfo.getReleaseDate() != null) {
						activity.projectNoView
								.setText(DateUtils.format(activity.orderInfo
										.getReleaseDate(),
										"yyyy-MM-dd HH:mm"));
					}
					activity.orderNoView.setText(activity.orderInfo
							.getOrderNo());
					activity.createTimeView.setText(activity.orderInfo
							.getOrderName());
					activity.addressView.setText(activity.orderInfo
							.getAddress());
					activity.priceView.setText(activity.orderInfo
							.getEstimatedCost());
					activity.phoneView
							.setText(activity.orderInfo.getContent());

					// The adapter and the item click listener are set only after a successful
					// load, so tapping rows before that does nothing.
					activity.orderAdapter = new ElecInfoAdapter(
							activity.elecInfoList,
							activity);
					activity.itemListView
							.setAdapter(activity.orderAdapter);
					activity.itemListView
							.setOnItemClickListener(new CustomOrderInfoItemClickListener(
									this));
				} else {
					if (!StringUtils.isEmpty(activity.message)) {
						activity.showTip(activity.message);
					}
				}
			}// 提交预估结果
			else if (msg.what == 0x2) {
				if (activity.requestStatus == 1) {
					// 填充订单结果信息
					activity.fillOrderInfo();
				} else {
					// 更新该条预估结果显示状态
					activity.displayState.setShowResult(true);
					// After this, the item listener ignores taps on the row because isShowResult
					// is true.
					activity.orderAdapter.notifyDataSetChanged();
				}
			}
		} else {
			activity.showTip(activity.getResources().getString(
					R.string.wdl_exception));
		}
	}
}
