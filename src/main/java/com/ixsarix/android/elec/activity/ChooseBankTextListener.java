/*
 * Text-change callback tied to ChooseBankActivity. onTextChanged ignores the text, so typing has
 * no effect through this listener.
 */
package com.ixsarix.android.elec.activity;

import com.ixsarix.android.elec.widget.TextChangeListener;

class ChooseBankTextListener implements TextChangeListener {
	ChooseBankTextListener(ChooseBankActivity chooseBankActivity)
	{
		chooseActivity = chooseBankActivity;
	}

	@Override
	public void onTextChanged(String string) {
	}
	
	final ChooseBankActivity chooseActivity;

}
