/*
 * Submits the parameter form from the host activity's button: EquipmentSwitchActivity gets
 * proceed(), EquipmentSelectedActivity gets validateAndSubmit(), and any other context gets
 * nothing.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.Button;

import com.ixsarix.android.elec.activity.EquipmentSelectedActivity;
import com.ixsarix.android.elec.activity.EquipmentSwitchActivity;

class RefreshClickListener implements View.OnClickListener {

	final EquParamAdapter adapter;

	RefreshClickListener(EquParamAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Button button = (Button) v;
		// Focus leaving an edit field is what lets ParamFocusListener store its text, so the
		// button is made focusable first.
		button.setFocusable(true);
		button.setFocusableInTouchMode(true);
		
		//按钮取得焦点后等待0.1秒再提交
		try {
			// Blocks the UI thread, where clicks run, for 100 ms; an interrupt is only printed and
			// submission still goes ahead.
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		if(adapter.context instanceof EquipmentSwitchActivity){
			((EquipmentSwitchActivity) adapter.context).proceed();
		}else if(adapter.context instanceof EquipmentSelectedActivity){
			((EquipmentSelectedActivity) adapter.context).validateAndSubmit();
		}

	}
}
