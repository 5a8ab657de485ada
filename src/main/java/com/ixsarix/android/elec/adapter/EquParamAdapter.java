/*
 * Renders one row per EquType parameter and picks its editor from the type's input code: a spinner
 * for "2", "21" and "40", a date field for "34", and a plain text field otherwise. Edits flow back
 * into the same EquType objects through ParamFocusListener on blur, OptionSelectedListener on a
 * spinner choice and DateSetListener2 on a date pick. The host activity therefore reads the
 * entered values from equTypes. Each bind also rewires the host activity's submit button and list
 * scroll listener to this adapter.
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
import com.ixsarix.android.elec.activity.EquipmentSelectedActivity;
import com.ixsarix.android.elec.activity.EquipmentSwitchActivity;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.EquType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 控制参数Adapter
 *
 */
public class EquParamAdapter extends BaseAdapter {

	Context context;
	List<EquType> equTypes;
	int layoutRes;
	/**
	 * Keyed by parameter code; each inner map goes from a stored option key to the label shown in
	 * the spinner.
	 */
	Map<String, Map<String, String>> valueMap;

	public EquParamAdapter(List<EquType> equTypes, Map<String, Map<String, String>> valueMap,
			Context context, int layoutRes) {
		this.equTypes = equTypes;
		this.valueMap = valueMap;
		this.context = context;
		this.layoutRes = layoutRes;
	}

	private List<String> getOptionValues(Map<String, Map<String, String>> valueMap, EquType equType) {
		// Labels come out in the inner map's iteration order; a code with no map gives an empty
		// list.
		List<String> values = new ArrayList<String>();
		Map<String, String> map = valueMap.get(equType.getCode());
		if (map != null) {
			Iterator<String> iterator = map.keySet().iterator();
			while (iterator.hasNext()) {
				String key = iterator.next();
				values.add(map.get(key));
			}
		}

		return values;
	}
	
	/**
	 * Walks the same key set as getOptionValues, so the index matches the spinner's label list;
	 * for example, keys A, B, C with value "B" give 1. An unmatched value or a missing map gives
	 * 0, the first option.
	 */
	private int getSelectedIndex(Map<String, Map<String, String>> valueMap, EquType equType){
		
		Map<String,String> map = valueMap.get(equType.getCode());

		if(map != null){
			int i = -1;
			Iterator<String> iterator = map.keySet().iterator();
			while(iterator.hasNext()){
				String key = iterator.next();
				i++;
				if(key.equals(equType.getValue())){
					return i;
				}
			}
		}
		return 0;
	}

