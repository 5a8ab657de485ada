/*
 * Handles the dispatch button. Only users whose loginInfo.getStateB() is 3 or 4 reach the order
 * screen; everyone else gets a tip that real-name verification is not approved.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.CustomAddOrderActivity;

/**
 * 派单按钮点击事件监听<br>
 */
class OrderManageAddOrderClickListener implements View.OnClickListener {

	final OrderManageCustomFragment fragment;

	OrderManageAddOrderClickListener(OrderManageCustomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// 根据是否通过实名认证审核，决定是否允许派单
		if (fragment.mainActivity.loginInfo.getStateB() != 3 && fragment.mainActivity.loginInfo.getStateB() != 4) {
			fragment.showTip("您的实名认证未审核通过，不能派单");
		} else {
			// 跳转到派单界面
			Intent intent = new Intent();
			intent.setClass(fragment.mainActivity, CustomAddOrderActivity.class);
			// It is started from the main activity with request code 401, so the result goes to
			// the activity's onActivityResult.
			fragment.mainActivity.startActivityForResult(intent, 401);
			// 关闭弹出框
			fragment.overlayLayout.setVisibility(View.GONE);
			fragment.filterPopup.dismiss();
		}
	}
}
