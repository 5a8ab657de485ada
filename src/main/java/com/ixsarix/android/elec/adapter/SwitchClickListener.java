/*
 * Carries a switch selection from the list to the device details screen. SwitchAdapter2 fills
 * every field through the setters before attaching it. On click it builds an intent for
 * DeviceMessageActivity with those values, a fixed chooseSwitchType of "1", and the intType, code
 * and subCode read from the hosting EquipmentChooseSwitchActivity. It then starts that activity
 * and finishes the choosing screen.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.DeviceMessageActivity;
import com.ixsarix.android.elec.activity.EquipmentChooseSwitchActivity;

class SwitchClickListener implements View.OnClickListener{
	final SwitchAdapter2 owner;
	private String site;//Site
    private String way;
    private String parentId;//设备上级ID
    private String chooseWay;
    private String caoType;
    private String qteqId;
    private String cpId;
    private String siteId;
    private String subId;
    private String qteqCode;
	
	SwitchClickListener(SwitchAdapter2 owner){
		this.owner=owner;
	}


	public void setCpId(String cpId) {
		this.cpId = cpId;
	}


	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}


	public void setSubId(String subId) {
		this.subId = subId;
	}


	public void setQteqCode(String qteqCode) {
		this.qteqCode = qteqCode;
	}


	public void setParentId(String parentId) {
		this.parentId = parentId;
	}


	public void setSite(String site) {
		this.site = site;
	}


	public void setWay(String way) {
		this.way = way;
	}


	public void setChooseWay(String chooseWay) {
		this.chooseWay = chooseWay;
	}


	public void setCaoType(String caoType) {
		this.caoType = caoType;
	}


	public void setQteqId(String qteqId) {
		this.qteqId = qteqId;
	}


	@Override
	public void onClick(View v) {
		//判断是哪项设备   哪个

		EquipmentChooseSwitchActivity elec = (EquipmentChooseSwitchActivity)owner.context;
		
		Intent intent = new Intent(owner.context,DeviceMessageActivity.class);
		// The keys Site and Way are capitalised while the rest are not; the receiving screen must
		// read these exact keys.
		intent.putExtra("Site", site);
		intent.putExtra("Way", way);
		intent.putExtra("chooseWay", chooseWay);
		intent.putExtra("caoType", caoType);
		intent.putExtra("chooseSwitchType", "1");
		intent.putExtra("qteqId", qteqId);
		intent.putExtra("parentId", parentId);
		intent.putExtra("qteqCode", qteqCode);
		intent.putExtra("cpId", cpId);
		intent.putExtra("intType", elec.intType);
		intent.putExtra("siteId", siteId);
		intent.putExtra("subId", subId);
		intent.putExtra("code", elec.code);
		intent.putExtra("subcode", elec.subCode);
		elec.startActivity(intent);
		// Finishing after startActivity removes the switch chooser from the back stack, so going
		// back from the details screen skips it.
		elec.finish();
	}

}
