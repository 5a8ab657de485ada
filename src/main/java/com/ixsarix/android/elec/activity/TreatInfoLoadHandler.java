/*
 * Handles the HTTP response that loads an existing report's details into TreatInfoActivity. The
 * progress dialog is dismissed on either outcome, and a failure shows the network-exception tip.
 * On success the body goes through ThreatInfoApi.parseThreatInfoDetail. Result 1 passes the
 * report, its voice list and its image list to showThreatInfo, and any other code shows the
 * remark.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.ThreatInfoApi;
import com.ixsarix.android.elec.domain.ThreatInfos;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;

class TreatInfoLoadHandler extends TextHttpResponseHandler {
	final TreatInfoActivity activity;

	TreatInfoLoadHandler(final TreatInfoActivity parent) {
		super();
		this.activity = parent;
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers,
			final String result, final Throwable error) {
		this.activity.progressDialog.dismiss();
		this.activity.showTip(this.activity.getResources().getString(
				R.string.network_exception));
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers,
			final String result) {
		this.activity.progressDialog.dismiss();
		try {
			final Map<String, Object> data = ThreatInfoApi
					.parseThreatInfoDetail(result);
			final int resultCode = Integer.valueOf((String) data.get("result"));
			final String remark = (String) data.get("remark");
			// A code that handleTimeout consumes skips both the display and the remark.
			if (!this.activity.handleTimeout(resultCode)) {
				if (resultCode == 1) {
					final ThreatInfos threatInfo = (ThreatInfos) data
							.get("threatInfos");
					final List voiceList = (List) data
							.get("voiceList");
					final List imageList = (List) data
							.get("imageList");
					this.activity.showThreatInfo(threatInfo, voiceList,
							imageList);
				} else {
					this.activity.showTip(remark);
				}
			}
		} catch (final Exception error) {
			// Parse and cast errors are only logged.
			error.printStackTrace();
		}
	}
}
