/*
 * Shows a status overlay, inflated from a ViewStub in the given activity, with an icon and a
 * message chosen by status code, and hides it again. Every show-style alias ends in showStatus
 * with default text, and every hide-style alias ends in hide. The view is inflated on the first
 * showStatus call and reused afterwards.
 */
package com.ixsarix.android.elec.common;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;

public class LoadingHelper {

	private View rootView;
	private TextView messageView;
	private Activity activity;
	private ImageView icon;
	private AnimationDrawable animation;

	private LoadingHelper(Activity activity) {
		this.activity = activity;
	}

	public static LoadingHelper create(Activity activity) {
		return new LoadingHelper(activity);
	}

	public static LoadingHelper getInstance(Activity activity) {
		return create(activity);
	}

	/**
	 * Does nothing to the view before the first showStatus, because rootView is still null then.
	 */
	public void hide() {

		if (animation != null && animation.isRunning()) {
			animation.stop();
		}

		if (rootView != null) {
			rootView.setVisibility(View.GONE);
		}
	}

	public void show(int status) {
		showStatus(status, 0);
	}

	public void showStatus(int status) {
		show(status);
	}

	public void showState(int status) {
		show(status);
	}

	public void showError(int status) {
		show(status);
	}

	public void showResult(int status) {
		show(status);
	}

	public void setState(int status) {
		show(status);
	}

	public void setMode(int status) {
		show(status);
	}

	public void setShowMode(int status) {
		show(status);
	}

	public void updateState(int status) {
		show(status);
	}

	/** 显示内容（隐藏加载提示） */
	public void show() {
		hide();
	}

	public void hideLoading() {
		hide();
	}

	public void dismiss() {
		hide();
	}

	public void reset() {
		hide();
	}

	public void showContent() {
		hide();
	}

	public void finishLoading() {
		hide();
	}

	/**
	 * The activity's layout must contain the stub loader_view_stub; a ViewStub inflates only once,
	 * so the result is cached in rootView.
	 */
	public void showStatus(int status, int resourceId) {
		if (rootView == null) {
			rootView = ((ViewStub) activity
					.findViewById(R.id.loader_view_stub)).inflate();
			icon = (ImageView) rootView.findViewById(R.id.loader_view_icon);
			messageView = (TextView) rootView
					.findViewById(R.id.loader_view_message);
		}

		if (rootView.getVisibility() == View.GONE) {
			rootView.setVisibility(View.VISIBLE);
		}

		// Stops any earlier processing animation so that a new status leaves no spinner running.
		if (animation != null && animation.isRunning()) {
			animation.stop();
		}

		// Codes 500, -10, 2 and -2 map to connection failure, no data, empty and processing. A
		// resourceId of 0 keeps the default text, so showStatus(500, 0) shows connection_failed
		// with the warning icon. Any other code leaves the previous text and icon visible.
		if (500 == status) {
			messageView.setText(resourceId == 0 ? R.string.connection_failed
					: resourceId);
			icon.setImageResource(R.drawable.http_warning);
		} else if (-10 == status) {
			messageView.setText(resourceId == 0 ? R.string.loader_no_data
					: resourceId);
			icon.setImageResource(R.drawable.no_data);
		} else if (2 == status) {
			messageView.setText(resourceId == 0 ? R.string.loader_empty
					: resourceId);
			icon.setImageResource(R.drawable.empty2);
		} else if (-2 == status) {
			messageView.setText(resourceId == 0 ? R.string.loader_processing
					: resourceId);
			icon.setImageResource(R.anim.loader_processing);
			// The processing icon is an animation drawable, kept so that hide or a later status
			// can stop it.
			animation = (AnimationDrawable) icon.getDrawable();
			animation.start();
		}

		rootView.setVisibility(View.VISIBLE);

	}

}
