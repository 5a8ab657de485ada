/*
 * Starts UserGuideCenterActivity from SetActivity when clicked, passing no extras.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class SetUserGuideClickListener implements OnClickListener {

    final SetActivity activity;

    SetUserGuideClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(this.activity,
                UserGuideCenterActivity.class);
        this.activity.startActivity(mIntent);
    }

}
