/*
 * Shows the grid-repair entry screen and its application state. onCreate loads the login info,
 * finds the views, sets the title, then shows a loading dialog and sends a product-state request
 * with "0" whose reply goes to ElectricRepairResponseHandler. In bindClicks only the back button
 * is given this activity as its listener. onClick also handles the apply button, which starts
 * ApplyActivity with request code 203. When that screen returns RESULT_OK, the button is disabled,
 * greyed and relabelled as already applied.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;

public class ElectricRepairActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;
    private LinearLayout backButton;
    /**
     * The Apply button.
     */
    LinearLayout applyButton;
    ProgressDialog progressDialog;
    /**
     * The Apply status view.
     */
    TextView applyStatusView;
    private LoginInfo loginInfo;
    /**
     * The Repair note.
     */
    String resultMessage;
    /**
     * The Page number.
     */
    int resultCode = 1;
    /**
     * The Pending type.
     */
    int pendingType;
    /**
     * The Apply intent.
     */
    private Intent applyIntent;

    private void bindViews() {
        this.titleView = (TextView) findViewById(R.id.header_title_text);
        this.backButton = (LinearLayout) findViewById(R.id.left_btn);
        this.applyButton = (LinearLayout) findViewById(R.id.elecwork_layout_btn);
        this.applyStatusView = (TextView) findViewById(R.id.tv_yiapply);
    }

    private void bindClicks() {
        this.backButton.setOnClickListener(this);
    }

    private void setTitleText() {
        titleView.setText("电网抢修");
    }

    private void loadRepairStatus() {
        // The reply handler is given this activity; it is the only place the loading dialog from
        // onCreate can be dismissed after the request.
        AccountApi.setProductState(loginInfo, "0", new ElectricRepairResponseHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 203 with RESULT_OK counts as a submitted application; a cancelled apply
        // screen leaves the button active.
        if (requestCode == 203 && resultCode == RESULT_OK) {
            // The listener is removed so that a second application cannot be started after a
            // successful one.
            applyButton.setOnClickListener(null);
            applyButton.setBackgroundColor(Color.parseColor("#c9c9c9"));
            applyStatusView.setText("已提交申请");
        }
    }

    @Override
    public void onClick(View v) {
        // The switch matches view ids, so the same listener can serve any view it is attached to;
        // unknown ids are ignored.
        switch (v.getId()) {
            case R.id.left_btn:
                this.onBackPressed();
                break;
            case R.id.elecwork_layout_btn:
                applyIntent = new Intent();
                applyIntent.setClass(this, ApplyActivity.class);
                startActivityForResult(applyIntent, 203);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This call follows super.onCreate but still precedes setContentView, which is the point
        // after which window features can no longer be requested.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.electwork);

        ActivityHelper.init(this);
        loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);

        bindViews();
        bindClicks();
        setTitleText();

        // The dialog is shown before the request is sent and kept in a field, so it is already up
        // when any reply arrives.
        progressDialog = ProgressDialog.show(ElectricRepairActivity.this, "", getResources().getString(R.string.common_dialog_loading), true);
        loadRepairStatus();
    }


}
