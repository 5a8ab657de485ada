/*
 * Runs on the UI thread after ElecIdentificationActivity has set resultCode and the id lists, and
 * picks what to show from resultCode and the message's what. It dismisses the progress dialog
 * before any branch. Codes 500 and -10 toast the timeout text. Code 1 with what 1 fills the
 * identity-card and license image views from the lists. Code 1 with what 2 records state 5 in the
 * saved login info and closes the screen with result -1. Any other code shows the activity's
 * message when it is not empty.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;

class ElecIdentificationHandler extends Handler {
	
	final ElecIdentificationActivity activity;

	ElecIdentificationHandler(ElecIdentificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		if (activity.resultCode == 500
				|| activity.resultCode == -10) {
			// Notification: time out
			activity.toastHelper.showMessage(activity,
					(ViewGroup) activity.findViewById(R.id.root_view),
					activity.getResources().getString(R.string.text_time_out));
		} else if (activity.resultCode == 1) { // load data to view
			// For what 1 the lists are read in pairs by index: an id from one list and the URL at
			// the same index in the other. A slot is filled only when both strings are non-empty.
			if (msg.what == 1) {
				// show pictures
				// identity card image
				if (activity.frontIdList != null && activity.backIdList != null) {
					// Index 0 feeds the front card slot and index 1 feeds the back slot. The ids
					// come from frontIdList and the URLs from backIdList.
					if (!StringUtils
							.isEmpty((String) activity.frontIdList.get(0))
							&& !StringUtils.isEmpty((String) activity.backIdList
									.get(0))) {
						activity.frontFileId = (String) activity.frontIdList
								.get(0);
						activity.frontImageUrl = (String) activity.backIdList
								.get(0);
						ImageLoader.display(activity.frontImageUrl,
								activity.frontImageView);
					}
					if (!StringUtils
							.isEmpty((String) activity.frontIdList.get(1))
							&& !StringUtils.isEmpty((String) activity.backIdList
									.get(1))) {
						activity.backFileId = (String) activity.frontIdList
								.get(1);
						activity.backImageUrl = (String) activity.backIdList
								.get(1);
						ImageLoader.display(activity.backImageUrl,
								activity.backImageView);
					}
				}
				// License images
				if (activity.certIdList != null && activity.uploadList != null) {
					// certIdList and uploadList drive up to four license slots, and each slot is
					// guarded by a size check on certIdList. For example, with three ids, slots 1
					// to 3 are tried and the fourth slot's fields are left as they were.
					if (activity.certIdList.size() > 0
							&& !StringUtils
									.isEmpty((String) activity.certIdList.get(0))
							&& !StringUtils.isEmpty((String) activity.uploadList
									.get(0))) {
						activity.certFileId1 = (String) activity.certIdList
								.get(0);
						activity.certImageUrl1 = (String) activity.uploadList
								.get(0);
						ImageLoader.display(activity.certImageUrl1,
								activity.certImageView1);
					}
					if (activity.certIdList.size() > 1
							&& !StringUtils
									.isEmpty((String) activity.certIdList.get(1))
							&& !StringUtils.isEmpty((String) activity.uploadList
									.get(1))) {
						activity.certFileId2 = (String) activity.certIdList
								.get(1);
						activity.certImageUrl2 = (String) activity.uploadList
								.get(1);
						ImageLoader.display(activity.certImageUrl2,
								activity.certImageView2);
					}
					if (activity.certIdList.size() > 2
							&& !StringUtils
									.isEmpty((String) activity.certIdList.get(2))
							&& !StringUtils.isEmpty((String) activity.uploadList
									.get(2))) {
						activity.certFileId3 = (String) activity.certIdList
								.get(2);
						activity.certImageUrl3 = (String) activity.uploadList
								.get(2);
						ImageLoader.display(activity.certImageUrl3,
								activity.certImageView3);
					}
					if (activity.certIdList.size() > 3
							&& !StringUtils
									.isEmpty((String) activity.certIdList.get(3))
							&& !StringUtils.isEmpty((String) activity.uploadList
									.get(3))) {
						activity.certFileId4 = (String) activity.certIdList
								.get(3);
						activity.certImageUrl4 = (String) activity.uploadList
								.get(3);
						ImageLoader.display(activity.certImageUrl4,
								activity.certImageView4);
					}
				}
			} else if (msg.what == 2) {
				// State 5 is persisted through PrefsManager before the screen closes. The -1
				// passed to setResult is Activity.RESULT_OK.
				activity.loginInfo.setStateP(5);
				PrefsManager.saveLoginInfo(activity, activity.loginInfo);
				activity.setResult(-1);
				activity.finish();
			}
		} else {
			// An empty message shows nothing, so a failure without server text gives no feedback.
			if (!StringUtils.isEmpty(activity.message)) {
				activity.toastHelper.showMessage(activity,
						(ViewGroup) activity.findViewById(R.id.root_view),
						activity.message);
			}
		}
	}
}
