/*
 * Builds a new CompanyManager from the listener's three input fields on a worker thread and stores
 * it as the fragment's selectedCompany. It then calls updateCompany and posts message 2 to the
 * fragment's messageHandler.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Message;

import com.ixsarix.android.elec.domain.CompanyManager;

class CompanyAddThread extends Thread {
	final CompanyAddClickListener listener;
	
	CompanyAddThread(CompanyAddClickListener companyAddClickListener) {
		listener = companyAddClickListener;
	}
	
	@Override
	public void run() {
		listener.mStationmaintainFragment.selectedCompany = new CompanyManager();
		listener.mStationmaintainFragment.selectedCompany.setCompanyName(listener.nameInput.getText().toString());
		listener.mStationmaintainFragment.selectedCompany.setMobileNumber(listener.phoneInput.getText().toString());
		listener.mStationmaintainFragment.selectedCompany.setAddress(listener.addressInput.getText().toString());
		listener.mStationmaintainFragment.updateCompany();
		
		// Sent only after updateCompany returns, so the handler sees the finished result.
		Message msg = new Message();
		msg.what = 2;
		listener.mStationmaintainFragment.messageHandler.sendMessage(msg);
	}
}
