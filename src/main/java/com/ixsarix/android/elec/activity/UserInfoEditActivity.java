/*
 * Edits the user's name. onCreate reads the stored LoginInfo and takes the "name" intent extra as
 * the screen title. It then fills the edit box with the current name. The save listener gets this
 * activity. saveUserInfo shows a progress dialog, writes the typed text into loginInfo and sends
 * it with AccountApi.modifyUserInfo through saveHandler.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.TextHttpResponseHandler;

/**
 * 修改用户信息
 */
public class UserInfoEditActivity extends BaseActivity {
    private LinearLayout backLayout;
    private TextView labelText, saveText, titleText;
    EditText nameEdit;
    private LoginInfo loginInfo;
    private String title;
    SharedPreferences preferences;
    int resultCode;
    ProgressDialog progressDialog;
    /**
     * Package-private like the other fields without a modifier, so classes in the same package can
     * reach it.
     */
    String pendingValue;
    /**
     * 修改昵称
     */
    private final TextHttpResponseHandler saveHandler = new UserInfoEditResponseHandler(this);

    /**
     * 初始化控件
     */
    private void initView() {
        backLayout = (LinearLayout) findViewById(R.id.img_btn_back);
        labelText = (TextView) findViewById(R.id.tv_right_hand_message);
        titleText = (TextView) findViewById(R.id.tv_title);
        nameEdit = (EditText) findViewById(R.id.et_name);
        saveText = (TextView) findViewById(R.id.tv_save);

        saveText.setVisibility(View.VISIBLE);
        titleText.setText(title);
        labelText.setText(title);
        // The field is filled only when a name exists; otherwise it stays empty.
        if (loginInfo != null && !StringUtils.isEmpty(loginInfo.getUserName())) {
            nameEdit.setText(loginInfo.getUserName());
        }
        saveText.setText("保存");
    }

    /**
     * 事件监听
     */
    private void initListener() {
        backLayout.setOnClickListener(new UserInfoEditBackListener(this));
        saveText.setOnClickListener(new UserInfoEditSaveListener(this));
    }

    /**
     * 修改信息
     */
    final void saveUserInfo() {
        progressDialog = ProgressDialog.show(this, "", getResources().getString(
                R.string.data_loading), true);
        // The typed text goes into loginInfo before the request, so the in-memory object holds the
        // new name whatever the reply is.
        loginInfo.setUserName(nameEdit.getText().toString());
        AccountApi.modifyUserInfo(loginInfo, saveHandler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_user_name);
        ActivityHelper.addActivity(this);
        loginInfo = (LoginInfo) PrefsManager.readObject("LOGININFO_OBJ", this);
        preferences = getSharedPreferences("elec_preferences",
                Context.MODE_PRIVATE);
        // Must be read before initView, which shows it as both title and label.
        title = getIntent().getStringExtra("name");
        initView();
        initListener();
    }

}
