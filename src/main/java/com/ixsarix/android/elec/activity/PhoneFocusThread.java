/*
 * Saves the edit screen's name, phone and address (from remarkEdit) for companyId in the
 * background through submitByStationType.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import com.ixsarix.android.elec.domain.CompanyManager;

class PhoneFocusThread extends Thread {
    final PhoneFocusChangeListener listener;

    PhoneFocusThread(PhoneFocusChangeListener phoneFocusChangeListener) {
        this.listener = phoneFocusChangeListener;
    }

    @Override
    public void run() {
        this.listener.activity.companyManager = new CompanyManager();
        this.listener.activity.companyManager.setCompanyId(this.listener.activity.companyId);
        this.listener.activity.companyManager.setCompanyName(this.listener.activity.nameEdit.getText().toString());
        this.listener.activity.companyManager.setMobileNumber(this.listener.activity.phoneEdit.getText().toString());
        this.listener.activity.companyManager.setAddress(this.listener.activity.remarkEdit.getText().toString());
        this.listener.activity.submitByStationType();
        // The message keeps the default what of 0, which matches no branch in the edit handler, so
        // its only effect there is closing the progress dialog; the screen stays open.
        Message msg = new Message();
        this.listener.activity.uiHandler.sendMessage(msg);
    }
}
