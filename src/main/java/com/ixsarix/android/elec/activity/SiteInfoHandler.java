/*
 * Applies the outcome of SiteInfoActivity's worker threads on the UI thread, keyed by
 * Message.what: 1 after a save, 2 after a submit, 3 after an add, 4 after an update, 5 after a
 * delete and 6 after the initial load. Cases 1 to 5 act only when the activity's result field
 * equals 1, while case 6 always rebuilds the list views. After every message the progress dialog
 * is dismissed, and errorMessage is toasted whenever result is not 1.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.MgrCompanyAdapter;
import com.ixsarix.android.elec.domain.MgrCompany;

import java.util.ArrayList;

class SiteInfoHandler extends Handler {

	final SiteInfoActivity activity;

	SiteInfoHandler(SiteInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			if (this.activity.result == 1) {
				this.activity.layoutContent.setVisibility(View.VISIBLE);
				this.activity.layoutOptions.setVisibility(View.VISIBLE);
				this.activity.layoutLoading.setVisibility(View.GONE);
			}
		} else if (msg.what == 2) {
			if (this.activity.result == 1) {
				// A successful submit returns editSite and sitePst to the caller under result code
				// 55 and closes the activity, the same result SiteInfoNextClickListener produces.
				Intent mIntent = new Intent(this.activity,
						OwnerInfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("siteInfo",
						this.activity.editSite);
				mIntent.putExtras(bundle);
				mIntent.putExtra("mSitePst", this.activity.sitePst);
				this.activity.setResult(55,
						mIntent);
				this.activity.finish();
			}
		} else if (msg.what == 3) {
			if (this.activity.result == 1) {
				this.activity.editDialog.dismiss();
				this.activity.layoutEmpty.setVisibility(View.GONE);
				this.activity.siteListView.setVisibility(View.VISIBLE);
				this.activity.layoutContent.setVisibility(View.VISIBLE);
				// A missing or empty list gets a fresh list and adapter before the add, so the
				// first company added after an empty load is shown.
				if (this.activity.companies == null
						|| this.activity.companies.size() == 0) {
					this.activity.companies = new ArrayList<MgrCompany>();
					this.activity.companyAdapter = new MgrCompanyAdapter(
							this.activity.companies, R.layout.site_list_item,
							this.activity);
					this.activity.siteListView
							.setAdapter(this.activity.companyAdapter);
				}
				this.activity.companies.add(this.activity.newMgrCompany);
				this.activity.companyAdapter.notifyDataSetChanged();
			}
		} else if (msg.what == 4) {
			if (this.activity.result == 1) {
				this.activity.editDialog.dismiss();
				// arg1 carries selectedPosition from SiteInfoEditUpdateThread; for example arg1 2
				// overwrites the third row with the edited mgrCompany.
				this.activity.companies.set(msg.arg1,
						this.activity.mgrCompany);
				this.activity.companyAdapter.notifyDataSetChanged();
			}
		} else if (msg.what == 5) {
			if (this.activity.result == 1) {
				// remove(int) drops the row at the index in arg1; if the list is then empty, the
				// empty placeholder replaces the list view.
				this.activity.companies.remove(msg.arg1);
				if (this.activity.companies == null
						|| this.activity.companies.size() == 0) {
					this.activity.layoutEmpty.setVisibility(View.VISIBLE);
					this.activity.siteListView.setVisibility(View.GONE);
				}
				this.activity.companyAdapter.notifyDataSetChanged();
			}
		} else if (msg.what == 6) {
			if (this.activity.companies != null
					&& this.activity.companies.size() != 0) {
				this.activity.layoutEmpty.setVisibility(View.GONE);
				this.activity.siteListView.setVisibility(View.VISIBLE);
			}else{
				this.activity.layoutEmpty.setVisibility(View.VISIBLE);
				this.activity.siteListView.setVisibility(View.GONE);
			}			
			this.activity.layoutContent.setVisibility(View.VISIBLE);
			this.activity.layoutOptions.setVisibility(View.VISIBLE);
			this.activity.layoutLoading.setVisibility(View.GONE);
			// The adapter is rebuilt over whatever list the load produced, empty or not.
			this.activity.companyAdapter = new MgrCompanyAdapter(
					this.activity.companies, R.layout.site_list_item,
					this.activity);
			this.activity.siteListView.setAdapter(this.activity.companyAdapter);
		}
		// Runs for every message, so each thread's progress dialog is closed here.
		this.activity.progressDialog.dismiss();
		if (this.activity.result != 1) {
			Toast.makeText(this.activity, this.activity.errorMessage,
					Toast.LENGTH_SHORT).show();
		}
	}

}
