/*
 * Sends a tap on one model row of a route task to the matching screen. With inType 0 and a model
 * type other than 2, it opens RouteScheduleActivity and finishes the current activity. Model type
 * 2 opens RouteDailyActivity with the whole task serialized and keeps the current activity. Any
 * other case opens RouteScheduleActivity only when the network is available, and otherwise shows a
 * toast. Dates, station type and source type come from RouteTaskAdapter, while ids and completion
 * flags come from the tapped RouteModel.
 */
package com.ixsarix.android.elec.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.RouteDailyActivity;
import com.ixsarix.android.elec.activity.RouteScheduleActivity;
import com.ixsarix.android.elec.common.NetworkUtils2;
import com.ixsarix.android.elec.domain.RouteModel;
import com.ixsarix.android.elec.domain.RouteTaskInfo;

import java.util.List;

class RouteModelClickListener implements AdapterView.OnItemClickListener {
    RouteTaskInfo task;
    List<RouteModel> models;
    final RouteTaskAdapter owner;

    RouteModelClickListener(RouteTaskAdapter each) {
        this.owner = each;
    }

    public void setTask(RouteTaskInfo task) {
        this.task = task;
    }

    public void setModels(List<RouteModel> models) {
        this.models = models;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
        // models must be the same list, in the same order, that fed the row adapter, so the tapped
        // index picks the matching model.
        RouteModel model = models.get(index);
        // The model type must be a numeric string, or parseInt throws. Example: inType 0 with type
        // "1" takes this branch, inType 1 with type "2" opens the daily screen, and inType 1 with
        // type "1" goes to the network check.
        if (owner.inType == 0 && Integer.parseInt(model.getModelType()) != 2) {
            Intent intent = new Intent(owner.context, RouteScheduleActivity.class);
            intent.putExtra("inTypeStr", owner.inTypeStr);
            intent.putExtra("modelType", model.getModelType());
            intent.putExtra("day", task.getTaskDate());
            intent.putExtra("taskId", model.getTaskId());
            intent.putExtra("companyId", task.getCompanyId());
            intent.putExtra("times", "1");
            intent.putExtra("inType", owner.inType);
            intent.putExtra("startDate", owner.startDate);
            intent.putExtra("endDate", owner.endDate);
            intent.putExtra("stationType", owner.stationType);
            intent.putExtra("isFinish", model.getIsComplete());
            intent.putExtra("fromType", owner.fromType);
            // The context must be an Activity for the finish cast below.
            owner.context.startActivity(intent);
            ((Activity) owner.context).finish();
        } else if (Integer.parseInt(model.getModelType()) == 2) {
            Intent intent = new Intent(owner.context, RouteDailyActivity.class);
            intent.putExtra("isFinish", model.getIsComplete());
            intent.putExtra("taskId", model.getTaskId());
            intent.putExtra("inType", owner.inType);
            intent.putExtra("modelType", model.getModelType());
            intent.putExtra("day", task.getTaskDate());

            // Only this branch and the network branch pass the serialized task. The first branch
            // passes just its date and company id.
            Bundle bundle = new Bundle();
            bundle.putSerializable("taskInfo", task);
            intent.putExtras(bundle);
            owner.context.startActivity(intent);
        } else{
            // Reached when inType is not 0 and the model type is not 2. Unlike the first branch,
            // this one also passes the serialized task.
            if (NetworkUtils2.isNetworkAvailable(owner.context)) {
                Intent intent = new Intent(owner.context, RouteScheduleActivity.class);
                intent.putExtra("inTypeStr", owner.inTypeStr);
                intent.putExtra("modelType", model.getModelType());
                intent.putExtra("day", task.getTaskDate());
                intent.putExtra("taskId", model.getTaskId());
                intent.putExtra("companyId", task.getCompanyId());
                intent.putExtra("times", "1");
                intent.putExtra("inType", owner.inType);
                intent.putExtra("startDate", owner.startDate);
                intent.putExtra("endDate", owner.endDate);
                intent.putExtra("stationType", owner.stationType);
                intent.putExtra("isFinish", model.getIsComplete());

                Bundle bundle = new Bundle();
                bundle.putSerializable("taskInfo", task);
                intent.putExtra("fromType", owner.fromType);
                intent.putExtras(bundle);
                owner.context.startActivity(intent);
                ((Activity) owner.context).finish();
            } else {
                Toast.makeText(owner.context, R.string.gprs_off, Toast.LENGTH_LONG).show();
            }
        }
    }
}
