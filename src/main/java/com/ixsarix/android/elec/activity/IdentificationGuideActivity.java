/*
 * Shows a real-name verification guide with two tabs, personal and company. Each tab reveals its
 * own content view and posts its own loader to the shared WebView. setupContent clears the WebView
 * cache, sets a single-column layout and posts IdentificationElecLoader. A tab click first turns
 * both labels grey and hides both content views, then highlights and shows the chosen tab.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ActivityHelper;

public class IdentificationGuideActivity extends Activity implements View.OnClickListener
{

    private LinearLayout backButton;

    private TextView titleView;

    private RelativeLayout personalTab;

    private RelativeLayout enterpriseTab;

    private TextView personalLabel;

    private TextView enterpriseLabel;

    WebView guideWebView;

    private View personalContent;

    private View enterpriseContent;

    private void initViews()
    {
        backButton = (LinearLayout) this.findViewById(R.id.idTxtExit);

        titleView = (TextView) this.findViewById(R.id.idTxtCaption);

        personalTab = (RelativeLayout) this.findViewById(R.id.idTabPersonal);
        enterpriseTab = (RelativeLayout) this.findViewById(R.id.idTabCompany);

        personalLabel = (TextView) this.findViewById(R.id.idTxtPersonalInfo);
        enterpriseLabel = (TextView) this.findViewById(R.id.idTxtPersonalInfo2);

        personalContent = this.findViewById(R.id.idTuidBody);
        enterpriseContent = this.findViewById(R.id.idTuidBody2);

        guideWebView = (WebView) this.findViewById(R.id.idWebReg);
    }

    private void bindListeners()
    {
        backButton.setOnClickListener(this);
        personalTab.setOnClickListener(this);
        enterpriseTab.setOnClickListener(this);
    }

    private void setupContent()
    {
        titleView.setText("实名认证指南");

        // Passing true also removes files cached on disk, not only in memory.
        guideWebView.clearCache(true);

        guideWebView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.SINGLE_COLUMN);
        // post queues the loader on the view's message queue instead of running it at once.
        guideWebView.post(new IdentificationElecLoader(this));
    }

    /**
     * Resets both tabs so that, after a click, only the chosen tab is highlighted and visible.
     */
    private void resetTabs()
    {
        personalLabel.setTextColor(Color.parseColor("#535353"));
        enterpriseLabel.setTextColor(Color.parseColor("#535353"));
        personalContent.setVisibility(View.GONE);
        enterpriseContent.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.idTxtExit:
                onBackPressed();
                break;
            case R.id.idTabPersonal:
                resetTabs();
                // #fe8d3c marks the active tab; resetTabs applies #535353 to both labels.
                personalLabel.setTextColor(Color.parseColor("#fe8d3c"));
                personalContent.setVisibility(View.VISIBLE);
                guideWebView.post(new IdentificationElecRetryLoader(this));
                break;
            case R.id.idTabCompany:
                resetTabs();
                enterpriseLabel.setTextColor(Color.parseColor("#fe8d3c"));
                enterpriseContent.setVisibility(View.VISIBLE);
                guideWebView.post(new IdentificationCustomLoader(this));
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
        setContentView(R.layout.activity_idregguide);

        ActivityHelper.register(this);

        this.initViews();
        this.bindListeners();
        this.setupContent();
    }

}
