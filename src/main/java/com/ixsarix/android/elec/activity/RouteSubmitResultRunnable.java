/*
 * Reports the outcome of RouteSubmitThread on the UI handler's thread, reaching the detail
 * activity through the thread's listener. A non-null errorCode means the request threw, and the
 * server's result map is only read when errorCode is null.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;

import com.ixsarix.android.elec.R;

class RouteSubmitResultRunnable implements Runnable{
	final RouteSubmitThread thread;
	
	RouteSubmitResultRunnable(RouteSubmitThread thread){
		this.thread = thread;
	}

	public void run() {
		if(thread.submitListener.activity.errorCode != null){
			// -10, set for a refused host connection, selects the network message; any other code,
			// such as 500, selects the generic error text.
			if(thread.submitListener.activity.errorCode == -10)
				thread.submitListener.activity.showErrorAndDismiss(thread.submitListener.activity.getResources().getString(R.string.reminder_networkerror));
			else
				thread.submitListener.activity.showErrorAndDismiss(thread.submitListener.activity.getResources().getString(R.string.reminder_error));
		}else{
			// The value is unboxed to int, so the map must hold an Integer under "result". Only 1
			// counts as success.
			int resultString = (Integer) thread.resultMap.get("result");
			if (resultString == 1) {
				thread.submitListener.activity.showErrorAndDismiss((String) thread.resultMap.get("remark"));

				Intent intent = new Intent(thread.submitListener.activity, RouteScheduleActivity.class);
				intent.putExtra("isFinish", "1");
				intent.putExtra("day", thread.submitListener.activity.day);
				intent.putExtra("inTypeStr", thread.submitListener.activity.inTypeStr);
				intent.putExtra("position", thread.submitListener.activity.position);
				intent.putExtra("fromType", thread.submitListener.activity.fromType);
				// Result code 45 returns isFinish "1", day, inTypeStr, position and fromType to
				// RouteItemClickListener's caller, which started this screen with request code 45.
				thread.submitListener.activity.setResult(45, intent);
				thread.submitListener.activity.finish();
			} else {// 提交失败
				thread.submitListener.activity.showErrorAndDismiss((String) thread.resultMap.get("remark"));
			}
		}
	}
}
