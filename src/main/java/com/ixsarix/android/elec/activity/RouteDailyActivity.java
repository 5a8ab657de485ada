package com.ixsarix.android.elec.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.EquipmentAdapter3;
import com.ixsarix.android.elec.api.TaskingApiClient;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.LoadingHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.common.WrappedException;
import com.ixsarix.android.elec.dao.EquipmentDao;
import com.ixsarix.android.elec.dao.sqlite.EquipmentDaoImpl;
import com.ixsarix.android.elec.domain.EquModelItem;
import com.ixsarix.android.elec.domain.EquipmentInfo;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.domain.RouteTaskInfo;

import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

/**
 * 线路日常服务（状态评价）：按设备逐项登记正常/异常，离线保存后上传
 */
public class RouteDailyActivity extends Activity {

	/** 离线保存 */
	public Button leftButton;
	/** 上传 */
	Button rightButton;
	/** 当前编辑中的巡检项输入框及其ID（巡检项适配器使用） */
	public EditText valueEdit;
	public String inputText;

	ListView equipmentList;
	EquipmentAdapter3 equipmentAdapter;
	LoadingHelper dataService;

	List<EquipmentInfo> equipments;
	/** 加载结果：1 成功，-10 无法连接服务器，500 其他异常 */
	int result;

	LoginInfo currentLoginInfo;
	String taskId;
	String modelType;
	String day;
	String isFinish;
	int inType;
	RouteTaskInfo taskInfo;

	/** 正在选择时间的巡检项所属设备 */
	private int parentPosition;

	Handler handler = new RouteDailyHandler(this);

	final void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 从服务器加载任务的设备及巡检项
	 */
	@SuppressWarnings("unchecked")
	final void loadEquipments() {
		try {
			Map<String, Object> map = TaskingApiClient.getTaskEquipmentInfoList(
					currentLoginInfo, taskId);
			result = Integer.parseInt(String.valueOf(map.get("result")));
			equipments = (List<EquipmentInfo>) map.get("equipmentInfoList");
		} catch (HttpHostConnectException e) {
			result = -10;
			e.printStackTrace();
		} catch (Exception e) {
			result = 500;
			e.printStackTrace();
		}
	}

	/**
	 * 查询本地保存的设备及其巡检项
	 */
	final List<EquipmentInfo> queryLocalEquipments() {
		EquipmentDao equipmentDao = new EquipmentDaoImpl(this);
		EquipmentInfo conditionInfo = new EquipmentInfo();
		conditionInfo.setTaskId(taskId);
		List<EquipmentInfo> localEquipments = null;
		try {
			localEquipments = equipmentDao.queryEquipments(conditionInfo);
			if (localEquipments != null) {
				for (EquipmentInfo equipment : localEquipments) {
					EquModelItem conditionItem = new EquModelItem();
					conditionItem.setTaskId(taskId);
					conditionItem.setEquId(equipment.getEquipmentId());
					equipment.setEquItem(equipmentDao.queryItems(conditionItem));
				}
			}
		} catch (WrappedException e) {
			e.printStackTrace();
		}
		return localEquipments;
	}

	/**
	 * 将服务器数据保存到本地
	 */
	final void saveLocalEquipments() {
		if (equipments == null) {
			return;
		}
		EquipmentDao equipmentDao = new EquipmentDaoImpl(this);
		try {
			for (EquipmentInfo equipment : equipments) {
				equipmentDao.insertEquipment(equipment);
				if (equipment.getEquItem() != null) {
					for (EquModelItem item : equipment.getEquItem()) {
						equipmentDao.insertItem(item);
					}
				}
			}
		} catch (WrappedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		if (requestCode == 46) {
			parentPosition = intent.getIntExtra("parentPosition", 0);
		}
		super.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 46 && resultCode == 20) {
			String timeValue = data.getStringExtra("timeValue");
			if (!StringUtils.isEmpty(timeValue) && equipments != null) {
				EquModelItem item = equipments.get(parentPosition).getEquItem()
						.get(data.getIntExtra("selIndex", 0));
				item.setItemValue(timeValue);
				try {
					new EquipmentDaoImpl(this).updateItem(item);
				} catch (WrappedException e) {
					e.printStackTrace();
				}
				equipmentAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route_daily);
		ActivityHelper.addActivity(this);

		Intent intent = getIntent();
		isFinish = intent.getStringExtra("isFinish");
		taskId = intent.getStringExtra("taskId");
		inType = intent.getIntExtra("inType", 0);
		modelType = intent.getStringExtra("modelType");
		day = intent.getStringExtra("day");
		taskInfo = (RouteTaskInfo) intent.getSerializableExtra("taskInfo");
		currentLoginInfo = (LoginInfo) PrefsManager.loadLoginInfo("LOGININFO_OBJ", this);

		((TextView) findViewById(R.id.titleView)).setText(R.string.inspect_status_evaluate);
		equipmentList = (ListView) findViewById(R.id.equipmentListView);
		leftButton = (Button) findViewById(R.id.titlePanel_BackBtn);
		rightButton = (Button) findViewById(R.id.Routeracitonbutton);
		if (inType == 0) {
			leftButton.setVisibility(View.GONE);
			rightButton.setVisibility(View.GONE);
		}
		rightButton.setOnClickListener(new RouteDailySaveListener(this));
		((LinearLayout) findViewById(R.id.backLayout))
				.setOnClickListener(new RouteDailyBackListener(this));

		dataService = LoadingHelper.getInstance(this);
		dataService.show(-2);
		new RouteDailyThread(this).start();
	}
}
