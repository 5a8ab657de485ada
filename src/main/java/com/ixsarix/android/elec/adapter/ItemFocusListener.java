/*
 * Saves a row's field when it loses focus. On gaining focus it points focusedEditText and
 * currentItemId at this row's field and id. On losing focus it writes that field's text to the
 * item and, through a new EquipmentDao, to storage under that id. Until the row first gains focus,
 * both hold what the activity passed in.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.EditText;

import com.ixsarix.android.elec.common.WrappedException;
import com.ixsarix.android.elec.dao.EquipmentDao;
import com.ixsarix.android.elec.dao.sqlite.EquipmentDaoImpl;
import com.ixsarix.android.elec.domain.EquModelItem;

class ItemFocusListener implements View.OnFocusChangeListener {

    final EquModelAdapter adapter;
    String initialText;
    String defaultItemId;
    EditText editText;
    EquModelItem item;
    EditText focusedEditText;
    String currentItemId;

    public ItemFocusListener(EquModelAdapter adapter, String initialText, String defaultItemId, EditText editText,
            EquModelItem item, EditText focusedEditText, String currentItemId) {
        super();
        this.adapter = adapter;
        this.initialText = initialText;
        this.defaultItemId = defaultItemId;
        this.editText = editText;
        this.item = item;
        this.focusedEditText = focusedEditText;
        this.currentItemId = currentItemId;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // With no field (null), nothing is saved; a failed update is only printed, and the
        // in-memory item keeps the new value.
        if (hasFocus == false && this.focusedEditText != null) {
            EquipmentDao dao = new EquipmentDaoImpl(this.adapter.context);
            EquModelItem tmpItem = new EquModelItem();
            tmpItem.setItemId(this.currentItemId);
            tmpItem.setItemValue(this.focusedEditText.getText().toString());
            this.item.setItemValue(this.focusedEditText.getText().toString());
            try {
                dao.updateItem(tmpItem);
            } catch (WrappedException ex) {
                ex.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (hasFocus) {
            // Switches to this row's own field and id, so later saves go to this item.
            this.focusedEditText = this.editText;
            this.currentItemId = this.defaultItemId;
        }
    }
}
