/*
 * Validates every equipment field of EquipmentChooseSwitchActivity when submit is clicked. If all
 * pass, it shows a modal progress dialog and starts EquipmentChooseSwitchSubmitThread. The checks
 * match the save click's, except that the value -999 also counts as empty.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquType;

class EquipmentChooseSwitchSubmitClickListener implements View.OnClickListener {

	final EquipmentChooseSwitchActivity activity;
	
	EquipmentChooseSwitchSubmitClickListener(EquipmentChooseSwitchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitButton.setFocusable(true);
		activity.submitButton.setFocusableInTouchMode(true);
		try {
			Thread.sleep(100);
		} catch(InterruptedException e) {
			e.printStackTrace();
		}
		// validate
		for (int i = 0; i < activity.equTypeList.size(); i++) {
			EquType equType = activity.equTypeList.get(i);
			// The text -999 is treated like a blank field. The range checks follow: type 12 needs
			// 0 to 1 and type 13 needs 0 to 100, bounds included, so 0.5 passes type 12 and -1
			// fails type 13.
			if(StringUtils.isEmpty(equType.getValue()) || "-999".equals(equType.getValue())) {
				Toast.makeText(activity, equType.getName() + "不能为空", Toast.LENGTH_SHORT).show();
				return;
			} else if("12".equals(equType.getInputType())) {
				double number = StringUtils.parseNumber(equType.getValue());
				if(number < 0 || number > 1) {
					Toast.makeText(activity, equType.getName() + "只能输入0~1之间的数字", Toast.LENGTH_SHORT).show();
					return;
				}
			} else if("13".equals(equType.getInputType())) {
				double number = StringUtils.parseNumber(equType.getValue());
				if(number < 0 || number > 100) {
					Toast.makeText(activity, equType.getName() + "只能输入0~100之间的数字", Toast.LENGTH_SHORT).show();
					return;
				}
			}
		}
		// Reached only when no field failed, since each failure returns early.
		activity.progressDialog = ProgressDialog.show(activity, "", activity
				.getResources().getString(R.string.text_query_progress), true);
		// submit data
		new EquipmentChooseSwitchSubmitThread(this).start();
	}

}
