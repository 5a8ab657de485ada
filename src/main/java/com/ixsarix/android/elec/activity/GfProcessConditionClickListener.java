/*
 * Opens ProcessConditionActivity for a result from the Gf screen. It passes the currently selected
 * tag as disposeType, along with the user id, and uses request code 300 so the reply can be
 * recognised when it comes back.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class GfProcessConditionClickListener implements View.OnClickListener {

    final ProcessResultGfActivity activity;

    GfProcessConditionClickListener(ProcessResultGfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                ProcessConditionActivity.class);
        intent.putExtra("disposeType", activity.tag);
        intent.putExtra("userId", activity.userId);
        activity.startActivityForResult(intent, 300);
    }
}
