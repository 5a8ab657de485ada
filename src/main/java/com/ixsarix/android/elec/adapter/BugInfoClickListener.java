/*
 * Opens the record view screen when a bug row is tapped, passing the adapter's shared query fields
 * and the tapped bug's id as string extras.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixsarix.android.elec.activity.RecordViewActivity;
import com.ixsarix.android.elec.domain.BugInfo;

class BugInfoClickListener implements OnClickListener {
    final BugListAdapter outer;

    BugInfo bugInfo;

    int position;

    public BugInfoClickListener(BugListAdapter pOuter, BugInfo pBugInfo, int pPosition) {
        this.outer = pOuter;
        this.bugInfo = pBugInfo;
        this.position = pPosition;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(outer.context, RecordViewActivity.class);
        // Keys and source fields are named differently (towerId carries companyName, contentId
        // carries queryDate, the two line keys carry lineName and itemName); only the keys reach
        // the started activity.
        intent.putExtra("towerId", outer.companyName);
        intent.putExtra("contentId", outer.queryDate);

        intent.putExtra("lineIds", outer.lineName);
        intent.putExtra("lineNames", outer.itemName);
        intent.putExtra("type", outer.typeCode);
        // getBugInfoId() must not return null, since toString() is called on it; the id always
        // travels as a String.
        intent.putExtra("bugInfoId", bugInfo.getBugInfoId().toString());
        outer.context.startActivity(intent);
    }
}
