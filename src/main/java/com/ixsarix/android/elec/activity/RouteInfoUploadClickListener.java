/*
 * Validates a task's model items before upload and, when all pass, packs them and starts
 * RouteInfoUploadRunnable on a new thread. Items are read through EquipmentDaoImpl by the
 * activity's taskId. Required data types are checked for emptiness, commas, malformed decimals and
 * ranges, and the first failure shows a toast and stops the click. Item ids go to
 * activity.stationCode and values to activity.stationName in the same order. The progress dialog
 * opened here is dismissed by RouteInfoHandler when the runnable posts what=2.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.WrappedException;
import com.ixsarix.android.elec.dao.EquipmentDao;
import com.ixsarix.android.elec.dao.sqlite.EquipmentDaoImpl;
import com.ixsarix.android.elec.domain.EquModelItem;

import java.util.List;

/** 上传按钮点击监听器 */
class RouteInfoUploadClickListener implements View.OnClickListener {

	RouteInfoUploadClickListener(RouteInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// Any text left in the search box blocks the upload with a toast asking the user to
			// save the data offline first.
			if (activity.searchEdit != null
					&& !StringUtils.isEmpty(activity.searchEdit.getText().toString())) {
				activity.showToast("上传失败，请先离线保存数据！");
			} else {
				EquipmentDao dao = new EquipmentDaoImpl(activity);
				EquModelItem item = new EquModelItem();
				item.setTaskId(activity.taskId);
				// The query item carries only taskId, so every item of the current task is
				// checked.
				List<EquModelItem> modelItems = dao.queryItems(item);
				StringBuffer eb = new StringBuffer();
				StringBuffer cb = new StringBuffer();
				StringBuffer nb = new StringBuffer();
				for (int i = 0; i < modelItems.size(); i++) {
					EquModelItem temp = modelItems.get(i);
					// Data types 1, 11, 12, 13, 3, 31 and 32 are validated. Other types skip
					// validation but are still packed unless the type is "0". A null data type
					// throws and ends in the generic upload-failed catch.
					if ((temp.getDataType().equals("1"))
							|| (temp.getDataType().equals("11"))
							|| (temp.getDataType().equals("12"))
							|| (temp.getDataType().equals("13"))
							|| (temp.getDataType().equals("3"))
							|| (temp.getDataType().equals("31"))
							|| (temp.getDataType().equals("32"))) {
						// 不允许为空
						if (StringUtils.isEmpty(temp.getItemValue())) {
							// eb is created per click and the method returns at once, so it holds
							// a single message.
							eb.append(temp.getItemName()).append("不能为空！");
							activity.showToast(eb.toString());
							return;
						} else if (temp.getItemValue().indexOf(",") > -1) {
							activity.showToast("请勿在" + temp.getItemName()
									+ "中填写英文逗号！");
							return;
						}
						if (temp.getItemValue().contains(".")) {// 无法识别英文句号是正则表达式中任意字符
							String[] strArray = temp.getItemValue()
									.split("\\.");
							// "." splits to an empty array, and ".5" gives an empty first part;
							// both are rejected. "007.5" is rejected for starting with "00", while
							// "0.5" passes.
							if ((strArray.length == 0)
									|| StringUtils.isEmpty(strArray[0])
									|| ((strArray[0] + "")
											.startsWith("00")))// 只输入小数点或者输入以00作为小数点整数部分的开头
							{
								if (activity.taskInfo == null)
									Log.d("===检查时==", "===信息被清空==");
								activity.showToast("请在" + temp.getItemName()
										+ "中填写规范数据！");
								return;
							}
						}
						// Type 12 values other than "-" must parse as a number in [0, 1], so "1.2"
						// is rejected. Text that is not numeric throws NumberFormatException and
						// is reported as an upload failure by the catch below.
						if ("12".equals(temp
								.getDataType())
								&& !"-".equals(temp.getItemValue())) {
							if ((Double.parseDouble(temp.getItemValue()) > 1)
									|| (Double.parseDouble(temp.getItemValue()) < 0)) {
								activity.showToast("请在" + temp.getItemName()
										+ "填写0到1之间的数据！");
								return;
							}
						}
						// Type 13 values other than "-" must lie in [0, 100]. For example, "150"
						// is rejected, while "-" is accepted without parsing.
						if ("13".equals(temp
								.getDataType())
								&& !"-".equals(temp.getItemValue())) {
							if ((Double.parseDouble(temp.getItemValue()) > 100)
									|| (Double.parseDouble(temp.getItemValue()) < 0)) {
								activity.showToast("请在" + temp.getItemName()
										+ "填写0到100之间的数据！");
								return;
							}
						}
					}
					// Every type except "0" is packed, including types that skipped validation.
					// Each id and value is followed by a comma.
					if (!("0".equals(temp.getDataType()))) {
						cb.append(temp.getItemId()).append(",");
						nb.append(temp.getItemValue()).append(",");
					}
				}

				activity.stationCode = cb.toString();
				activity.stationName = nb.toString();
				// Drops the trailing comma, so ids a and b give "a,b,", which becomes "a,b". An
				// empty string is left unchanged.
				if (activity.stationCode.length() > 0)
					activity.stationCode = activity.stationCode.substring(0,
							activity.stationCode.length() - 1);
				if (activity.stationName.length() > 0)
					activity.stationName = activity.stationName.substring(0,
							activity.stationName.length() - 1);
				activity.progressDialog = ProgressDialog.show(activity, "",
						activity.getResources().getString(
								R.string.patrolling_upload_tip), true);
				// The runnable is given this listener and reaches the activity through its
				// activity field.
				new Thread(new RouteInfoUploadRunnable(this)).start();
			}
		} catch (WrappedException e1) {
			activity.remark = "上传失败";
			activity.showToast(activity.remark);
			e1.printStackTrace();
		} catch (Exception e) {
			activity.remark = "上传失败";
			activity.showToast(activity.remark);
			e.printStackTrace();
		}
	}

	final RouteInfoActivity activity;

}
