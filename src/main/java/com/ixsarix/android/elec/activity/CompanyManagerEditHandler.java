/*
 * Applies results of the edit screen's background threads on the UI thread. Every message first
 * closes the progress dialog; then resultCode, set by the activity's request methods, decides: -10
 * shows a network error and 500 a server error, then returns. Otherwise the branch for that what
 * updates views or lists, and a successful device save (what 2, code 1) also starts
 * ReloadDataThread, whose what 1 message refills the screen.
 */
package com.ixsarix.android.elec.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.ModelAdapter2;
import com.ixsarix.android.elec.adapter.ModelAdapter;
import com.ixsarix.android.elec.domain.Model;

class CompanyManagerEditHandler extends Handler {
    final CompanyManagerEditActivity activity;

    CompanyManagerEditHandler(CompanyManagerEditActivity companyManagerEditActivity) {
        this.activity=companyManagerEditActivity;
    }

    // what: 1 = details loaded, 2 = device saved, 3 = device deleted, 4 = company saved
    @Override
    public void handleMessage(Message msg) {
        // Done before any branch, so messages with no branch, such as the what 0 sent by
        // PhoneFocusThread, still close the dialog.
        this.activity.progressDialog.dismiss();
        if (msg.what == 1) {
            if (-10 == this.activity.resultCode) {
                Toast.makeText(this.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                return;
            } else if (500 == this.activity.resultCode) {
                Toast.makeText(this.activity, R.string.server_error, Toast.LENGTH_SHORT).show();
                return;
            } else {
                // companyManager may be null after a load; then the text fields keep their
                // contents but the lists are still rebound.
                if (this.activity.companyManager != null) {
                    this.activity.nameEdit.setText(this.activity.companyManager.getCompanyName());
                    this.activity.countText.setText(String.valueOf(this.activity.transformerAmount));
                    this.activity.phoneEdit.setText(this.activity.companyManager.getMobileNumber());
                    this.activity.remarkEdit.setText(this.activity.companyManager.getAddress());
                }
                // Adapters are recreated on each load rather than notified, so a reload replaces
                // the inlet and other model lists entirely.
                this.activity.inletAdapter = new ModelAdapter(this.activity.inletModels, this.activity, R.layout.parent_line);
                this.activity.modelList.setAdapter(this.activity.inletAdapter);
                this.activity.otherAdapter = new ModelAdapter2(this.activity.otherModels, this.activity, R.layout.list_model, null);
                this.activity.horizontalList.setAdapter(this.activity.otherAdapter);
                // The container is only ever made visible here; it is not hidden again when the
                // list later comes back empty.
                if (this.activity.otherModels != null && this.activity.otherModels.size() > 0) {
                    this.activity.modelLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (msg.what == 2) {
            if (-10 == this.activity.resultCode) {
                Toast.makeText(this.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                return;
            } else if (500 == this.activity.resultCode) {
                Toast.makeText(this.activity, R.string.server_error, Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (1 == this.activity.resultCode) {
                    // After a successful save the stage is reset to 1, modelType is set to 3 and
                    // the open device dialog is closed; remark carries the server text shown in
                    // the toast in either case.
                    this.activity.stage = 1;
                    this.activity.currentDialog.cancel();
                    this.activity.modelType = 3;
                }
                Toast.makeText(this.activity, this.activity.remark, Toast.LENGTH_SHORT).show();
            }
        } else if (msg.what == 3) {
            if (-10 == this.activity.resultCode) {
                Toast.makeText(this.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
                return;
            } else if (500 == this.activity.resultCode) {
                Toast.makeText(this.activity, R.string.server_error, Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (1 == this.activity.resultCode) {
                    // modelType picks which list the deleted item came from: 1 the inlet list, 3 a
                    // transformer under one inlet, anything else the other-model list.
                    if (this.activity.modelType == 1) {
                        this.activity.inletModels.remove(this.activity.extraCount);
                        this.activity.inletAdapter.notifyDataSetChanged();
                    } else if (this.activity.modelType == 3) {
                        // For a transformer, extraLimit is the inlet's index and extraCount the
                        // position in both its high and low lists, which are trimmed at the same
                        // index so they stay paired; e.g. extraLimit 0 and extraCount 2 remove
                        // element 2 from inlet 0's high and low lists and lower transformerAmount
                        // by one.
                        CompanyManagerEditActivity companyManagerEditActivity = this.activity;
                        companyManagerEditActivity.transformerAmount--;
                        this.activity.countText.setText(String.valueOf(this.activity.transformerAmount));
                        ((Model) this.activity.inletModels.get(this.activity.extraLimit)).getHighModel().remove(this.activity.extraCount);
                        ((Model) this.activity.inletModels.get(this.activity.extraLimit)).getLowModel().remove(this.activity.extraCount);
                        this.activity.inletAdapter.notifyDataSetChanged();
                    } else {
                        this.activity.otherModels.remove(this.activity.extraCount);
                        this.activity.otherAdapter.notifyDataSetChanged();
                    }
                }
                Toast.makeText(this.activity, this.activity.remark, Toast.LENGTH_SHORT).show();
            }
        } else if (msg.what == 4) {
            // Returns result code 1 with an empty Intent to the caller, then closes the screen;
            // resultCode is not checked on this path.
            this.activity.setResult(1, new Intent());
            this.activity.finish();
        }
        // Reached only when the what 2 branch above did not return, so here code 1 starts a reload
        // with a new progress dialog that the resulting what 1 message dismisses.
        if (msg.what == 2) {
            if (-10 == this.activity.resultCode) {
                Toast.makeText(this.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
            } else if (500 == this.activity.resultCode) {
                Toast.makeText(this.activity, R.string.server_error, Toast.LENGTH_SHORT).show();
            } else if (1 == this.activity.resultCode) {
                this.activity.progressDialog = ProgressDialog.show(this.activity, "", this.activity.getResources().getString(R.string.dialog_loading), true);
                new ReloadDataThread(this).start();
            }
        }
    }

}
