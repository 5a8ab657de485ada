/*
 * Lists sites, each with a grid of its transformer rooms and an add button. Adding a room runs
 * through four steps in order: AddRoomClickListener sets selectedSite, dialog and nameInput;
 * AddRoomConfirmListener calls validateRoomInput; AddRoomThread calls submitRoom; SiteAddHandler
 * appends the room and refreshes. These fields hold a single dialog, room and result, so each add
 * overwrites the previous one's state.
 */
package com.ixsarix.android.elec.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.CusEquipmentApi;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.Site;
import com.ixsarix.android.elec.domain.TransformerRoom;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class SiteAdapter extends BaseAdapter{

	List<Site> sites;
	Context context;
	private int layoutId;
	private LayoutInflater inflater;
	EditText nameInput;
	Button confirmButton;
	ImageView closeButton;
	List<TransformerRoom> roomList;
	AlertDialog dialog;
	TransformerRoom room;
	String message;
	Site selectedSite;
	/**
	 * Result of the last submitRoom: the server's result parsed as an integer, -10 after a
	 * connection failure, or 500 after any other exception. SiteAddHandler treats 1 as success.
	 */
	Integer resultCode = 1;
	ProgressDialog progressDialog;
	/**
	 * Created with Handler's no-argument constructor, so it posts to the looper of the thread that
	 * builds this adapter. The adapter must be built on the UI thread for SiteAddHandler to touch
	 * views.
	 */
	Handler handler = new SiteAddHandler(this);
	/**
	 * Rebuilt for every row in getView, so this field and roomList hold the last row bound, not
	 * the site being edited; the add flow uses selectedSite instead.
	 */
	SubstationListAdapter roomAdapter;
	private LoginInfo loginInfo;
	private Site currentSite;
	
	public SiteAdapter(List<Site> sites, int layoutId, Context context){
		this.sites = sites;
		this.context = context;
		this.layoutId = layoutId;
		inflater = LayoutInflater.from(context);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", context);
	}
	 

	@Override
	public int getCount() {
		return sites == null ? 0 : sites.size();
	}

	@Override
	public Object getItem(int position) {
		return sites.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		SiteViewHolder holder;
		if(view ==null){
			holder = new SiteViewHolder(this);
			view = inflater.inflate(layoutId, null);
			holder.siteNameView =(TextView) view.findViewById(R.id.site_name);
			holder.roomGrid = (GridView) view.findViewById(R.id.room_list);
			holder.addButton = (TextView) view.findViewById(R.id.room_add);
			view.setTag(holder);
		}else{
			holder = (SiteViewHolder) view.getTag();
		}
		currentSite = sites.get(position);
		roomList = currentSite.getTransformerRoomList();
		holder.siteNameView.setText(currentSite.getSiteName());
		roomAdapter = new SubstationListAdapter(roomList,R.layout.site_room, context);
		holder.roomGrid.setAdapter(roomAdapter);
		holder.addButton.setOnClickListener(new AddRoomClickListener(this,position));
		return view;
	}

	/**
	 * Runs on AddRoomThread and fills room, resultCode and message for SiteAddHandler to read.
	 * Both catch branches set resultCode, so each call replaces the previous result. A missing
	 * result key gives "null", which fails parseInt and ends as 500.
	 */
	final void submitRoom() {
		try {
			room = new TransformerRoom();
			room.setCpId(selectedSite.getCpID());
			room.setSiteId(selectedSite.getSiteID());
			room.setSubName(nameInput.getText().toString());
			Map<String, String> resultMap = CusEquipmentApi
					.saveTransformerRoom(loginInfo,
							room);
			resultCode = Integer.parseInt(String.valueOf(resultMap.get("result")));
			message = String.valueOf(resultMap.get("remark"));
			room.setSubID(String.valueOf(resultMap.get("subId")));
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			message = context.getResources().getString(
					R.string.error_http_host_connection);
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			message = context.getResources().getString(R.string.error_unknown);
			e.printStackTrace();
		}
	}

	/**
	 * Checks the site's cp id, then its site id, then the typed name; the first empty one puts its
	 * own tip in message and returns false.
	 */
	final boolean validateRoomInput() {
		boolean result;
		// 获取站点ID
		String cpID = selectedSite.getCpID();
		String siteID = selectedSite.getSiteID();
		// 获取名称
		String subName = nameInput.getText().toString();
		if (StringUtils.isEmpty(cpID)) {
			result = false;
			message = context.getResources().getString(
					R.string.input_tip_site_id_required);
		} else if (StringUtils.isEmpty(siteID)) {
			result = false;
			message = context.getResources().getString(
					R.string.input_tip_siteId_required);
		} else if (StringUtils.isEmpty(subName)) {
			result = false;
			message = context.getResources().getString(
					R.string.input_tip_subName_required);
		}  else {
			result = true;
		}
		return result;
	}
}
