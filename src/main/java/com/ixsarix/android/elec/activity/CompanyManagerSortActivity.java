/*
 * Lets the user reorder equipment entries by dragging and then upload the new order. onCreate
 * builds sortList from the highListItems intent extra, then creates the adapter and wires drop and
 * remove listeners to the DraggableListView. submitSort encodes the adapter's current order as two
 * comma-separated strings, sends them with TaskingApiClient.updateEquipmentSort, and stores the
 * outcome in resultCode and remark.
 */
package com.ixsarix.android.elec.activity;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.api.TaskingApiClient;
import com.ixsarix.android.elec.common.ActivityHelper;
import com.ixsarix.android.elec.common.PrefsManager;
import com.ixsarix.android.elec.common.StringUtils;
import com.ixsarix.android.elec.domain.LoginInfo;
import com.ixsarix.android.elec.widget.DraggableListView;
import com.ixsarix.android.elec.widget.DropListener;
import com.ixsarix.android.elec.widget.ItemRemoveListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.conn.HttpHostConnectException;

public class CompanyManagerSortActivity extends ListActivity {
	private TextView titleView;
	private LinearLayout backLayout;
	private ImageButton actionButton;
	List<Map<String, Object>> sortList;
	private LoginInfo loginInfo;
	String remark;
	ProgressDialog progressDialog;
	CompanyManagerSortAdapter adapter = null;
	/**
	 * Reset to empty at the start of every submitSort, so repeated submits never append to earlier
	 * values.
	 */
	private String eqIds = "";
	private String sortNos = "";

	int resultCode = 1;

	private DropListener onDrop = new SortMoveListener(this);

	private ItemRemoveListener onRemove = new SortRemoveListener(this);

	final void submitSort() {
		try {
			eqIds = "";
			sortNos = "";
			// Reads the adapter's current order, not the sortList field, which this local hides.
			List<Map<String, Object>> sortList = (List<Map<String, Object>>) adapter
					.getItems();

			if (sortList != null && sortList.size() > 0) {
				Map<String, Object> data;
				// Positions are 1-based and follow list order. Example: eqIds A, B, C give eqIds
				// "A,B,C" and sortNos "1,2,3" once the trailing comma is cut below.
				for (int i = 0; i < sortList.size(); i++) {
					data = sortList.get(i);
					eqIds = eqIds.concat(data.get("eqId").toString()).concat(
							",");
					sortNos = sortNos.concat(String.valueOf(i + 1))
							.concat(",");
				}
			}

			// An empty or null adapter list leaves both strings empty, and the request is still
			// sent with them.
			if (!StringUtils.isEmpty(eqIds)) {
				eqIds = eqIds.substring(0, eqIds.length() - 1);
			}
			
			if (!StringUtils.isEmpty(sortNos)) {
				sortNos = sortNos.substring(0, sortNos.length() - 1);
			}

			Map<String, String> rsMap = TaskingApiClient.updateEquipmentSort(
					loginInfo, eqIds, sortNos);
			// -10 means a refused connection; 500 covers any other failure, including a missing
			// result.
			resultCode = Integer.parseInt(String.valueOf(rsMap.get("result")));
			remark = String.valueOf(rsMap.get("remark"));
		} catch (HttpHostConnectException e) {
			resultCode = -10;
			e.printStackTrace();
		} catch (Exception e) {
			resultCode = 500;
			e.printStackTrace();
		}
	}
	
	Handler handler = new CompanyManagerSortHandler(this);

	private void initViews() {
		titleView = (TextView) findViewById(R.id.txtv_title);
		backLayout = (LinearLayout) findViewById(R.id.layout_back);
		actionButton = (ImageButton) findViewById(R.id.btn_action);
	}

	private void bindListeners() {
		backLayout.setOnClickListener(new SortBackClickListener(this));
		actionButton.setOnClickListener(new CompanyManagerSortClickListener(
				this));
	}

	// 读取传入的设备列表，移除 modelType 为 1 的条目，并在名称前加上 parentId
	private List<Map<String, Object>> buildSortList() {
		// Requires the highListItems extra; without it sortList is null and the loop below throws.
		List<Map<String, Object>> sortList = (List<Map<String, Object>>) getIntent()
				.getSerializableExtra("highListItems");
		HashMap<String, String> modelMap = new HashMap<String, String>();
		// Walks backwards so remove(j) never shifts an unvisited entry into an index already
		// passed.
		for (int j = sortList.size() - 1; j >= 0; j--) {
			if (String.valueOf(1).equals(
					(String) sortList.get(j).get("modelType"))) {
				modelMap.put((String) sortList.get(j).get("parentId"),
						(String) sortList.get(j).get("subName"));
				sortList.remove(j);
			}
		}
		// Example: parentId P1 and subName T2 become subName "P1:T2".
		for (int j = 0; j < sortList.size(); j++) {
			sortList.get(j).put(
					"subName",
					sortList.get(j).get("parentId") + ":"
							+ sortList.get(j).get("subName"));
		}
		return sortList;

	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, which the framework requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_sort);
		ActivityHelper.register(this);
		loginInfo = (LoginInfo) PrefsManager.loadLoginInfo(
				"LOGININFO_OBJ", this);
		initViews();

		titleView.setText("变压器排序");
		actionButton.setBackgroundResource(R.drawable.icon_upload);
		actionButton.setVisibility(View.VISIBLE);
		sortList = buildSortList();
		adapter = new CompanyManagerSortAdapter(this);
		setListAdapter(adapter);
		bindListeners();

		// The cast needs the layout's list to be a DraggableListView, and getListView works only
		// after setContentView.
		DraggableListView lv = (DraggableListView) getListView();
		lv.setDropListener(onDrop);
		lv.setRemoveListener(onRemove);
		lv.getAdapter();

	}

}
