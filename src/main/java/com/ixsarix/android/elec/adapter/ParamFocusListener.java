/*
 * Writes a parameter field's text into its EquType when the field loses focus. Text that
 * StringUtils.isEmpty reports as empty is ignored, so clearing a field keeps the old value.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.EditText;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquType;

class ParamFocusListener implements View.OnFocusChangeListener {

	final EquParamAdapter adapter;
	EquType type;

	public ParamFocusListener(EquParamAdapter adapter, EquType type) {
		this.adapter = adapter;
		this.type = type;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			EditText editText = (EditText) v;
			if (!StringUtils.isEmpty(editText.getText().toString())) {
				type.setValue(editText.getText().toString());
			}
		}
	}

}
