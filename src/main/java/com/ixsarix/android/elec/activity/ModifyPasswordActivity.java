package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.LoginInfo;

import java.util.Map;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

	ProgressDialog progressDialog;
	Map resultMap;
	/** 修改结果码 **/
	int resultCode;
	/** 修改结果的提示信息 **/
	String loginName;
	SharedPreferences preferences;
	EditText oldPasswordEdit, newPasswordEdit;
	private Button saveButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_password);
		ActivityHelper.addActivity(this);
		preferences = getSharedPreferences("elec_preferences", MODE_PRIVATE);
		oldPasswordEdit = (EditText) findViewById(R.id.modify_old_password);
		newPasswordEdit = (EditText) findViewById(R.id.modify_new_password);
		saveButton = (Button) findViewById(R.id.modify_save);
		saveButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (StringUtils.isEmpty(oldPasswordEdit.getText().toString())) {
			showTip("请输入原密码");
		} else if (StringUtils.isEmpty(newPasswordEdit.getText().toString())) {
			showTip("请输入新密码");
		} else {
			progressDialog = ProgressDialog.show(this, "", getResources()
					.getString(R.string.submit_message), true);
			LoginInfo loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
			AccountApi.modifyPassword(loginInfo, oldPasswordEdit.getText().toString(),
					newPasswordEdit.getText().toString(), new ModifyPasswordResponseHandler(this));
		}
	}
}
