/*
 * Starts a polling-station task update when a row's action button is clicked. It loads the login
 * info into RouteTaskAdapter, finds the PollingStationFragment by tag, shows that fragment's
 * progress dialog and hands the network call to PollingRequestRunnable on a new thread. The
 * adapter's context must be a SubstationRoomPollingActivity, and the fragment must be registered
 * under "fragmentName".
 */
package com.ixsarix.android.elec.adapter;

import android.app.ProgressDialog;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.SubstationRoomPollingActivity;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.RouteTaskInfo;
import com.ixsarix.android.elec.fragment.PollingStationFragment;

import java.util.Map;

class PollingStationClickListener implements View.OnClickListener {
    PollingStationFragment fragment;
    /**
     * Raw response map written by PollingRequestRunnable.
     */
    Map<String, Object> result;
    /**
     * Index of the task in the adapter's list, which PollingResultRunnable removes when the result
     * code is 1.
     */
    int position;

    RouteTaskInfo task;
    final RouteTaskAdapter owner;

    PollingStationClickListener(RouteTaskAdapter each) {
        this.owner = each;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTask(RouteTaskInfo task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        owner.loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", owner.context);
        SubstationRoomPollingActivity activity = (SubstationRoomPollingActivity) (owner.context);
        this.fragment = (PollingStationFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentName");
        this.fragment.progressDialog = ProgressDialog.show(owner.context, "", owner.context.getResources().getString(R.string.savedata_progress_message), true);

        // The request runs off the UI thread. The dialog shown just above stays up until
        // PollingResultRunnable dismisses it.
        new Thread(new PollingRequestRunnable(this)).start();
    }
}
