package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

class UserInfoCenterProgressResponseHandler extends TextHttpResponseHandler {

	final UserInfoCenterActivity activity;
	final ProgressDialog dialog;

	public void onFailure(int paramInt, Header[] paramArrayOfHeader,
			String paramString, Throwable paramThrowable) {

		dialog.dismiss();
	}

	public void onProgress(long progress, long max) {
		super.onProgress(progress, max);
		dialog.setProgress((int) (progress * 1.0d / max * 100.0d));
	}

	public void onSuccess(int paramInt, Header[] paramArrayOfHeader,
			String response) {
		dialog.dismiss();
		activity.onUploadResult(response);
	}

	UserInfoCenterProgressResponseHandler(UserInfoCenterActivity paramUserInfoCenterActivity,
			ProgressDialog paramProgressDialog) {
		activity = paramUserInfoCenterActivity;
		dialog = paramProgressDialog;
	}
}
