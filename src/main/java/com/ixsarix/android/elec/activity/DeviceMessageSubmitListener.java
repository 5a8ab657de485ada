/*
 * Validates the device message form when submit is clicked. It copies the two text fields into
 * subInfoH and subInfoG, then walks equTypeList in order and stops at the first item that fails,
 * showing a toast that names it. Only when every check passes does it show a progress dialog and
 * save on a DeviceMessageSubmitThread.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquType;

class DeviceMessageSubmitListener implements View.OnClickListener {
	final DeviceMessageActivity activity;

	DeviceMessageSubmitListener(DeviceMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitButton.setFocusable(true);
		activity.submitButton.setFocusableInTouchMode(true);
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.subInfoH = activity.editText.getText().toString();
		activity.subInfoG = activity.codeEdit.getText().toString();
		// The inspection record text is checked before the inspector name, and input that is only
		// whitespace counts as empty.
		if (StringUtils.isEmpty(activity.subInfoH.trim())) {
			Toast.makeText(activity, "巡检记录不能为空！", Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(activity.subInfoG.trim())) {
			Toast.makeText(activity, "巡检人不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			for (int i = 0; i < activity.equTypeList.size(); i++) {
				EquType temp = activity.equTypeList.get(i);
				// A value of "-999" counts as unfilled, the same as an empty one.
				if (StringUtils.isEmpty(temp.getValue())
						|| "-999".equals(temp.getValue())) {
					Toast.makeText(activity, temp.getName() + "不能为空",
							Toast.LENGTH_SHORT).show();
					return;
				} else if ("12".equals(temp.getInputType())) {
					double value = StringUtils.parseNumber(temp.getValue());
					if (value < 0 || value > 1) {
						Toast.makeText(activity, temp.getName() + "只能输入0~1之间的数字",
								Toast.LENGTH_SHORT).show();
						return;
					}
				} else if ("13".equals(temp.getInputType())) {
					double value = StringUtils.parseNumber(temp.getValue());
					if (value < 0 || value > 100) {
						Toast.makeText(activity, temp.getName() + "只能输入0~100之间的数字",
								Toast.LENGTH_SHORT).show();
						return;
					}
				}
			}

			activity.progressDialog = ProgressDialog.show(activity, "",
					activity.getResources().getString(R.string.loading), true);

			new DeviceMessageSubmitThread(this).start();
		}
	}
}
