/*
 * Loads the logged-in user's list of project service engines. onCreate reads the stored LoginInfo,
 * shows a non-cancellable loading dialog and starts ServiceSelectRunnable on a new thread, with
 * ServiceSelectHandler kept in handler. loadDataBases runs the network query and records its
 * outcome only in resultCode and dataBases, without touching any view.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.DataBaseAdapter;
import com.ixsarix.android.elec.api.ProjectApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.DataBase;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 查询项目服务引擎列表
 */

public class SelectServiceActivity extends Activity {

	HeighListView listView;

	ToastUtils toastUtils;

	ProgressDialog progressDialog;
	/**
	 * 从SharedPreferences中读取的登录用户的客户端信息
	 */
	private LoginInfo loginInfo;
	/**
	 * 查询得到的数据库配置实体列表
	 */
	List<DataBase> dataBases;
	/**
	 * ListView的适配器
	 */
	DataBaseAdapter dataBaseAdapter;
	/**
	 * 操作结果
	 */
	int resultCode = 1;
	/**
	 * 处理后台线程结果的Handler
	 */
	Handler handler = new ServiceSelectHandler(this);

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		listView = (HeighListView) findViewById(R.id.listview_service);
	}

	/**
	 * 查询项目服务引擎列表
	 */
	final void loadDataBases() {
		// resultCode ends up as one of three values: the server's own "rs" value, -10 when the
		// host cannot be reached, or 500 for any other failure.
		try {
			Map<String, Object> project = ProjectApi
					.queryServiceList(loginInfo);
			// A missing or non-Integer "rs" fails on this cast or unboxing and lands in the
			// generic catch, which sets 500.
			resultCode = (Integer) project.get("rs");
			// The list is read only when the status is 1. On any other status, dataBases keeps its
			// earlier value, which is null on the first load.
			if (resultCode == 1) {
				dataBases = (List<DataBase>) project.get("dataBaseList");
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
		super.requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题
		setContentView(R.layout.activity_service_select); // 设置视图
		ActivityHelper.addActivity(this); 
		toastUtils = ToastUtils.getInstance();
		// 获取登录用户客户端信息
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);
		// 初始化界面控件
		initViews();
		// 显示加载提示框
		progressDialog=ProgressDialog.show(this, "", this.getResources().getString(R.string.string_loading), true);
		// The dialog is shown before the thread starts, so it is already on screen whenever the
		// background work finishes.
		new Thread(new ServiceSelectRunnable(this)).start();
	}

}
