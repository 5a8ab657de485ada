/*
 * Restyles the three rows of the bind form (account, name, identity) whenever one of their edit
 * texts gains or loses focus. Each row is made of a clear icon, an edit text and an underline, all
 * read directly from the activity's package-visible fields, so those views must exist before focus
 * events arrive. The row whose edit gains focus gets the "_y" icon, blue text and a red underline.
 * The other two rows are reset to the "_n" icon and subtitle colour.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;

/** 输入框聚焦监听器 */
class ApplyBindLeaderFocusListener implements View.OnFocusChangeListener {

	/**
	 * Keeps the activity so its view fields can be restyled on every focus change.
	 */
	ApplyBindLeaderFocusListener(ApplyBindLeaderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only the three edit ids are handled; a focus change on any other view changes nothing.
		switch (v.getId()) {
		// Account row: the hasFocus branch picks the highlighted or plain style for this row only.
		case R.id.electric_bind_account_et:
			if (hasFocus) {
				activity.clearAccountView.setBackgroundResource(R.drawable.clear_account_y);
				activity.accountLine.setBackgroundResource(R.color.cl_font_red);
				activity.accountEdit.setTextColor(activity.getResources().getColor(R.color.blue));
			} else {
				activity.clearAccountView.setBackgroundResource(R.drawable.clear_account_n);
				activity.accountEdit.setTextColor(activity.getResources().getColor(R.color.subtitle_color));
				activity.accountLine.setBackgroundResource(R.color.subtitle_color);
			}
			// The name and identity rows are reset no matter the value of hasFocus, so a row
			// losing focus also leaves the other two plain.
			activity.clearNameView.setBackgroundResource(R.drawable.clear_name_n);
			activity.nameEdit.setTextColor(activity.getResources().getColor(R.color.subtitle_color));
			activity.nameLine.setBackgroundResource(R.color.subtitle_color);

			activity.clearIdView.setBackgroundResource(R.drawable.clear_pwd_n);
			activity.idEdit.setTextColor(activity.getResources().getColor(R.color.subtitle_color));
			activity.idLine.setBackgroundResource(R.color.subtitle_color);

			break;
		// Name row: same pattern, highlighting with the clear_name drawables and resetting account
		// and identity.
		case R.id.electric_bind_username_et:
			if (hasFocus) {
				activity.clearNameView.setBackgroundResource(R.drawable.clear_name_y);
				activity.nameEdit.setTextColor(activity.getResources().getColor(R.color.blue));
				activity.nameLine.setBackgroundResource(R.color.cl_font_red);
			} else {
				activity.clearNameView.setBackgroundResource(R.drawable.clear_name_n);
				activity.nameEdit.setTextColor(activity.getResources().getColor(R.color.subtitle_color));
				activity.nameLine.setBackgroundResource(R.color.subtitle_color);
			}
			activity.clearAccountView.setBackgroundResource(R.drawable.clear_account_n);
			activity.accountEdit.setTextColor(activity.getResources().getColor(R.color.subtitle_color));
			activity.accountLine.setBackgroundResource(R.color.subtitle_color);

			activity.clearIdView.setBackgroundResource(R.drawable.clear_pwd_n);
			activity.idEdit.setTextColor(activity.getResources().getColor(R.color.subtitle_color));
			activity.idLine.setBackgroundResource(R.color.subtitle_color);
			break;
		// Identity row: uses the clear_pwd drawables for its icon and resets the account and name
		// rows afterwards.
		case R.id.electric_bind_identity_et:
			if (hasFocus) {
				activity.clearIdView.setBackgroundResource(R.drawable.clear_pwd_y);
				activity.idLine.setBackgroundResource(R.color.cl_font_red);
				activity.idEdit.setTextColor(activity.getResources().getColor(R.color.blue));
			} else {
				activity.clearIdView.setBackgroundResource(R.drawable.clear_pwd_n);
				activity.idLine.setBackgroundResource(R.color.subtitle_color);
				activity.idEdit.setTextColor(activity.getResources().getColor(R.color.subtitle_color));
			}

			activity.clearAccountView.setBackgroundResource(R.drawable.clear_account_n);
			activity.accountEdit.setTextColor(activity.getResources().getColor(R.color.subtitle_color));
			activity.accountLine.setBackgroundResource(R.color.subtitle_color);

			activity.clearNameView.setBackgroundResource(R.drawable.clear_name_n);
			activity.nameEdit.setTextColor(activity.getResources().getColor(R.color.subtitle_color));
			activity.nameLine.setBackgroundResource(R.color.subtitle_color);
			break;
		}

	}

	/**
	 * Activity whose fields hold the icons, edits and underlines that are restyled.
	 */
	final ApplyBindLeaderActivity activity;

}
