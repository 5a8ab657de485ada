/*
 * Collects the fields of a general-service order, checks them and submits them to the server.
 * Pickers for the service item, start date, end date and address are opened with request codes 210
 * to 213, and onActivityResult copies their results into the form and into the coordinate and
 * region fields. Pressing submit shows a progress dialog and starts an asynchronous session check
 * whose reply goes to responseHandler. validateInput and createOrder are package-private and are
 * not called within this class. createOrder builds an OrderInfoCustom from the form, posts it
 * synchronously through ServiceApi2 and leaves the outcome in resultCode and errorMessage.
 */
package com.ixsarix.android.elec.activity;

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
import com.ixsarix.android.elec.api.ServiceApi2;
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

/**
 * 通用服务-创建订单
 * 
 */
public class TyfwCustomAddOrderActivity extends BaseActivity implements
		View.OnClickListener {
	private LinearLayout backButton;
	private EditText orderNameInput;
	private LinearLayout serviceLayout;
	private TextView serviceNameText;
	private EditText workerNumInput;
	TextView costText;
	private LinearLayout startDateLayout;
	private TextView startDateText;
	private LinearLayout endDateLayout;
	private TextView endDateText;
	private TextView addressText;
	private EditText contentInput;
	private RelativeLayout submitButton;
	private LinearLayout addressLayout;
	private TextView titleText;
	private TextView costLabel;
	EditText coefficientInput;
	private ImageView decreaseButton;
	private ImageView increaseButton;

	ProgressDialog progressDialog;
	Handler handler = new TyfwCustomAddOrderHandler(this);

	/**
	 * Set only by the 210 result. createOrder reads its service id, so calling createOrder before
	 * a service is chosen throws, and the catch turns that into resultCode 500.
	 */
	ServiceItem selectedService;
	private Intent intent;
	/**
	 * Coordinates and region of the chosen address, filled by the 213 result and copied into the
	 * order. They stay null until an address is picked.
	 */
	private String longitude;
	private String latitude;
	private String province;
	private String city;
	private String district;

	private LoginInfo loginInfo;
	private OrderInfoCustom orderInfo;
	ToastUtils dialogHelper;

	int submitResult;
	/**
	 * Result of the last createOrder call: the server's rs value, -10 when the host can't be
	 * reached, or 500 for any other exception. It starts at 1.
	 */
	int resultCode = 1;
	String errorMessage;
	String extraInfo;

	private static boolean submitting = false;

	/**
	 * One instance serves every submit and receives the reply to the session check started by
	 * submitOrder.
	 */
	private final TextHttpResponseHandler responseHandler = new TyfwCustomAddOrderSubmitHandler(
			this);

	private void initViews() {
		titleText = (TextView) findViewById(R.id.tv_header_title);
		backButton = (LinearLayout) findViewById(R.id.ll_back);
		orderNameInput = (EditText) findViewById(R.id.et_ordername);
		serviceLayout = (LinearLayout) findViewById(R.id.ll_service);
		serviceNameText = (TextView) findViewById(R.id.tv_services);
		workerNumInput = (EditText) findViewById(R.id.et_workernum);
		costText = (TextView) findViewById(R.id.et_cost);
		startDateLayout = (LinearLayout) findViewById(R.id.ll_startdate);
		startDateText = (TextView) findViewById(R.id.tv_startdate);
		endDateLayout = (LinearLayout) findViewById(R.id.ll_enddate);
		endDateText = (TextView) findViewById(R.id.tv_enddate);
		addressText = (TextView) findViewById(R.id.tv_address);
		contentInput = (EditText) findViewById(R.id.et_content);
		submitButton = (RelativeLayout) findViewById(R.id.rl_submit);
		addressLayout = (LinearLayout) findViewById(R.id.ll_address);
		costLabel = (TextView) findViewById(R.id.tv_cost_label);
		coefficientInput = (EditText) findViewById(R.id.et_coefficient);
		decreaseButton = (ImageView) findViewById(R.id.ib_dec_person);
		increaseButton = (ImageView) findViewById(R.id.ib_add_person);

		// The date fields start with defaults from DateUtils, so the form can pass the date checks
		// without a picker being opened.
		startDateText.setText(DateUtils.getDefaultStartDate());
		endDateText.setText(DateUtils.getDefaultEndDate());
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		serviceLayout.setOnClickListener(this);
		startDateLayout.setOnClickListener(this);
		endDateLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		increaseButton.setOnClickListener(this);
		decreaseButton.setOnClickListener(this);
		// Every edit of the coefficient is passed to TyfwPriceTextWatcher, which holds this
		// activity and can reach the package-private costText and coefficientInput.
		coefficientInput.addTextChangedListener(new TyfwPriceTextWatcher(this));
	}

	private void initTitle() {
		titleText.setText("通用服务");
		// Allows digits, a decimal point and a sign in the coefficient, for example 1.5 or -0.5.
		coefficientInput
				.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
						| InputType.TYPE_NUMBER_FLAG_SIGNED);
	}

	final void createOrder() {
		try {
			orderInfo = new OrderInfoCustom();
			orderInfo.setOrderName(orderNameInput.getText().toString());
			orderInfo.setAddress(addressText.getText().toString());
			orderInfo.setLongitude(longitude);
			orderInfo.setLatitude(latitude);
			orderInfo.setContent(contentInput.getText().toString());
			orderInfo.setServiceId(selectedService.getServiceId());
			orderInfo.setWorkerNum(workerNumInput.getText().toString());
			orderInfo.setEstimatedBeginDate(startDateText.getText().toString());
			orderInfo.setEstimatedEndDate(endDateText.getText().toString());
			// The task factor sent is always the text "1", whatever is typed in the coefficient
			// field. The cost sent is whatever costText currently shows.
			orderInfo.setTaskFactor("1");
			orderInfo.setEstimatedCost(costText.getText().toString());
			orderInfo.setProvince(province);
			orderInfo.setCity(city);
			orderInfo.setDistrict(district);

			Map<String, Object> map = ServiceApi2.submitCustomOrder(loginInfo,
					orderInfo);
			// The cast unboxes rs into an int, so a reply without rs throws here; the exception is
			// caught below and gives 500.
			resultCode = (Integer) map.get("rs");
			errorMessage = (String) map.get("msg");
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
	}

	/**
	 * Runs the checks in a fixed order and stops at the first failure, showing its message in the
	 * ll_toast layout and returning false. True means every check passed.
	 */
	final boolean validateInput() {
		if (StringUtils.isEmpty(orderNameInput.getText().toString())) {
			dialogHelper.show(this, (ViewGroup) findViewById(R.id.ll_toast),
					"订单名称不能为空");
			return false;
		} else if (StringUtils.isEmpty(serviceNameText.getText().toString())) {
			dialogHelper.show(this, (ViewGroup) findViewById(R.id.ll_toast),
					"服务项不能为空");
			return false;
		} else if (StringUtils.isEmpty(workerNumInput.getText().toString())) {
			dialogHelper.show(this, (ViewGroup) findViewById(R.id.ll_toast),
					"需要人数不能为空");
			return false;
		} else if (StringUtils.isEmpty(coefficientInput.getText().toString())) {
			dialogHelper.show(this, (ViewGroup) findViewById(R.id.ll_toast),
					"系数不能为空");
			return false;
		} else if (StringUtils.isEmpty(costText.getText().toString())) {
			dialogHelper.show(this, (ViewGroup) findViewById(R.id.ll_toast),
					"费用不能为空");
			return false;
		}else if(Double.parseDouble(costText.getText().toString())<1||Double.parseDouble(costText.getText().toString())>5000){
			dialogHelper.show(this, (ViewGroup) findViewById(R.id.ll_toast),"对不起，派单金额异常，金额必须在大于1小于5000之间。");
			return false;
		}else if (StringUtils.isEmpty(startDateText.getText().toString())) {
			dialogHelper.show(this, (ViewGroup) findViewById(R.id.ll_toast),
					"巡检开始时间不能为空");
			return false;
		} else if (StringUtils.isEmpty(endDateText.getText().toString())) {
			dialogHelper.show(this, (ViewGroup) findViewById(R.id.ll_toast),
					"巡检结束时间不能为空");
			return false;
		} else if (DateUtils.compareDates(startDateText.getText().toString(),
				endDateText.getText().toString(), "yyyy-MM-dd HH:mm")) {
			// Reached when DateUtils.compareDates returns true for the start and end text under
			// the yyyy-MM-dd HH:mm pattern, which is treated as a start later than the end.
			dialogHelper.show(this, (ViewGroup) findViewById(R.id.ll_toast),
					"巡检开始时间不能大于巡检结束时间");
			return false;
		} else if (StringUtils.isEmpty(addressText.getText().toString())) {
			dialogHelper.show(this, (ViewGroup) findViewById(R.id.ll_toast),
					"地址不能为空");
			return false;
		} else if (StringUtils.isEmpty(contentInput.getText().toString())) {
			dialogHelper.show(this, (ViewGroup) findViewById(R.id.ll_toast),
					"工作内容不能为空");
			return false;
		}

		return true;
	}

	private void submitOrder() {
		// Only checks the session. Neither validation nor sending of the order happens here.
		AccountApi.validateSession(loginInfo, responseHandler);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every branch requires RESULT_OK, so a cancelled picker leaves the form unchanged. 210 is
		// the service picker, 211 the start date, 212 the end date and 213 the location screen.
		if (requestCode == 210 && resultCode == RESULT_OK) {
			Intent intent = data;
			selectedService = (ServiceItem) intent
					.getSerializableExtra("serviceItem");
			serviceNameText.setText(selectedService.getServiceName());
			// 默认带出标准人数
			workerNumInput.setText(selectedService.getWorkerNum());
			// Cost starts at the standard total price, the value for a coefficient of 1. For
			// example, a price of 200 gives the label 标准价(200)*系数 and a cost of 200.
			costLabel.setText("标准价(" + selectedService.getStandardTotalPrice()
					+ ")*系数");
			costText.setText(String.valueOf(selectedService
					.getStandardTotalPrice()));
		} else if (requestCode == 211 && resultCode == RESULT_OK) {
			startDateText.setText(data.getStringExtra("date"));
			// Picking a start date also replaces the end date with one derived from it by
			// DateUtils.getEndDateFrom, so an earlier end choice is lost. Picking an end date
			// (212) changes only the end.
			endDateText.setText(DateUtils.getEndDateFrom(data.getStringExtra(
					"date").toString()));
		} else if (requestCode == 212 && resultCode == RESULT_OK) {
			endDateText.setText(data.getStringExtra("date"));
		} else if (requestCode == 213 && resultCode == RESULT_OK) {
			addressText.setText(data.getStringExtra("address"));
			longitude = data.getStringExtra("longitude");
			latitude = data.getStringExtra("latitude");
			province = data.getStringExtra("province");
			city = data.getStringExtra("city");
			district = data.getStringExtra("district");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back:
			onBackPressed();
			break;
		case R.id.ll_service:
			intent = new Intent();
			intent.setClass(this, TyfwSelectServiceActivity.class);
			startActivityForResult(intent, 210);
			break;
		case R.id.ib_add_person:
			// An empty count becomes 1, otherwise the count plus one, e.g. 3 becomes 4. Text that
			// is not a number makes Integer.valueOf throw.
			int addPerson = StringUtils.isEmpty(workerNumInput.getText().toString()) ? 1
					: Integer.valueOf(workerNumInput.getText().toString()) + 1;
			workerNumInput.setText(addPerson + "");
			break;
		case R.id.ib_dec_person:
			// An empty count is treated as 0. Decrementing from empty or from 1 therefore gives a
			// value below 1, shows a toast and returns without changing the field. From 3 the
			// count becomes 2.
			int decPerson = StringUtils.isEmpty(workerNumInput.getText().toString()) ? 0
					: Integer.valueOf(workerNumInput.getText().toString()) - 1;
			if (decPerson < 1) {
				dialogHelper.show(this,
						(ViewGroup) findViewById(R.id.ll_toast), "人数不能低于1");
				return;
			}
			workerNumInput.setText(decPerson + "");
			break;
		case R.id.ll_startdate:
			intent = new Intent();
			intent.setClass(this, DatePickerActivity.class);
			// Both date pickers receive the same format extra. Only the request code tells
			// onActivityResult which field to fill.
			intent.putExtra("format", "yyyy-mm-dd hh:mm"); // 默认按照分钟选择
			startActivityForResult(intent, 211);
			break;
		case R.id.ll_enddate:
			intent = new Intent();
			intent.setClass(this, DatePickerActivity.class);
			intent.putExtra("format", "yyyy-mm-dd hh:mm"); // 默认按照分钟选择
			startActivityForResult(intent, 212);
			break;
		case R.id.ll_address:
			intent = new Intent();
			intent.setClass(this, LocationActivity.class);
			startActivityForResult(intent, 213);
			break;
		case R.id.rl_submit:
			// The dialog is not dismissed anywhere in this class.
			progressDialog = ProgressDialog.show(this, "",getResources().getString(R.string.wait), true);
			submitOrder();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// the content is set.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityHelper.addActivity(this);
		setContentView(R.layout.activity_tyfw_custom_add_order);
		
		dialogHelper = ToastUtils.getInstance();
		// Login info is read from preferences before any click can happen. submitOrder and
		// createOrder pass it to the APIs.
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		// initViews must come first, because initTitle and bindListeners use the views it looks
		// up.
		initViews();
		initTitle();
		bindListeners();
	}
}
