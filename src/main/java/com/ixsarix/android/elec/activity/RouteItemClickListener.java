/*
 * Turns a tap on an equipment row into navigation, choosing the target from activity.modelType and
 * times. With "1"/"1" it opens RouteInfoActivity for a row whose isCouldDo is "1" and closes this
 * screen; otherwise it only shows a toast. With "3"/"1" it reopens RouteScheduleActivity for the
 * tapped equipment. Any other combination opens RouteScheduleDetailActivity for a result. position
 * indexes equipmentList directly, so that list must match the adapter's rows.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class RouteItemClickListener implements AdapterView.OnItemClickListener {
	final RouteScheduleActivity activity;
	
	RouteItemClickListener(RouteScheduleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent mIntent = new Intent();
		if("1".equals(activity.modelType) && "1".equals(activity.times)) {
			if("1".equals(activity.equipmentList.get(position).getIsCouldDo())) {
				mIntent.setClass(activity, RouteInfoActivity.class);
				mIntent.putExtra("modelType", activity.equipmentList.get(position).getModelType());
				mIntent.putExtra("taskId", String.valueOf(activity.equipmentList.get(position).getTaskId()));
				mIntent.putExtra("isFinish", activity.equipmentList.get(position).getIsComplate());
				mIntent.putExtra("times", "1");
				mIntent.putExtra("inType", activity.inType);
				mIntent.putExtra("inTypeStr", activity.inTypeStr);
				mIntent.putExtra("day", activity.day);
				mIntent.putExtra("companyId", activity.companyId);
				mIntent.putExtra("startDate", activity.startDate);
				mIntent.putExtra("endDate", activity.endDate);
				mIntent.putExtra("stationType", activity.stationType);
				mIntent.putExtra("fromType", activity.fromType);
				Bundle bd = new Bundle();//存放消息
				// taskInfo travels as a Serializable inside a separate Bundle that is merged into
				// the same intent.
				bd.putSerializable("taskInfo", activity.taskInfo);
				mIntent.putExtras(bd);
				activity.startActivity(mIntent);
				// finish removes this schedule screen, so it is not left on the back stack under
				// RouteInfoActivity.
				activity.finish();
			} else {
				// The toast inserts the tapped row's equipment name into the message telling the
				// user to come back later.
				Toast.makeText(activity, "还未到巡检时间，请" + activity.equipmentList.get(position).getEquipmentName() + "之后再来处理。", Toast.LENGTH_LONG).show();
			}
		} else if("3".equals(activity.modelType) && "1".equals(activity.times)) {
			mIntent.setClass(activity, RouteScheduleActivity.class);
			mIntent.putExtra("day", activity.day);
			mIntent.putExtra("companyId", activity.companyId);
			mIntent.putExtra("modelType", activity.modelType);
			mIntent.putExtra("equId", String
					.valueOf(activity.equipmentList.get(position)
							.getEquipmentId()));
			mIntent.putExtra("taskId", activity.taskId);
			// times becomes "2" here. Once the new screen reads it back as times, neither "1" case
			// in this class or RouteDataLoadThread matches, so its load and taps take their final
			// branch.
			mIntent.putExtra("times", "2");
			mIntent.putExtra("inType", activity.inType);
			mIntent.putExtra("inTypeStr", activity.inTypeStr);
			mIntent.putExtra("startDate", activity.startDate);
			mIntent.putExtra("endDate", activity.endDate);
			mIntent.putExtra("fromType", activity.fromType);
			activity.startActivity(mIntent);
			activity.finish();
		} else {
			mIntent.setClass(activity, RouteScheduleDetailActivity.class);
			mIntent.putExtra("day", activity.day);
			mIntent.putExtra("taskId", activity.taskId);
			mIntent.putExtra("equId", String.valueOf(activity.equipmentList
					.get(position).getEquipmentId()));
			mIntent.putExtra("modelType", activity.equipmentList.get(position)
					.getModelType());
			mIntent.putExtra("inType", activity.inType);
			mIntent.putExtra("inTypeStr", activity.inTypeStr);
			// position goes as a String. RouteSubmitResultRunnable later puts the detail
			// activity's position into the result intent.
			mIntent.putExtra("position", String.valueOf(position));
			mIntent.putExtra("fromType", activity.fromType);
			// Request code 45 matches the code RouteSubmitResultRunnable passes to setResult after
			// a successful submit.
			activity.startActivityForResult(mIntent, 45);
		}
	}
}
