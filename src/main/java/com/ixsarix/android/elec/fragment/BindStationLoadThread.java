/*
 * Fetches the stations on a background thread and stores them on the fragment, then sends an empty
 * message so the fragment's UI handler renders the result.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Message;

class BindStationLoadThread extends Thread {
    final BindStationFragment fragment;

    BindStationLoadThread(BindStationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        this.fragment.stations = this.fragment.loadStations();
        Message localMessage = new Message();
        this.fragment.uiHandler.sendMessage(localMessage);
    }
}
