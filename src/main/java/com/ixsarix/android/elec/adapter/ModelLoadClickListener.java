/*
 * Loads a company's model lists when a row's button is clicked and toggles the row's expanded
 * area. A click shows a waiting dialog and starts a ModelLoadThread, which calls loadModels off
 * the main thread and then posts to a ModelLoadHandler. The handler reads the fields set here to
 * fill the lists, toast errors and flip isSelected in state. The state map and both layouts must
 * be set before a click.
 */
package com.ixsarix.android.elec.adapter;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.TaskingApiClient;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.Model;
import com.ixsarix.android.elec.widget.HorizontalListView;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 模式加载按钮点击事件监听器。
 */
class ModelLoadClickListener implements View.OnClickListener {

	final CompanyListAdapter owner;
	List<Model> inletModels;
	List<Model> otherModels;
	ModelAdapter inletAdapter;
	ListView inletListView;
	Map<String, Object> state;
	HorizontalListView otherListView;
	LinearLayout otherLayout;
	LinearLayout expandLayout;
	private String queryId;
	/**
	 * Holds the outcome of the last load: 1 for success, -10 for a refused connection, 500 for any
	 * other error.
	 */
	int resultCode;
	Handler handler;
	ProgressDialog progressDialog;

	ModelLoadClickListener(CompanyListAdapter owner) {
		this.owner = owner;
		this.resultCode = 1;
		// A Handler binds to the looper of the thread that creates it, so the handler's UI work
		// runs on that thread.
		this.handler = new ModelLoadHandler(this);
	}

	@SuppressWarnings("unchecked")
	final void loadModels() {
		LoginInfo loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", owner.context);

		try {
			Map<String, Object> rs = TaskingApiClient.getCompanyDetail(
					loginInfo, queryId);

			resultCode = Integer.parseInt(String.valueOf(rs.get("result")));

			// The lists change only on result 1. Otherwise they keep the values from the previous
			// load.
			if (1 == resultCode) {
				inletModels = (List<Model>) rs.get("inletwireModelList");
				otherModels = (List<Model>) rs.get("otherModelList");
			}
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
	}

	public void setExpandLayout(LinearLayout expandLayout) {
		this.expandLayout = expandLayout;
	}

	public void setInletListView(ListView inletListView) {
		this.inletListView = inletListView;
	}

	public void setOtherListView(HorizontalListView otherListView) {
		this.otherListView = otherListView;
	}

	public void setQueryId(String queryId) {
		this.queryId = queryId;
	}

	public void setState(Map<String, Object> state) {
		this.state = state;
	}

	public void setOtherLayout(LinearLayout otherLayout) {
		this.otherLayout = otherLayout;
	}

	@Override
	public void onClick(View v) {
		// 加载档案.
		progressDialog = ProgressDialog.show(owner.context, "",
				owner.context.getResources().getString(R.string.dialog_waiting),
				true);

		new ModelLoadThread(this).start();
	}
}
