/*
 * Handles the reply that loads saved identification data. The dialog is dismissed and the reply is
 * parsed into a code and a message. On code 1 the file ids and image URLs are copied onto the
 * activity, and code 1000 marks the data as not submitted. A shared tail then acts on the code
 * together with pendingRequest, showing images for 1 or saving and closing for 2.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class CustomIdentificationLoadResponseHandler extends
		TextHttpResponseHandler {

	final CustomIdentificationActivity activity;

	CustomIdentificationLoadResponseHandler(
			final CustomIdentificationActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers,
			final String responseString, final Throwable throwable) {
		activity.progressDialog.dismiss();
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers,
			final String responseString) {
		activity.progressDialog.dismiss();
		try {
			final Map<String, Object> map = AccountApi.parseAuthDetail(2,
					responseString);
			activity.resultCode = (Integer) map.get("rs");
			activity.errorMessage = (String) map.get("msg");
			// A timeout code leaves here once code and message are stored, before any file field
			// changes.
			if (activity.handleTimeout(activity.resultCode)) {
				return;
			}
			if (activity.resultCode == 1) {
				activity.imageUrls = (List<String>) map.get("idCardFileIdList");
				activity.imageIds = (List<String>) map.get("idCardFileUrlList");
				activity.licenseFileId = (String) map.get("businessLicenceFileId");
				activity.attorneyFileId = (String) map.get("proxyFileId");
				activity.licenseImageUrl = (String) map
						.get("businessLicenceFileUrl");
				activity.attorneyImageUrl = (String) map.get("proxyFileUrl");
				activity.frontFileId = (String) map.get("idcardFrontId");
				activity.backFileId = (String) map.get("idcardReverseId");
				activity.frontImageUrl = (String) map.get("idcardFrontUrl");
				activity.backImageUrl = (String) map.get("idcardReverseUrl");
			} else if (activity.resultCode == 1000) {
				// 表明认证资料未提交
				activity.showTip(activity.errorMessage);
				// Code 1000 returns right after showing its tip, icon and status text, so the
				// shared tail does not run for it.
				activity.statusIcon.setBackgroundResource(R.drawable.res_error);
				activity.statusText.setText("您的认证资料未提交审核！");
				return;
			}
		} catch (final HttpHostConnectException eConnect) {
			// Connection and parse failures become -10 and 500, the two codes the tail treats as a
			// network error.
			activity.resultCode = -10;
			eConnect.printStackTrace();
		} catch (final Exception e) {
			activity.resultCode = 500;
			e.printStackTrace();
		}
		if (activity.resultCode != 500
				&& activity.resultCode != -10) {
			if (activity.resultCode == 1) {
				// With pendingRequest 1, each image whose URL is non-empty is shown; an empty URL
				// leaves its view as it was.
				if (activity.pendingRequest == 1) {
					if (!StringUtils.isEmpty(activity.frontImageUrl)) {
						ImageLoader.display(activity.frontImageUrl,
								activity.frontImageView);
					}
					if (!StringUtils.isEmpty(activity.backImageUrl)) {
						ImageLoader.display(activity.backImageUrl,
								activity.backImageView);
					}
					if (!StringUtils.isEmpty(activity.licenseImageUrl)) {
						ImageLoader.display(activity.licenseImageUrl,
								activity.licenseImageView);
					}
					if (!StringUtils.isEmpty(activity.attorneyImageUrl)) {
						ImageLoader.display(activity.attorneyImageUrl,
								activity.attorneyImageView);
					}
				} else if (activity.pendingRequest == 2) {
					// With pendingRequest 2, the saved login info is marked with state 1 and
					// written back before RESULT_OK closes the screen.
					activity.loginInfo.setStateB(1);
					PrefsManager
							.saveLoginInfo(activity, activity.loginInfo);
					activity.setResult(android.app.Activity.RESULT_OK);
					activity.finish();
				}
			} else {
				// Other codes show the server message only when it is non-empty.
				if (!StringUtils.isEmpty(activity.errorMessage)) {
					activity.showTip(activity.errorMessage);
				}
			}
		} else {
			activity.showTip(activity.getResources().getString(
					R.string.wdl_exception));
		}
	}
}
