/*
 * Handles the message sent after a room name save: on what 1 with result code 1 it writes the room
 * back at arg1, refreshes and closes the edit dialog, then always closes the progress dialog and
 * shows the message.
 */
package com.ixsarix.android.elec.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class SubmitResultHandler extends Handler {

    final SubstationListAdapter adapter;

    SubmitResultHandler(SubstationListAdapter pAdapter) {
        this.adapter = pAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && adapter.resultCode == 1) {
            adapter.rooms.set(msg.arg1, adapter.selectedRoom);
            adapter.notifyDataSetChanged();
            adapter.editDialog.dismiss();
        }

        adapter.progressDialog.dismiss();
        Toast.makeText(adapter.context, adapter.message, Toast.LENGTH_SHORT).show();
    }
}
