/*
 * Handles messages sent to HomeListFragment and acts on the resultCode already stored in the
 * fragment, with msg.what choosing the action. Codes 500 and -10 show a generic error. For code 1,
 * what 1 switches between the list and footer layouts and refreshes the stats. What 2 flips the
 * duty flag, starts or stops the duty service, saves the login info and shows the status
 * notification again. Any other code shows its message from LookupTables.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.common.PrefsManager;

/**
 * <b>功能描述：</b>首页列表消息处理器<br>
 */
class HomeListMessageHandler extends Handler {
	final HomeListFragment fragment;

	HomeListMessageHandler(HomeListFragment f) {
		fragment = f;
	}

	@Override
	public void handleMessage(Message msg) {
		fragment.progressDialog.dismiss();
		if (fragment.resultCode == 500 || fragment.resultCode == -10) {
			fragment.tipHelper.show(fragment.getActivity(), (ViewGroup) fragment.getActivity()
					.findViewById(R.id.layout_main), fragment.getResources().getString(R.string.error_unknown));
		} else if (fragment.resultCode == 1) {
			// For what 1, an empty or null orderList shows the footer layout in place of the list.
			if (msg.what == 1) {
				if (fragment.orderList != null && fragment.orderList.size() > 0) {
					fragment.footerLayout.setVisibility(View.GONE);
					fragment.pullDownList.setVisibility(View.VISIBLE);
				} else {
					fragment.footerLayout.setVisibility(View.VISIBLE);
					fragment.pullDownList.setVisibility(View.GONE);
				}
				fragment.updateStats();
			} else if (msg.what == 2) {
				// 更新值班状态
				if (fragment.mainActivity.isOnline == 1) {
					// 当前是值班状态，点击后当前变为未值班状态
					fragment.mainActivity.isOnline = 0;
				} else {
					// 当前是未值班状态，点击后当前变为值班状态
					fragment.mainActivity.isOnline = 1;
				}
				// 更新值班按钮，并改变值班服务值
				if (fragment.mainActivity.isOnline == 1) {
					// isOnline was already flipped above, so this branch follows the new state:
					// stateCode is 0 here and 1 in the other branch.
					fragment.dutyButton.setBackgroundResource(R.drawable.onduty);
					// 启动值班服务
					fragment.mainActivity.stateCode = 0;
					fragment.mainActivity.isOnline = 1;
					fragment.mainActivity.startService(fragment.mainActivity.serviceIntent);
				} else {
					fragment.dutyButton.setBackgroundResource(R.drawable.offduty);
					// 停止值班服务
					fragment.mainActivity.stateCode = 1;
					fragment.mainActivity.isOnline = 0;
					fragment.mainActivity.stopService(fragment.mainActivity.serviceIntent);
				}
				// 更新本地值班标识
				fragment.mainActivity.loginInfo.setIsOnline(fragment.mainActivity.isOnline);
				// 保存最新值班状态到本地
				PrefsManager.saveLoginInfo(fragment.mainActivity, fragment.mainActivity.loginInfo);
				// canToggleDuty is turned back on here and in the branch for other codes only. The
				// 500/-10 branch and code 1 with what other than 2 leave it as it is.
				fragment.canToggleDuty = true;
				fragment.mainActivity.showStatusNotification();
			}
		} else {
			fragment.canToggleDuty = true;
			// 其他常規狀態碼，弹出提示信息即可
			fragment.tipHelper.show(fragment.getActivity(), (ViewGroup) fragment.getActivity()
					.findViewById(R.id.layout_main),
					LookupTables.operationResultMessages.get(Integer.valueOf(fragment.resultCode)));
		}
	}
}
