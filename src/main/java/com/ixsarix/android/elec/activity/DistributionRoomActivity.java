/*
 * Scans a distribution room code and loads that room's record. Clicking the cp, sub, site and
 * equipment layouts is handled by separate listener classes. onActivityResult parses the scanned
 * "&"-separated "key=value" text, taking QTCP into cpId and QTSUBID into subId, and rejects codes
 * that fail the validity checks. For an accepted code it shows a progress dialog and starts a
 * DistributionRoomLoadThread. fetchDistributionRoom queries the room by subId and cpId and stores
 * distributionRoom, remark and resultCode. On success it also stores siteId and subName in the
 * fields.
 */
package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.DistributionRoomApi;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.domain.DistributionRoom;
import com.ixsarix.android.elec.domain.LoginInfo;

import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 配电房巡检维保 (配电房信息)
 */
public class DistributionRoomActivity extends Activity {

	/**
	 * 返回按钮
	 */
	private LinearLayout backLayout;
	private LinearLayout cpLayout;
	private LinearLayout subLayout;
	private LinearLayout siteLayout;
	private LinearLayout equipmentLayout;

	private LoginInfo loginInfo;
	ProgressDialog progressDialog;

	DistributionRoom distributionRoom;
	
	String defaultFlag = "1";
	/**
	 * 1 initially; -10 on a refused connection, 500 on any other exception, otherwise the server's
	 * "result".
	 */
	int resultCode = 1;
	String cpIds,cpId,subId,siteId,siteType,subName;
	String roomCode,remark;
	String intType;

	Handler handler = new DistributionRoomHandler(this);

	/**
	 * 初始界面控件
	 */
	private void initViews() {

		cpIds = getIntent().getStringExtra("cpIds");
		cpId = getIntent().getStringExtra("cpId");
		subId = getIntent().getStringExtra("subId");
		siteId = getIntent().getStringExtra("siteId");
		siteType = getIntent().getStringExtra("siteType");
		intType = getIntent().getStringExtra("intType");

		cpLayout = (LinearLayout) this.findViewById(R.id.qr_layout_select_cp_one);
		subLayout = (LinearLayout) this.findViewById(R.id.distribution_room_record_two);
		siteLayout = (LinearLayout) this.findViewById(R.id.distribution_room_record_four);
		equipmentLayout = (LinearLayout) this.findViewById(R.id.distribution_room_record_three);

		TextView titleView = (TextView) this.findViewById(R.id.titleText);
		titleView.setText("扫描配电房");
		backLayout = (LinearLayout) this
				.findViewById(R.id.titleLeftContainer);

	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {

		backLayout.setOnClickListener(new DistributionRoomBackListener(this));
		cpLayout.setOnClickListener(new DistributionRoomRecordOneListener(this));
		subLayout.setOnClickListener(new DistributionRoomRecordTwoListener(this));
		siteLayout.setOnClickListener(new DistributionRoomRecordFourListener(this));
		equipmentLayout.setOnClickListener(new DistributionRoomRecordThreeListener(this));
		
		
	}
	
	/**
	 * 获取配电房及其参数信息
	 * @return
	 */
	public DistributionRoom fetchDistributionRoom() {
		
		try {
			
			Map<String, Object> map = DistributionRoomApi.queryDistributionRoom(loginInfo, subId, cpId);
			distributionRoom = (DistributionRoom) map.get("distributionRoom");
			// String.valueOf yields the text "null" rather than throwing when "remark" is absent.
			remark = String.valueOf(map.get("remark"));
			resultCode = Integer.parseInt(map.get("result").toString());
			// siteId and subName are replaced only on result "1". A "1" without a room throws a
			// NullPointerException here, and resultCode becomes 500.
			if (map.get("result").toString().equals("1")) {
				siteId = distributionRoom.getSiteId();
				subName = distributionRoom.getSubName();
			}
			
		} catch (HttpHostConnectException ex) {
			resultCode = -10;
			ex.printStackTrace();
		} catch (Exception ex) {
			resultCode = 500;
			ex.printStackTrace();
		}

		// If the query throws, the field keeps its earlier value and that is returned.
		return distributionRoom;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The resultCode parameter hides the field of the same name; the block runs when
		// requestCode is 48 or the parameter is 49.
		if (requestCode == 48 || resultCode == 49) {
			if (data != null) {
				
				roomCode = data.getStringExtra("distributionroomCode");
				cpIds = data.getStringExtra("cpIds");
				//扫描二维码是否有QTCP、QTSITEID 和QTSUBID这三种标志
				if (roomCode != null) {
					// Example: "QTCP=12&QTSITEID=3&QTSUBID=7" sets cpId "12" and subId "7".
					// QTSITEID is only tested for presence, and pieces without exactly one "=" are
					// skipped.
					String[] str = roomCode.split("&");
					String[] strCpId = new String[str.length];
					for (int i = 0; i < strCpId.length; i++) {
						String[] strCpId2 = str[i].split("=");
						if (strCpId2.length == 2) {
							if (str[i].split("=")[0].equals("QTCP")) {
								cpId = str[i].split("=")[1];
							} else if (str[i].split("=")[0].equals("QTSUBID")) {
								subId = str[i].split("=")[1];
							}
						}
					}
					// Accepts only codes that contain QTCP, QTSITEID and QTSUBID and no QTEQID or
					// QTEQCODE, and whose cpId occurs as a substring of cpIds.
					if (!roomCode.contains("QTCP") || !roomCode.contains("QTSITEID") || !roomCode.contains("QTSUBID") || !cpIds.contains(cpId) || roomCode.contains("QTEQID") || roomCode.contains("QTEQCODE")) {
						Toast.makeText(this,"您扫描的配电房二维码不合法，请重新扫描！", Toast.LENGTH_SHORT).show();
					} else {
						progressDialog = ProgressDialog.show(this, "",
								getResources().getString(R.string.info_load), true);
						Thread t = new DistributionRoomLoadThread(this);
						t.start();
					}				
					
				}
			}

		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called before setContentView below, which the window feature requires.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);

		ActivityHelper.addActivity(this);

		this.loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);

		this.setContentView(R.layout.distribution_room_record);

		this.initViews();

		this.bindListeners();
	}

}
