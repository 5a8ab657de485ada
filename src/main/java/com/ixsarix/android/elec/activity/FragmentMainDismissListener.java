/*
 * Click listener that closes the main activity's popup dialog and does nothing else.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class FragmentMainDismissListener implements View.OnClickListener {
    final FragmentMainActivity activity;

    FragmentMainDismissListener(FragmentMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.popupDialog.dismiss();
    }
}
