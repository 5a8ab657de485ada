/*
 * Dialog button listener that finishes PayDemoActivity and ignores both the dialog and the index
 * of the button pressed.
 */
package com.ixsarix.android.elec.activity;

import android.content.DialogInterface;

/**
 * 
 * @类名: PayDemoExitClickListener
 * @描述: 程序结束
 */
class PayDemoExitClickListener implements DialogInterface.OnClickListener{
	final PayDemoActivity activity;

	PayDemoExitClickListener(PayDemoActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
