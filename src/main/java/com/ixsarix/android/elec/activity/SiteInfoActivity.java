/*
 * Edits one site and the list of managers attached to it. The page is launched with a cpId extra
 * and optional editSite and sitePst extras. With editSite it fills the form from the existing
 * site, splits its GPS string and loads managers on SiteInfoLoadThread behind a progress dialog.
 * Without editSite it starts the application's shared LocationClient and pre-fills the address and
 * coordinates from ElecApplication.locationInfo. The network methods read the edit fields and
 * report only through result and errorMessage, using -10 for an unreachable host and 500 for any
 * other failure. The back key returns result code 55 with the site once a siteId exists.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.MgrCompanyAdapter;
import com.ixsarix.android.elec.api.CusEquipmentApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.ElecApplication;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ValidationUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.MgrCompany;
import com.ixsarix.android.elec.domain.Site;
import com.ixsarix.android.elec.widget.SwipeMenuCreator;
import com.ixsarix.android.elec.widget.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 场地信息
 */

public class SiteInfoActivity extends Activity {

	/**
	 * 顶栏“后退”按钮
	 */
	private LinearLayout backButton;
	/**
	 * 页面标题控件
	 */
	private TextView titleView;
	TextView tvTitle;
	/**
	 * 提示信息对话框
	 */
	AlertDialog editDialog;
	/**
	 * 保存场地信息
	 */
	Button saveButton;
	/**
	 * 提交
	 */
	Button submitButton;
	/**
	 * 场地名称输入编辑控件
	 */
	private EditText siteNameEdit;
	/**
	 * 场地地址输入编辑控件
	 */
	private EditText siteAddressEdit;
	/**
	 * 存放场地下的负责人及其联系电话
	 */
	SwipeMenuListView siteListView;
	LinearLayout layoutOptions;
	/**
	 * 新增按钮
	 */
	private ImageView editIcon;
	/**
	 * 负责人列表的适配器
	 */
	MgrCompanyAdapter companyAdapter;
	/**
	 * 登录用户信息
	 */
	private LoginInfo loginInfo;
	/**
	 * 操作的返回结果代号
	 */
	Integer result = 1;
	/**
	 * 用户输入错误或操作异常信息
	 */
	String errorMessage;
	/**
	 * ProgressDialog对象，加载查询提示框
	 */
	ProgressDialog progressDialog;
	/**
	 * 新增行容器
	 */
	RelativeLayout layoutContent;
	RelativeLayout layoutLoading;
	/**
	 *  空数据提示
	 */
	RelativeLayout layoutEmpty;
	Button btnConfirm;
	/**
	 * 传递进来的sitePst
	 */
	String sitePst;
	String sitePstText;
	int selectedPosition;
	/**
	 * 传递进来的cpId
	 */
	String cpId = null;
	/**
	 * 场地的SiteId
	 */
	String siteId = null;
	ImageView ivClose;
	EditText mgrNameEdit;
	EditText managerTelEdit;
	/**
	 * 地址
	 */
	private String address = "";
	/**
	 * 经度
	 */
	private String longitude = "";
	/**
	 * 纬度
	 */
	private String latitude = "";
	/**
	 * 存放场地下面的负责人的集合
	 */
	List<MgrCompany> companies = new ArrayList<MgrCompany>();
	/**
	 * 新增场地的传递实体
	 */
	Site newSite;
	/**
	 * 编辑场地的传递实体
	 */
	Site editSite;
	/**
	 * 新增负责人的传递实体
	 */
	MgrCompany newMgrCompany;
	/**
	 * 编辑负责人的传递实体
	 */
	MgrCompany mgrCompany;
	/**
	 * 按钮菜单创建器
	 */
	private SwipeMenuCreator menuCreator = new SiteInfoMenuCreator(this);
	/**
	 * 处理后台线程结果的Handler
	 */
	Handler handler = new SiteInfoHandler(this);

	/**
	 * 绑定事件处理逻辑
	 */
	private void bindListeners() {
		// 顶栏“后退”按钮点击事件处理逻辑
		backButton.setOnClickListener(new SiteInfoNextClickListener(this));
		saveButton.setOnClickListener(new SiteInfoSaveClickListener(this));
		submitButton.setOnClickListener(new SiteInfoSubmitClickListener(this));
		// 新增按钮的点击事件处理逻辑
		editIcon.setOnClickListener(new SiteInfoEditDialogClickListener(this));
	}

