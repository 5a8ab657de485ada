/*
 * Validates the name, phone and address fields of an add-company dialog. When all of them pass, it
 * shows a blocking progress dialog and starts CompanyAddThread, which reads the same fields and
 * saves them through StationMaintainFragment.
 */
package com.ixsarix.android.elec.fragment;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;

class CompanyAddClickListener implements View.OnClickListener {
	final StationMaintainFragment mStationmaintainFragment;
	final EditText nameInput;
	final EditText phoneInput;
	final EditText addressInput;
	
	CompanyAddClickListener(StationMaintainFragment stationMaintainFragment, EditText editTextCN, EditText editTextPhone, EditText editTextAdress) {
		mStationmaintainFragment = stationMaintainFragment;
		nameInput = editTextCN;
		phoneInput = editTextPhone;
		addressInput = editTextAdress;
	}
	
	@Override
	public void onClick(View v) {
		// The checks run in the order name, phone, phone length, address. The first failure shows
		// a toast and returns, so each click shows at most one message.
		if (StringUtils.isEmpty(nameInput.getText().toString())) {
			Toast.makeText(mStationmaintainFragment.activity, "请输入企业名称！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (StringUtils.isEmpty(phoneInput.getText().toString())) {
			Toast.makeText(mStationmaintainFragment.activity, "请输入电话！", Toast.LENGTH_SHORT).show();
			return;
		}
		// The phone must be exactly 11 characters and only the length is checked: 12345678901
		// passes, while a 10-digit number is rejected.
		if(11 != phoneInput.getText().toString().length()){
			Toast.makeText(mStationmaintainFragment.activity, R.string.mobile_error, Toast.LENGTH_SHORT).show();
			return;
		}
		if (StringUtils.isEmpty(addressInput.getText().toString())) {
			Toast.makeText(mStationmaintainFragment.activity, "请输入地址！", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// The dialog is stored on the fragment so the message handler can dismiss it once the
		// thread reports back. It is assigned before the thread starts.
		mStationmaintainFragment.progressDialog = ProgressDialog.show(mStationmaintainFragment.activity, "", mStationmaintainFragment.getResources().getString(R.string.loading), true);
		new CompanyAddThread(this).start();
	}
}
