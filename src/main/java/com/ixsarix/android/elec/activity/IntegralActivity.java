/*
 * Shows the user's stored points balance from the login info, then requests fresh data through
 * AccountApi.requestCensus, with the response going to IntegralResponseHandler. onCreate shows the
 * progress dialog before the request is sent. The back, rules and exchange buttons each get a
 * listener object built with this activity.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.loopj.android.http.TextHttpResponseHandler;
import com.umeng.message.UmengRegistrar;

import java.text.DecimalFormat;
import java.util.Date;

public class IntegralActivity extends BaseActivity
{
    private TextView titleView;

    private LinearLayout backButton;

    private TextView rulesView;

    private TextView exchangeView;

    TextView integralView;

    private LoginInfo loginInfo;

    ProgressDialog progressDialog;

    String resultMessage, formattedValue;

    int resultCode;
    private final TextHttpResponseHandler responseHandler = new IntegralResponseHandler(this);

    /**
     * Formats a numeric string with a DecimalFormat pattern; null or an empty string gives "". For
     * example, ("3.456", "0.00") gives "3.46". Text that is not a number makes Double.parseDouble
     * throw NumberFormatException.
     */
    public static String formatDecimal(String items, String format)
    {
        DecimalFormat df = new DecimalFormat(format);
        return (items != null && !"".equals(items)) ? df.format(Double.parseDouble(items)) : ""; // 设置保留位数
    }

    private void initViews()
    {
        this.backButton = (LinearLayout) this.findViewById(R.id.idTxtExit);
        this.titleView = (TextView) this.findViewById(R.id.idTxtCaption);
        this.titleView.setText("积分");

        rulesView = (TextView) this.findViewById(R.id.idBtnRule);
        integralView = (TextView) this.findViewById(R.id.idTxtIntegral);
        exchangeView = (TextView) this.findViewById(R.id.idBtnMy);

        // loginInfo must already be loaded, because its points value is shown here at once.
        this.integralView.setText(loginInfo.getIntegral());

    }

    private void bindListeners()
    {
        this.backButton.setOnClickListener(new IntegralBackClickListener(this));

        this.rulesView.setOnClickListener(new IntegralRuleClickListener(this));

        this.exchangeView.setOnClickListener(new IntegralMyInfoClickListener(this));
    }

    private void loadIntegral()
    {
        String regId = UmengRegistrar.getRegistrationId(this);
        if (TextUtils.isEmpty(regId))
        {
        	String time = String.valueOf(new Date().getTime());
        }
        AccountApi.requestCensus(loginInfo, responseHandler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_integral);

        ActivityHelper.register(this);

        this.loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);

        // loginInfo is loaded just above, because initViews reads it.
        this.initViews();
        this.bindListeners();

        // The indeterminate dialog with progress_message is shown before the request starts.
        progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.progress_message), true);
        loadIntegral();
    }
}
