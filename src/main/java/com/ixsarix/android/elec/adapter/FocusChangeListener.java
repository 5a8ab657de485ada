/*
 * Copies an edit box's text into its EquType when the box loses focus. Empty text is skipped, so
 * clearing a field leaves the earlier value in the EquType. It serves both the main value box and
 * the custom-input box of option rows.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.EditText;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquType;

class FocusChangeListener implements View.OnFocusChangeListener{
    final EquTypeAdapter adapter;
    EquType equType;
    public FocusChangeListener(EquTypeAdapter adapter,EquType type){
        this.adapter = adapter;
        this.equType = type;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!hasFocus){
            // The cast requires the listener to be attached only to EditText views, as
            // EquTypeAdapter does.
            EditText editText =(EditText)v;
            if(!StringUtils.isEmpty(editText.getText().toString())) {
                equType.setValue(editText.getText().toString());
            }
        }
    }
}
