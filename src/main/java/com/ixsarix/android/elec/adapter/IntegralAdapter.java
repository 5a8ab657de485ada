/*
 * Lists points records; each row shows the record number, the creation date, a type label and a
 * signed amount. The type code picks both the label and the sign: codes "1" and "2" show a minus
 * and code "0" shows a plus. A null list yields zero rows.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.Integral;

import java.util.List;

public class IntegralAdapter extends BaseAdapter {
	
	private List<Integral> integrals;
	private Context context;
	private int layoutId;
	
	public IntegralAdapter(List<Integral> integrals, Context context, int layoutId) {
		this.integrals = integrals;
		this.context = context;
		this.layoutId = layoutId;
	}

	@Override
	public int getCount() {
		return integrals == null ? 0 : integrals.size() ;
	}

	/**
	 * Returns the position itself rather than the record.
	 */
	@Override
	public Object getItem(int index) {
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup viewGroup) {
		IntegralViewHolder viewHolder;
		if(view == null){
			viewHolder = new IntegralViewHolder();
			view = LayoutInflater.from(context).inflate(layoutId, null);
			viewHolder.integralNo = (TextView) view.findViewById(R.id.integral_cardno);
			viewHolder.integralValue = (TextView) view.findViewById(R.id.integral_value);
			viewHolder.createDate = (TextView) view.findViewById(R.id.integral_createdate);
			viewHolder.typeLabel = (TextView) view.findViewById(R.id.integral_type);
			view.setTag(viewHolder);
		}else {
			viewHolder = (IntegralViewHolder) view.getTag();
		}
		Integral integral = integrals.get(index);
		viewHolder.createDate.setText(integral.getCreateDate());
		viewHolder.integralNo.setText(integral.getIntegralNo());
		// The type is compared through its toString, so any object whose text is the code matches,
		// and a null type throws NullPointerException. For example, type "1" with integral 50
		// shows "-50", and type "0" with 50 shows "+50".
		if ("1".equals(integral.getIntegralType().toString())) {
			viewHolder.typeLabel.setText("兑换");
			viewHolder.integralValue.setText("-" + integral.getIntegral());
		} else if("2".equals(integral.getIntegralType().toString())){
			viewHolder.typeLabel.setText("过期");
			viewHolder.integralValue.setText("-" + integral.getIntegral());
		} else if ("0".equals(integral.getIntegralType().toString())) {
			viewHolder.typeLabel.setText("新增");
			viewHolder.integralValue.setText("+" + integral.getIntegral());
		}
		return view;
	}

}
