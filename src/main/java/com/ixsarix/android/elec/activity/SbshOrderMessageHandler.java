/*
 * Main-thread dispatcher for the order detail screen, keyed on msg.what. what 1 follows the order
 * load: grabResult 1 binds the order and starts map and location, while any other value toasts
 * remark and hides the status layouts. what 2 toasts remark and closes the screen on grabResult 1,
 * the same way SbshOrderGrabResponseHandler does. what 3 binds the appraisal when payResult is 1;
 * otherwise it toasts payRemark.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;

class SbshOrderMessageHandler extends Handler {
	final SbshOrderInfoActivity activity;
	
	SbshOrderMessageHandler(SbshOrderInfoActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if(msg.what == 1) {
			// The dialog stays open while either result equals -10001 and closes only when neither
			// does.
			if (activity.grabResult != -10001 && activity.payResult != -10001) {
				activity.progressDialog.dismiss();
			}
			if (activity.grabResult != 1) {
				ToastUtils.show(activity, activity.remark);
				activity.hideStatusLayouts();
			} else {
				activity.bindOrderInfo();
				activity.initMapAndLocation();
			}
		} else if(msg.what == 2) {
			activity.progressDialog.dismiss();
			ToastUtils.show(activity, activity.remark);
			if(activity.grabResult == 1)
	        {
	        	// With a position, result code 20 returns menuType "myOrder" and the position;
	        	// without one, the screen just closes.
	        	if(!StringUtils.isEmpty(activity.position)){
		        	Intent intent = new Intent(activity, FragmentMainActivity.class);
					intent.putExtra("menuType", "myOrder");
					intent.putExtra("position", activity.position);
					activity.setResult(20, intent);
					activity.finish();
	        	}else{
	        		activity.finish();
	        	}
	        }
		} else if(msg.what == 3) {
			if (activity.grabResult != -10001 && activity.payResult != -10001) {
				activity.progressDialog.dismiss();
			}
			if (activity.payResult == 1) {// 1: 成功
				activity.bindAppraisal();
			} else {
				ToastUtils.show(activity, activity.payRemark);
			}
		}
	}
}
