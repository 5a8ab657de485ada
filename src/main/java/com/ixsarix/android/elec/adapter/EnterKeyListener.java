package com.ixsarix.android.elec.adapter;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Returning true consumes hardware Enter actions. Soft-keyboard actions have a null event and keep
 * their default handling.
 */
class EnterKeyListener implements TextView.OnEditorActionListener {
	
	final AbnormalDialogListener owner;
	
	EnterKeyListener(AbnormalDialogListener owner) {
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// event is null when the action comes from the soft keyboard
		return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
	}
}
