/*
 * Opens IdentificationGuideActivity. The Intent is stored in the activity's intent field, so each
 * tap replaces whatever Intent that field held before.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class UserGuideIdentificationListener implements View.OnClickListener {

    final UserGuideCenterActivity activity;

    UserGuideIdentificationListener(UserGuideCenterActivity userGuideCenterActivity) {
        this.activity = userGuideCenterActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.intent = new Intent();
        this.activity.intent.setClass(this.activity, IdentificationGuideActivity.class);
        this.activity.startActivity(this.activity.intent);
    }
}
