/*
 * Turns a tap on one of an equipment row's three action areas into a screen launch, copying the
 * host EquipmentManagerActivity's context fields and the row's EquInfo into Intent extras. The
 * action code picks the flow: 1 opens a control screen with chooseWay "1" and closes the host, 2
 * opens the same kind of screen with chooseWay "2" and leaves the host open, and 3 opens
 * LishijilvActivity. For actions 1 and 2, the type constant "INSPT_出线柜" routes to
 * EquipmentChooseSwitchActivity and any other type routes to DeviceMessageActivity. Any other
 * action code does nothing.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.DeviceMessageActivity;
import com.ixsarix.android.elec.activity.EquipmentChooseSwitchActivity;
import com.ixsarix.android.elec.activity.EquipmentManagerActivity;
import com.ixsarix.android.elec.activity.LishijilvActivity;
import com.ixsarix.android.elec.domain.EquInfo;

class EquActionClickListener implements View.OnClickListener {

	final EquInfoAdapter adapter;
	EquipmentManagerActivity activity;
	EquInfo equ;
	/**
	 * Set by EquInfoAdapter: 1 for the switch area, 2 for the detail area, 3 for the edit area.
	 */
	int action;

	public EquActionClickListener(EquInfoAdapter adapter, EquInfo equ,int action,EquipmentManagerActivity activity) {
		this.adapter = adapter;
		this.equ = equ;
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		// 点击控制跳转
		if (action == 1) {
			// Both branches send the same extras, including intType, and both finish the host
			// after starting it; only the target class differs.
			if("INSPT_出线柜".equals(equ.getType())){
				intent.setClass(activity, EquipmentChooseSwitchActivity.class);
				intent.putExtra("Site", activity.siteType);
				intent.putExtra("Way", "2");// 选择入口
				intent.putExtra("chooseWay", "1");
				intent.putExtra("caoType", activity.recordType);
				intent.putExtra("equipmentId", equ.getEquId());
				intent.putExtra("qteqCode", equ.getType());
				intent.putExtra("code", activity.code);
				intent.putExtra("cpId", activity.cpId);
				intent.putExtra("siteId", activity.siteId);
				intent.putExtra("subId", activity.subId);
				intent.putExtra("intType", activity.intType);
				activity.startActivity(intent);
				activity.finish();
			}else{
				intent.setClass(activity, DeviceMessageActivity.class);
				intent.putExtra("Site", activity.siteType);
				intent.putExtra("Way", "2");// 选择入口
				intent.putExtra("chooseWay", "1");
				intent.putExtra("caoType", activity.recordType);
				intent.putExtra("equipmentId", equ.getEquId());
				intent.putExtra("qteqCode", equ.getType());
				intent.putExtra("code", activity.code);
				intent.putExtra("cpId", activity.cpId);
				intent.putExtra("siteId", activity.siteId);
				intent.putExtra("subId", activity.subId);
				intent.putExtra("intType", activity.intType);
				activity.startActivity(intent);
				activity.finish();
			}
		// 点击状态跳转
		} else if (action == 2) {
			// Unlike action 1, chooseWay is "2", intType is not sent and the host activity stays
			// open.
			if("INSPT_出线柜".equals(equ.getType())){
				intent.setClass(activity, EquipmentChooseSwitchActivity.class);
			}else{
				intent.setClass(activity, DeviceMessageActivity.class);
			}
			
			intent.putExtra("Site", activity.siteType);
			intent.putExtra("Way", "2");// 选择入口
			intent.putExtra("chooseWay", "2");
			intent.putExtra("caoType", activity.recordType);
			intent.putExtra("equipmentId", equ.getEquId());
			intent.putExtra("qteqCode", equ.getType());
			intent.putExtra("code", activity.code);
			intent.putExtra("cpId", activity.cpId);
			intent.putExtra("siteId", activity.siteId);
			intent.putExtra("subId", activity.subId);
			activity.startActivity(intent);
		//点击历史纪录跳转
		}else if(action == 3){
			// Both branches launch LishijilvActivity with identical extras, so the type check does
			// not change the outcome; cpId travels under the key enterpriseId here.
			if("INSPT_出线柜".equals(equ.getType())){
				intent.setClass(activity, LishijilvActivity.class);
				intent.putExtra("caoType", activity.recordType);
				intent.putExtra("equipmentId", equ.getEquId());
				intent.putExtra("qteqCode", equ.getType());
				intent.putExtra("code", activity.code);
				intent.putExtra("enterpriseId", activity.cpId);
				intent.putExtra("siteId", activity.siteId);
				intent.putExtra("subId", activity.subId);
				intent.putExtra("sheName", equ.getName());
				intent.putExtra("xingHao", equ.getEquNo());
				intent.putExtra("chanName", equ.getFactory());
				activity.startActivity(intent);
			}else{
				intent.setClass(activity, LishijilvActivity.class);
				intent.putExtra("caoType", activity.recordType);
				intent.putExtra("equipmentId", equ.getEquId());
				intent.putExtra("qteqCode", equ.getType());
				intent.putExtra("code", activity.code);
				intent.putExtra("enterpriseId", activity.cpId);
				intent.putExtra("siteId", activity.siteId);
				intent.putExtra("subId", activity.subId);
				intent.putExtra("sheName", equ.getName());
				intent.putExtra("xingHao", equ.getEquNo());
				intent.putExtra("chanName", equ.getFactory());
				activity.startActivity(intent);
			}
		
		}
	}
}
