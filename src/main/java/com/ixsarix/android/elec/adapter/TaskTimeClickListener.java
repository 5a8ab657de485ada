/*
 * Opens TaskTimeActivity for a picker row, sending the picker mode and row index and waiting for a
 * result under request code 46. Only RouteScheduleDetailActivity and RouteDailyActivity hosts
 * start it; with any other context, a click does nothing.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.RouteDailyActivity;
import com.ixsarix.android.elec.activity.RouteScheduleDetailActivity;
import com.ixsarix.android.elec.activity.TaskTimeActivity;

class TaskTimeClickListener implements View.OnClickListener {

    final EquModelAdapter adapter;
    /**
     * Picker mode: "dateTime", "date" or "time", as set by EquModelAdapter.
     */
    private String inType;
    private int selIndex;

    TaskTimeClickListener(EquModelAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSelIndex(int selIndex) {
        this.selIndex = selIndex;
    }

    public void setInType(String inType) {
        this.inType = inType;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, TaskTimeActivity.class);
        intent.putExtra("inType", this.inType);
        intent.putExtra("selIndex", this.selIndex);
        if (this.adapter.context instanceof RouteScheduleDetailActivity) {
            RouteScheduleDetailActivity scheduleDetailActivity = (RouteScheduleDetailActivity) this.adapter.context;
            scheduleDetailActivity.startActivityForResult(intent, 46);
        } else if (this.adapter.context instanceof RouteDailyActivity) {
            // RouteDailyActivity also gets the adapter's parentPosition, which is 0 unless set by
            // the five-argument constructor.
            intent.putExtra("parentPosition", this.adapter.parentPosition);
            RouteDailyActivity scheduleDetailActivity = (RouteDailyActivity) this.adapter.context;
            scheduleDetailActivity.startActivityForResult(intent, 46);
        }
    }

}
