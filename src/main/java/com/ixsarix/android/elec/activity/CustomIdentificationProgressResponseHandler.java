/*
 * Tracks an upload with a progress dialog passed in by the caller. Progress updates the bar,
 * failure only closes the dialog, and success closes it and hands the body to parseUploadResponse.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class CustomIdentificationProgressResponseHandler extends
		TextHttpResponseHandler {

	final CustomIdentificationActivity activity;
	final ProgressDialog dialog;

	CustomIdentificationProgressResponseHandler(
			final CustomIdentificationActivity activity, final ProgressDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers,
			final String responseString, final Throwable throwable) {
		dialog.dismiss();

	}

	@Override
	public void onProgress(final long bytesWritten, final long totalSize) {
		super.onProgress(bytesWritten, totalSize);
		// The percentage of bytes sent is truncated: 512 of 2048 bytes gives 25.
		dialog.setProgress((int) ((bytesWritten * 1.0 / totalSize) * 100));
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers,
			final String responseString) {
		dialog.dismiss();
		activity.parseUploadResponse(responseString);
	}

}
