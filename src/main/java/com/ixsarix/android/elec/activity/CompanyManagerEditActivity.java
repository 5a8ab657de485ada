/*
 * Edits one inspection station and its models. onCreate reads the cpId and stationType extras and
 * the saved login info, wires views and listeners, then shows a progress dialog and starts
 * CompanyInfoSaveThread. The network methods call TaskingApiClient and leave their outcome in
 * shared fields for the thread classes and uiHandler, a CompanyManagerEditHandler holding this
 * activity. Those fields are resultCode and remark, plus companyManager, the two model lists and
 * transformerAmount. Several dialog builders inflate a form, prefill it from an existing Model
 * when one is given, store the dialog in currentDialog for the listener classes and make it
 * non-cancelable. Pressing back checks for an 11-character phone number, then starts
 * CompanyInfoSaveThread2.
 */
package com.ixsarix.android.elec.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ModelAdapter;
import com.ixsarix.android.elec.adapter.ModelAdapter2;
import com.ixsarix.android.elec.api.TaskingApiClient;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.CompanyManager;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.Model;
import com.ixsarix.android.elec.widget.HeighListView;
import com.ixsarix.android.elec.widget.HorizontalListView;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 变电站信息
 */
@SuppressLint("NewApi")
public class CompanyManagerEditActivity extends Activity {
	/**
	 * Server message from the last call; String.valueOf turns a missing entry into the text
	 * "null".
	 */
	String remark;
	/**
	 * Filled by startSubmit: extraCount from its stage argument and extraLimit from its capacity,
	 * which may be null.
	 */
	int extraCount;
	Integer extraLimit;
	private TextView titleView;
	private TextView actionView;
	private LinearLayout backLayout;
	HeighListView modelList;
	HorizontalListView horizontalList;

	EditText nameEdit;
	TextView countText;
	EditText phoneEdit;
	EditText remarkEdit;
	private LinearLayout addModelButton;
	ProgressDialog progressDialog;

	private Intent intent;
	String companyId;
	/**
	 * Outcome code shared by all network methods. 1 is the value loadCompanyDetail treats as
	 * success, -10 means the connection to the host failed, and 500 means any other exception,
	 * including a result that is not a number.
	 */
	int resultCode = 1;
	CompanyManager companyManager;
	List<Model> inletModels;
	List<Model> otherModels;
	ModelAdapter inletAdapter;
	ModelAdapter2 otherAdapter;
	LinearLayout modelLayout;
	private int stationType;
	private LoginInfo loginInfo;

