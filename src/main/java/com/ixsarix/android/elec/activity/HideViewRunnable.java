/*
 * Runnable that hides the bank screen's letter overlay by setting it GONE. When posted with a
 * delay, the overlay disappears once that delay has passed.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

//Referenced classes of package com.ixsarix.android.elec.activity:
//ChooseBankActivity

class HideViewRunnable implements Runnable {
	HideViewRunnable(ChooseBankActivity chooseBankActivity)
	{
		chooseActivity = chooseBankActivity;
	}

	public void run() {
		chooseActivity.letterOverlay.setVisibility(View.GONE);
	}
	
	final ChooseBankActivity chooseActivity;

}
