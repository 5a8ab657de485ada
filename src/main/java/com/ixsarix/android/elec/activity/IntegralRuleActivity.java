package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;

/**
 * 积分规则
 */
public class IntegralRuleActivity extends Activity
{
    private TextView titleView;

    private LinearLayout backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_integral_rule);

        ActivityHelper.register(this);

        this.backButton = (LinearLayout) this.findViewById(R.id.idTxtExit);
        this.titleView = (TextView) this.findViewById(R.id.idTxtCaption);
        this.titleView.setText("积分规则");

        this.backButton.setOnClickListener(new IntegralRuleBackClickListener(this));
    }
}
