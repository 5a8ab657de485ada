/*
 * Handles the reply to the app-version request sent by LoadingDialog.checkUpdate. It passes the
 * body to the owner's parseVersion, which fills the owner's update state. A newer version leads to
 * the update dialog, or to an alert when external storage is not mounted. Otherwise it shows a
 * connection-error toast or, depending on the Boolean tag, a no-update alert.
 */
package com.ixsarix.android.elec.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Environment;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class DialogHost extends TextHttpResponseHandler {
	final LoadingDialog owner;

	DialogHost(LoadingDialog o) {
		owner = o;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		if (owner.parseVersion(responseString)) {
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						owner.context);
				builder.setTitle(R.string.dialog_update_title);
				builder.setMessage(R.string.alert_update_sdcard_invalid);
				builder.setPositiveButton(R.string.dialog_update_OK,
						new DialogDismissListener(this));
				Dialog newDialog = builder.create();
				newDialog.setCanceledOnTouchOutside(false);
				newDialog.show();
			} else
				owner.showUpdateDialog();
		}

		else if (owner.errorCode == 1)
			Toast.makeText(owner.context, R.string.connection_failed,
					Toast.LENGTH_SHORT).show();
		else if (getTag() != null
				&& !Boolean.parseBoolean(getTag().toString())) {
			// Reached only when no newer version was found and no connection error is recorded.
			// The tag holds the showToast flag from checkUpdate, so passing false shows this alert
			// and true stays silent.
			AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
			builder.setTitle(R.string.dialog_update_title);
			builder.setMessage(R.string.alert_no_update_found);
			builder.setPositiveButton(R.string.dialog_update_OK,
					new DialogDismissOnClickListener(this));
			Dialog newDialog = builder.create();
			newDialog.setCanceledOnTouchOutside(false);
			newDialog.show();
		}
	}

	/**
	 * Failures at the HTTP level are ignored, so no message appears when the request itself fails.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
	}
}
