/*
 * Click handler that copies the WeChat account shown in the clicked row to the system clipboard
 * and confirms with a toast naming the copied text.
 */
package com.ixsarix.android.elec.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ToastUtils;

class ContactUsThirdEmptyListener implements View.OnClickListener {

	final ContactUsActivity activity;

	ContactUsThirdEmptyListener(final ContactUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// 微信公众号：复制到剪贴板
		String wechat = ((TextView) v.findViewById(R.id.txtv_wechat)).getText().toString();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("wechat", wechat));
		ToastUtils.show(activity, "已复制微信公众号：" + wechat);
	}

}
