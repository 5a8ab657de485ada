package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;

import java.util.Map;

/**
 * 注册：填写姓名和密码，完成注册
 */
public class RegisterFinishActivity extends BaseActivity implements View.OnClickListener {

	ProgressDialog progressDialog;
	Integer errorCode;
	ToastUtils appConfig;
	/** 注册成功的提示 **/
	String pendingText;
	/** 注册结果的提示信息 **/
	String resultMessage;
	Map<String, Object> resultMap;
	/** 注册时所在位置 **/
	double longitude, latitude;
	LocationClient locationClient;
	private String mobile, validatCode;
	private EditText nameEdit, passwordEdit;
	private Button finishButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_finish);
		ActivityHelper.addActivity(this);
		appConfig = ToastUtils.getInstance();
		mobile = getIntent().getStringExtra("mobile");
		validatCode = getIntent().getStringExtra("validatCode");
		nameEdit = (EditText) findViewById(R.id.register_name);
		passwordEdit = (EditText) findViewById(R.id.register_password);
		finishButton = (Button) findViewById(R.id.register_finish);
		finishButton.setOnClickListener(this);

		// 定位注册时所在的位置
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new RegisterFinishLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	public void onClick(View v) {
		ViewGroup parent = (ViewGroup) findViewById(R.id.llContainer);
		if (StringUtils.isEmpty(nameEdit.getText().toString())) {
			appConfig.showTip(this, parent, "请输入姓名");
		} else if (StringUtils.isEmpty(passwordEdit.getText().toString())) {
			appConfig.showTip(this, parent, "请输入密码");
		} else {
			progressDialog = ProgressDialog.show(this, "", getResources()
					.getString(R.string.submit_message), true);
			AccountApi.register(mobile, validatCode, nameEdit.getText().toString(),
					passwordEdit.getText().toString(), String.valueOf(longitude),
					String.valueOf(latitude), new RegisterFinishResponseHandler(this));
		}
	}

	@Override
	protected void onDestroy() {
		locationClient.stop();
		super.onDestroy();
	}
}
