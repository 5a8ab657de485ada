/*
 * Opens PdfxjCustomAddOrderActivity with request code 401 when the logged-in user's stateB is 3 or
 * 4. Any other value shows the tip that real-name verification has not passed and orders cannot be
 * dispatched.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.PdfxjCustomAddOrderActivity;

class PdfxjCustomAddOrderClickListener implements View.OnClickListener {
	final OrderManageCustomFragment fragment;
	PdfxjCustomAddOrderClickListener(OrderManageCustomFragment orderManageCustomFragment) {
		fragment = orderManageCustomFragment;
	}

	@Override
    public void onClick(View v) {
		if (fragment.mainActivity.loginInfo.getStateB()!=3 && fragment.mainActivity.loginInfo.getStateB()!=4) {
			fragment
					.showTip("您的实名认证未审核通过，不能派单");
			return;
		}
		Intent intent = new Intent();
		intent.setClass(fragment.mainActivity, PdfxjCustomAddOrderActivity.class);
		fragment.mainActivity.startActivityForResult(intent, 401);
		// The overlay and filter popup close only after a launch; the rejected path returns with
		// them still open.
		fragment.overlayLayout.setVisibility(View.GONE);
		fragment.filterPopup.dismiss();
    }
}
