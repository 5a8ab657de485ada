/*
 * Shows a static introduction page titled "优势介绍" whose only interaction is the title bar's back
 * button.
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
import com.ixsarix.android.elec.common.ToastUtils;

public class SuperiorityIntroduceActivity extends Activity implements 
		View.OnClickListener{
	private LinearLayout backLayout;
	private TextView titleView;
	
	private ToastUtils messageHelper;
		
	/**
	 * Bind controls.
	 */
	private void bindViews() {
		titleView = (TextView) findViewById(R.id.elec_title_text);
		backLayout = (LinearLayout) findViewById(R.id.elec_title_back);
	}
	
	private void setListeners() {
		backLayout.setOnClickListener(this);		
	}
	
	private void initTitle() {
		titleView.setText("优势介绍");	
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The activity registers with ActivityHelper, then binds the views before setting
		// listeners and the title, since both use the bound views.
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.elec_sof_introduce);
		ActivityHelper.addActivity(this);		
		messageHelper = ToastUtils.getInstance();
		bindViews();
		setListeners();
		initTitle();
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Only the back area has a listener, so this is the only id handled.
		switch(v.getId()) {
		case R.id.elec_title_back:
			onBackPressed();
			break;
		}		
	}

}
