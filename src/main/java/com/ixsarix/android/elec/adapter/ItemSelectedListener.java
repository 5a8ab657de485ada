/*
 * Turns a spinner choice back into an option key and, when the host activity's flag allows, stores
 * it in the row's EquType. The selected row's text is matched against the labels in the adapter's
 * optionMap for the field's code. The first key whose label matches decides the result, so two
 * keys sharing a label resolve to whichever one the map yields first. The key "-999" on an input
 * type "21" field reveals the custom-input layout and stores the custom box's current text instead
 * of the key.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.DeviceMessageActivity;
import com.ixsarix.android.elec.activity.EquipmentChooseSwitchActivity;
import com.ixsarix.android.elec.domain.EquType;

import java.util.Iterator;
import java.util.Map;

class ItemSelectedListener implements AdapterView.OnItemSelectedListener{
    final EquTypeAdapter adapter;
    EquType type;
    LinearLayout container;
    /**
     * This is the row position in the adapter's list. The spinner index parameter of
     * onItemSelected shadows it, hence this.position below.
     */
    int position;
    public ItemSelectedListener(EquTypeAdapter adapter,int position,EquType type,LinearLayout container){
        this.adapter = adapter;
        this.type = type;
        this.container = container;
        this.position = position;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // Nothing happens without an item view, since the label is read from it.
        if (view != null) {
            EditText editText = (EditText) container.findViewById(R.id.custom_edit);
            String value = ((TextView) view).getText().toString();
            // The code must have an option map here, or the iteration below throws. EquTypeAdapter
            // attaches this listener only to option rows.
            Map<String, String> map = adapter.optionMap.get(type.getCode());
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (value != null && value.equals(map.get(key))) {
                    if("21".equals(type.getInputType())&&"-999".equals(key)){
                        container.setVisibility(View.VISIBLE);
                    }else{
                        container.setVisibility(View.GONE);
                    }
                    // Writes happen only while the host's flag is true. ScrollListener clears that
                    // flag while the list scrolls, so selections fired as rows are rebound
                    // mid-scroll leave the stored value alone. Other host types never write the
                    // value.
                    if(adapter.context instanceof EquipmentChooseSwitchActivity){
                        if(((EquipmentChooseSwitchActivity) adapter.context).loaded){
                            if(!"-999".equals(key)){
                                type.setValue(key);
                            }else{
                                // The custom text is read at selection time and may still be
                                // empty. Later typing is stored by the FocusChangeListener on the
                                // custom box.
                                type.setValue(editText.getText().toString());
                            }
                        }
                    }else if(adapter.context instanceof DeviceMessageActivity){
                        if(((DeviceMessageActivity) adapter.context).active){
                            if(!"-999".equals(key)){
                                type.setValue(key);
                            }else{
                                type.setValue(editText.getText().toString());
                            }
                        }
                    }
                    // Stores the same EquType object back at this row's position in the list.
                    adapter.equTypes.set(this.position,type);
                    break;
                }
            }
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
