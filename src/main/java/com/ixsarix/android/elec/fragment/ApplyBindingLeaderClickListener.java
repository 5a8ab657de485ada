/*
 * Opens ApplyBindLeaderActivity on click and passes along the fromType, stationType and inType
 * values held by the fragment's activity2, so the next screen gets the same context.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.ApplyBindLeaderActivity;

/**
 * <b>功能描述：</b>申请绑定上级点击事件监听器<br>
 */
class ApplyBindingLeaderClickListener implements View.OnClickListener {
	final ApplyBindingLeaderFragment fragment;

	ApplyBindingLeaderClickListener(ApplyBindingLeaderFragment f) {
		fragment = f;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("fromType", fragment.activity2.fromType);
		intent.putExtra("stationType", fragment.activity2.stationType);
		intent.putExtra("inType", fragment.activity2.inType);
		// The fragment's activity is the intent's context, but the fragment itself starts the
		// intent.
		intent.setClass(fragment.activity, ApplyBindLeaderActivity.class);
		fragment.startActivity(intent);
	}
}
