/*
 * After each edit, recomputes the cost as the selected service's standard total price times the
 * coefficient typed into coefficientInput.
 */
package com.ixsarix.android.elec.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixsarix.android.elec.common.StringUtils;

class TyfwPriceTextWatcher implements TextWatcher {
	final TyfwCustomAddOrderActivity activity;

	TyfwPriceTextWatcher(final TyfwCustomAddOrderActivity parent) {
		this.activity = parent;
	}

	@Override
	public void afterTextChanged(final Editable arg0) {
		// Nothing changes until a service with a price is selected and the coefficient field is
		// non-empty; for example, a price of 200 and a coefficient of 1.5 show 300.0.
		if ((this.activity.selectedService != null)
				&& (this.activity.selectedService.getStandardTotalPrice() != null)
				&& !StringUtils.isEmpty(this.activity.coefficientInput
						.getText().toString())) {
			try {
				this.activity.costText
						.setText(String.valueOf(this.activity.selectedService
										.getStandardTotalPrice().doubleValue() * Double
										.parseDouble(this.activity.coefficientInput
												.getText().toString())));
			} catch (final NumberFormatException e) {
				// partial input such as "." or "-"; keep the previous cost
			}
		}
	}

	/**
	 * Only afterTextChanged does any work; the other two callbacks are empty.
	 */
	@Override
	public void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {

	}

	@Override
	public void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {

	}
}
