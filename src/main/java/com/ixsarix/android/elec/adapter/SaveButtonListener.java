/*
 * Saves from the hosting activity's button. It first moves focus to the button, so a focused row
 * field loses focus and its ItemFocusListener saves it. Then it stores the text of its own
 * editText under itemId. A toast reports the outcome on every click.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixsarix.android.elec.common.WrappedException;
import com.ixsarix.android.elec.dao.EquipmentDao;
import com.ixsarix.android.elec.dao.sqlite.EquipmentDaoImpl;
import com.ixsarix.android.elec.domain.EquModelItem;

class SaveButtonListener implements View.OnClickListener {

    final EquModelAdapter adapter;
    /**
     * Field and id taken from the activity when the row was bound; a null field skips the direct
     * save.
     */
    EditText editText;
    String itemId;
    Button saveButton;

    public SaveButtonListener(EquModelAdapter adapter, EditText editText, String itemId, Button saveButton) {
        super();
        this.adapter = adapter;
        this.editText = editText;
        this.itemId = itemId;
        this.saveButton = saveButton;
    }

    @Override
    public void onClick(View v) {
        EquipmentDao dao = new EquipmentDaoImpl(this.adapter.context);
        boolean failed = false;
        try {
            this.saveButton.setFocusable(true);
            this.saveButton.setFocusableInTouchMode(true);
            this.saveButton.requestFocus();
            this.saveButton.requestFocusFromTouch();
            if (this.editText != null) {
                EquModelItem tmpItem = new EquModelItem();
                tmpItem.setItemId(this.itemId);
                tmpItem.setItemValue(this.editText.getText().toString());
                dao.updateItem(tmpItem);
                // Cleared after one save, so later clicks only move focus and report success.
                this.editText = null;
                this.itemId = null;
            }
        } catch (WrappedException ex) {
            ex.printStackTrace();
            failed = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            failed = true;
        } finally {
            // In finally, so the toast shows even when the update throws; failed picks which
            // message is shown.
            Toast.makeText(this.adapter.context, failed ? "保存失败！" : "保存成功！", Toast.LENGTH_SHORT).show();
        }
    }
}
