/*
 * Recomputes the shown cost from the transformer count after each edit, as count × 40 + 20. For
 * example, "3" gives 3 × 40 + 20 = 140. It reads the count field directly instead of the Editable
 * passed in. It leaves costView unchanged when the field is empty or does not parse.
 */
package com.ixsarix.android.elec.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixsarix.android.elec.common.StringUtils;

class PdfxjCustomAddOrderPriceWatcher implements TextWatcher {
	final PdfxjCustomAddOrderActivity activity;

	PdfxjCustomAddOrderPriceWatcher(PdfxjCustomAddOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

	@Override
	public void afterTextChanged(Editable arg0) {

		if (!StringUtils.isEmpty(activity.transformerCountEdit.getText().toString())) {
			try {
				activity.costView.setText(String
						.valueOf((Integer
								.parseInt(activity.transformerCountEdit
										.getText().toString()) * 40) + 20));
			} catch (NumberFormatException e) {
				// partial input such as "-"; wait for more text
			}
		}

	}
}
