package com.ixsarix.android.elec.camera;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.DeviceMessageActivity;
import com.ixsarix.android.elec.activity.EquipmentChooseSwitchActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码/条形码扫描
 * operateType=distributionroom：扫描配电房二维码，结果码49带回distributionroomCode和cpIds
 * operateType=equipmentScan：扫描设备二维码，打开该设备的操作页面
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	private String operateType;
	private String cpIds;
	private String record;
	private String intType;
	private String siteType;
	private String subcode;

	private SurfaceView surfaceView;
	private Camera camera;
	private boolean hasSurface;
	private final MultiFormatReader reader = new MultiFormatReader();
	/** 上次提示不合法的内容，避免每帧都提示 */
	private String invalidText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.capture);
		operateType = getIntent().getStringExtra("operateType");
		cpIds = getIntent().getStringExtra("cpIds");
		record = getIntent().getStringExtra("record");
		intType = getIntent().getStringExtra("intType");
		siteType = getIntent().getStringExtra("siteType");
		subcode = getIntent().getStringExtra("subcode");
		surfaceView = (SurfaceView) findViewById(R.id.surfaceview);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder holder = surfaceView.getHolder();
		if (hasSurface) {
			openCamera(holder);
		} else {
			holder.addCallback(this);
		}
	}

	@Override
	protected void onPause() {
		closeCamera();
		if (!hasSurface) {
			surfaceView.getHolder().removeCallback(this);
		}
		super.onPause();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (!hasSurface) {
			hasSurface = true;
			openCamera(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	private void openCamera(SurfaceHolder holder) {
		try {
			camera = Camera.open();
			Camera.Parameters params = camera.getParameters();
			if (params.getSupportedFocusModes() != null && params.getSupportedFocusModes()
					.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				camera.setParameters(params);
			}
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(holder);
			camera.setOneShotPreviewCallback(this);
			camera.startPreview();
		} catch (Exception e) {
			e.printStackTrace();
			closeCamera();
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
		}
	}

	private void closeCamera() {
		if (camera != null) {
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		if (!decodeFrame(data, size.width, size.height) && this.camera != null) {
			this.camera.setOneShotPreviewCallback(this);// 未识别，取下一帧
		}
	}

	/**
	 * 识别一帧图像：相机的YUV预览帧（前 width*height 字节为亮度）
	 * 
	 * @return 识别出并已处理时为true
	 */
	public boolean decodeFrame(byte[] data, int width, int height) {
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data,
				width, height, 0, 0, width, height, false);
		Result result;
		try {
			result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			return false;
		} finally {
			reader.reset();
		}
		return handleDecode(result.getText());
	}

	/**
	 * 处理扫描结果
	 */
	private boolean handleDecode(String text) {
		if ("distributionroom".equals(operateType)) {
			Intent data = new Intent();
			data.putExtra("distributionroomCode", text);
			data.putExtra("cpIds", cpIds);
			setResult(49, data);
			finish();
			return true;
		} else if ("equipmentScan".equals(operateType)) {
			Map<String, String> values = new HashMap<String, String>();
			for (String pair : text.split("&")) {
				String[] kv = pair.split("=");
				if (kv.length == 2) {
					values.put(kv[0], kv[1]);
				}
			}
			String equipmentId = values.get("QTEQID");
			String qteqCode = values.get("QTEQCODE");
			if (equipmentId == null || qteqCode == null) {
				if (!text.equals(invalidText)) {
					Toast.makeText(this, "您扫描的设备二维码不合法，请重新扫描！", Toast.LENGTH_SHORT).show();
				}
				invalidText = text;
				return false;
			}
			// 扫描入口（Way=1）：出线柜先选开关，其他设备直接查看(或操作)
			Intent intent = new Intent();
			if ("INSPT_出线柜".equals(qteqCode)) {
				intent.setClass(this, EquipmentChooseSwitchActivity.class);
			} else {
				intent.setClass(this, DeviceMessageActivity.class);
			}
			intent.putExtra("Site", siteType);
			intent.putExtra("Way", "1");// 扫描入口
			intent.putExtra("chooseWay", "1");
			intent.putExtra("caoType", record);
			intent.putExtra("equipmentId", equipmentId);
			intent.putExtra("qteqCode", qteqCode);
			intent.putExtra("code", text);
			intent.putExtra("subcode", subcode);
			intent.putExtra("cpId", values.get("QTCP"));
			intent.putExtra("siteId", values.get("QTSITEID"));
			intent.putExtra("subId", values.get("QTSUBID"));
			intent.putExtra("intType", intType);
			startActivity(intent);
			finish();
			return true;
		}
		return false;
	}
}
