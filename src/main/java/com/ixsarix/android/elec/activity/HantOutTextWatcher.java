package com.ixsarix.android.elec.activity;

import android.text.Editable;
import android.text.TextWatcher;

class HantOutTextWatcher implements TextWatcher {
    final HantOutActivity activity;

    HantOutTextWatcher(HantOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        this.activity.updateClearButton();
    }
}
