/*
 * Opens the company edit screen for the row whose cpId was set, passing a station type and request
 * code 35. When owner.activity is null, the context is cast to the list activity, which supplies
 * queryType and starts the screen. Otherwise the fragment tagged fragmentName starts it, using the
 * activity's stationType.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.CompanyManagerEditActivity;
import com.ixsarix.android.elec.activity.CompanyManagerListAcitvity;

/**
 * 编辑按钮点击事件监听器。
 */
class CompanyEditClickListener implements View.OnClickListener {

	final CompanyListAdapter owner;
	private String cpId;

	CompanyEditClickListener(CompanyListAdapter owner) {
		this.owner = owner;
	}

	public void setCpId(String cpId) {
		this.cpId = cpId;
	}

	@Override
	public void onClick(View v) {
		// 进入编辑页面。
		Intent intent = new Intent(owner.context,
				CompanyManagerEditActivity.class);
		intent.putExtra("cpId", cpId);
		if (owner.activity == null) {
			// 巡检站点维护列表页面（CompanyManagerListAcitvity）
			intent.putExtra("stationType", ((CompanyManagerListAcitvity) owner.context).queryType);
			((CompanyManagerListAcitvity) owner.context).startActivityForResult(intent, 35);
			return;
		}
		intent.putExtra("stationType", owner.activity.stationType);
		owner.activity.getSupportFragmentManager()
				.findFragmentByTag("fragmentName")
				.startActivityForResult(intent, 35);
	}
}
