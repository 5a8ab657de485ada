/*
 * Click handler on the about screen that opens AgreementsActivtiy with the string extra "forType"
 * set to "4".
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;

class OpenAgreementClickListener implements View.OnClickListener {
    final AboutActivity activity;

    OpenAgreementClickListener(AboutActivity aboutActivity) {
        this.activity=aboutActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, AgreementsActivtiy.class).putExtra("forType", "4"));
    }
}
