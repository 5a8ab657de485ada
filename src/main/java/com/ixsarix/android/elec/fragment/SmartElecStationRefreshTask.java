/*
 * Refreshes the owner list in place: owners is emptied, refilled from loadStations, and the
 * existing adapter is notified. The adapter must already wrap this same owners list.
 */
package com.ixsarix.android.elec.fragment;

class SmartElecStationRefreshTask implements Runnable {
	final SmartElecStationFragment mSmartelecstationFragment;
	
	SmartElecStationRefreshTask(SmartElecStationFragment smartElecStationFragment) {
		mSmartelecstationFragment = smartElecStationFragment;
	}
	
	@Override
	public void run() {
		if (mSmartelecstationFragment.owners != null) {
			mSmartelecstationFragment.owners.clear();
		}
		// loadStations runs on whatever thread executes this task, and the pull-down refresh ends
		// only after it returns.
		mSmartelecstationFragment.owners.addAll(mSmartelecstationFragment.loadStations());
		mSmartelecstationFragment.pullDownListView.finishRefresh();
		mSmartelecstationFragment.pullDownListView.setMore(false);
		mSmartelecstationFragment.ownerAdapter.notifyDataSetChanged();
	}
}
