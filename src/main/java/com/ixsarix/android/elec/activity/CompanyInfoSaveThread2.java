/*
 * Saves the company's basic details from the edit screen in the background, then posts what 4 so
 * the handler sets result 1 and finishes the activity.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

import com.ixsarix.android.elec.domain.CompanyManager;

class CompanyInfoSaveThread2 extends Thread {
    final CompanyManagerEditActivity activity;

    CompanyInfoSaveThread2(CompanyManagerEditActivity companyManagerEditActivity) {
        this.activity=companyManagerEditActivity;
    }

    @Override
    public void run() {
        Message msg;
        this.activity.companyManager = new CompanyManager();
        this.activity.companyManager.setCompanyId(this.activity.companyId);
        this.activity.companyManager.setCompanyName(this.activity.nameEdit.getText().toString());
        this.activity.companyManager.setMobileNumber(this.activity.phoneEdit.getText().toString());
        // The remarkEdit text is what is sent as the address.
        this.activity.companyManager.setAddress(this.activity.remarkEdit.getText().toString());
        this.activity.submitByStationType();
        msg = new Message();
        // The what 4 branch does not read resultCode, so the screen closes whatever the submit
        // returned.
        msg.what = 4;
        this.activity.uiHandler.sendMessage(msg);
    }
}
