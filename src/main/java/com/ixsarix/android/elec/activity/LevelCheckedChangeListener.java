/*
 * Keeps the edit activity's stage in step with the four level radio buttons, mapping the first
 * through fourth button onto 1 through 4.
 */
package com.ixsarix.android.elec.activity;

import android.widget.RadioGroup;

class LevelCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final CompanyManagerEditActivity activity;

    LevelCheckedChangeListener(CompanyManagerEditActivity companyManagerEditActivity) {
        this.activity=companyManagerEditActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The buttons are tested in order and checkedId is ignored; if none is checked, stage
        // keeps its previous value.
        if (this.activity.typeRadioFirst.isChecked()) {
            this.activity.stage = 1;
        } else if (this.activity.typeRadioSecond.isChecked()) {
            this.activity.stage = 2;
        } else if (this.activity.typeRadioThird.isChecked()) {
            this.activity.stage = 3;
        } else if (this.activity.typeRadioFourth.isChecked()) {
            this.activity.stage = 4;
        }
    }
}
