/*
 * Handles the save button of the room name dialog. Valid input shows a progress dialog and starts
 * SubstationSaveThread; invalid input shows the validation message as a toast and leaves the
 * dialog open.
 */
package com.ixsarix.android.elec.adapter;

import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.ixsarix.android.elec.R;

class SubstationSaveClickListener implements OnClickListener {

    final SubstationEditClickListener editListener;

    SubstationSaveClickListener(SubstationEditClickListener pEditListener) {
        this.editListener = pEditListener;
    }

    @Override
    public void onClick(View v) {
        if (editListener.adapter.validateInput()) {
            editListener.adapter.progressDialog =
                    ProgressDialog.show(editListener.adapter.context, "", editListener.adapter.context
                            .getResources().getString(R.string.data_submitting), true);
            // The progress dialog is stored on the adapter so SubmitResultHandler can close it
            // when the thread finishes.
            new SubstationSaveThread(this).start();
        } else {
            Toast.makeText(editListener.adapter.context, editListener.adapter.message, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
