/*
 * Updates the binding-leader fragment's views on the UI thread from fields already stored on the
 * fragment (errorCode, totalCount, pageSize, companyItems, companies). The message contents are
 * never read, so any message triggers the same refresh.
 */
package com.ixsarix.android.elec.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.CompanyAdapter;

class ApplyBindingLeaderHandler extends Handler {
	final ApplyBindingLeaderFragment mApplybindingleaderFragment;
	
	ApplyBindingLeaderHandler(ApplyBindingLeaderFragment applyBindingLeaderFragment) {
		mApplybindingleaderFragment = applyBindingLeaderFragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Dismissed first on every path, so the progress dialog must already exist when a message
		// arrives.
		mApplybindingleaderFragment.progressDialog.dismiss();
		if (-10 == mApplybindingleaderFragment.errorCode || 500 == mApplybindingleaderFragment.errorCode) {
			// 服务器连接失败
			mApplybindingleaderFragment.bindLayout.setVisibility(View.GONE);
		} else {
			// More pages are enabled only when the total exceeds one page, e.g. totalCount 25 with
			// pageSize 10. The flag is never cleared here.
			if (mApplybindingleaderFragment.totalCount > mApplybindingleaderFragment.pageSize) {
				mApplybindingleaderFragment.pullDownListView.setMore(true);
			}
			if (mApplybindingleaderFragment.companyItems != null) {
				mApplybindingleaderFragment.adapter = new CompanyAdapter(mApplybindingleaderFragment.companyItems, mApplybindingleaderFragment.activity,
						R.layout.company_item);
				mApplybindingleaderFragment.listView.setAdapter(mApplybindingleaderFragment.adapter);
			}
			// A null or empty companies list sets status 2 and hides the binding layout, whether
			// or not companyItems produced an adapter above.
			if (mApplybindingleaderFragment.companies == null || mApplybindingleaderFragment.companies.size() == 0) {
				mApplybindingleaderFragment.bindStatus = 2;// 暂无公司
				mApplybindingleaderFragment.bindLayout.setVisibility(View.GONE);
			}
			mApplybindingleaderFragment.updateEmptyView();
			mApplybindingleaderFragment.pullDownListView.setVisibility(View.VISIBLE);
		}
	}
}
