/*
 * Keeps costText equal to the selected service's standard total price times the number in
 * factorEdit, recomputed after each edit; only afterTextChanged does any work.
 */
package com.ixsarix.android.elec.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixsarix.android.elec.common.StringUtils;

class CustomAddOrderPriceWatcher implements TextWatcher {

	final CustomAddOrderActivity activity;

	CustomAddOrderPriceWatcher(final CustomAddOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
	}

	@Override
	public void afterTextChanged(final Editable s) {
		// With no service, no standard price or an empty factor, costText keeps its last value.
		if (null != activity.selectedService
				&& null != activity.selectedService.getStandardTotalPrice()) {
			if (!StringUtils.isEmpty(activity.factorEdit.getText().toString())) {
				try {
					// Price 200 and factor 1.5 give 300.0, which is shown as "300.0"; the factor
					// is read from factorEdit, not from s.
					double total = activity.selectedService.getStandardTotalPrice()
							.doubleValue()
							* Double.parseDouble(activity.factorEdit.getText()
									.toString());
					activity.costText.setText(String.valueOf(total));
				} catch (NumberFormatException e) {
					// partial input such as "." or "-"; wait for more text
				}
			}
		}
	}

}
