/*
 * Submits the company's name, phone and address (taken from remarkEdit) through
 * submitByStationType in the background, then posts what 4.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import com.ixsarix.android.elec.domain.CompanyManager;

class PhoneValidateThread extends Thread {
    final PhoneValidateClickListener listener;

    PhoneValidateThread(PhoneValidateClickListener phoneValidateClickListener) {
        this.listener = phoneValidateClickListener;
    }

    @Override
    public void run() {
        Message msg;
        this.listener.activity.companyManager = new CompanyManager();
        this.listener.activity.companyManager.setCompanyId(this.listener.activity.companyId);
        this.listener.activity.companyManager.setCompanyName(this.listener.activity.nameEdit.getText().toString());
        this.listener.activity.companyManager.setMobileNumber(this.listener.activity.phoneEdit.getText().toString());
        this.listener.activity.companyManager.setAddress(this.listener.activity.remarkEdit.getText().toString());
        this.listener.activity.submitByStationType();
        msg = new Message();
        // The edit handler answers what 4 by setting result 1 and finishing the activity without
        // reading resultCode, so the screen closes whether or not the submit succeeded.
        msg.what = 4;
        this.listener.activity.uiHandler.sendMessage(msg);
    }
}
