/*
 * Turns a list of BugInfo records into list rows, one row per record, showing the line name,
 * inspection item, defect name, remark and creation date. Each row view is inflated once and then
 * reused through an ItemHolder stored in the view's tag, so rebinding only resets the text. Every
 * bind gives the row container a new BugInfoClickListener that carries this adapter, the record
 * and its position.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.BugInfo;

import java.util.List;

public class BugListAdapter extends BaseAdapter {

	Context context;
	int layoutId;

	String queryDate;
	String companyName;
	String lineName;
	String itemName;
	String typeCode;
	
	List<BugInfo> bugs;
	
	public BugListAdapter(List<BugInfo> bugs,
			Context context, int layoutId, String queryDate,
			String companyName, String lineName, String itemName, String typeCode) {
		this.bugs = bugs;
		this.context = context;
		this.layoutId = layoutId;
		this.queryDate = queryDate;
		this.companyName = companyName;
		this.lineName = lineName;
		this.itemName = itemName;
		this.typeCode = typeCode;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return this.bugs == null ? 0 : this.bugs.size();
	}

	@Override
	public Object getItem(int index) {
		// Returns the position itself rather than the BugInfo, so callers that need the record
		// must read bugs at that position.
		return index;
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup viewGroup) {
		
		ItemHolder holder;
		// With no recycled view, inflate the layout and cache its child views in a holder.
		// Otherwise the holder comes back from the tag, which assumes each recycled view came from
		// this adapter's layout.
		if (convertView == null) {
			holder = new ItemHolder();
			convertView = LayoutInflater.from(this.context).inflate(this.layoutId,null);
			holder.titleView = (TextView)convertView.findViewById(R.id.title);
			holder.nameView = (TextView)convertView.findViewById(R.id.name);
			holder.durationView = (TextView)convertView.findViewById(R.id.duration);
			holder.viewedView = (TextView)convertView.findViewById(R.id.remark);
			holder.infoView = (TextView)convertView.findViewById(R.id.info);
			holder.container = (LinearLayout)convertView.findViewById(R.id.bug_item);
			
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder)convertView.getTag();
		}
		
		BugInfo bugInfo = bugs.get(index);
		holder.titleView.setText(bugInfo.getLineName());
		holder.nameView.setText("检查项目："+bugInfo.getItemName());
		holder.durationView.setText("缺陷名称："+bugInfo.getBugName());
		// The remark label is written on every bind, even when the remark is empty, so a recycled
		// row never keeps the previous record's remark.
		if (!StringUtils.isEmpty(bugInfo.getRemark())){
			holder.viewedView.setText("备注："+bugInfo.getRemark());
		}
		else{
			holder.viewedView.setText("备注：");
		}
		
		holder.infoView.setText(bugInfo.getCreateDate());
		// A new listener is attached on each bind so a click refers to the record shown now, not
		// to the one the recycled row held before.
		holder.container.setOnClickListener(new BugInfoClickListener(this,bugInfo,index));
		
		return convertView;
	}

	
}
