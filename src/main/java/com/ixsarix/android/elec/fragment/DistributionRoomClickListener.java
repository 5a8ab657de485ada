/*
 * Opens DistributionRoomActivity for the owners listed in SmartElecStationFragment, passing the
 * station's type and all the owners' cpIDs joined into one string.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.DistributionRoomActivity;

class DistributionRoomClickListener implements View.OnClickListener {
	final SmartElecStationFragment mSmartelecstationFragment;
	
	DistributionRoomClickListener(SmartElecStationFragment smartElecStationFragment) {
		mSmartelecstationFragment = smartElecStationFragment;
	}
	
	@Override
	public void onClick(View v) {
		StringBuffer cpIds = new StringBuffer();
		for (int i = 0; i < mSmartelecstationFragment.owners.size(); i++) {
			// IDs are joined with '&' and no trailing separator, e.g. IDs 7, 9 and 12 give
			// "7&9&12". An empty owners list gives an empty string.
			if (i == mSmartelecstationFragment.owners.size() - 1) {
				cpIds.append(mSmartelecstationFragment.owners.get(i).getCpID());
			} else {
				cpIds.append(mSmartelecstationFragment.owners.get(i).getCpID()).append("&");
			}
		}
		Intent intent = new Intent(mSmartelecstationFragment.stationActivity, DistributionRoomActivity.class);
		intent.putExtra("siteType", mSmartelecstationFragment.stationActivity.stationType);
		intent.putExtra("cpIds", cpIds.toString());
		mSmartelecstationFragment.activity.startActivity(intent);
	}
}
