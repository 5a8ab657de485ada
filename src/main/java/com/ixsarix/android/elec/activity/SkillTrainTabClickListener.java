/*
 * Holds the tab position it was built for and moves SkillTrainActivity's viewPager to that page on
 * click, so tab index equals page index.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.view.View.OnClickListener;

class SkillTrainTabClickListener implements OnClickListener {

    final SkillTrainAdapter adapter;
    final int position;

    SkillTrainTabClickListener(SkillTrainAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.viewPager.setCurrentItem(this.position);
    }

}
