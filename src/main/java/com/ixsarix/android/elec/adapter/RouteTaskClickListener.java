/*
 * Submits a route task on tap: reloads login info into the adapter, shows a blocking progress
 * dialog on the activity, and starts a thread running RouteTaskRunnable. setTask and setPosition
 * must be called before a tap.
 */
package com.ixsarix.android.elec.adapter;

import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.RouteManageActivity;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.RouteTaskInfo;

import java.util.Map;

class RouteTaskClickListener implements OnClickListener {

    /**
     * Index into the adapter's tasks list; RouteTaskUiUpdater removes that index on success.
     */
    int position;

    RouteTaskInfo task;

    Map<String, Object> result;

    final RouteTaskAdapter outer;

    RouteTaskClickListener(RouteTaskAdapter pOuter) {
        this.outer = pOuter;
    }

    public void setTask(RouteTaskInfo pTask) {
        task = pTask;
    }

    public void setPosition(int pPosition) {
        this.position = pPosition;
    }

    @Override
    public void onClick(View v) {
        /*
         * 提交数据
         */
        outer.loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", outer.context);
        // This cast throws ClassCastException unless the adapter's context is a
        // RouteManageActivity.
        RouteManageActivity activity = (RouteManageActivity) outer.context;
        activity.progressDialog = ProgressDialog.show(outer.context, "", outer.context
                .getResources().getString(R.string.data_submitting), true);

        new Thread(new RouteTaskRunnable(this, activity)).start();

    }

}
