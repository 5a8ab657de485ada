/*
 * Handles a reply that carries only a code and a message. It dismisses the dialog, parses code and
 * message, and maps connection and parse failures to -10 and 500. It then runs the same tail as
 * the load handler: code 1 shows images for pendingRequest 1 or saves state and closes for
 * pendingRequest 2, and other codes show a tip.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class CustomIdentificationSubmitResponseHandler extends
		TextHttpResponseHandler {

	final CustomIdentificationActivity activity;

	CustomIdentificationSubmitResponseHandler(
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
			final Map<String, Object> map = AccountApi
					.parseStatusOnly(responseString);
			activity.resultCode = (Integer) map.get("rs");
			activity.errorMessage = (String) map.get("msg");

			// A timeout code returns here and skips the tail.
			if (activity.handleTimeout(activity.resultCode)) {
				return;
			}
		} catch (final HttpHostConnectException eConnect) {
			activity.resultCode = -10;
			eConnect.printStackTrace();
		} catch (final Exception e) {
			activity.resultCode = 500;
			e.printStackTrace();
		}
		if (activity.resultCode != 500
				&& activity.resultCode != -10) {
			if (activity.resultCode == 1) {
				// This handler fills no image fields, so pendingRequest 1 shows URLs already set
				// on the activity and skips empty ones.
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
				}
				// 如果该请求为提交，则提交成功后直接结束当前页面
				if (activity.pendingRequest == 2) {
					// State 1 is saved to preferences before RESULT_OK and finish, so the stored
					// login info already carries it when the screen closes.
					activity.loginInfo.setStateB(1);
					PrefsManager
							.saveLoginInfo(activity, activity.loginInfo);
					activity.setResult(android.app.Activity.RESULT_OK);
					activity.finish();
				}
			} else {
				// Non-1 codes show the server message only if it is non-empty; -10 and 500 show
				// the network tip instead.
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
