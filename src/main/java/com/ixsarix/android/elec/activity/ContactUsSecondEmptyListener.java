/*
 * Opens the dialer prefilled with the phone number shown in the clicked row.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixsarix.android.elec.R;

class ContactUsSecondEmptyListener implements View.OnClickListener {

	final ContactUsActivity activity;

	ContactUsSecondEmptyListener(final ContactUsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// 客服电话：拨号
		String phone = ((TextView) v.findViewById(R.id.txtv_phone)).getText().toString();
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}

}
