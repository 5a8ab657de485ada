/*
 * Closes the fragment's edit dialog on click by cancelling it, which also fires any cancel
 * listener set on that dialog.
 */
package com.ixsarix.android.elec.fragment;

import android.view.View;

class StationMaintainCancelClickListener
        implements View.OnClickListener {
    final StationMaintainFragment fragment;

    StationMaintainCancelClickListener(StationMaintainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.editDialog.cancel();
    }
}
