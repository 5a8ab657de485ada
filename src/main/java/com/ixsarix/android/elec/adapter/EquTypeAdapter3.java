/*
 * Renders equipment types as expandable rows, each holding a nested HeighListView fed by an
 * EquTypeAdapter2 over the type's sub-types. A type's isChoose field holds the open state: "0"
 * means expanded, with the down arrow and the sub-list shown when it has entries, and any other
 * value means collapsed. TypeToggleListener flips that field on tap, so the next bind redraws the
 * row in the same state.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.ListHeightUtil;
import com.ixsarix.android.elec.domain.EquType;
import com.ixsarix.android.elec.widget.HeighListView;

import java.util.List;

/**
 * 控制开关设备类型Adapter
 *
 */
public class EquTypeAdapter3 extends BaseAdapter {

	Context context;
	List<EquType> typeList;
	int layoutRes;

	public EquTypeAdapter3(List<EquType> typeList, Context context,
			int layoutRes) {
		this.typeList = typeList;
		this.context = context;
		this.layoutRes = layoutRes;
	}

	@Override
	public int getCount() {
		return typeList == null ? 0 : typeList.size();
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

		TypeViewHolder holder;
		if (view == null) {
			holder = new TypeViewHolder();
			view = LayoutInflater.from(context).inflate(layoutRes, null);
			holder.layout = (RelativeLayout) view.findViewById(R.id.layout_list_equ);
			holder.arrowButton = (ImageButton) view.findViewById(R.id.image_equtype_arrow);
			holder.nameText = (TextView) view.findViewById(R.id.text_equtype_name);
			holder.subList = (HeighListView) view.findViewById(R.id.list_equtype);
			view.setTag(holder);
		} else {
			holder = (TypeViewHolder) view.getTag();
		}

		EquType equType = typeList.get(position);

		holder.nameText.setText(equType.getName());
		
		if ("0".equals(equType.getIsChoose())) {
			holder.arrowButton.setBackgroundResource(R.drawable.icon_xia);
			if(equType.getTypeList()!=null && equType.getTypeList().size()>0){
				holder.subList.setVisibility(View.VISIBLE);
			}
		} else {
			holder.arrowButton.setBackgroundResource(R.drawable.icon_you);
			holder.subList.setVisibility(View.GONE);
		}
		
		List<EquType> subList = equType.getTypeList();
		// The nested adapter is rebuilt on every bind, since a recycled row may have shown another
		// type's sub-types.
		EquTypeAdapter2 adapter = new EquTypeAdapter2(subList,context,R.layout.item_equtype2);
		holder.subList.setAdapter(adapter);
		ListHeightUtil.setListViewHeight(holder.subList);

		// A new listener per bind ties the click to this row's current views and EquType; all
		// three setters must run before a click, because onClick uses them unchecked.
		TypeToggleListener listener = new TypeToggleListener(this);
		listener.setArrowButton(holder.arrowButton);
		listener.setSubList(holder.subList);
		listener.setEquType(equType);
		holder.layout.setOnClickListener(listener);
		
		return view;
	}

}