	/**
	 * 验证用户输入的合法性
	 */
	final boolean validateInput(int actionFlag) {
		// Flags 2 and 3 require the position text, flags 1 and 2 require the manager name and
		// phone, and every flag requires cpId and siteId. For example, flag 3 checks the position,
		// cpId and siteId only. The first failing check sets errorMessage and returns false, so
		// only the earliest problem is reported.
		if (actionFlag == 2 || actionFlag == 3) {
			if (StringUtils.isEmpty(this.sitePstText)){
				errorMessage = getResources().getString(
						R.string.hint_site_PST_input);
				return false;
			}
		}
		if (StringUtils.isEmpty(this.cpId)) {
			errorMessage = getResources().getString(R.string.valid_enduser_input);
			return false;
		}
		// siteId stays empty until the site has been loaded or saved, so managers cannot be
		// validated against an unsaved site.
		if (StringUtils.isEmpty(this.siteId)) {
			errorMessage = getResources()
					.getString(R.string.valid_NotexistSite);
			return false;
		}

		if (actionFlag == 1 || actionFlag == 2) {
			if (StringUtils.isEmpty(mgrNameEdit.getText().toString())) {
				errorMessage = getResources().getString(
						R.string.valid_site_mgrName_input);
				return false;
			}

			if (StringUtils.isEmpty(managerTelEdit.getText().toString())) {
				errorMessage = getResources().getString(
						R.string.valid_site_mgrPhone_input);
				return false;
			} else if (!ValidationUtils.isValidPhone(managerTelEdit.getText()
					.toString())) {
				// A phone number that is present but fails ValidationUtils gets its own message,
				// separate from the empty-phone message.
				errorMessage = getResources().getString(
						R.string.valid_site_mgrPhone);
				return false;
			}
		}
		return true;
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	final int dpToPx(int dp) {
		// applyDimension multiplies by the display density, and the cast truncates: 15dp at
		// density 1.5 gives 22.5, returned as 22.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

	/**
	 * 发送请求到服务器添加负责人信息
	 */
	final void addMgrCompany() {
		try {
			newMgrCompany = new MgrCompany();
			newMgrCompany.setCpId(this.cpId);
			newMgrCompany.setSiteId(this.siteId);
			newMgrCompany.setMcName(mgrNameEdit.getText().toString());
			newMgrCompany.setManagerTel(managerTelEdit.getText().toString());

			Map<String, String> mgrMap = CusEquipmentApi.saveMgrCompany(
					this.loginInfo, newMgrCompany);
			// The value goes through String.valueOf before parsing, so a missing "result" becomes
			// "null". parseInt then throws, and the generic catch sets 500. A missing "remark"
			// likewise leaves errorMessage as the text "null".
			result = Integer.parseInt(String.valueOf(mgrMap.get("result")));
			errorMessage = String.valueOf(mgrMap.get("remark"));
			// The new manager object takes the id the server assigned, read from "mgrId".
			newMgrCompany.setMcId(String.valueOf(mgrMap.get("mgrId")));
		} catch (HttpHostConnectException ex) {
			result = -10;
			errorMessage = getResources().getString(R.string.net_seterror);
			ex.printStackTrace();
		} catch (Exception e) {
			result = 500;
			errorMessage = getResources().getString(R.string.error_500);
			e.printStackTrace();
		}
	}

	/**
	 * 修改负责人信息
	 */
	final void updateMgrCompany() {
		try {
			// mgrCompany must already hold the manager chosen for editing. The new name and phone
			// are written into that object before the request is sent.
			mgrCompany.setMcName(mgrNameEdit.getText().toString());
			mgrCompany.setManagerTel(managerTelEdit.getText().toString());

			Map<String, String> mgrMap = CusEquipmentApi.saveMgrCompany(
					this.loginInfo, mgrCompany);
			result = Integer.parseInt(String.valueOf(mgrMap.get("result")));
			errorMessage = String.valueOf(mgrMap.get("remark"));

		} catch (HttpHostConnectException ex) {
			result = -10;
			errorMessage = getResources().getString(R.string.net_seterror);
			ex.printStackTrace();
		} catch (Exception e) {
			result = 500;
			errorMessage = getResources().getString(R.string.error_500);
			e.printStackTrace();
		}
	}

	/**
	 * 删除负责人
	 */
	final void removeMgrCompany() {
		try {
			// The manager to delete is whatever mgrCompany currently refers to, so it must be set
			// before this runs.
			Map<String, String> mgrMap = CusEquipmentApi.removeMgrCompany(
					this.loginInfo, mgrCompany);
			result = Integer.parseInt(String.valueOf(mgrMap.get("result")));
			errorMessage = String.valueOf(mgrMap.get("remark"));

		} catch (HttpHostConnectException ex) {
			result = -10;
			errorMessage = getResources().getString(R.string.net_seterror);
			ex.printStackTrace();
		} catch (Exception e) {
			result = 500;
			errorMessage = getResources().getString(R.string.error_500);
			e.printStackTrace();
		}
	}

	/**
	 * 查询场地下的负责人列表
	 */
	final void queryMgrCompanies() {
		try {
			// newMgrCompany is reused here as a query filter holding cpId and the site id. This
			// requires editSite to be non-null and overwrites any manager object from an earlier
			// add.
			newMgrCompany = new MgrCompany();
			newMgrCompany.setCpId(this.cpId);
			newMgrCompany.setSiteId(editSite.getSiteID());

			Map<String, Object> mgrMap = CusEquipmentApi.queryMgrCompanies(
					this.loginInfo, newMgrCompany);
			result = Integer.parseInt(String.valueOf(mgrMap.get("result")));
			errorMessage = String.valueOf(mgrMap.get("remark"));
			// companies is replaced by the server's list only after result has parsed. On any
			// exception the previous list is kept.
			companies = (List<MgrCompany>) mgrMap.get("mgrList");
		}   catch (HttpHostConnectException ex) {
			result = -10;
			errorMessage = getResources().getString(R.string.net_seterror);
			ex.printStackTrace();
		} catch (Exception e) {
			result = 500;
			errorMessage = getResources().getString(R.string.error_500);
			e.printStackTrace();
		}
	}

	/**
	 * 添加场地
	 */
	final void saveSite() {
		try {
			newSite = new Site();
			// For a new site siteId may still be null here. The id the server returns replaces
			// siteId, and newSite becomes editSite, so later manager queries and the back-key
			// result use the saved site.
			newSite.setSiteID(siteId);
			newSite.setCpID(this.cpId);
			newSite.setSiteName(siteNameEdit.getText().toString());
			newSite.setSiteAddress(siteAddressEdit.getText().toString());
			// The location is stored as "longitude,latitude", the same order onCreate uses when
			// splitting it. For example, "120.1,30.2" gives longitude "120.1".
			newSite.setGpsLocation(this.longitude + "," + this.latitude);
			Map<String, String> siteMap = CusEquipmentApi
					.saveSite(this.loginInfo, newSite);
			result = Integer.parseInt(String.valueOf(siteMap.get("result")));
			errorMessage = String.valueOf(siteMap.get("remark"));
			siteId = String.valueOf(siteMap.get("siteId"));
			newSite.setSiteID(siteId);
			// 新增成功之后就将newSite 赋值给editSite
			editSite = newSite;

		} catch (HttpHostConnectException ex) {
			result = -10;
			errorMessage = getResources().getString(R.string.net_seterror);
			ex.printStackTrace();
		} catch (Exception e) {
			result = 500;
			errorMessage = getResources().getString(R.string.error_500);
			e.printStackTrace();
		}
	}

	/**
	 * 验证场地信息的输入
	 */
	final boolean validateSite() {
		// The name is checked before the address, so when both are empty only the name message is
		// reported.
		if (StringUtils.isEmpty(siteNameEdit.getText().toString())) {
			errorMessage = getResources().getString(
					R.string.valid_site_name_input);
			return false;
		} else if (StringUtils.isEmpty(siteAddressEdit.getText().toString())) {
			errorMessage = getResources().getString(
					R.string.valid_site_address_input);
			return false;
		}
		return true;

	}

	/**
	 * These two methods simply delegate to validateSite and saveSite.
	 */
	final boolean checkInput() { return validateSite(); }

	final void saveSiteInfo() { saveSite(); }

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		saveButton = (Button) findViewById(R.id.save_button);
		submitButton = (Button) findViewById(R.id.submit_button);
		siteNameEdit = (EditText) findViewById(R.id.site_name_info);
		siteAddressEdit = (EditText) findViewById(R.id.site_address_info);
		layoutOptions = (LinearLayout) findViewById(R.id.LinearLayout04);
		editIcon = (ImageView) findViewById(R.id.imageView_add);
		layoutContent = (RelativeLayout) findViewById(R.id.content_layout);
		layoutLoading = (RelativeLayout) findViewById(R.id.loading_layout);
		layoutEmpty = (RelativeLayout) findViewById(R.id.RelativeLayout_default_bg);
		siteListView = (SwipeMenuListView) findViewById(R.id.lv_mgrcompany);
		backButton = (LinearLayout) findViewById(R.id.topbar_back);
		titleView = (TextView) findViewById(R.id.topbar_title);
		titleView.setText(R.string.lb_site_list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
		setContentView(R.layout.activity_site_info); // 设置界面的对应视图
		ActivityHelper.addActivity(this);// 将当前活动加入堆栈
		this.loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		Intent intent = this.getIntent();
		cpId = intent.getStringExtra("cpId");
		editSite = (Site) intent.getSerializableExtra("editSiteInfo");
		sitePst = intent.getStringExtra("sitePst");
		// 初始化界面控件
		initViews();
		// 如果传递进来的是空值需要做定位
		if (editSite != null) {
			siteId = editSite.getSiteID();
			titleView.setText(R.string.lb_site_manager);
			siteNameEdit.setText(editSite.getSiteName());
			siteAddressEdit.setText(editSite.getSiteAddress());
			// A limit of -1 keeps trailing empty parts, so "120.1," gives ["120.1", ""] and
			// latitude becomes empty. The stored location must contain a comma for gps[1] to
			// exist.
			String[] gps = editSite.getGpsLocation().split(",", -1);
			longitude = gps[0];
			latitude = gps[1];
			// 查询场地下的负责人
			progressDialog=ProgressDialog.show(this, "", this.getResources().getString(R.string.string_loading), true);
			// The manager list is loaded only for an existing site, and the progress dialog is
			// shown before the thread starts.
			new SiteInfoLoadThread(this).start();
		} else {
			// 如果是新增场地，就需要做定位 同时将定位信息赋值到界面上
			ElecApplication m_App = (ElecApplication) getApplication();
			// The application-wide location client is reused. requestLocation is asynchronous, so
			// the values read below are whatever locationInfo already holds, not the result of
			// this request.
			LocationClient mLocClient = m_App.locationClient;
			mLocClient.start();
			if (mLocClient.isStarted()) {
				mLocClient.requestLocation();
			}
			// 地址赋值
			if (null != m_App.locationInfo.get("addrStr")) {
				address = m_App.locationInfo.get("addrStr").toString();
			}
			siteAddressEdit.setText(address);

			// 经度
			if (null != m_App.locationInfo.get("longitude")) {
				longitude = m_App.locationInfo.get("longitude").toString();
			}
			// 纬度
			if (null != m_App.locationInfo.get("latitude")) {
				latitude = m_App.locationInfo.get("latitude").toString();
			}
		}
		// 绑定事件处理逻辑
		bindListeners();
		// 设置listView创建器
		siteListView.setMenuCreator(menuCreator);
		// 设置listView的菜单点击事件
		siteListView.setOnMenuItemClickListener(new SiteInfoItemMenuListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Without a siteId no site has been saved, so the default back behaviour runs.
			// Otherwise the caller receives code 55 with editSite under "siteInfo" and the
			// position under "mSitePst".
			if (StringUtils.isEmpty(siteId)) {
				onBackPressed();// 调用系统默认的操作
			} else {
				Intent intent = new Intent(this,
						OwnerInfoActivity.class);
				Bundle bundle=new Bundle();
				bundle.putSerializable("siteInfo", this.editSite);
				intent.putExtras(bundle);
				intent.putExtra("mSitePst", this.sitePst);
				setResult(55, intent);
				finish();
			}
		}
		return true;
	}

}
