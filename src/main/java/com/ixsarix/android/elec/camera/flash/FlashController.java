package com.ixsarix.android.elec.camera.flash;

import android.hardware.Camera;

/**
 * 闪光灯控制：打开相机的常亮补光（torch）
 */
public class FlashController {

	private static Camera camera;

	/**
	 * 打开闪光灯
	 */
	public static void turnOnFlash() {
		if (camera == null) {
			camera = Camera.open();
		}
		Camera.Parameters params = camera.getParameters();
		params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		camera.setParameters(params);
		camera.startPreview();
	}

	/**
	 * 关闭闪光灯，释放相机
	 */
	public static void turnOffFlash() {
		if (camera != null) {
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
