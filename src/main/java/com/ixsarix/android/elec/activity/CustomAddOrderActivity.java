/*
 * Form for publishing a custom order. The user types the name, worker count, factor and content,
 * and picks a service, start and end times and a location in separate activities, whose results
 * come back through onActivityResult under request codes 210 to 213. Choosing a service prefills
 * worker count and cost, and a start time picked afterwards can prefill the end time from the
 * service quota. The submit row shows a progress dialog and calls AccountApi.validateSession with
 * responseHandler. submitOrder copies the form to the server and leaves its outcome in resultCode
 * and errorMsg.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.api.ProjectApi;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.DateUtils;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.OrderInfoCustom;
import com.ixsarix.android.elec.domain.ServiceItem;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class CustomAddOrderActivity extends BaseActivity implements
		android.view.View.OnClickListener {
	private static boolean isSubmitting = false;
	private TextView titleView;
	private LinearLayout backLayout;
	private EditText orderNameEdit;
	private LinearLayout serviceLayout;
	private TextView serviceText;
	private EditText workerNumEdit;
	private TextView standardPriceText;
	private LinearLayout startDateLayout;
	private TextView startDateText;
	private LinearLayout endDateLayout;
	private TextView endDateText;
	private TextView addressText;
	private EditText contentEdit;
	private RelativeLayout submitLayout;
	private LinearLayout locationLayout;

	private LoginInfo loginInfo;
	private Intent intent;
	private OrderInfoCustom orderInfo;
	/**
	 * Filled only by the location result (213); these stay null until a location is picked and are
	 * sent as they are.
	 */
	private String longitude;
	private String latitude;
	EditText factorEdit;
	TextView costText;
	private ImageView plusButton;
	private ImageView minusButton;

	private String province;
	private String city;
	private String district;

	int submitResult;
	String errorMessage;

	Handler handler = new CustomAddOrderHandler(this);

	private void initViews() {
		titleView = (TextView) findViewById(R.id.txtv_title);
		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		orderNameEdit = (EditText) findViewById(R.id.edtx_order_name);
		serviceLayout = (LinearLayout) findViewById(R.id.layout_select_service);
		serviceText = (TextView) findViewById(R.id.txtv_service_type);
		workerNumEdit = (EditText) findViewById(R.id.edtx_worker_num);
		costText = (TextView) findViewById(R.id.edtx_total_price);
		startDateLayout = (LinearLayout) findViewById(R.id.layout_patrol_start_time);
		startDateText = (TextView) findViewById(R.id.txtv_patrol_start_time);
		endDateLayout = (LinearLayout) findViewById(R.id.layout_patrol_deadline);
		endDateText = (TextView) findViewById(R.id.txtv_patrol_deadline);
		addressText = (TextView) findViewById(R.id.txtv_location);
		contentEdit = (EditText) findViewById(R.id.edtx_content);
		submitLayout = (RelativeLayout) findViewById(R.id.layout_pubish_order);
		locationLayout = (LinearLayout) findViewById(R.id.layout_location);
		standardPriceText = (TextView) findViewById(R.id.edtx_price);
		factorEdit = (EditText) findViewById(R.id.edtx_factor);
		minusButton = (ImageView) findViewById(R.id.btn_minus);
		plusButton = (ImageView) findViewById(R.id.btn_plus);
	}

	private void bindListeners() {
		backLayout.setOnClickListener(this);
		serviceLayout.setOnClickListener(this);
		startDateLayout.setOnClickListener(this);
		endDateLayout.setOnClickListener(this);
		submitLayout.setOnClickListener(this);
		locationLayout.setOnClickListener(this);
		plusButton.setOnClickListener(this);
		minusButton.setOnClickListener(this);
		// Typing in the factor field goes to this watcher; every other control is routed through
		// onClick.
		factorEdit.addTextChangedListener(new CustomAddOrderPriceWatcher(this));
	}

	private void setupUi() {
		titleView.setText("光伏电站运维");
		// Allows signed decimals such as -0.5 or 1.25 for the factor.
		factorEdit.setInputType(InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_SIGNED
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Comes after super.onCreate but still before setContentView, which is what the framework
		// requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_order_add_layout);
		ActivityHelper.register(this);

		// tipHelper must be set before any validation or +/- click, since those show toasts
		// through it.
		tipHelper = ToastUtils.getInstance();
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		initViews();
		setupUi();
		bindListeners();
	}

	/** 提示框 **/
	ToastUtils tipHelper;

	/**
	 * Copies the form into a new OrderInfoCustom and calls ProjectApi.releaseProject directly on
	 * the calling thread. selectedService must already be chosen; if it is null, the exception is
	 * caught and resultCode becomes 500.
	 */
	final void submitOrder() {
		try {
			orderInfo = new OrderInfoCustom();
			orderInfo.setOrderName(orderNameEdit.getText().toString());
			orderInfo.setAddress(addressText.getText().toString());
			orderInfo.setLongitude(longitude);
			orderInfo.setLatitude(latitude);
			orderInfo.setContent(contentEdit.getText().toString());
			orderInfo.setServiceId(selectedService.getServiceId());
			orderInfo.setWorkerNum(workerNumEdit.getText().toString());
			orderInfo.setEstimatedBeginDate(startDateText.getText().toString());
			orderInfo.setEstimatedEndDate(endDateText.getText().toString());
			// The factor is sent as the fixed string "1"; the cost sent is whatever costText
			// shows.
			orderInfo.setTaskFactor("1");
			orderInfo.setEstimatedCost(costText.getText().toString());
			orderInfo.setProvince(province);
			orderInfo.setCity(city);
			orderInfo.setDistrict(district);

			Map<String, Object> rsMap = ProjectApi.releaseProject(loginInfo,
					orderInfo);
			// A reply without an rs entry fails unboxing and is reported as 500; msg may be null.
			resultCode = (Integer) rsMap.get("rs");
			errorMsg = (String) rsMap.get("msg");
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}

	}

	/**
	 * Checks fields in a fixed order and stops at the first empty or invalid one, showing a single
	 * toast; returns true only when every check passes.
	 */
	final boolean validateInput() {
		boolean valid = true;
		// 判断orderName是否为空
		if (StringUtils.isEmpty(orderNameEdit.getText().toString())) {
			tipHelper.show(this,
					(ViewGroup) findViewById(R.id.layout_toast_dialog),
					"订单名称不能为空");
			valid = false;
		} else if (StringUtils.isEmpty(serviceText.getText().toString())) {
			tipHelper.show(this,
					(ViewGroup) findViewById(R.id.layout_toast_dialog), "服务项不能为空");
			valid = false;
		} else if (StringUtils.isEmpty(workerNumEdit.getText().toString())) {
			tipHelper.show(this,
					(ViewGroup) findViewById(R.id.layout_toast_dialog), "需要人数不能为空");
			valid = false;
		} else if (StringUtils.isEmpty(factorEdit.getText().toString())) {
			tipHelper.show(this,
					(ViewGroup) findViewById(R.id.layout_toast_dialog), "系数不能为空");
			valid = false;
		} else if (StringUtils.isEmpty(costText.getText().toString())) {
			tipHelper.show(this,
					(ViewGroup) findViewById(R.id.layout_toast_dialog), "费用不能为空");
			valid = false;
		} else if (Double.parseDouble(costText.getText().toString()) < 1
				|| Double.parseDouble(costText.getText().toString()) > 5000) {
			tipHelper.show(this,
					(ViewGroup) findViewById(R.id.layout_toast_dialog),
					"对不起，派单金额异常，金额必须在大于1小于5000之间。");
			valid = false;
		} else if (StringUtils.isEmpty(startDateText.getText().toString())) {
			tipHelper.show(this,
					(ViewGroup) findViewById(R.id.layout_toast_dialog),
					"巡检开始时间不能为空");
			valid = false;
		} else if (StringUtils.isEmpty(endDateText.getText().toString())) {
			tipHelper.show(this,
					(ViewGroup) findViewById(R.id.layout_toast_dialog),
					"巡检结束时间不能为空");
			valid = false;
		} else if (DateUtils.isStartAfter(startDateText.getText().toString(),
				endDateText.getText().toString(), "yyyy-MM-dd HH:mm")) {
			tipHelper.show(this,
					(ViewGroup) findViewById(R.id.layout_toast_dialog),
					"巡检开始时间不能大于巡检结束时间");
			valid = false;
		} else if (StringUtils.isEmpty(addressText.getText().toString())) {
			tipHelper.show(this,
					(ViewGroup) findViewById(R.id.layout_toast_dialog), "地址不能为空");
			valid = false;
		} else if (StringUtils.isEmpty(contentEdit.getText().toString())) {
			tipHelper.show(this,
					(ViewGroup) findViewById(R.id.layout_toast_dialog),
					"工作内容不能为空");
			valid = false;
		}
		return valid;
	}

	ProgressDialog progressDialog;

	private void sendOrder() {
		// Only the session check starts here; what happens next is up to responseHandler's
		// callbacks.
		AccountApi.validateSession(loginInfo, responseHandler);
	}

	private final TextHttpResponseHandler responseHandler = new CustomAddOrderResponseHandler(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Inside this method resultCode is the parameter, which hides the field of the same name
		// that submitOrder writes.
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 210
				&& resultCode == Activity.RESULT_OK) {
			// Request 210: the chosen ServiceItem sets the service name, the default worker count,
			// the price label, and an initial cost equal to the standard total price.
			selectedService = (ServiceItem) data
					.getSerializableExtra("serviceItem");
			serviceText.setText(selectedService.getServiceName());
			workerNumEdit.setText(selectedService.getWorkerNum());
			standardPriceText.setText("标准价("
					+ selectedService.getStandardTotalPrice() + ")*系数");
			costText.setText(String.valueOf(selectedService
					.getStandardTotalPrice()));
		} else if (requestCode == 211
				&& resultCode == Activity.RESULT_OK) {
			startDateText.setText(data.getStringExtra("date"));
			// The end time is derived only when a service with a quota was chosen before the start
			// time; otherwise the user sets it.
			if (selectedService != null) {
				if (selectedService.getQuota() != null)
				endDateText.setText(DateUtils.plusQuota(
						data.getStringExtra("date"),
						selectedService.getQuota().intValue()));
			}
		} else if ((requestCode == 212)
				&& (resultCode == Activity.RESULT_OK)) {
			endDateText.setText(data.getStringExtra("date"));
		} else if ((requestCode == 213)
				&& (resultCode == Activity.RESULT_OK)) {
			// Request 213 fills address, coordinates and region together; without RESULT_OK all of
			// them keep their old values.
			addressText.setText(data.getStringExtra("address"));
			longitude = data.getStringExtra("longitude");
			latitude = data.getStringExtra("latitude");
			province = data.getStringExtra("province");
			city = data.getStringExtra("city");
			district = data.getStringExtra("district");
		}

	}

	int resultCode = 1;
	String errorMsg;

	ServiceItem selectedService;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_plus:
			// An empty worker count makes plus and minus do nothing.
			if (StringUtils.isEmpty(workerNumEdit.getText().toString()))
				break;
			int workerNumValue = Integer.valueOf(workerNumEdit.getText()
					.toString()) + 1;
			workerNumEdit.setText(workerNumValue + "");
			break;
		case R.id.btn_minus:
			if (StringUtils.isEmpty(workerNumEdit.getText().toString()))
				break;
			workerNumValue = Integer.valueOf(workerNumEdit.getText().toString()) - 1;
			// Example: 1 minus 1 gives 0, so the toast shows and the field stays 1, while 3
			// becomes 2.
			if (workerNumValue < 1) {
				tipHelper.show(this,
						(ViewGroup) findViewById(R.id.layout_toast_dialog),
						"人数不能低于1");
			} else {
				workerNumEdit.setText(workerNumValue + "");
			}
			break;
		case R.id.layout_back:
			onBackPressed();
			break;
		case R.id.layout_select_service:
			intent = new Intent();
			intent.setClass(this, SelectServiceActivity.class);
			startActivityForResult(intent, 210);
			break;
		case R.id.layout_patrol_start_time:
			intent = new Intent();
			intent.setClass(this, DatePickerActivity.class);
			// The start and end pickers get the same format string; the chosen value comes back as
			// the date extra.
			intent.putExtra("format", "yyyy-mm-dd hh:mm");
			startActivityForResult(intent, 211);
			break;
		case R.id.layout_patrol_deadline:
			intent = new Intent();
			intent.setClass(this, DatePickerActivity.class);
			intent.putExtra("format", "yyyy-mm-dd hh:mm");
			startActivityForResult(intent, 212);
			break;
		case R.id.layout_pubish_order:
			// Shown before the session check starts; nothing in this class dismisses it.
			progressDialog = ProgressDialog.show(this, "", getResources()
					.getString(R.string.loading_info), true);
			sendOrder();
			break;
		case R.id.layout_location:
			// Request 213 returns address, longitude, latitude, province, city and district.
			intent = new Intent(this, LocationActivity.class);
			startActivityForResult(intent, 213);
			break;
		default:
			break;
		}
	}

}
