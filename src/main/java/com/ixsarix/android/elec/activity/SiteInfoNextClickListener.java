/*
 * Handles the next button. When siteId is empty it acts like the back key. Otherwise it returns
 * editSite and sitePst to the caller under result code 55 and finishes, the same result
 * SiteInfoHandler produces after a successful submit.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.ixsarix.android.elec.common.StringUtils;

class SiteInfoNextClickListener implements OnClickListener {

    final SiteInfoActivity activity;

    SiteInfoNextClickListener(SiteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmpty(this.activity.siteId)) {
            this.activity.onBackPressed();
        } else {
            // The intent is delivered only through setResult, not started; OwnerInfoActivity is
            // just its target class.
            Intent intent = new Intent(this.activity, OwnerInfoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("siteInfo", this.activity.editSite);
            intent.putExtras(bundle);
            intent.putExtra("mSitePst", this.activity.sitePst);
            this.activity.setResult(55, intent);
            this.activity.finish();
        }
    }

}
