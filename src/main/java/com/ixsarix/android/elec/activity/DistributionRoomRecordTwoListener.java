/*
 * Starts record type "2" for a distribution room. With an intType of "1" it builds the room code
 * from cpId, siteId and subId, opens the equipment list directly and closes this screen. With any
 * other intType it opens the scanner for a result with request code 48, passing only the record
 * flag and cpIds.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.camera.CaptureActivity;

class DistributionRoomRecordTwoListener implements View.OnClickListener {
	final DistributionRoomActivity activity;
	
	DistributionRoomRecordTwoListener(DistributionRoomActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.defaultFlag = "2";
		if("1".equals(activity.intType)){
			Intent intent=new Intent(activity,EquipmentManagerActivity.class);//设备列表
			StringBuffer codeSub = new StringBuffer();
			// For example, cpId 5, siteId 7 and subId 9 give "QTCP=5&QTSITEID=7&QTSUBID=9", the
			// layout that DistributionRoomHandler splits apart.
			codeSub.append("QTCP=").append(activity.cpId).append("&QTSITEID=").append(activity.siteId).append("&QTSUBID=").append(activity.subId);
			intent.putExtra("code", codeSub.toString());
			intent.putExtra("record", activity.defaultFlag);//标记
			intent.putExtra("subName", activity.subName);//名字
			intent.putExtra("siteType", activity.siteType);
			intent.putExtra("intType", activity.intType);
			intent.putExtra("cpId", activity.cpId);
			intent.putExtra("siteId", activity.siteId);
			intent.putExtra("subId", activity.subId);
			activity.startActivity(intent);
			activity.finish();
		}else{
			Intent intent = new Intent(activity, CaptureActivity.class);
			intent.putExtra("operateType", "distributionroom");
			intent.putExtra("record", activity.defaultFlag);//标记
			intent.putExtra("cpIds", activity.cpIds);
			activity.startActivityForResult(intent, 48);
		}
	}
}
