/*
 * Makes contentFrame visible, then asks the activity to show its check dialog; the cancel and
 * confirm listeners hide contentFrame again.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.view.View.OnClickListener;

class StartXuanJianShowClickListener implements OnClickListener {

    final StartXuanJianActivity activity;

    StartXuanJianShowClickListener(StartXuanJianActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.contentFrame.setVisibility(View.VISIBLE);
        this.activity.showCheckDialog();
    }

}
