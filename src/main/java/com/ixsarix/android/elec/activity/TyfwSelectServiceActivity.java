/*
 * Loads the list of data bases for the logged-in user for display in listServices. onCreate loads
 * login info, shows a loading dialog and starts SelectServiceLoadRunnable on a new thread.
 * fetchDataBases writes resultCode and dataBaseList, and uiHandler is created in the constructor
 * with a reference to this activity.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.DataBaseAdapter;
import com.ixsarix.android.elec.api.ServiceApi2;
import com.ixsarix.android.elec.domain.DataBase;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class TyfwSelectServiceActivity extends Activity {
	com.ixsarix.android.elec.common.ToastUtils messageHelper;
	ProgressDialog loadingDialog;
	private LoginInfo loginInfo;

	HeighListView listServices;
	List<DataBase> dataBaseList;
	DataBaseAdapter serviceAdapter;
	/**
	 * Starts at 1 and is overwritten by each fetchDataBases call.
	 */
	int resultCode = 1;

	Handler uiHandler;

	public TyfwSelectServiceActivity() {
		uiHandler = new SelectServiceMessageHandler(this);
	}

	private void bindViews() {
		listServices = (HeighListView) findViewById(R.id.list_services);
	}

	/**
	 * Runs the request synchronously on the calling thread. "rs" is unboxed from Integer, so a
	 * missing value throws and resultCode becomes 500; a connection failure gives -10.
	 * dataBaseList is replaced only when rs is 1, so otherwise it keeps its earlier value, which
	 * is null on the first load.
	 */
	final void fetchDataBases() {
		Map<String,Object> outputData;
		try {
			outputData = ServiceApi2.getDataBaseList(loginInfo);
			resultCode = (Integer) outputData.get("rs");
			if (resultCode == 1) {
				dataBaseList = (List<DataBase>) outputData.get("dataBaseList");
			}
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		com.ixsarix.android.elec.common.ActivityHelper.addActivity(this);
		super.setContentView(R.layout.activity_tyfw_select_service);
		messageHelper = com.ixsarix.android.elec.common.ToastUtils.getInstance();
		loginInfo = (LoginInfo) com.ixsarix.android.elec.common.PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		bindViews();
		loadingDialog = ProgressDialog.show(this, "",
				super.getResources().getString(R.string.loading), true);
		new Thread(new SelectServiceLoadRunnable(this)).start();
	}

}
