/*
 * Upload response handler that drives a progress dialog. It updates the percentage as bytes move
 * and dismisses the dialog on success or failure. Only a successful response body goes to
 * handleUploadResponse.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class UserInfoProgressResponseHandler extends TextHttpResponseHandler {

	final UserInfoActivity activity;
	final ProgressDialog dialog;

	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {

		dialog.dismiss();
	}

	public void onProgress(long progress, long max) {
		super.onProgress(progress, max);
		// The percentage is truncated toward zero: 512 of 2048 gives 25, and 1 of 3 gives 33.
		dialog.setProgress((int) (progress * 1.0d / max * 100.0d));
	}

	public void onSuccess(int statusCode, Header[] headers,
			String response) {
		dialog.dismiss();
		activity.handleUploadResponse(response);
	}

	UserInfoProgressResponseHandler(UserInfoActivity activity,
			ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
}
