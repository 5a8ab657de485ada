/*
 * Confirms the chosen execution note and returns it to the caller under result code 301. A typed
 * remark wins over the selected entry's name; with neither, a toast asks for one and the screen
 * stays open. The selected index is sent as a string.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;

class ProcessConditionConfirmListener implements View.OnClickListener {

	final ProcessConditionActivity activity;

	ProcessConditionConfirmListener(ProcessConditionActivity conditionActivity) {
		activity = conditionActivity;
	}

	@Override
	public void onClick(View v) {
		String remark = activity.etRemark.getText().toString();
		if ((StringUtils.isEmpty(activity.inputText)) && (StringUtils.isEmpty(remark))) {
			ToastUtils.show(activity, "请选择或输入订单执行说明");
		} else {
			Intent intent = new Intent(activity, ProcessResultActivity.class);
			intent.putExtra("position", String.valueOf(activity.selectedIndex));
			if (StringUtils.isEmpty(remark)) {
				intent.putExtra("stand", activity.inputText);
			} else {
				intent.putExtra("stand", remark);
			}
			activity.setResult(301, intent);
			activity.finish();
		}
	}

}
