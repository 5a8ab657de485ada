/*
 * Opens a confirm or cancel dialog for one company row, and both buttons read this listener's
 * state back.
 */
package com.ixsarix.android.elec.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.ixsarix.android.elec.activity.SubstationRoomPollingActivity;
import com.ixsarix.android.elec.fragment.StationMaintainFragment;

/**
 * 删除机构
 */
class DeleteClickListener implements View.OnClickListener {
	
	/**
	 * position and companyId are set by the adapter at bind time and read later by
	 * ConfirmDeleteListener.
	 */
	int position;
	
	String companyId;
	
	StationMaintainFragment fragment;
	
	final CompanyListAdapter adapter;
	
	DeleteClickListener(CompanyListAdapter acListAdapter){
		this.adapter = acListAdapter;
	}
	
	public void setPosition(int position){
		this.position = position;
	}
	
	public void setCompanyId(String companyId){
		this.companyId = companyId;
	}
	
	@Override
	public void onClick(View v) {
		SubstationRoomPollingActivity activity = (SubstationRoomPollingActivity) 
				this.adapter.activity;
		// The fragment is looked up on each click by the tag fragmentName and stored before the
		// dialog shows, because the confirm button reads it afterwards.
		fragment = (StationMaintainFragment) 
				activity.getSupportFragmentManager()
				.findFragmentByTag("fragmentName");
		AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context);
		
		builder.setPositiveButton("确认", new ConfirmDeleteListener(this));
		builder.setNegativeButton("取消", new CancelDeleteListener(this));
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setMessage("确认删除吗？");
		builder.show();
	}

}
