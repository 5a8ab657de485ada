/*
 * Refreshes PollingStationFragment's task list on the UI thread from the taskList already stored
 * on the fragment. It builds a RouteTaskAdapter from the fragment and its pollingActivity settings
 * and sizes the list view. It then shows an error state, an empty state or the content depending
 * on resultCode and taskList.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.RouteTaskAdapter;
import com.ixsarix.android.elec.common.ListHeightUtil;

class PollingStationHandler extends Handler {
	final PollingStationFragment mPollingstationFragment;
	
	PollingStationHandler(PollingStationFragment pollingStationFragment) {
		mPollingstationFragment = pollingStationFragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		mPollingstationFragment.pollingAdapter = new RouteTaskAdapter(mPollingstationFragment.taskList, mPollingstationFragment.activity, R.layout.route_task_item,
				mPollingstationFragment.pollingActivity.inType, mPollingstationFragment.pollingActivity.startDate, mPollingstationFragment.pollingActivity.endDate, "index",
				mPollingstationFragment.pollingActivity.stationType, mPollingstationFragment.pollingActivity.fromType);
		mPollingstationFragment.listView.setAdapter(mPollingstationFragment.pollingAdapter);
		ListHeightUtil.setListViewHeight(mPollingstationFragment.listView);
		// Codes 500 and -10 keep their error state and skip the empty-or-content decision, the
		// load-more update and the list visibility change.
		if (mPollingstationFragment.resultCode == 500 || mPollingstationFragment.resultCode == -10) {
			mPollingstationFragment.dataManager.showState(mPollingstationFragment.resultCode);
			mPollingstationFragment.emptyLayout.setVisibility(View.GONE);
		} else {
			// In all other cases resultCode is replaced by the list outcome: 2 when there are no
			// tasks, 1 when there are rows. For example, a code of 0 with 3 tasks becomes 1.
			if(null == mPollingstationFragment.taskList || 0 == mPollingstationFragment.taskList.size()) {
				mPollingstationFragment.resultCode = 2;
				mPollingstationFragment.emptyLayout.setVisibility(View.GONE);
			} else {
				mPollingstationFragment.resultCode = 1;
				mPollingstationFragment.dataManager.showContent();
			}
			// After the assignments above resultCode is 1 or 2 here, so the empty state is shown
			// exactly when taskList is null or empty.
			if (mPollingstationFragment.resultCode != null && mPollingstationFragment.resultCode != 1) {
				mPollingstationFragment.dataManager.showState(mPollingstationFragment.resultCode);
			}
			mPollingstationFragment.updateLoadMoreState();
			mPollingstationFragment.pullDownListView.setVisibility(View.VISIBLE);
		}
	}
}
