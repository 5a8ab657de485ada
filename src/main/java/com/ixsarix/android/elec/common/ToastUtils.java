/*
 * Shows custom-layout toasts through one shared instance that keeps a single Toast and its message
 * view. A repeated call with the same context only swaps the text and shows the same Toast again.
 * A different context cancels it and inflates a fresh one.
 */
package com.ixsarix.android.elec.common;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsarix.android.elec.R;

public class ToastUtils {
	private TextView messageView;
	private Toast toast;
	private static ToastUtils instance;
	private Context context;

	private ToastUtils() {

	}

	public static ToastUtils getInstance() {
		if (instance == null) {
			instance = new ToastUtils();
		}
		return instance;
	}

	/**
	 * The context must be an Activity, because it is cast in order to find the app_activity_main
	 * container.
	 */
	public static void show(Context context, String message) {
		Activity activity = (Activity) context;
		getInstance().show(context,
				(ViewGroup) activity.findViewById(R.id.app_activity_main),
				message);
	}

	public static void showToast(Context context, String message) {
		show(context, message);
	}

	public void show(Context context, ViewGroup container, String message) {

		// The comparison is by reference, so the cached Toast is reused only for the very same
		// context object.
		if (this.context != context)
			cancel();

		if (toast != null) {
			messageView.setText(message);
			toast.show();
		} else {
			this.context = context;
			View v = LayoutInflater.from(context).inflate(
					R.layout.app_widget_toast_default, container, false);
			messageView = (TextView) v.findViewById(R.id.toast_message);
			messageView.setText(message);
			toast = new Toast(context);
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(v);
			toast.show();
		}
	}

	public void showMessage(Context context, ViewGroup container, String message) {
		show(context, container, message);
	}

	public void showTip(Context context, ViewGroup container, String message) {
		show(context, container, message);
	}

	public void showCustomToast(Context context, ViewGroup container, String message) {
		show(context, container, message);
	}

	public void cancel() {
		if (toast != null)
			toast.cancel();
		// Clearing the field makes the next show inflate a new view.
		toast = null;
	}
}
