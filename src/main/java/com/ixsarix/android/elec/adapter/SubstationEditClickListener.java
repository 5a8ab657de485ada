/*
 * Opens a non-cancelable dialog for editing one room's name when its row is tapped. It records the
 * room as the adapter's selectedRoom, inflates single_edit_dialog, and stores the dialog and its
 * views in adapter fields. Those fields are how the save and cancel listeners, and the adapter's
 * validate and submit steps, reach the dialog.
 */
package com.ixsarix.android.elec.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.TransformerRoom;

class SubstationEditClickListener implements OnClickListener {

    int position;

    final SubstationListAdapter adapter;

    public SubstationEditClickListener(SubstationListAdapter pAdapter, int pPosition) {
        this.adapter = pAdapter;
        this.position = pPosition;
    }

    @Override
    public void onClick(View v) {
        // Only one edit is tracked at a time: selectedRoom and the dialog fields are overwritten
        // on each tap.
        adapter.selectedRoom = (TransformerRoom) adapter.rooms.get(position);
        adapter.editDialog =
                new AlertDialog.Builder(adapter.context).create();
        View titleView = LayoutInflater.from(adapter.context).inflate(R.layout.single_edit_dialog, null);
        titleView.setBackgroundResource(android.R.color.white);

        adapter.closeButton = (ImageView) titleView.findViewById(R.id.singleEditCloseBtn);
        adapter.titleView = (TextView) titleView.findViewById(R.id.singleEditTitle);
        adapter.titleView.setText(R.string.variable_common_edit);
        adapter.nameEdit = (EditText) titleView.findViewById(R.id.singleEditInput);
        adapter.nameEdit.setText(adapter.selectedRoom.getSubName());

        adapter.saveButton = (Button) titleView.findViewById(R.id.singleEditSubmit);
        adapter.saveButton.setOnClickListener(new SubstationSaveClickListener(this));
        adapter.closeButton.setOnClickListener(new SubstationCancelClickListener(this));

        // Zero spacing makes the inflated view fill the dialog frame edge to edge.
        adapter.editDialog.setView(titleView, 0, 0, 0, 0);
        adapter.editDialog.setCancelable(false);
        adapter.editDialog.show();
        // Called after show() so the full-width window size takes effect.
        adapter.editDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
    }

}
