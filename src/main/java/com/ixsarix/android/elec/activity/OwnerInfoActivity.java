/*
 * Edits a customer owner record (name, contract, phone) and its list of sites. onCreate reads
 * "cpId" from the Intent; with an id it shows a progress dialog and starts OwnerInfoLoadThread,
 * otherwise it starts with an empty site list. Sites come back from a child screen through
 * onActivityResult and are added or updated in the shared sites list behind SiteAdapter.
 * fetchOwner, saveOwner and updateOwner make synchronous CusEquipmentApi calls and leave their
 * outcome in the shared resultCode and message fields. validateInput leaves the message for a
 * failed check in the same message field.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.SiteAdapter;
import com.ixsarix.android.elec.api.CusEquipmentApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.ValidationUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.Owner;
import com.ixsarix.android.elec.domain.Site;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class OwnerInfoActivity extends Activity {

	private LoginInfo loginInfo;
	
	LinearLayout layoutForm;
	
	Button btnSave;
	Button btnSubmit;
	private ImageView ivAddSite;
	
	RelativeLayout layoutEmpty;
	RelativeLayout layoutSiteList;
	
	ListView lvSites;
	
	Owner owner;
	String cpId;
	
	EditText etName;
	EditText etContract;
	EditText etTel;
	
	List<Site> sites = new ArrayList<Site>();
	SiteAdapter siteAdapter;
	private LinearLayout layoutBackBar;
	private TextView tvTitle;
	public ImageButton btnBack;
	
	/**
	 * Shared result of the last API call: the server's "result" value, -10 when the host cannot be
	 * reached, or 500 for any other exception.
	 */
	Integer resultCode = 1;
	String message;
	
	ProgressDialog progressDialog;
	private Handler handler = new Handler();
	
	Handler refreshHandler = new OwnerInfoMessageHandler(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		
		// Only request 54 answered with result 55 is handled. An empty "mSitePst" index appends
		// the returned site. Otherwise the existing entry at that index gets the new name and
		// address, and a non-numeric or out-of-range index throws.
		if (54 == requestCode && 55 == resultCode) {
			
			Site site = (Site) data.getSerializableExtra("siteInfo");	
			String index = data.getStringExtra("mSitePst");
			
			if(StringUtils.isEmpty(index))
				sites.add(site);
			else {
				Site temp = sites.get(Integer.valueOf(index));
				temp.setSiteName(site.getSiteName());
				temp.setSiteAddress(site.getSiteAddress());
				
				sites.set(Integer.valueOf(index), temp);
			}
			
			layoutEmpty.setVisibility(View.GONE);
			layoutSiteList.setVisibility(View.VISIBLE);
			
			// When an owner id was passed, onCreate does not build the adapter, so it is created
			// here on the first returned site.
			if (siteAdapter == null) {
				siteAdapter = new SiteAdapter(sites, R.layout.item_site, this);
				lvSites.setAdapter(siteAdapter);
			}
			siteAdapter.notifyDataSetChanged();			

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		ActivityHelper.setup(this);
		
		setContentView(R.layout.activity_owner_info);	
		
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		
		Intent intent = getIntent();
		cpId = intent.getStringExtra("cpId");	
		
		initViews();
		
		// A non-empty cpId means an existing owner: its data is loaded on a separate thread under
		// a progress dialog, and btnBack becomes visible.
		if(!StringUtils.isEmpty(cpId)) {
			
			progressDialog = ProgressDialog.show(OwnerInfoActivity.this, "",
		    		getResources().getString(R.string.progress_load_data), true);
			
			new OwnerInfoLoadThread(this).start();

			btnBack.setVisibility(View.VISIBLE);
		}
		else {
			siteAdapter = new SiteAdapter(sites, R.layout.item_site, this);
			lvSites.setAdapter(siteAdapter);
		}
		
		bindListeners();		
		
	}
	
	private void bindListeners() {
		
		layoutBackBar.setOnClickListener(new OwnerInfoBackClickListener(this));

		// The title-bar image button shows the menu icon set in initViews and gets the submit
		// listener, not a back action.
		btnBack.setOnClickListener(new OwnerInfoSubmitClickListener(this));
		
		ivAddSite.setOnClickListener(new OwnerInfoAddSiteClickListener(this));
		lvSites.setOnItemClickListener(new OwnerSiteItemClickListener(this));
		
		btnSave.setOnClickListener(new OwnerInfoFirstActionClickListener(this));
		btnSubmit.setOnClickListener(new OwnerInfoSecondActionClickListener(this));
		
	}
	

	/**
	 * Checks run in order and the first failure sets message and returns false. Mode 2 first
	 * requires an existing cpId, reporting it with the owner-name-empty text. An invalid phone
	 * number reports the contract-format text. True is returned only when every check passes.
	 */
	final boolean validateInput(int mode) {

		boolean result = false;

		if (mode == 2 && StringUtils.isEmpty(cpId)) {
			message = getResources().getString(R.string.info_error_owner_name_empty);
		} else if (StringUtils.isEmpty(etName.getText().toString())) {
			message = getResources().getString(R.string.info_error_owner_name_empty);
		} else if (StringUtils.isEmpty(etContract.getText().toString())) {
			message = getResources().getString(R.string.info_error_owner_contract_empty);
		} else if (StringUtils.isEmpty(etTel.getText().toString())) {
			message = getResources().getString(R.string.info_error_owner_tel_empty);
		} else if (!ValidationUtils.isValidPhone(etTel.getText().toString())) {
			message = getResources().getString(R.string.info_error_owner_contract_format);
		} else {
			result = true;
		}
		return result;
	}
	
	/**
	 * Fills resultCode, message and owner from a blocking queryOwner call, so it must not run on
	 * the main thread. A missing "result" key becomes "null", which parseInt rejects, and the
	 * catch then sets resultCode to 500.
	 */
	final void fetchOwner() {

		try {

			Map<String, Object> result = CusEquipmentApi.queryOwner(
					loginInfo, cpId);
			resultCode = Integer.parseInt(String.valueOf(result
					.get("result")));
			
			// String.valueOf turns a missing "remark" into the text "null", not a null reference.
			message = String.valueOf(result.get("remark"));
			owner = (Owner) result.get("owner");

		} catch (HttpHostConnectException e1) {
			resultCode = -10;
			message = getResources().getString(R.string.error_network);
			e1.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			message = getResources().getString(R.string.error_system_default);
			e.printStackTrace();
		}

	}

	/**
	 * Builds an owner without an id from the form and sends it through saveOwner. The returned
	 * "cpId" replaces the field, becoming the text "null" if the key is absent. If parsing
	 * "result" throws first, cpId keeps its previous value.
	 */
	final void saveOwner() {
		
		try {

			Owner owner = new Owner();

			owner.setCpName(etName.getText().toString());
			owner.setCpContract(etContract.getText().toString());
			owner.setCpTel(etTel.getText().toString());
			
			Map<String, String> result = CusEquipmentApi.saveOwner(
					loginInfo, owner);
			resultCode = Integer.parseInt(String.valueOf(result
					.get("result")));

			message = String.valueOf(result.get("remark"));
			cpId = String.valueOf(result.get("cpId"));

		} catch (HttpHostConnectException e1) {
			resultCode = -10;
			message = getResources().getString(R.string.error_network);
			e1.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			message = getResources().getString(R.string.error_system_default);
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Same call as saveOwner but with the current cpId set on the owner, and cpId is not read back
	 * from the response.
	 */
	final void updateOwner() {
		
		try {

			Owner owner = new Owner();
			
			owner.setCpID(cpId);
			owner.setCpName(etName.getText().toString());
			owner.setCpContract(etContract.getText().toString());
			owner.setCpTel(etTel.getText().toString());
			
			Map<String, String> result = CusEquipmentApi.saveOwner(
					loginInfo, owner);
			resultCode = Integer.parseInt(String.valueOf(result
					.get("result")));

			message = String.valueOf(result.get("remark"));

		} catch (HttpHostConnectException e1) {
			resultCode = -10;
			message = getResources().getString(R.string.error_network);
			e1.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			message = getResources().getString(R.string.error_system_default);
			e.printStackTrace();
		}
		
	}
	
	private void initViews() {
		
		etName = (EditText) findViewById(R.id.owner_name);
		etContract = (EditText) findViewById(R.id.owner_contract);
		etTel = (EditText) findViewById(R.id.owner_tel);
		
		btnSave = (Button) findViewById(R.id.owner_action_save);
		layoutForm = (LinearLayout) findViewById(R.id.owner_form);
		
		ivAddSite = (ImageView) findViewById(R.id.owner_add_site);
		
		btnSubmit = (Button) findViewById(R.id.owner_action_sumit);
		
		layoutEmpty = (RelativeLayout) findViewById(R.id.site_empty);
		layoutSiteList = (RelativeLayout) findViewById(R.id.sites_list_layout);
		
		lvSites = (ListView) findViewById(R.id.sites);
		
		layoutBackBar = (LinearLayout) findViewById(R.id.back_bar);
		tvTitle = (TextView) findViewById(R.id.title_text);
		tvTitle.setText(R.string.title_info_owner);
		
		btnBack = (ImageButton) findViewById(R.id.btn_titlebar_back);
		// The back image button is given the menu icon here; onCreate makes it visible only when
		// an owner id was passed.
		btnBack.setBackgroundResource(R.drawable.ic_main_menu);		
		
	}

}
