package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.AccountApi;
import com.ixsarix.android.elec.api.OrderApi2;
import com.ixsarix.android.elec.base.BaseActivity;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.DateUtils;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ToastUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.OrderInfoCustom;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 配电房巡检-创建订单（费用 = 变压器数量 × 40 + 20）
 */
public class PdfxjCustomAddOrderActivity extends BaseActivity implements
		View.OnClickListener {
	private LinearLayout backButton;
	private TextView titleText;
	private EditText orderNameInput;
	EditText transformerCountEdit;
	TextView costView;
	private LinearLayout startDateLayout;
	private TextView startDateText;
	private LinearLayout endDateLayout;
	private TextView endDateText;
	private LinearLayout addressLayout;
	private TextView addressText;
	private EditText contentInput;
	private RelativeLayout submitButton;

	ProgressDialog progressDialog;
	Handler handler = new PdfxjCustomAddOrderMessageHandler(this);
	ToastUtils commonHelper;

	private LoginInfo loginInfo;
	private Intent intent;
	private String longitude;
	private String latitude;
	private String province;
	private String city;
	private String district;

	int submitResult;
	int resultCode = 1;
	String errorMessage;
	String statusMessage;

	private final TextHttpResponseHandler responseHandler = new PdfxjCustomAddOrderResponseHandler(
			this);

	private void initViews() {
		titleText = (TextView) findViewById(R.id.tv_header_title);
		backButton = (LinearLayout) findViewById(R.id.ll_back);
		orderNameInput = (EditText) findViewById(R.id.et_ordername);
		transformerCountEdit = (EditText) findViewById(R.id.transformeramount_TextView);
		costView = (TextView) findViewById(R.id.et_cost);
		startDateLayout = (LinearLayout) findViewById(R.id.ll_startdate);
		startDateText = (TextView) findViewById(R.id.tv_startdate);
		endDateLayout = (LinearLayout) findViewById(R.id.ll_enddate);
		endDateText = (TextView) findViewById(R.id.tv_enddate);
		addressLayout = (LinearLayout) findViewById(R.id.ll_address);
		addressText = (TextView) findViewById(R.id.tv_address);
		contentInput = (EditText) findViewById(R.id.et_content);
		submitButton = (RelativeLayout) findViewById(R.id.rl_submit);

		titleText.setText("配电房巡检");
		startDateText.setText(DateUtils.getDefaultStartDate());
		endDateText.setText(DateUtils.getDefaultEndDate());
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		startDateLayout.setOnClickListener(this);
		endDateLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		transformerCountEdit
				.addTextChangedListener(new PdfxjCustomAddOrderPriceWatcher(this));
	}

	final void submitOrder() {
		try {
			OrderInfoCustom orderInfo = new OrderInfoCustom();
			orderInfo.setOrderName(orderNameInput.getText().toString());
			orderInfo.setAddress(addressText.getText().toString());
			orderInfo.setLongitude(longitude);
			orderInfo.setLatitude(latitude);
			orderInfo.setContent(contentInput.getText().toString());
			orderInfo.setTransformerNum(transformerCountEdit.getText().toString());
			orderInfo.setWorkerNum("1");
			orderInfo.setEstimatedBeginDate(startDateText.getText().toString());
			orderInfo.setEstimatedEndDate(endDateText.getText().toString());
			orderInfo.setTaskFactor("1");
			orderInfo.setEstimatedCost(costView.getText().toString());
			orderInfo.setProvince(province);
			orderInfo.setCity(city);
			orderInfo.setDistrict(district);

			Map<String, Object> map = OrderApi2.releaseProject(loginInfo,
					orderInfo);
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

	final boolean validateInput() {
		String message = null;
		if (StringUtils.isEmpty(orderNameInput.getText().toString())) {
			message = "订单名称不能为空";
		} else if (StringUtils.isEmpty(transformerCountEdit.getText().toString())) {
			message = "变压器数量不能为空";
		} else if (StringUtils.isEmpty(startDateText.getText().toString())) {
			message = "巡检开始时间不能为空";
		} else if (StringUtils.isEmpty(endDateText.getText().toString())) {
			message = "巡检结束时间不能为空";
		} else if (DateUtils.compareDates(startDateText.getText().toString(),
				endDateText.getText().toString(), "yyyy-MM-dd HH:mm")) {
			message = "巡检开始时间不能大于巡检结束时间";
		} else if (StringUtils.isEmpty(addressText.getText().toString())) {
			message = "地址不能为空";
		} else if (StringUtils.isEmpty(contentInput.getText().toString())) {
			message = "工作内容不能为空";
		}
		if (message != null) {
			commonHelper.showMessage(this,
					(ViewGroup) findViewById(R.id.layout_pay_demo), message);
			return false;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 211 && resultCode == RESULT_OK) {
			startDateText.setText(data.getStringExtra("date"));
			endDateText.setText(DateUtils.getEndDateFrom(data
					.getStringExtra("date")));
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
		case R.id.ll_startdate:
			intent = new Intent(this, DatePickerActivity.class);
			intent.putExtra("format", "yyyy-mm-dd hh:mm");
			startActivityForResult(intent, 211);
			break;
		case R.id.ll_enddate:
			intent = new Intent(this, DatePickerActivity.class);
			intent.putExtra("format", "yyyy-mm-dd hh:mm");
			startActivityForResult(intent, 212);
			break;
		case R.id.ll_address:
			intent = new Intent(this, LocationActivity.class);
			startActivityForResult(intent, 213);
			break;
		case R.id.rl_submit:
			progressDialog = ProgressDialog.show(this, "", getResources()
					.getString(R.string.wait), true);
			AccountApi.validateSession(loginInfo, responseHandler);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityHelper.addActivity(this);
		setContentView(R.layout.activity_pdfxj_custom_add_order);

		commonHelper = ToastUtils.getInstance();
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ",
				this);
		initViews();
		bindListeners();
	}
}
