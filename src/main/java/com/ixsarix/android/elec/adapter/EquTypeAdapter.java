/*
 * Renders a list of EquType fields as rows. Per row it uses a text or numeric edit box, a spinner
 * of options taken from optionMap by the field's code, or a tap-to-pick date field. The
 * adapter-wide state and subState strings pick the mode: state "1" with subState "1" is editable,
 * state "2" or subState "2" is read-only, and any other combination shows only the field name.
 * Input flows back into the EquType objects through FocusChangeListener, ItemSelectedListener and
 * DateSetListener. ScrollListener, set on the host activity's list on each bind, toggles a flag on
 * that activity, and the flag gates spinner write-backs.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.DeviceMessageActivity;
import com.ixsarix.android.elec.activity.EquipmentChooseSwitchActivity;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EquTypeAdapter extends BaseAdapter {
    List<EquType> equTypes;
    Context context;
    /**
     * Maps a field code to its options, each option key mapped to the label shown in the spinner.
     * The inner map's iteration order fixes the spinner order.
     */
    Map<String,Map<String,String>> optionMap;
    int layoutId;
    /**
     * Together with subState, this value selects editable or read-only rows in getView; only "1"
     * and "2" are acted on.
     */
    private String state;
    private String label;
    private String subState;

	public EquTypeAdapter(List<EquType> equTypes,Map<String,Map<String,String>> optionMap,Context context,int layoutId,String state,String label,String subState){
		super();
		this.equTypes = equTypes;
		this.optionMap = optionMap;
		this.context = context;
        this.layoutId = layoutId;
        this.state = state;
        this.label = label;
        this.subState = subState;
	}

    /**
     * Returns the text shown in the edit box. For option fields (input types "2", "21", "40") it
     * translates the stored key to its label, returns the raw value when that value is not an
     * option key, and returns null when the code has no option map. Other fields show the raw
     * value. For example, with options {"a"="Alpha"}, a value "a" yields "Alpha" and a value "z"
     * yields "z".
     */
    private String obtainName(Map<String,Map<String,String>> optionMap,EquType equType){
        String name = null;
        if("21".equals(equType.getInputType()) || "2".equals(equType.getInputType())||"40".equals(equType.getInputType())){
            Map<String,String> map = optionMap.get(equType.getCode());
            if(map!=null) {
                if(!map.containsKey(equType.getValue())){
                    name = equType.getValue();
                    return name;
                }
                // The key is known to be present here, so this loop ends with the same label that
                // map.get would give.
                Iterator iterator = map.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    if (key.equals(equType.getValue())) {
                        name = map.get(key);
                    }
                }
            }
        } else{
            name = equType.getValue();
        }
        return name;
    }
	
	@Override
	public int getCount() {
		// A null list yields zero rows.
		return equTypes == null ? 0:equTypes.size();
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
        EquTypeViewHolder holder = null;
        if(convertView == null){
            holder = new EquTypeViewHolder();
            convertView = LayoutInflater.from(context).inflate(layoutId,null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_text);
            holder.valueEdit = (EditText) convertView.findViewById(R.id.value_edit);
            holder.spinnerLayout = (LinearLayout) convertView.findViewById(R.id.spinner_layout);
            holder.spinner = (Spinner) convertView.findViewById(R.id.spinner);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.arrow_icon);
            holder.inputLayout = (LinearLayout) convertView.findViewById(R.id.custom_layout);
            holder.customEdit = (EditText) convertView.findViewById(R.id.custom_edit);
            holder.divider = convertView.findViewById(R.id.divider);
            convertView.setTag(holder);
        }else{
            holder = (EquTypeViewHolder) convertView.getTag();
        }
        final EquType current = equTypes.get(position);
        // Only input type "1" (multi-line text) and types "11", "12" and "13" (signed decimal
        // numbers) change the keyboard. Other types leave the edit box's input type as it was.
        if("1".equals(current.getInputType())){
            holder.valueEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }else if("11".equals(current.getInputType())||"12".equals(current.getInputType())||"13".equals(current.getInputType())){
            holder.valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        // Every row first hides all three input areas and restores the enabled, focusable and
        // listener state, because a recycled row may still carry the settings of a different
        // field. The branches below then reveal only what this row needs.
        holder.inputLayout.setVisibility(View.GONE);
        holder.spinnerLayout.setVisibility(View.GONE);
        holder.valueEdit.setVisibility(View.GONE);
        holder.nameView.setText(current.getName());
        holder.valueEdit.setText(obtainName(optionMap, current));
        holder.spinner.setEnabled(true);
        holder.valueEdit.setEnabled(true);
        holder.valueEdit.setFocusable(true);
        holder.valueEdit.setFocusableInTouchMode(true);
        holder.valueEdit.setOnClickListener(null);
        // When the box loses focus, this listener copies the typed text back into this row's
        // EquType.
        holder.valueEdit.setOnFocusChangeListener(new FocusChangeListener(this, current));
        if(this.state!=null&&"1".equals(this.state)){
            if(this.subState!=null&&"1".equals(subState)){
                // Option fields get the spinner, and the edit box stays hidden.
                if ("2".equals(current.getInputType()) || "21".equals(current.getInputType())||"40".equals(current.getInputType())) {
                    holder.spinnerLayout.setVisibility(View.VISIBLE);
                    holder.spinner.setVisibility(View.VISIBLE);
                    holder.spinner.setEnabled(true);
                    List<String> arrayList = (List<String>) buildOptionData(optionMap, current).get("list");
                    // The index comes back as a string. It parses to the spinner position of the
                    // stored key, or to -1 when no key matches.
                    int index = Integer.parseInt(buildOptionData(optionMap, current).get("index").toString());
                    final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_dropdown_item, arrayList);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    holder.spinner.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // The listener keeps this row's position and the custom-input layout, so a
                    // selection can show or hide that layout and write the chosen key back.
                    holder.spinner.setOnItemSelectedListener(new ItemSelectedListener(this,position,current,holder.inputLayout));
                    holder.customEdit.setOnFocusChangeListener(new FocusChangeListener(this, current));
                    // Operator precedence groups this as (type "21" and value "-999") or (value
                    // non-empty, option map present, value not one of its keys, list non-empty).
                    // Either case shows the custom input and selects the last spinner entry. For
                    // example, with option keys x and -999, a stored value abc selects the last
                    // entry and puts abc into the custom box.
                    if("21".equals(current.getInputType())&&"-999".equals(current.getValue())||(!StringUtils.isEmpty(current.getValue())&&optionMap.get(current.getCode())!=null&&!optionMap.get(current.getCode()).containsKey(current.getValue())&&arrayList.size()>0)){
                        holder.inputLayout.setVisibility(View.VISIBLE);
                        holder.spinner.setSelection(arrayList.size()-1);
                        // A value of "-999" is not copied into the custom box; any other value is.
                        if(!"-999".equals(current.getValue())){
                            holder.customEdit.setText(current.getValue());
                        }
                    }else {
                        holder.spinner.setSelection(index);
                    }
                } else {
                    // Input type "34" makes the edit box a tap target. The box cannot take focus,
                    // and a tap opens the picker through DateClickListener, with a calendar set to
                    // the current time on each bind.
                    if("34".equals(current.getInputType())){
                        holder.valueEdit.setFocusable(false);
                        holder.valueEdit.setVisibility(View.VISIBLE);
                        final Calendar calendar = Calendar.getInstance();
                        holder.valueEdit.setOnClickListener(new DateClickListener(this,calendar,holder.valueEdit,current));
                    }else{
                        holder.valueEdit.setVisibility(View.VISIBLE);
                    }
                }
            }else if(this.subState!=null&&"2".equals(subState)){
                // SubState "2" shows the value read-only: the spinner is disabled and the edit box
                // cannot take focus. For option fields this displays the label from obtainName
                // instead of a spinner.
                holder.spinner.setEnabled(false);
                holder.valueEdit.setFocusable(false);
                holder.valueEdit.setVisibility(View.VISIBLE);
            }
        }
        else if(this.state!=null&&"2".equals(state)){
            // State "2" gives the same read-only row whatever subState is.
            holder.spinner.setEnabled(false);
            holder.valueEdit.setFocusable(false);
            holder.valueEdit.setVisibility(View.VISIBLE);
        }
        // Only these two host activity types get the scroll listener. Each bind replaces the
        // listener on their list with a new one for this adapter.
        if(context instanceof EquipmentChooseSwitchActivity){
            ((EquipmentChooseSwitchActivity)context).typeListView.setOnScrollListener(new ScrollListener(this));
        }else if(context instanceof DeviceMessageActivity){
            ((DeviceMessageActivity)context).listView.setOnScrollListener(new ScrollListener(this));
        }
        return convertView;
	}

    /**
     * Builds the spinner data for a field. "list" holds the option labels in the option map's
     * iteration order. "index" holds, as a string, the zero-based position of the key equal to the
     * stored value. The counter i is one-based and is stored minus one, so keys [a, b, c] with
     * value b give index "1". No match gives "-1", and a missing map gives "-1" with an empty
     * list.
     */
    private Map buildOptionData(Map<String,Map<String,String>> optionMap,EquType equType){
        List<String> options = new ArrayList<String>();
        Map<String ,String> map = optionMap.get(equType.getCode());
        int index = 0;
        int i = 0;
        Map data = new HashMap();
        if(map!=null){
            Iterator it = map.keySet().iterator();
            while(it.hasNext()){
                String key = (String) it.next();
                i++;
                if(key.equals(equType.getValue())){
                    index = i;
                }
                options.add(map.get(key));
            }
        }
        data.put("index",String.valueOf(index-1));
        data.put("list",options);
        return data;
    }
}
