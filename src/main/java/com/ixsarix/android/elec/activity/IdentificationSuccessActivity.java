/*
 * Shows the verification success screen with a title and a back button that acts like the system
 * back key.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;

public class IdentificationSuccessActivity extends Activity implements View.OnClickListener
{

    private TextView titleView;

    private LinearLayout backButton;

    private void initViews()
    {
        titleView = (TextView) this.findViewById(R.id.idTxtCaption);
        backButton = (LinearLayout) this.findViewById(R.id.idTxtExit);
    }

    private void bindListeners()
    {
        this.backButton.setOnClickListener(this);
    }

    private void setTitleText()
    {
        titleView.setText("实名认证");
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // The back button is the only view handled here; any other id does nothing.
            case R.id.idTxtExit:
                onBackPressed();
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
        setContentView(R.layout.activity_idcertsuccess);

        ActivityHelper.register(this);

        this.initViews();
        this.bindListeners();
        this.setTitleText();
    }

}
