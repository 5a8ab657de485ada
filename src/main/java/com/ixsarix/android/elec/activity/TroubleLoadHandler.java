/*
 * Handles each page of the report list for TroubleActivity. A response is parsed with
 * ThreatInfoApi.parseThreatInfoList, and its remark and result are stored on the activity. On
 * result 1 the page is appended to threatList, totalCount is updated, and load-more stays on while
 * fewer items than the total are held. Afterwards either the empty layout or the list is shown,
 * depending on whether threatList has items. Any code other than 1 ends both pull animations and
 * shows the remark.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.ThreatInfoApi;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.conn.HttpHostConnectException;

class TroubleLoadHandler extends TextHttpResponseHandler {
	final TroubleActivity activity;

	TroubleLoadHandler(final TroubleActivity parent) {
		super();
		this.activity = parent;
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers,
			final String result, final Throwable error) {
		// A failure ends both refresh and load-more so the list does not keep spinning, and it
		// leaves the items already shown in place.
		this.activity.progressDialog.dismiss();
		this.activity.pullListView.finishRefresh();
		this.activity.pullListView.finishLoadMore();
		this.activity.threatAdapter.notifyDataSetChanged();
		this.activity.showTip(this.activity.getResources().getString(
				R.string.network_exception));
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers,
			final String result) {
		this.activity.progressDialog.dismiss();
		try {
			final Map<String, Object> data = ThreatInfoApi
					.parseThreatInfoList(result);
			this.activity.remark = (String) data.get("remark");
			this.activity.resultCode = Integer.parseInt(data.get("result")
					.toString());
			// A code that handleTimeout consumes returns early, skipping the empty-view toggle and
			// the tip.
			if (this.activity.handleTimeout(this.activity.resultCode)) {
				return;
			}
			final List threatInfoList = (List) data
					.get("threatInfosList");

			if (this.activity.resultCode == 1) {
				this.activity.totalCount = Integer.parseInt(data.get(
						"totalCnt").toString());
				if (threatInfoList != null) {
					// Items are appended and never replaced.
					this.activity.threatList.addAll(threatInfoList);
				}
				this.activity.threatAdapter.notifyDataSetChanged();
				this.activity.pullListView.finishRefresh();
				this.activity.pullListView.finishLoadMore();
				// For example, 20 held of 45 keeps load-more on.
				this.activity.pullListView
						.setMore(this.activity.threatList.size() < this.activity.totalCount);
			}
		} catch (final HttpHostConnectException error) {
			// Errors are mapped to -10 for a refused connection and to 500 for anything else, so
			// the non-1 path below ends the animations and shows the tip.
			this.activity.resultCode = -10;
			error.printStackTrace();
		} catch (final Exception error) {
			this.activity.resultCode = 500;
			error.printStackTrace();
		}
		if ((this.activity.threatList == null)
				|| (this.activity.threatList.size() <= 0)) {
			this.activity.emptyLayout.setVisibility(View.VISIBLE);
			this.activity.pullListView.setVisibility(View.GONE);
		} else {
			this.activity.emptyLayout.setVisibility(View.GONE);
			this.activity.pullListView.setVisibility(View.VISIBLE);
		}
		if (this.activity.resultCode != 1) {
			this.activity.pullListView.finishRefresh();
			this.activity.pullListView.finishLoadMore();
			this.activity.showTip(this.activity.remark);
		}
	}
}
