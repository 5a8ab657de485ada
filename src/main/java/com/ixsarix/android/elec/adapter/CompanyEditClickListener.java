package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.CompanyManagerEditActivity;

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
		intent.putExtra("stationType", owner.activity.stationType);
		owner.activity.getSupportFragmentManager()
				.findFragmentByTag("fragmentName")
				.startActivityForResult(intent, 35);
	}
}
