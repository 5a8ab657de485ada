/*
 * Handles taps on the swipe menu of a company row in SiteInfoActivity. It first records the row
 * position and its MgrCompany on the activity and stamps the activity's cpId onto that company,
 * since the worker threads and SiteInfoHandler later read selectedPosition and mgrCompany. Index 0
 * opens the edit dialog prefilled with the company's name and phone. Index 1 validates and starts
 * SiteInfoDeleteThread. Any other index only updates these shared fields.
 */
package com.ixsarix.android.elec.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.MgrCompany;
import com.ixsarix.android.elec.widget.OnMenuItemClickListener;
import com.ixsarix.android.elec.widget.SwipeMenu;

class SiteInfoItemMenuListener implements OnMenuItemClickListener {

    final SiteInfoActivity activity;

    SiteInfoItemMenuListener(SiteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        this.activity.selectedPosition = position;
        // The cast expects companies to hold MgrCompany objects, and get throws
        // IndexOutOfBoundsException for a position outside the list.
        this.activity.mgrCompany = (MgrCompany) this.activity.companies.get(position);
        this.activity.mgrCompany.setCpId(this.activity.cpId);
        this.activity.sitePstText = this.activity.mgrCompany.getMcId();
        // SiteInfoMenuCreator adds the modify item first and the delete item second.
        switch (index) {
        case 0:
            // This is the same modify_dialog layout as the add dialog, but retitled, prefilled and
            // wired to update instead of add.
            this.activity.editDialog = new AlertDialog.Builder(this.activity)
                    .create();
            LayoutInflater inflater = LayoutInflater.from(this.activity);
            View linearLayout = inflater.inflate(R.layout.modify_dialog, null);
            linearLayout.setBackgroundResource(android.R.color.white);
            this.activity.ivClose = (ImageView) linearLayout
                    .findViewById(R.id.ivClose);
            this.activity.tvTitle = (TextView) linearLayout
                    .findViewById(R.id.tvTitle);
            this.activity.tvTitle.setText(R.string.text_modify_company);
            this.activity.btnConfirm = (Button) linearLayout
                    .findViewById(R.id.btnConfirm);
            this.activity.mgrNameEdit = (EditText) linearLayout
                    .findViewById(R.id.etCompanyName);
            this.activity.mgrNameEdit.setText(this.activity.mgrCompany
                    .getMcName());
            this.activity.managerTelEdit = (EditText) linearLayout
                    .findViewById(R.id.etCompanyCel);
            this.activity.managerTelEdit.setText(this.activity.mgrCompany
                    .getManagerTel());
            // Confirm leads to validateInput(2) and SiteInfoEditUpdateThread, which sends message
            // 4 with selectedPosition.
            this.activity.btnConfirm
                    .setOnClickListener(new SiteInfoEditItemClickListener(this));
            this.activity.ivClose
                    .setOnClickListener(new SiteInfoItemCancelClickListener(
                            this));
            this.activity.editDialog.setView(linearLayout, 0, 0, 0, 0);
            this.activity.editDialog.setCancelable(false); // 按对话框以外的地方不有用
            this.activity.editDialog.show();
            this.activity.editDialog.getWindow().setLayout(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            break;
        case 1:
            // validateInput(3) guards the delete; when it fails nothing is removed and
            // errorMessage is toasted.
            if (this.activity.validateInput(3)) {
                // Kept on the activity so SiteInfoHandler can dismiss it after message 5.
                this.activity.progressDialog = ProgressDialog.show(
                        this.activity,
                        "",
                        this.activity.getResources().getString(
                                R.string.wait_message_update_data), true);
                new SiteInfoDeleteThread(this).start();
            } else {
                Toast.makeText(this.activity, this.activity.errorMessage,
                        Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }

}
