/*
 * Animates a view's width and height together by writing interpolated sizes into its layout params
 * and requesting layout on each frame.
 */
package com.ixsarix.android.elec.common;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class WidthAnimation extends Animation {

	final int targetWidth;
	final int startWidth;
	final int startHeight;
	final int targetHeight;

	View view;

	public WidthAnimation(View view, int width, int height) {

		this.view = view;
		this.targetWidth = width;
		this.targetHeight = height;

		// The start size is read only once, here, so a view that is not yet laid out starts from 0
		// by 0.
		startHeight = view.getHeight();
		startWidth = view.getWidth();

	}

	@Override
	protected void applyTransformation(float interpolatedTime,
			Transformation transformation) {

		// Linear blend: start 100, target 300 and time 0.5 give 200.
		int newWidth = (int) (startWidth + (float) (targetWidth - startWidth)
				* interpolatedTime);
		int newHeight = (int) (startHeight + (float) (targetHeight - startHeight)
				* interpolatedTime);

		this.view.getLayoutParams().width = newWidth;
		this.view.getLayoutParams().height = newHeight;

		this.view.requestLayout();

	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}

}
