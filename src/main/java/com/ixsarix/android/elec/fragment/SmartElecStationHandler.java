/*
 * Updates the fragment's owner list screen once a message arrives, reading the owners, resultCode
 * and remark already stored on the fragment. It rebinds the list adapter and ends the
 * pull-to-refresh, then branches on resultCode. Any value other than 1 hides the list and shows a
 * long toast, while 1 shows the list only when owners has entries.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.OwnerAdapter;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.common.StringUtils;

class SmartElecStationHandler extends Handler {
	final SmartElecStationFragment mSmartelecstationFragment;
	
	SmartElecStationHandler(SmartElecStationFragment smartElecStationFragment) {
		mSmartelecstationFragment = smartElecStationFragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// The adapter is rebuilt on every message, before resultCode is checked, so the list is
		// reset on failure as well as on success.
		mSmartelecstationFragment.ownerAdapter = new OwnerAdapter(mSmartelecstationFragment.owners, R.layout.owner_item, "1", mSmartelecstationFragment.activity);
		mSmartelecstationFragment.listView.setAdapter(mSmartelecstationFragment.ownerAdapter);
		mSmartelecstationFragment.pullDownListView.onRefreshComplete();
		
		if (mSmartelecstationFragment.resultCode.intValue() != 1) {
			mSmartelecstationFragment.loader.showContent();
			// Only -10 and 500 get a loader state; other failure codes leave the content view with
			// just the toast.
			if (mSmartelecstationFragment.resultCode == -10 || mSmartelecstationFragment.resultCode == 500) {
				mSmartelecstationFragment.loader.showState(mSmartelecstationFragment.resultCode);
			}
			mSmartelecstationFragment.pullDownListView.setMore(false);
			mSmartelecstationFragment.pullDownListView.setVisibility(View.GONE);
			// A non-empty remark takes precedence over the lookup-table message for resultCode.
			mSmartelecstationFragment.pendingKey = StringUtils.isEmpty(mSmartelecstationFragment.remark) ? LookupTables.operationResultMessages.get(mSmartelecstationFragment.resultCode)
					: mSmartelecstationFragment.remark;
			Toast.makeText(mSmartelecstationFragment.activity, mSmartelecstationFragment.pendingKey, Toast.LENGTH_LONG).show();
		} else {
			if (mSmartelecstationFragment.owners != null && mSmartelecstationFragment.owners.size() != 0) {
				mSmartelecstationFragment.loader.showContent();
				mSmartelecstationFragment.pullDownListView.setMore(false);
				mSmartelecstationFragment.pullDownListView.setVisibility(View.VISIBLE);
			} else {
				// A success with no owners is turned into code 2, so the loader shows that state
				// instead of an empty list.
				mSmartelecstationFragment.resultCode = 2;
				mSmartelecstationFragment.loader.showState(mSmartelecstationFragment.resultCode);
				mSmartelecstationFragment.pullDownListView.setMore(false);
				mSmartelecstationFragment.pullDownListView.setVisibility(View.GONE);
			}
		}
	}
}