	private void initViews() {
		titleView = (TextView) findViewById(R.id.activity_title_text);
		titleView.setText("巡检站点维护");
		
		backLayout = (LinearLayout) findViewById(R.id.activity_title_back);
		modelList = (HeighListView) findViewById(R.id.station_modelList);
		horizontalList = (HorizontalListView) findViewById(R.id.horizontalList);

		nameEdit = (EditText) findViewById(R.id.edittext_name);
		countText = (TextView) findViewById(R.id.station_countText);
		phoneEdit = (EditText) findViewById(R.id.edittext_phone);
		// Numeric input type brings up a digit keyboard; onKeyDown later requires the text to be
		// 11 characters.
		phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		remarkEdit = (EditText) findViewById(R.id.edittext_remark);
		addModelButton = (LinearLayout) findViewById(R.id.btn_add_model);
		modelLayout = (LinearLayout) findViewById(R.id.layout_model);
		
		actionView = (TextView) findViewById(R.id.activity_title_action);
		actionView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Sends the name through TaskingApiClient.removeEquipment and records result and remark; a
	 * non-numeric result throws NumberFormatException and becomes 500.
	 */
	void checkCompanyName(String companyName) {
		try {
			Map<String, String> rsMap = TaskingApiClient.removeEquipment(loginInfo, companyName);
			resultCode = Integer.parseInt(String.valueOf(rsMap.get("result")));
			remark = String.valueOf(rsMap.get("remark"));
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
	}

    
	private void bindListeners() {
		backLayout.setOnClickListener(new PhoneValidateClickListener(this));

		actionView.setOnClickListener(new OpenGuiderClickListener(this));

		addModelButton.setOnClickListener(new ConfirmClickListener(this));

		// One focus listener instance serves all three text fields.
		PhoneFocusChangeListener handler = new PhoneFocusChangeListener(this);
		nameEdit.setOnFocusChangeListener(handler);
		phoneEdit.setOnFocusChangeListener(handler);
		remarkEdit.setOnFocusChangeListener(handler);
	}


	
	
	final void loadCompanyDetail() {
		try {
			Map<String, Object> rsMap = TaskingApiClient.getCompanyDetail(
					loginInfo, companyId);
			resultCode = Integer.parseInt(String.valueOf(rsMap.get("result")));
			// Fields are filled only when the result is 1; on any other result the previous
			// companyManager and model lists stay as they were.
			if (1 == resultCode) {
				companyManager = (CompanyManager) rsMap
						.get("companyManager");
				inletModels = (List<Model>) rsMap.get("inletwireModelList");
				otherModels = (List<Model>) rsMap.get("otherModelList");
				// The Integer is unboxed into an int, so a missing transformerAmount throws here
				// and turns resultCode into 500, even though companyManager and both lists were
				// already assigned.
				transformerAmount= (Integer)rsMap.get("transformerAmount");
			}
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
	}

	
	/**
	 * Posts companyManager through TaskingApiClient.saveCompany; success and failure come back
	 * only through resultCode and remark.
	 */
	final void submitCompany() {
		try {
			Map<String, Object> rsMap = TaskingApiClient.saveCompany(loginInfo,
					companyManager);
			resultCode = Integer.parseInt(String.valueOf(rsMap.get("result")));
			remark = String.valueOf(rsMap.get("remark"));
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern as submitCompany but through TaskingApiClient.searchEquipment.
	 */
	final void updateCompany() {
		try {
			Map<String, Object> rsMap = TaskingApiClient.searchEquipment(loginInfo,
					companyManager);
			resultCode = Integer.parseInt(String.valueOf(rsMap.get("result")));
			remark = String.valueOf(rsMap.get("remark"));
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
	}

	private View typeDialogView;
	private AlertDialog typeDialog;
	private Button typeConfirmButton;
	private ImageView typeCloseButton;
	private RadioGroup typeGroup;
	RadioButton typeRadioFirst;
	RadioButton typeRadioSecond;
	RadioButton typeRadioThird;
	RadioButton typeRadioFourth;
	
	/**
	 * Builds the four-option type dialog. The first radio button is checked before the change
	 * listener is attached, so that initial check does not reach LevelCheckedChangeListener.
	 */
	final void showTypeDialog() {
		typeDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_level, null);
		typeDialogView.setBackgroundResource(android.R.color.white);
		
		typeConfirmButton = (Button) typeDialogView.findViewById(R.id.btn_add_confirm);
		typeCloseButton=(ImageView)typeDialogView.findViewById(R.id.btn_close_dialog);
		typeGroup=(RadioGroup)typeDialogView.findViewById(R.id.radio_grounp);
		typeRadioFirst=(RadioButton)typeDialogView.findViewById(R.id.radio_first);
		typeRadioSecond=(RadioButton)typeDialogView.findViewById(R.id.radio_second);
		typeRadioThird=(RadioButton)typeDialogView.findViewById(R.id.radio_third);
		typeRadioFourth=(RadioButton)typeDialogView.findViewById(R.id.radio_fourth);
		
		typeGroup.check(R.id.radio_first);
		typeGroup.setOnCheckedChangeListener(new LevelCheckedChangeListener(this));
		typeConfirmButton.setOnClickListener(new AddDeviceClickListener(this));
		typeCloseButton.setOnClickListener(new SelectDefaultClickListener(this));
		
		typeDialog = new AlertDialog.Builder(this)
			.create();
		currentDialog = typeDialog;
		typeDialog.setView(typeDialogView, 0, 0, 0, 0);
		typeDialog.show();
		// The width is set after show, once the dialog window exists, so the form spans the full
		// screen width.
		typeDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		// Not cancelable: back presses and outside taps do nothing, leaving the close button as
		// the way out.
		typeDialog.setCancelable(false);
	}

	/**
	 * stationType 1 updates and 2 adds. Any other value, such as the default 0 from a missing
	 * extra, leaves rsMap null, so rsMap.get throws and resultCode becomes 500.
	 */
	final void submitByStationType() {
		Map<String, String> rsMap = null;
		try {
			if (stationType == 1) {
				rsMap = TaskingApiClient.updateCompany(loginInfo, companyManager);
			} else if (stationType == 2) {
				rsMap = TaskingApiClient.addCompany(loginInfo, companyManager);
			}
			resultCode = Integer.parseInt(String.valueOf(rsMap.get("result")));
			remark = String.valueOf(rsMap.get("remark"));
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
	}

	/**
	 * Meter dialog for a new entry when introModel is null, or prefilled from it. Only non-empty
	 * values are copied, so empty ones keep the layout's defaults. DeviceEditClickListener
	 * receives the three fields and the model to save.
	 */
	public void showMeterDialog(final Model introModel) {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_meter, null);
		view.setBackgroundResource(android.R.color.white);
		
		final EditText meterNo = (EditText) view.findViewById(R.id.edittext_meterNo);
		final EditText subName = (EditText) view.findViewById(R.id.edittext_subName);
		final EditText subRate = (EditText) view.findViewById(R.id.edittext_subRate);
		subRate.setInputType(InputType.TYPE_CLASS_NUMBER);
		Button saveBtn = (Button) view.findViewById(R.id.btn_add_confirm);
		ImageView cancelBtn=(ImageView)view.findViewById(R.id.btn_close_dialog);
		
        if(null!=introModel){
        	if (!StringUtils.isEmpty(introModel.getMeterNo())) {
        		meterNo.setText(introModel.getMeterNo());
    		}
        	if (!StringUtils.isEmpty(introModel.getSubName())) {
        		subName.setText(introModel.getSubName());
    		}
        	if (!StringUtils.isEmpty(introModel.getSubRate())) {
        		subRate.setText(introModel.getSubRate());
    		}
        }
        
        saveBtn.setOnClickListener(new DeviceEditClickListener(this, subName,subRate,introModel,meterNo));
        
        cancelBtn.setOnClickListener(new CancelClickListener(this));
		
		AlertDialog meterDialog = new AlertDialog.Builder(this).create();
		currentDialog = meterDialog;
		meterDialog.setView(view, 0, 0, 0, 0);
		meterDialog.show();
		meterDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		meterDialog.setCancelable(false);
	}

	/**
	 * The most recently shown dialog; each show method overwrites it, so listeners act on
	 * whichever dialog opened last.
	 */
	Dialog currentDialog;
	/**
	 * Model type for the sub dialog: 3 shows all three extra rows, while 5 and 6 hide them.
	 */
	int modelType = 3;
	int stage = 1;
	private View modelDialogView;
	private AlertDialog modelDialog;
	private Button modelConfirmButton;
	private ImageView modelCloseButton;
	private RadioGroup modelTypeGroup;
	LinearLayout firstRow;
	LinearLayout secondRow;
	LinearLayout thirdRow;
	EditText subNameEdit;
	EditText subValueEdit;
	EditText subRateEdit;
	EditText capacityEdit;

	RadioButton modelRadioFirst;
	RadioButton modelRadioSecond;
	RadioButton modelRadioThird;
	/**
	 * Stores the submit parameters, shows a progress dialog and starts NameUploadThread with the
	 * meter number. The stage argument shadows the stage field and is stored in extraCount, so the
	 * field keeps its value.
	 */
	public void startSubmit(String meterNo, int type,int stage,Integer capacity) {
		this.modelType = type;
		this.extraCount = stage;
		this.extraLimit=capacity;
		progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.data_processing), true);
		new NameUploadThread(this,meterNo).start();	
    }

	/**
	 * Sub-model dialog. With no item it starts as type 3; with an item the type group is hidden so
	 * the type cannot change, and the rows follow the item's type.
	 */
	public void showSubDialog(final String subReleate, Model item) {
		modelDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_bdz, null);
		modelDialogView.setBackgroundResource(android.R.color.white);
		
		modelConfirmButton = (Button) modelDialogView.findViewById(R.id.btn_add_confirm);
		modelCloseButton = (ImageView)modelDialogView.findViewById(R.id.btn_close_dialog);
		firstRow = (LinearLayout)modelDialogView.findViewById(R.id.first_row);
		secondRow = (LinearLayout)modelDialogView.findViewById(R.id.second_row);
		thirdRow = (LinearLayout)modelDialogView.findViewById(R.id.third_row);
		subNameEdit=(EditText)modelDialogView.findViewById(R.id.dialog_subname_edit);
		subValueEdit=(EditText)modelDialogView.findViewById(R.id.dialog_subvalue_edit);
		subValueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		subRateEdit=(EditText)modelDialogView.findViewById(R.id.dialog_subrate_edit);
		subRateEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		capacityEdit=(EditText)modelDialogView.findViewById(R.id.edittext_capacity_edit);
		capacityEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		modelTypeGroup=(RadioGroup)modelDialogView.findViewById(R.id.radio_grounp);
		modelRadioFirst=(RadioButton)modelDialogView.findViewById(R.id.radio_first);
		modelRadioSecond=(RadioButton)modelDialogView.findViewById(R.id.radio_second);
		modelRadioThird=(RadioButton)modelDialogView.findViewById(R.id.radio_third);
		
		if (null!=item) {
			modelTypeGroup.setVisibility(View.GONE);
			if (!StringUtils.isEmpty(item.getSubName())) {
				subNameEdit.setText(item.getSubName());
    		}
			if (!StringUtils.isEmpty(item.getSubValue())) {
				subValueEdit.setText(item.getSubValue());
    		}
			if (!StringUtils.isEmpty(item.getSubRate())) {
				subRateEdit.setText(item.getSubRate());
    		}
			if (!StringUtils.isEmpty(item.getCapacity())) {
				capacityEdit.setText(item.getCapacity());
    		}
			// getModelType is parsed as an integer, so it must hold digits; a type other than 3, 5
			// or 6 leaves modelType and row visibility as they were.
			if (Integer.parseInt(item.getModelType())==3) {
				modelType=3;
    			firstRow.setVisibility(View.VISIBLE);
    			secondRow.setVisibility(View.VISIBLE);
    			thirdRow.setVisibility(View.VISIBLE);
    		}
    		else if (Integer.parseInt(item.getModelType())==5) {
    			modelType=5;
    			firstRow.setVisibility(View.GONE);
    			secondRow.setVisibility(View.GONE);
    			thirdRow.setVisibility(View.GONE);
    		}
    		else if (Integer.parseInt(item.getModelType())==6) {
    			modelType=6;
    			firstRow.setVisibility(View.GONE);
    			secondRow.setVisibility(View.GONE);
    			thirdRow.setVisibility(View.GONE);
    		}
		}
		else {
			modelType=3;
		}
		
		// Checked before the listener is set, as in showTypeDialog, so RoleCheckedListener does
		// not see this initial selection.
		modelTypeGroup.check(R.id.radio_first);
		modelTypeGroup.setOnCheckedChangeListener(new RoleCheckedListener(this));
		// The listener gets the original item, null for a new model, together with subReleate.
		modelConfirmButton.setOnClickListener(new DeviceSaveClickListener(this, item, subReleate));
		modelCloseButton.setOnClickListener(new CancelButtonListener(this));
		
		modelDialog = new AlertDialog.Builder(this).create();
		currentDialog = modelDialog;
		modelDialog.setView(modelDialogView, 0, 0, 0, 0);
		modelDialog.show();
		modelDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		modelDialog.setCancelable(false);
	}
	
	/**
	 * Prefills name and value from item where they are non-empty, and stores the dialog in
	 * currentDialog like the other builders.
	 */
	public void showSubValueDialog(Model item) {
			View view = LayoutInflater.from(this).inflate(R.layout.dialog_meter1, null);
			view.setBackgroundResource(android.R.color.white);
			ImageView cancelBtn=(ImageView)view.findViewById(R.id.btn_close_dialog);
			final EditText subValueEdit=(EditText)view.findViewById(R.id.dialog_subvalue_edit);
			final EditText subNameEdit=(EditText)view.findViewById(R.id.dialog_subname_edit);
			if (item!=null) {
				if (!StringUtils.isEmpty(item.getSubName())) {
					subNameEdit.setText(item.getSubName());
				}
				if (!StringUtils.isEmpty(item.getSubValue())) {
					subValueEdit.setText(item.getSubValue());
				}
			}
			cancelBtn.setOnClickListener(new CancelDialogListener(this));
			
			AlertDialog subValueDialog = new AlertDialog.Builder(this).create();
			currentDialog = subValueDialog;
			subValueDialog.setView(view, 0, 0, 0, 0);
			subValueDialog.show();
			subValueDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			subValueDialog.setCancelable(false);
	}

	/**
	 * Transformer count copied from getCompanyDetail's response when its result is 1.
	 */
	int transformerAmount;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the 43/44 request and result pair reloads the data behind a progress dialog; inside
		// this method the resultCode parameter hides the field of the same name.
		if (requestCode == 43 && resultCode == 44) {
			progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.data_processing), true);
			new LoadDataThread(this).start();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requested before setContentView, where the no-title feature must be set.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_company_manage_edit);
		ActivityHelper.addActivity(this);

		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);

		intent = getIntent();
		companyId = intent.getStringExtra("cpId");
		// Defaults to 0 when the extra is absent, which submitByStationType treats as neither
		// update nor add.
		stationType = intent.getIntExtra("stationType", 0);
		
		initViews();
		bindListeners();
		
		progressDialog = ProgressDialog.show(this, "",
				getResources().getString(R.string.data_processing), true);
		// Loading starts only after loginInfo, companyId and the views are set, since the thread
		// works through this activity.
		new CompanyInfoSaveThread(this).start();
		
		className = getClass().getName().toString();
	}
	
	private String className;
 	Handler uiHandler = new CompanyManagerEditHandler(this);
 	
 	@Override
 	public boolean onKeyDown(int keyCode, KeyEvent event) {
 		boolean rsFlag = false;
 		// For the back key super.onKeyDown is not called in either branch, so the default back
 		// handling is skipped; other keys get the default.
 		if(keyCode == KeyEvent.KEYCODE_BACK){
 			//返回事件
 			if(11 != phoneEdit.getText().toString().length()) {
 				Toast.makeText(this, R.string.phone_format_error, Toast.LENGTH_SHORT).show();
			} else {
				progressDialog = ProgressDialog.show(this, "",getResources().getString(R.string.data_processing), true);
				// A valid number saves in the background and true marks the key as handled.
				CompanyInfoSaveThread2 thread=new CompanyInfoSaveThread2(this);
				thread.start();
				rsFlag = true;
			}
 		} else {
 			rsFlag = super.onKeyDown(keyCode, event);
 		}
 		return rsFlag;
 	}

}
