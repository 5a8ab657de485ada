/*
 * Shows the verification reward screen. Depending on the stored login state, it either lets the
 * user start verification or shows a grey, unclickable button labelled with the current status.
 * Tapping the button opens SelectCustomActivity for a result; a RESULT_OK under request code
 * PURE_REAL is passed back as RESULT_OK and this screen closes.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;

public class IdentificationGiftActivity extends Activity implements View.OnClickListener
{

    private TextView titleView;

    private LinearLayout backButton;

    private RelativeLayout certButton;

    private TextView statusText;

    private LoginInfo loginInfo;

    private void initViews()
    {
        titleView = (TextView) this.findViewById(R.id.idTxtCaption);
        backButton = (LinearLayout) this.findViewById(R.id.idTxtExit);
        certButton = (RelativeLayout) this.findViewById(R.id.idBtnCert);
        statusText = (TextView) this.findViewById(R.id.idTxtCertState);

    }

    private void bindListeners()
    {
        this.backButton.setOnClickListener(this);
        this.certButton.setOnClickListener(this);
    }

    /**
     * getStateB values 1, 3 and 4 remove the click listener, grey the button and set a status
     * label. Any other value leaves the button as bindListeners set it, so this must run after
     * bindListeners.
     */
    private void updateStatus()
    {
        titleView.setText("认证有礼");
        int stateB = loginInfo.getStateB();
        switch (stateB)
        {
            case 1:
                this.certButton.setOnClickListener(null);
                this.certButton.setBackgroundColor(Color.parseColor("#c9c9c9"));
                this.statusText.setText("审核中");
                break;
            case 3:
                this.certButton.setOnClickListener(null);
                this.certButton.setBackgroundColor(Color.parseColor("#c9c9c9"));
                this.statusText.setText("个人认证");
                break;
            case 4:
                this.certButton.setOnClickListener(null);
                this.certButton.setBackgroundColor(Color.parseColor("#c9c9c9"));
                this.statusText.setText("企业认证");
                break;
            default:
                break;
        }
    }

    /**
     * Request code that links the startActivityForResult call in onClick to the check in
     * onActivityResult.
     */
    final private static int PURE_REAL = 205;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Other request codes, and cancelled results, leave the screen open.
        if (requestCode == PURE_REAL && resultCode == Activity.RESULT_OK)
        {
            // 认证成功，返回结果并关闭本页
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.idTxtExit:
                onBackPressed();
                break;
            case R.id.idBtnCert:
                // 认证
                Intent intent = new Intent();
                intent.setClass(this, SelectCustomActivity.class);
                startActivityForResult(intent, PURE_REAL);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_idcertificate);

        ActivityHelper.register(this);

        // loginInfo must be loaded before updateStatus reads getStateB from it.
        this.loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);

        this.initViews();
        this.bindListeners();
        updateStatus();
    }
}
