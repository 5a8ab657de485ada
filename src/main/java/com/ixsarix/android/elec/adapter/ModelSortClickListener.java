/*
 * Opens CompanyManagerSortActivity for a Model's high sub-list, passing the entries as a list of
 * maps and waiting for a result under request code 43. If the high list is null or empty, it only
 * shows a short toast.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.activity.CompanyManagerSortActivity;
import com.ixsarix.android.elec.domain.Model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ModelSortClickListener implements View.OnClickListener {

	private Model model;

	final ModelAdapter adapter;

	ModelSortClickListener(ModelAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Copies each Model's fields into a HashMap under fixed keys, with checked always set to the
	 * string false; a null or empty list yields an empty ArrayList.
	 */
	private List<Map<String, Object>> convertToMaps(List<Model> list) {
		List<Map<String, Object>> results = new ArrayList<Map<String, Object>>();
		if (list != null && list.size() > 0) {
			for (Model rs : list) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("eqId", rs.getModelId());
				map.put("subName", rs.getSubName());
				map.put("subValue", rs.getSubValue());
				map.put("modelType", rs.getModelType());
				map.put("checked", "false");
				map.put("parentId", rs.getParentId());
				map.put("subRate", rs.getSubRate());
				map.put("order", rs.getOrder());
				results.add(map);
			}
		}
		return results;
	}

	public void setModel(Model model) {
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		if (model.getHighModel() != null && model.getHighModel().size() > 0) {
			Intent intent = new Intent(adapter.activity,
					CompanyManagerSortActivity.class);
			// The ArrayList of HashMaps is Serializable, which the cast relies on for putExtra.
			intent.putExtra("highListItems",
					(Serializable) convertToMaps(model.getHighModel()));
			adapter.activity.startActivityForResult(intent, 43);
			// Replaces the default screen transition with a fade in and fade out.
			adapter.activity.overridePendingTransition(android.R.anim.fade_in,
					android.R.anim.fade_out);
		} else {
			Toast.makeText(adapter.context, "请先维护变压器！", Toast.LENGTH_SHORT)
					.show();
		}
	}

}
