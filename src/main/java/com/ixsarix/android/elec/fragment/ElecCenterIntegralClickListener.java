/*
 * Opens IntegralActivity from the center fragment on click, with no login check. It is started
 * through the fragment, with the fragment's activity as context.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.IntegralActivity;

class ElecCenterIntegralClickListener implements View.OnClickListener {
    final ElecCenterFragment fragment;

    ElecCenterIntegralClickListener(ElecCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent localIntent = new Intent(this.fragment.activity, IntegralActivity.class);
        this.fragment.startActivity(localIntent);
    }
}
