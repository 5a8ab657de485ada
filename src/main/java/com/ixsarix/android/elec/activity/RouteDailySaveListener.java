/*
 * Validates and submits the route-check items stored for the current task when the save button is
 * clicked. The click handler reads every item for activity.taskId from the SQLite equipment DAO
 * and builds three parallel comma-joined lists of ids, values and abnormal texts. It then sends
 * them with an abnormal flag through TaskingApiClient on a background thread. The server's remark,
 * or a failure message, is shown as a toast on the UI thread.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

import com.ixsarix.android.elec.api.TaskingApiClient;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.WrappedException;
import com.ixsarix.android.elec.dao.EquipmentDao;
import com.ixsarix.android.elec.dao.sqlite.EquipmentDaoImpl;
import com.ixsarix.android.elec.domain.EquModelItem;

import java.util.List;
import java.util.Map;

class RouteDailySaveListener implements View.OnClickListener {
	final RouteDailyActivity activity;

	RouteDailySaveListener(RouteDailyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.rightButton.setFocusable(true);
		activity.rightButton.setFocusableInTouchMode(true);
		activity.rightButton.requestFocus();
		activity.rightButton.requestFocusFromTouch();
		try {
			// While valueEdit holds any text, the click ends here without validating or
			// submitting.
			if ((activity.valueEdit != null) && (!(StringUtils.isEmpty(activity.valueEdit
							.getText().toString())))) {
				return;
			}
			EquipmentDao itemDao = new EquipmentDaoImpl(activity);
			EquModelItem itemTmp = new EquModelItem();
			itemTmp.setTaskId(activity.taskId);
			List<EquModelItem> list = itemDao.queryItems(itemTmp);
			StringBuffer itemName = null;
			StringBuffer tmpId = new StringBuffer();
			StringBuffer tmpValue = new StringBuffer();
			StringBuffer tmpAbnormal = new StringBuffer();
			itemName = new StringBuffer();

			String remark;
			int abnormal = 0;
			for (int j = 0; j < list.size(); ++j) {
				EquModelItem model = (EquModelItem) list.get(j);
				// Items with data type "1" must have a value; the first empty one stops the save
				// with a toast naming that item.
				if (model.getDataType().equals("1")) {
					if (StringUtils.isEmpty(model.getItemValue())) {
						itemName.append(model.getItemName()).append("不能为空！");
						activity.showToast(itemName.toString());
						return;
					}
				}
				tmpId.append(model.getItemId()).append(",");
				// An empty value or the literal "null" is sent as "1", so all three lists keep one
				// entry per item.
				if ((!(StringUtils.isEmpty(model.getItemValue())))
						&& (!("null".equals(model.getItemValue()))))
					tmpValue.append(model.getItemValue()).append(",");
				else {
					tmpValue.append("1,");
				}
				// Any item whose value is "2" makes abnormalFlag "1"; otherwise it is "0".
				if ("2".equals(model.getItemValue())) {
					abnormal += 1;
				}
				tmpAbnormal.append(model.getAbnormalContent()).append(",");
			}
			String resultMap = tmpId.toString();
			String value = tmpValue.toString();
			String abnormalContent = tmpAbnormal.toString();
			// Each list ends with a trailing comma, which is cut off here, e.g. ids 5 and 7 give
			// "5,7," and then "5,7".
			if (resultMap.length() > 0)
				resultMap = resultMap.substring(0, resultMap.length() - 1);
			if (abnormal > 0) {
				remark = "1";
			} else
				remark = "0";
			if (value.length() > 0) {
				value = value.substring(0, value.length() - 1);
			}
			if (abnormalContent.length() > 0) {
				abnormalContent = abnormalContent.substring(0,
						abnormalContent.length() - 1);
			}
			// The anonymous thread can read only final locals, so the results are copied here.
			final String itemIds = resultMap, itemValues = value, abnormalFlag = remark, abnormalText = abnormalContent;
			// The network call runs off the UI thread, and the toast is posted back to it with
			// runOnUiThread.
			new Thread() {
				public void run() {
					String mark;
					try {
						Map resultMap2 = TaskingApiClient.submitRouteTask(activity.currentLoginInfo,
								itemIds, itemValues, activity.modelType, activity.taskId, activity.day,
								abnormalFlag, abnormalText, activity.taskInfo);
						mark = (String) resultMap2.get("remark");
					} catch (Exception e) {
						mark = "上传失败";
						e.printStackTrace();
					}
					final String shown = mark;
					activity.runOnUiThread(new Runnable() {
						public void run() {
							activity.showToast(shown);
						}
					});
				}
			}.start();
		} catch (WrappedException e) {
			activity.showToast("上传失败");
			e.printStackTrace();
		} catch (Exception e) {
			activity.showToast("上传失败");
			e.printStackTrace();
		}
	}
}
