/*
 * Starts playback of a tapped video after checking its URL and the network. With no URL, or no
 * available active network, it only shows a toast. On mobile data it asks first through a dialog
 * whose buttons are ContinuePlayListener and CancelPlayListener. On wifi it goes straight to
 * ViedoListAdapter.startVideoIdFetch. The viedo and position fields are set by the adapter before
 * attaching and are read by ContinuePlayListener.
 */
package com.ixsarix.android.elec.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.Viedo;

class ViedoClickListener implements View.OnClickListener {

	final ViedoListAdapter adapter;
	Viedo viedo;
	int position;

	ViedoClickListener(ViedoListAdapter adapter) {
		this.adapter = adapter;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setViedo(Viedo viedo) {
		this.viedo = viedo;
	}

	@Override
	public void onClick(View v) {
		if (StringUtils.isEmpty(viedo.getViedoUrl())) {
			Toast.makeText(adapter.context, "视频访问路径无法访问！", Toast.LENGTH_SHORT)
					.show();
			return;
		} else {
			ConnectivityManager cm = (ConnectivityManager) adapter.context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			boolean isWifi = wifiInfo != null
					&& wifiInfo.isConnectedOrConnecting();
			NetworkInfo mobileInfo = cm.getNetworkInfo(
					ConnectivityManager.TYPE_MOBILE);
			boolean isMobile = mobileInfo != null
					&& mobileInfo.isConnectedOrConnecting();
			if (cm.getActiveNetworkInfo() != null
					&& cm.getActiveNetworkInfo().isAvailable()) {
				// Mobile is checked before wifi, so when both report connected or connecting, the
				// warning dialog is shown.
				if (isMobile) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							adapter.context);
					builder.setPositiveButton("继续播放",
							new ContinuePlayListener(this));
					builder.setNegativeButton("退出播放",
							new CancelPlayListener(this));
					builder.setIcon(android.R.drawable.ic_dialog_info);
					builder.setMessage("您正在使用非wifi网络，播放视频将产生流量费用 ！");
					builder.show();
				} else if (isWifi) {
					adapter.startVideoIdFetch(viedo, position);
				}

			} else {
				Toast.makeText(adapter.context, "您的网络不稳定，请稍候观看！",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
