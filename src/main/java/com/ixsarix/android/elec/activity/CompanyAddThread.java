/*
 * Runs the add-company request off the UI thread: copies the three form fields into a new
 * selectedCompany on the activity, calls requestSelectedCompany, and posts what 2.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import com.ixsarix.android.elec.domain.CompanyManager;

class CompanyAddThread extends Thread {
    final CompanyAddClickListener listener;

    CompanyAddThread(CompanyAddClickListener companyAddClickListener) {
        this.listener = companyAddClickListener;
    }

    @Override
    public void run() {
        this.listener.activity.selectedCompany = new CompanyManager();
        this.listener.activity.selectedCompany.setCompanyName(this.listener.nameInput.getText().toString());
        this.listener.activity.selectedCompany.setMobileNumber(this.listener.phoneInput.getText().toString());
        this.listener.activity.selectedCompany.setAddress(this.listener.addressInput.getText().toString());
        this.listener.activity.requestSelectedCompany();
        Message msg = new Message();
        // For what 2, CompanyListHandler reads resultCode and message; on code 1 it closes the
        // form dialog and reloads the list.
        msg.what = 2;
        this.listener.activity.uiHandler.sendMessage(msg);
    }
}
