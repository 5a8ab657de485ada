/*
 * Checks the inspection rows on screen and, if every row passes, packs them into activity.equModel
 * and starts RouteSubmitThread. Each visible child row i is paired with itemList.get(i), so the
 * two must line up. Values and item ids are joined into two parallel comma-separated strings. That
 * is why a comma inside a typed value is rejected. The first failing row shows an error, clears
 * valid and stops the loop, so nothing is submitted.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquModelItem;

class RouteDetailSubmitClickListener implements View.OnClickListener {
	final RouteScheduleDetailActivity activity;
	
	RouteDetailSubmitClickListener(RouteScheduleDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// The wait dialog opens before validation starts; after a submit, RouteSubmitThread
		// dismisses it when the request ends.
		activity.progressDialog = ProgressDialog.show(activity, "", activity.getResources().getString(R.string.reminder_wait), true);
		activity.valid = true;
		// errorCode is cleared because RouteSubmitResultRunnable treats any non-null value as a
		// failure of this submit.
		activity.errorCode = null;
		String values = null;
		String itemIds = null;
		StringBuffer sb = new StringBuffer();
		StringBuffer sbi = new StringBuffer();
		for (int i = 0; i < activity.itemListView.getChildCount(); i++) {
			View v = activity.itemListView.getChildAt(i);
			TextView tv = (TextView) v.findViewById(R.id.row_name_text);
			EditText et = (EditText) v.findViewById(R.id.row_value_edit);
			CheckBox cb = (CheckBox) v.findViewById(R.id.row_checkbox);
			EquModelItem item = activity.itemList.get(i);

			// 填写
			if (item.getDataType().equals("1") || item.getDataType().equals("11") || item.getDataType().equals("12") || item.getDataType().equals("13")
					||item.getDataType().equals("3") || item.getDataType().equals("31") || item.getDataType().equals("32")) {
				// 不能为空
				if (StringUtils.isEmpty(et.getText().toString())) {
					// substring drops the label's final character, so a 5-character label
					// contributes its first 4 characters to the message.
					activity.showErrorAndDismiss("请填写" + tv.getText().toString().substring(0, tv.getText().toString().length() - 1) + "！");
					activity.valid = false;
					break;
				}
				// 填写内容中包含","，提示不能包含英文状态下的","。
				if(et.getText().toString().indexOf(",") > -1) {
					activity.showErrorAndDismiss("请勿在" + tv.getText().toString().substring(0, tv.getText().toString().length() - 1) + "中填写英文逗号！");
					activity.valid = false;
					break;
				}
				// validateRange reports a failure by setting activity.valid to false, which the
				// next check reads to stop the loop.
				activity.validateRange(item.getDataType(), et.getText().toString(), tv.getText().toString().substring(0, tv.getText().toString().length() - 1));
				if (!activity.valid) {
					break;
				}
				if (i == activity.itemListView.getCount() - 1) {
					sb.append(et.getText().toString());
				} else {
					sb.append(et.getText().toString()).append(",");
				}
			// 选择：勾选为1，否则为2
			} else if (item.getDataType().equals("2")) {
				// A checkbox row contributes "1" when checked and "2" when unchecked, never an
				// empty value.
				if (cb.isChecked()) {
					sb.append("1");
				} else {
					sb.append("2");
				}
				if (i == activity.itemListView.getCount() - 1) {
					sb.append("");
				} else {
					sb.append(",");
				}
			}
			// Every row except type "0" adds its item id. That includes types not handled above,
			// which add an id but no value.
			if (!item.getDataType().equals("0")) {
				sbi.append(item.getItemId()).append(",");
			}
		}

		if (activity.valid) {
			// Drops the trailing comma: ids 7 and 9 build "7,9," and become "7,9". The result is
			// null when no row added an id.
			itemIds = sbi.toString().length() > 0 ? sbi.substring(0, sbi.length() - 1) : null;
			// 如果最后一个字符是“，”，则取前面所有字符。
			if(sb.toString().endsWith(","))
				values = sb.toString().length() > 0 ? sb.substring(0, sb.length() - 1) : null;
			else
				values = sb.toString();
			// values loses one trailing comma if present, so "12,1," becomes "12,1". All three
			// setters run before the thread starts because the thread reads equModel.
			activity.equModel.setItemIds(itemIds);
			activity.equModel.setValues(values);
			activity.equModel.setTaskId(activity.taskId);
			new RouteSubmitThread(this).start();
		}

	}
}
