/*
 * Opens DistributionRoomActivity for all loaded stations at once. It passes the station type and
 * the owners' cpIDs joined into one string.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.DistributionRoomActivity;
import com.ixsarix.android.elec.activity.SmartElecStationActivity;
import com.ixsarix.android.elec.domain.Owner;

class BindStationOwnerClickListener implements View.OnClickListener {
    final BindStationFragment fragment;
    final SmartElecStationActivity activity;

    BindStationOwnerClickListener(BindStationFragment fragment, SmartElecStationActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        StringBuffer localStringBuffer = new StringBuffer();
        int i = 0;
        // Puts '&' between IDs and none after the last; e.g. IDs A, B, C give "A&B&C", and an
        // empty list gives an empty string.
        while (i < this.fragment.stations.size()) {
            if (i == -1 + this.fragment.stations.size()) {
                localStringBuffer.append(((Owner) this.fragment.stations.get(i)).getCpID());
            } else {
                localStringBuffer.append(((Owner) this.fragment.stations.get(i)).getCpID()).append("&");
            }
            i++;
        }
        Intent localIntent = new Intent(this.fragment.activity, DistributionRoomActivity.class);
        // stationType is read from the activity given to the constructor, while the intent context
        // and the launch use the fragment's own activity.
        localIntent.putExtra("siteType", this.activity.stationType);
        localIntent.putExtra("cpIds", localStringBuffer.toString());
        this.fragment.activity.startActivity(localIntent);
    }
}
