/*
 * Handles the status reply after identification data is sent. It reads only rs and msg, then works
 * on the lists already held by the activity. With uploadTarget 1 it refills the ID and certificate
 * fields and images from those lists. With uploadTarget 2 it stores login state 5, saves it and
 * finishes with RESULT_OK. Connection or parse errors and other codes end in toasts.
 */
package com.ixsarix.android.elec.activity;

import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class IdentificationSubmitResponseHandler extends TextHttpResponseHandler {

	final ElecIdentificationActivity activity;

	IdentificationSubmitResponseHandler(ElecIdentificationActivity act) {
		activity = act;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		activity.progressDialog.dismiss();
		activity.toastHelper.show(activity, (ViewGroup) activity.findViewById(R.id.msgContainer), activity.getResources().getString(R.string.connectServerError));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		activity.progressDialog.dismiss();
		try {
			// Only rs and msg come from this reply. The lists used below are whatever an earlier
			// load stored on the activity.
			Map<String, Object> map = AccountApi.parseStatusOnly(responseString);
			activity.resultCode = (Integer) map.get("rs");
			activity.message = (String) map.get("msg");
		} catch (HttpHostConnectException ex) {
			// -10 and 500 are local codes for a connection exception and any other parse failure.
			// Both produce the connection-error toast.
			activity.resultCode = -10;
			ex.printStackTrace();
		} catch (Exception ex) {
			activity.resultCode = 500;
			ex.printStackTrace();
		}

		if (activity.resultCode == 500 || activity.resultCode == -10) {
			activity.toastHelper.show(activity, (ViewGroup) activity.findViewById(R.id.msgContainer), activity.getResources().getString(R.string.connectServerError));
		} else if (activity.resultCode == 1) {
			if (activity.uploadTarget == 1) {
				// After only a null check, index 0 and index 1 are read, so both lists must hold
				// at least two entries here.
				if (activity.frontIdList != null && activity.backIdList != null) {
					if (!StringUtils.isEmpty((String) activity.frontIdList.get(0)) && !StringUtils.isEmpty((String) activity.backIdList.get(0))) {
						activity.frontFileId = (String) activity.frontIdList.get(0);
						activity.frontImageUrl = (String) activity.backIdList.get(0);
						ImageLoader.load(activity.frontImageUrl, activity.frontImageView);
					}
					// Index 1 supplies the back ID image. frontIdList gives the file id and
					// backIdList the matching URL.
					if (!StringUtils.isEmpty((String) activity.frontIdList.get(1)) && !StringUtils.isEmpty((String) activity.backIdList.get(1))) {
						activity.backFileId = (String) activity.frontIdList.get(1);
						activity.backImageUrl = (String) activity.backIdList.get(1);
						ImageLoader.load(activity.backImageUrl, activity.backImageView);
					}
				}

				// Each certificate slot needs certIdList to be long enough and both entries to be
				// non-empty. uploadList is read at the same index.
				if (activity.certIdList != null && activity.uploadList != null) {
					if (activity.certIdList.size() > 0 && !StringUtils.isEmpty((String) activity.certIdList.get(0)) && !StringUtils.isEmpty((String) activity.uploadList.get(0))) {
						activity.certFileId1 = (String) activity.certIdList.get(0);
						activity.certImageUrl1 = (String) activity.uploadList.get(0);
						ImageLoader.load(activity.certImageUrl1, activity.certImageView1);
					}
					if (activity.certIdList.size() > 1 && !StringUtils.isEmpty((String) activity.certIdList.get(1)) && !StringUtils.isEmpty((String) activity.uploadList.get(1))) {
						activity.certFileId2 = (String) activity.certIdList.get(1);
						activity.certImageUrl2 = (String) activity.uploadList.get(1);
						ImageLoader.load(activity.certImageUrl2, activity.certImageView2);
					}
					if (activity.certIdList.size() > 2 && !StringUtils.isEmpty((String) activity.certIdList.get(2)) && !StringUtils.isEmpty((String) activity.uploadList.get(2))) {
						activity.certFileId3 = (String) activity.certIdList.get(2);
						activity.certImageUrl3 = (String) activity.uploadList.get(2);
						ImageLoader.load(activity.certImageUrl3, activity.certImageView3);
					}
					if (activity.certIdList.size() > 3 && !StringUtils.isEmpty((String) activity.certIdList.get(3)) && !StringUtils.isEmpty((String) activity.uploadList.get(3))) {
						activity.certFileId4 = (String) activity.certIdList.get(3);
						activity.certImageUrl4 = (String) activity.uploadList.get(3);
						ImageLoader.load(activity.certImageUrl4, activity.certImageView4);
					}
				}
			} else if (activity.uploadTarget == 2) {
				// For example, after the submit listener sets uploadTarget to 2, an rs of 1 stores
				// state 5 in the saved login info and returns RESULT_OK to the caller.
				activity.loginInfo.setStateP(5);
				PrefsManager.saveLoginInfo(activity, activity.loginInfo);
				activity.setResult(ElecAccountActivity.RESULT_OK);
				activity.finish();
			}
		} else if (!StringUtils.isEmpty(activity.message)) {
			// Other codes show msg when it is non-empty. Otherwise the screen stays as it was.
			activity.toastHelper.show(activity, (ViewGroup) activity.findViewById(R.id.msgContainer), activity.message);
		}
	}

}
