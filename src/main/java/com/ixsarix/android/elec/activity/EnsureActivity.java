/*
 * Shows a real-name form with a name input, an ID-number input and a submit button. onCreate
 * requests a title-less window, sets the layout, loads the login info from preferences, finds the
 * views and attaches the back and submit listeners, each given this activity. What submitting does
 * is decided entirely by EnsureSubmitClickListener.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;

public class EnsureActivity extends Activity {
    /**
     * The Name input.
     */
    EditText nameInput;
    /**
     * The Id input.
     */
    EditText idInput;
    ProgressDialog progressDialog;
    private LinearLayout backButton;
    private TextView titleView;
    private TextView nameLabel;
    private TextView idLabel;
    private Button submitButton;
    private LoginInfo loginInfo;

    /**
     * Bind views.
     */
    private void bindViews(){
        backButton = (LinearLayout) findViewById(R.id.left_btn);

        titleView = (TextView) findViewById(R.id.header_title_text);
        titleView.setText("实名认证");

        nameLabel = (TextView) findViewById(R.id.tv_elec_name);
        idLabel = (TextView) findViewById(R.id.tv_elec_id);

        nameInput = (EditText) findViewById(R.id.et_text);
        idInput = (EditText) findViewById(R.id.et_elec_id);

        // bindClicks calls setOnClickListener on this button and the back button, so both ids must
        // exist in the identity layout.
        submitButton = (Button) findViewById(R.id.btn_auth);
    }

    /**
     * Bind clicks.
     */
    private void bindClicks(){
        backButton.setOnClickListener(new EnsureBackClickListener(this));
        submitButton.setOnClickListener(new EnsureSubmitClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.identity);

        ActivityHelper.init(this);
        loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);

        bindViews();
        bindClicks();

    }


}
