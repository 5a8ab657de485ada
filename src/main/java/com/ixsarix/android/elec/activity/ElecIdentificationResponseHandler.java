/*
 * Reports an upload for ElecIdentificationActivity through its own ProgressDialog. Progress
 * callbacks turn byte counts into a percentage on the dialog. A failure dismisses the dialog and
 * toasts the timeout text. A success dismisses it and hands the raw body to handleUploadResponse.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class ElecIdentificationResponseHandler extends TextHttpResponseHandler {
	
		final ElecIdentificationActivity activity;
		
		final ProgressDialog dialog;

		ElecIdentificationResponseHandler(ElecIdentificationActivity activity, ProgressDialog dialog) {
			this.activity = activity;
			this.dialog = dialog;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable e) {
			dialog.dismiss();
			// notify server time out
			activity.toastHelper.showMessage(activity,
					(ViewGroup) activity.findViewById(R.id.root_view), activity
							.getResources().getString(
									R.string.text_time_out));
		}

		@Override
		public void onProgress(long bytesWritten, long totalSize) {
			super.onProgress(bytesWritten, totalSize);
			// Percent written, for example 512 of 2048 bytes gives 0.25 * 100 = 25. The double
			// math keeps integer division from truncating to 0.
			dialog.setProgress((int) ((bytesWritten * 1.0 / totalSize) * 100));
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {
			dialog.dismiss();
			// parse json result
			activity.handleUploadResponse(responseString);
		}
	
}
