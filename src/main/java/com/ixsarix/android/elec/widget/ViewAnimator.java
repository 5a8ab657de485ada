package com.ixsarix.android.elec.widget;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * 给视图加上/去掉一闪一闪的“加载中”动画（语音下载时的播放按钮）。
 */
public class ViewAnimator {

	public static void animate(View view) {
		AlphaAnimation animation = new AlphaAnimation(1.0f, 0.2f);
		animation.setDuration(500);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);
		view.startAnimation(animation);
	}

	public static void stop(View view) {
		view.clearAnimation();
	}
}
