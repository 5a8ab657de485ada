/*
 * After a list load, reads the results the activity already stored in its fields and updates the
 * screen. It enables load-more when the total exceeds one page, and binds a new CompanyAdapter
 * over dataList. It toasts for an empty list, an HTTP error (-10) or a parse error (500), then
 * shows the list and dismisses the progress dialog.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.CompanyAdapter;

class BindLeaderListHandler extends Handler {
    final BindLeaderListActivity activity;

    BindLeaderListHandler(final BindLeaderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Paging is only ever switched on here, never off. Example: totalCount 25 with pageSize 10
        // enables more, while 10 with 10 leaves it unchanged.
        if (activity.totalCount > activity.pageSize) {
            activity.pullDownListView.setMore(true);
        }

        if (activity.dataList != null) {
            activity.adapter = new CompanyAdapter(activity.dataList, activity,
                    R.layout.activity_company_manager_item);

            activity.listView.setAdapter(activity.adapter);
        }


        // Emptiness is judged from companyManagers, not from dataList, and state is set to 2
        // before showEmptyState runs below.
        if (activity.companyManagers == null || activity.companyManagers.size() == 0) {
            activity.state = 2;
            Toast.makeText(activity,
                    R.string.empty_data, Toast.LENGTH_SHORT)
                    .show();
        }

        //http请求错误 提示
        if (-10 == activity.resultCode) {
            Toast.makeText(activity,
                    R.string.http_error,
                    Toast.LENGTH_SHORT).show();
        }

        //解析错误 提示
        if (500 == activity.resultCode) {
            Toast.makeText(activity,
                    R.string.parse_error,
                    Toast.LENGTH_SHORT).show();
        }

        // These three steps run on every message, whatever the outcome, so the list appears and
        // the dialog closes even after an error toast.
        activity.showEmptyState();
        activity.pullDownListView.setVisibility(View.VISIBLE);
        activity.progressDialog.dismiss();
    }
}
