/*
 * Drives the flag on one checkbox row: clicking the checkbox or its abnormal text either clears
 * the flag or opens a dialog for the abnormal text. EquModelAdapter creates one per binding and
 * fills item, abnormalView and itemId through the setters before any click. The confirm and cancel
 * listeners read these fields and the dialog field directly, so showAbnormalDialog must run before
 * they can fire. Values are strings, and "2" is the flagged state.
 */
package com.ixsarix.android.elec.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquModelItem;

class AbnormalDialogListener implements View.OnClickListener,
		TextView.OnEditorActionListener {

	final EquModelAdapter adapter;

	EquModelItem item;
	TextView abnormalView;
	String itemId;

	Dialog dialog;

	AbnormalDialogListener(EquModelAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Builds a new dialog on each call and stores it in dialog, which the button listeners close.
	 */
	private void showAbnormalDialog() {
		View view = LayoutInflater.from(adapter.context).inflate(
				R.layout.input_abnormal_dialog, null);
		view.setBackgroundResource(android.R.color.white);
		Button confirmButton = (Button) view
				.findViewById(R.id.input_dialog_confirm_button);
		ImageView cancelView = (ImageView) view
				.findViewById(R.id.dialog_title_cancel_img);
		EditText abnormalEditText = (EditText) view
				.findViewById(R.id.input_model_name);
		// Fills in any earlier text, so reopening the dialog edits it instead of starting empty.
		if (!StringUtils.isEmpty(item.getAbnormalContent())) {
			abnormalEditText.setText(item.getAbnormalContent());
		}
		abnormalEditText.setOnEditorActionListener(new EnterKeyListener(this));
		confirmButton.setOnClickListener(new AbnormalConfirmListener(this,
				abnormalEditText));
		cancelView.setOnClickListener(new AbnormalCancelListener(this));

		AlertDialog alertDialog = new AlertDialog.Builder(adapter.context).create();
		dialog = alertDialog;
		alertDialog.setView(view, 0, 0, 0, 0);
		alertDialog.show();
		alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Not cancelable, so the back key and outside taps leave it open; only confirm or the
		// cancel image close it.
		alertDialog.setCancelable(false);
	}

	public void setAbnormalView(TextView abnormalView) {
		this.abnormalView = abnormalView;
	}

	public void setItem(EquModelItem item) {
		this.item = item;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == abnormalView.getId()) {
			showAbnormalDialog();
			abnormalView.setVisibility(View.VISIBLE);
		} else {
			// A checkbox click on a row already at "2" clears the text, resets the value to "1",
			// saves and hides the text; any other click opens the dialog.
			if ("2".equals(item.getItemValue())) {
				item.setItemValue("1");
				item.setAbnormalContent(null);
				item.setItemId(itemId);
				adapter.saveItem(item);
				adapter.notifyDataSetChanged();
				abnormalView.setVisibility(View.GONE);
			} else {
				showAbnormalDialog();
				abnormalView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
	}
}
