/*
 * Handles the dialog's confirm button: copies the typed text into the shared item, then either
 * keeps the dialog open when the text is empty, or saves the item as flagged and closes the
 * dialog.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquModelItem;

class AbnormalConfirmListener implements View.OnClickListener {
	
	final AbnormalDialogListener owner;
	final EditText editText;
	
	AbnormalConfirmListener(AbnormalDialogListener owner, EditText editText) {
		this.owner = owner;
		this.editText = editText;
	}

	@Override
	public void onClick(View v) {
		Context context = owner.adapter.context;
		try {
			owner.item.setAbnormalContent(editText.getText().toString());
			// Empty text leaves the dialog open and sets the value to "1", which getView draws as
			// a checked box on the next redraw.
			if (StringUtils.isEmpty(owner.item.getAbnormalContent())) {
				Toast.makeText(context, "请填写异常信息！", Toast.LENGTH_SHORT).show();
				owner.item.setItemValue("1");
			} else {
				owner.abnormalView.setText(editText.getText().toString());
				// A fresh item carrying only the id, value "2" and the text goes to saveItem; the
				// shared item is then set to "2" to match.
				EquModelItem tmpItem = new EquModelItem();
				tmpItem.setItemId(owner.itemId);
				tmpItem.setItemValue("2");
				tmpItem.setAbnormalContent(owner.abnormalView.getText()
						.toString());
				owner.adapter.saveItem(tmpItem);
				owner.item.setItemValue("2");
				owner.dialog.cancel();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
