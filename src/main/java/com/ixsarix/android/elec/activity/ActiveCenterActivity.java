/*
 * Lists promotional activities fetched from the server. onCreate inflates the layout, looks up the
 * views and wires the back button. loadActivities then sets the title, shows a blocking progress
 * dialog and requests the list through ActivityApi, with the reply going to
 * ActiveCenterResponseHandler. initAdapter binds activityList to the ListView and routes item
 * clicks through an ActiveCenterHandler, so listView must be set before it runs. The progress
 * dialog is shown here but is not dismissed anywhere in this class.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ElecActivityAdapter;
import com.ixsarix.android.elec.api.ActivityApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.domain.ElecActivity;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class ActiveCenterActivity extends BaseActivity implements OnClickListener {

	private LinearLayout backLayout;
	private TextView titleView;
	ListView listView;
	ElecActivityAdapter adapter;
	ProgressDialog progressDialog;
	
	/**
	 * The adapter built in initAdapter is given this same list instance.
	 */
	List<ElecActivity> activityList =new ArrayList<ElecActivity>();
	
	final void initAdapter() {
		adapter = new ElecActivityAdapter(activityList, this, R.layout.item_activity);
		listView.setAdapter(adapter);
		// The cast holds because handler is always initialised to an ActiveCenterHandler.
		listView.setOnItemClickListener(new FragmentMainAdvertItemClickListener((ActiveCenterHandler) handler));
	}

	private void initViews() {
		backLayout = (LinearLayout) this.findViewById(R.id.actionbar_home_bt);
		titleView = (TextView) this.findViewById(R.id.actionbar_title);
		listView = (ListView) this.findViewById(R.id.activity_lv);
	}

	private void initListeners() {
		backLayout.setOnClickListener(this);
	}
	
	/**
	 * Created when the activity object is constructed, before onCreate, so it exists by the time
	 * loadActivities passes it on.
	 */
	private TextHttpResponseHandler responseHandler =new ActiveCenterResponseHandler(this);

	private void loadActivities() {
		titleView.setText("活动中心");
		progressDialog = ProgressDialog.show(this, "", this.getResources().getString(R.string.waitting), true);
		// Asks for page 1 with a page size of 1000 in a single call.
		ActivityApi.fetchActivities(1, 1000, responseHandler);
	}
	
	/**
	 * Built at construction time, so initAdapter can use it no matter when it is called after
	 * onCreate.
	 */
	private Handler handler =new ActiveCenterHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.actionbar_home_bt:
			this.onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		setContentView(R.layout.activity_active_center);
		ActivityHelper.addActivity(this);
		initViews();
		initListeners();
		loadActivities();
	}
}