	@Override
	public int getCount() {
		return equTypes == null ? 0 : equTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ParamViewHolder holder;
		if (view == null) {
			holder = new ParamViewHolder();
			view = LayoutInflater.from(context).inflate(layoutRes, null);
			holder.nameText = (TextView) view.findViewById(R.id.nametext);
			holder.valueEdit = (EditText) view.findViewById(R.id.edit_equparam_value);
			holder.spinnerLayout = (LinearLayout) view.findViewById(R.id.layout_equparam_spinner);
			holder.spinner = (Spinner) view.findViewById(R.id.spinner_equparam_value);
			holder.arrowIcon = (ImageView) view.findViewById(R.id.image_equparam_arrow);
			holder.optionLayout = (LinearLayout) view.findViewById(R.id.layout_equparam_option);
			holder.optionEdit = (EditText) view.findViewById(R.id.edit_equparam_option);
			holder.divider = (View) view.findViewById(R.id.view_equparam_divider);
			view.setTag(holder);

		} else {
			holder = (ParamViewHolder) view.getTag();
		}

		EquType equType = equTypes.get(position);

		if ("1".equals(equType.getInputType())) {
			holder.valueEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);// 多行文本输入
		} else if ("11".equals(equType.getInputType()) || "12".equals(equType.getInputType()) || "13".equals(equType.getInputType())) {
			holder.valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);// 带符号的小数输入
		}

		// Rows are recycled, so every editor is cleared, hidden and re-enabled before the branches
		// below show the one this parameter needs.
		holder.valueEdit.setText("");
		holder.optionEdit.setText("");
		holder.optionLayout.setVisibility(View.GONE);
		holder.spinnerLayout.setVisibility(View.GONE);
		holder.valueEdit.setVisibility(View.GONE);
		holder.nameText.setText(equType.getName());

		holder.valueEdit.setEnabled(true);
		holder.valueEdit.setFocusable(true);//设置输入框可聚集
		holder.valueEdit.setFocusableInTouchMode(true);//设置触摸聚焦
		//setVisibility(ViewGroup.GONE),把正在获得焦点的控件隐藏后，会重新选择一个控件获得焦点
		//setVisibility(ViewGroup.VISIBLE)，由不可见变为可见，状态发生了改变，也会重新选择一个控件获得焦点
		//如果使setVisibility由不可见变为可见时，此时onclick被禁用，可以将setVisibility作为修改onclick的分界线进行处理
		holder.valueEdit.setOnClickListener(null);

		// Attached to every row, so typed text is written into this EquType when the field loses
		// focus.
		holder.valueEdit.setOnFocusChangeListener(new ParamFocusListener(this,equType));

		// SUB_NAME is shown read-only, but its input code still runs through the branches below.
		if ("SUB_NAME".equals(equType.getCode())) {
			holder.valueEdit.setText(equType.getValue());
			holder.valueEdit.setEnabled(false);
			holder.valueEdit.setVisibility(View.VISIBLE);
		}

		if ("2".equals(equType.getInputType()) || "21".equals(equType.getInputType()) || "40".equals(equType.getInputType())) {

			holder.spinnerLayout.setVisibility(View.VISIBLE);

			List<String> values = getOptionValues(valueMap, equType);

			ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, R.layout.listitem_spaniner_option, values);
			arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			holder.spinner.setAdapter(arrayAdapter);
			arrayAdapter.notifyDataSetChanged();

			holder.spinner.setOnItemSelectedListener(new OptionSelectedListener(this,position,equType,holder.optionLayout));
			holder.optionEdit.setOnFocusChangeListener(new ParamFocusListener(this,equType));	

			// Takes the custom-entry path in two cases: the type is "21" with value "-999", or a
			// non-empty value is not a key of the option map and at least one option exists. For
			// example, with keys "1", "2", "-999" and value "abc", the last option is selected and
			// "abc" is shown in the custom field.
			if( ("21".equals(equType.getInputType())) && "-999".equals(equType.getValue()) || (!StringUtils.isEmpty(equType.getValue()) && valueMap.get(equType.getCode()) != null && !valueMap.get(equType.getCode()).containsKey(equType.getValue())) && values.size()>0 ){
				holder.optionLayout.setVisibility(View.VISIBLE);
				// Relies on the custom option being last in the map's iteration order.
				holder.spinner.setSelection(values.size() - 1);
				if(!"-999".equals(equType.getValue())){
					holder.optionEdit.setText(equType.getValue());
				}
				
			}else{
				int index = getSelectedIndex(valueMap,equType);
				holder.spinner.setSelection(index);
			}
			
		} else if ("34".equals(equType.getInputType())) {
			holder.valueEdit.setVisibility(View.VISIBLE);
			holder.valueEdit.setText(equType.getValue());
			// Not focusable, so a tap reaches the click listener and opens the picker instead of
			// the keyboard.
			holder.valueEdit.setFocusable(false);

			// A new calendar per bind starts the picker at the current date, not at the stored
			// value.
			final Calendar calendar = Calendar.getInstance();
			final EditText editText = holder.valueEdit;
			holder.valueEdit.setOnClickListener(new DatePickClickListener(this,calendar,editText,equType));

		} else {
			holder.valueEdit.setVisibility(View.VISIBLE);
			holder.valueEdit.setText(equType.getValue());
		}

		// Runs on every bind; each call replaces the previous listeners, and all of them point at
		// this adapter.
		if (context instanceof EquipmentSwitchActivity) {
			EquipmentSwitchActivity activity = (EquipmentSwitchActivity) context;
			activity.submitButton.setOnClickListener(new RefreshClickListener(this));
			activity.equListView.setOnScrollListener(new ScrollStateListener(this));
		} else if (context instanceof EquipmentSelectedActivity) {
			EquipmentSelectedActivity activity = (EquipmentSelectedActivity) context;
			activity.submitButton.setOnClickListener(new RefreshClickListener(this));
			activity.listView.setOnScrollListener(new ScrollStateListener(this));
		}

		return view;
	}

}
