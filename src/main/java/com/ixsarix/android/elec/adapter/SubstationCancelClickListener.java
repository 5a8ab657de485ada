/*
 * Closes the room name edit dialog through the edit listener's adapter without saving, so the
 * selected room keeps its name.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class SubstationCancelClickListener implements OnClickListener {

    final SubstationEditClickListener editListener;

    SubstationCancelClickListener(SubstationEditClickListener pEditListener) {
        this.editListener = pEditListener;
    }

    @Override
    public void onClick(View v) {
        editListener.adapter.editDialog.dismiss();
    }
}
