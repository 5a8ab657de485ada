/*
 * Applies owner-screen results on the main thread, chosen by message.what: 1 after the first save,
 * 2 after the update, 3 after a fetch. Worker threads leave resultCode, message and owner on the
 * activity before posting. Every branch dismisses the progress dialog that a click listener
 * opened, so a dialog must exist before any of these messages arrive.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.SiteAdapter;
import com.ixsarix.android.elec.common.LookupTables;

class OwnerInfoMessageHandler extends Handler {
	final OwnerInfoActivity activity;

	OwnerInfoMessageHandler(OwnerInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// 用户信息校验
		if (message.what == 1) {
			// 信息提交成功，显示个人信息
			if (activity.resultCode == 1) {

				// 信息可见，信息提交下一步按钮可见，保存按钮隐藏，返回按钮可见
				activity.layoutForm.setVisibility(View.VISIBLE);
				activity.btnSubmit.setVisibility(View.VISIBLE);
				activity.btnSave.setVisibility(View.GONE);

				// 取得结果信息
				activity.message = LookupTables.operationResultMessages
						.get(activity.resultCode);
				activity.btnBack.setVisibility(View.VISIBLE);
			}
			// 显示结果信息
			activity.progressDialog.dismiss();
			Toast.makeText(activity, activity.message, Toast.LENGTH_SHORT)
					.show();
		} else if (message.what == 2) {
			// 信息提交成功，返回结果并关闭页面
			if (activity.resultCode == 1) {
				// Result 12 is set before finishing, and the toast below is still shown after
				// finish is requested.
				activity.setResult(12);
				activity.finish();
			}
			// 显示结果信息
			activity.progressDialog.dismiss();
			Toast.makeText(activity, activity.message, Toast.LENGTH_SHORT)
					.show();
		} else if (message.what == 3) {
			if (activity.resultCode == 1) {
				// 加载个人信息，显示到用户界面
				if (activity.owner != null) {
					activity.etName.setText(activity.owner.getCpName());
					activity.etContract
							.setText(activity.owner.getCpContract());
					activity.etTel.setText(activity.owner.getCpTel());

					activity.btnSubmit.setVisibility(View.VISIBLE);
					activity.btnSave.setVisibility(View.GONE);
					activity.layoutForm.setVisibility(View.VISIBLE);
					// A null or empty site list shows the empty layout and leaves sites as it was.
					if (activity.owner.getSiteList() != null
							&& activity.owner.getSiteList().size() > 0) {
						activity.layoutEmpty.setVisibility(View.GONE);
						activity.layoutSiteList.setVisibility(View.VISIBLE);
						activity.sites = activity.owner.getSiteList();
					} else {
						activity.layoutEmpty.setVisibility(View.VISIBLE);
						activity.layoutSiteList.setVisibility(View.GONE);
					}
				}
				// The adapter is rebuilt on every successful fetch, even when owner is null, from
				// the current sites list.
				activity.siteAdapter = new SiteAdapter(activity.sites,
						R.layout.item_site, activity);
				activity.lvSites.setAdapter(activity.siteAdapter);
			}
			activity.progressDialog.dismiss();
		}
	}
}
