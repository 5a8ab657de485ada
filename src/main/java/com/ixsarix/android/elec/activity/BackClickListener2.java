/*
 * Click handler that makes a view click on the add-record screen behave like the back key by
 * calling its onBackPressed.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final RecordAddActivity activity;

    BackClickListener2(RecordAddActivity activity) {
        this.activity = activity;
    }
    
    @Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
