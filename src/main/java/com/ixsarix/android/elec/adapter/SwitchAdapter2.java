/*
 * Lists switches and makes each row open the device details screen. The adapter gets one fixed set
 * of strings at construction: site, way, chooseWay, caoType, cpId, siteId, subId, qteqCode and
 * parentId. getView copies all of them, plus the row's own switch id, into a new
 * SwitchClickListener attached to the row container. Rows therefore differ only in switch id and
 * the three texts shown.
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
import com.ixsarix.android.elec.domain.Switch;

import java.util.List;

public class SwitchAdapter2 extends BaseAdapter {//信息列表Adapter
	
	private List<Switch> switches;//开关列表
	Context context;
	int layoutId;
	private String site;//Site
    private String way;
    private String parentId;//设备上级ID
    private String chooseWay;
    private String caoType;//操作类型
    private String cpId;
    private String siteId;//站点Id
    private String subId;
    private String qteqCode;//设备类型编码
	
	/**
	 * Mind the argument order: chooseWay comes before caoType, and parentId comes last, after
	 * qteqCode; callers must match it exactly.
	 */
	public SwitchAdapter2(List<Switch> switches, Context context,
			int layoutId, String site,String way,String chooseWay,String caoType,String cpId,String siteId,String subId,String qteqCode,String parentId) {
		super();
		this.switches = switches;
		this.context = context;
		this.layoutId = layoutId;
		this.site = site;
		this.chooseWay = chooseWay;
		this.way = way;
		this.caoType = caoType;
		this.cpId = cpId;
		this.siteId = siteId;
		this.subId=subId;
		this.qteqCode = qteqCode;
		this.parentId = parentId;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows rather than an exception.
		return switches == null ? 0 : switches.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		SwitchHolder sh = null;
		if (convertView == null) {
			sh = new SwitchHolder();
			convertView = LayoutInflater.from(context).inflate(layoutId, null);
			sh.switchNo = (TextView) convertView.findViewById(R.id.switch_no);
			sh.switchFactory = (TextView) convertView.findViewById(R.id.switch_factory);
			sh.lineName = (TextView) convertView.findViewById(R.id.line_name);
			sh.container = (LinearLayout) convertView.findViewById(R.id.switch_container);
			convertView.setTag(sh);
		} else {
			sh = (SwitchHolder) convertView.getTag();
		}
		Switch sw = switches.get(position);
		// The switch id becomes the qteqId extra when this row is tapped.
		String qteqId = sw.getSwitchId();
		
		sh.switchNo.setText(sw.getSwitchNo());
		sh.switchFactory.setText(sw.getSwitchFactory());
		sh.lineName.setText(sw.getLineName());
		// A new listener per bind keeps a recycled row from carrying the previous switch's id.
		SwitchClickListener clickListener = new SwitchClickListener(this);
		clickListener.setCaoType(caoType);
		clickListener.setChooseWay(chooseWay);
		clickListener.setCpId(cpId);
		clickListener.setSiteId(siteId);
		clickListener.setSubId(subId);
		clickListener.setQteqCode(qteqCode);
		clickListener.setParentId(parentId);
		clickListener.setQteqId(qteqId);
		clickListener.setSite(site);
		clickListener.setWay(way);
		
		sh.container.setOnClickListener(clickListener);
		

		return convertView;
	}

	
}
