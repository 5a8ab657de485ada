/*
 * Reacts on the handler's thread to the distribution room load. It dismisses the progress dialog
 * and shows a connection-refused toast for results 500 and -10. On success it opens the equipment
 * list and closes this screen; for any other result it shows the server remark.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;

class DistributionRoomHandler extends Handler {

	final DistributionRoomActivity activity;

	DistributionRoomHandler(DistributionRoomActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		if(activity.resultCode == 500){
			Toast.makeText(activity, R.string.connect_refused, Toast.LENGTH_SHORT).show();
		}else if(activity.resultCode == -10){
			Toast.makeText(activity, R.string.connect_refused, Toast.LENGTH_SHORT).show();
		}else{
			if(msg.what == 1){
				if(1 == activity.resultCode){
					Intent intent=new Intent(activity,EquipmentManagerActivity.class);
					intent.putExtra("code", activity.roomCode);
					if(!StringUtils.isEmpty(activity.roomCode)){
						// roomCode must hold at least three key=value pairs separated by &:
						// "QTCP=5&QTSITEID=7&QTSUBID=9" yields cpId 5, siteId 7 and subId 9.
						intent.putExtra("cpId", activity.roomCode.split("&")[0].split("=")[1]);
						intent.putExtra("siteId", activity.roomCode.split("&")[1].split("=")[1]);
						intent.putExtra("subId", activity.roomCode.split("&")[2].split("=")[1]);
					}
					intent.putExtra("record", activity.defaultFlag);//标记
					intent.putExtra("subName", activity.subName);//名字
					intent.putExtra("siteType", activity.siteType);
					// This path marks the equipment list with an intType of "2".
					intent.putExtra("intType", "2");
					activity.startActivity(intent);
					activity.finish();
				}else{
					Toast.makeText(activity, activity.remark, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
