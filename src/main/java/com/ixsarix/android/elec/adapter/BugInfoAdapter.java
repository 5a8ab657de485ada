/*
 * Lists bug records for QueXianMessageActivity and deletes them. getView binds each BugInfo into a
 * recycled row and attaches a modify listener and a delete listener, each carrying that row's
 * position. A delete goes from the click, through the confirm dialog and deleteBug, to
 * BugDeleteResponseHandler. Those steps share state through this adapter's package-private fields
 * such as position, itemId, result and message.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.activity.QueXianMessageActivity;
import com.ixsarix.android.elec.api.BugTowerApi;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.BugInfo;
import com.loopj.android.http.TextHttpResponseHandler;

import java.util.List;
import java.util.Map;

public class BugInfoAdapter extends BaseAdapter {

	List<BugInfo> bugs;
	Context context;
	int layoutId;
	/**
	 * Set by BugDeleteClickListener from the context and null until a delete is first tapped, so
	 * deleteBug must not run before that.
	 */
	QueXianMessageActivity activity;
	String state;
	String result;
	String itemId;
	Map<String, String> resultMap;
	String message = null;
	/**
	 * Row index of the most recent delete tap; each new tap overwrites it, and the response
	 * handler removes that index.
	 */
	int position = 0;
	private Handler deleteHandler = new BugDeleteHandler(this);
	private final TextHttpResponseHandler responseHandler = new BugDeleteResponseHandler(this);
	String fromDate;
	String toDate;
	String keyword;
	String flag;
	
	public BugInfoAdapter(List<BugInfo> bugs, Context context, int layoutId, String fromDate,
			String toDate, String keyword, String flag, String state) {
		this.bugs = bugs;
		this.context = context;
		this.layoutId = layoutId;
		this.fromDate = fromDate;
		this.toDate = toDate;
		this.keyword = keyword;
		this.flag = flag;
		this.state = state;
	}

	/**
	 * Sends the delete for itemId with the activity's login info; the reply arrives in
	 * responseHandler.
	 */
	final void deleteBug(){
		BugTowerApi.deleteBug(activity.loginInfo,
				itemId, responseHandler);
	}
	
	@Override
	public int getCount() {
		return bugs == null ? 0 : bugs.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the BugInfo; code that needs the record must
		// read bugs.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		TextViewHolder holder;
		BugInfo bug;
		if (view == null) {
			holder = new TextViewHolder();
			view = LayoutInflater.from(context).inflate(layoutId, null);
			holder.lineNameView = (TextView) view
					.findViewById(R.id.bugdetail_line_name);
			holder.checkItemView = (TextView) view
					.findViewById(R.id.bugdetail_item);
			holder.bugNameView = (TextView) view.findViewById(R.id.bugdetail_type);
			holder.remarkView = (TextView) view
					.findViewById(R.id.bugdetail_remark);
			holder.remarkContainer = (LinearLayout) view.findViewById(R.id.remark_container);
			holder.itemContainer = (LinearLayout) view.findViewById(R.id.item_container);
			holder.bugContainer = (LinearLayout) view.findViewById(R.id.bugdetail_container);
			view.setTag(holder);
		} else {
			holder = (TextViewHolder) view.getTag();
		}
		bug = bugs.get(position);
		holder.lineNameView.setText(bug.getLineName());
		holder.checkItemView.setText("检查项目："+ bug.getItemName());
		holder.bugNameView.setText("缺陷名称："+ bug.getBugName());
		holder.remarkView.setText(bug.getCreateDate());
		// state is one value for the whole adapter, so every row takes the same branch; this code
		// only ever switches the container to VISIBLE.
		if (!StringUtils.isEmpty(this.state)) {
			if (!this.state.equals("1")) {
				holder.bugContainer.setVisibility(View.VISIBLE);
			}
		}
		holder.remarkContainer
				.setOnClickListener(new RecordModifyClickListener(this, bug, position));
		//删除缺陷信息
		holder.itemContainer.setOnClickListener(new BugDeleteClickListener(this, bug, position));
		return view;
	}

}
