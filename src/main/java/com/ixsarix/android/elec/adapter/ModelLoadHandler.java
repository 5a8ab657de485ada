/*
 * Finishes a model load on the handler's thread, using the results the listener stored. It toasts
 * for codes -10 and 500 and sets adapters only for non-empty lists. It then toggles the expanded
 * layout according to the isSelected flag and dismisses the dialog last.
 */
package com.ixsarix.android.elec.adapter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixsarix.android.elec.R;

class ModelLoadHandler extends Handler {

	final ModelLoadClickListener owner;

	ModelLoadHandler(ModelLoadClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		if (-10 == owner.resultCode) {
			Toast.makeText(owner.owner.context,
					R.string.alert_network_not_connected_tip,
					Toast.LENGTH_SHORT).show();
		}

		if (500 == owner.resultCode) {
			Toast.makeText(owner.owner.context,
					R.string.alert_server_error_tip,
					Toast.LENGTH_SHORT).show();
		}

		if ((null != owner.inletModels) && (owner.inletModels.size() > 0)) {
			owner.inletAdapter = new ModelAdapter(owner.inletModels,
					owner.owner.context, R.layout.view_model);
			owner.inletListView.setAdapter(owner.inletAdapter);
		}

		if ((null != owner.otherModels) && (owner.otherModels.size() > 0)) {
			// The other-model adapter is stored on the company adapter in listHelper, not on this
			// listener.
			owner.owner.listHelper = new ModelAdapter2(owner.otherModels,
					owner.owner.context, R.layout.view_test_linear_item, null);
			owner.otherListView.setAdapter(owner.owner.listHelper);
		}

		// Unboxing throws if isSelected is absent from state, so the map must hold a Boolean under
		// that key.
		if (((Boolean) owner.state.get("isSelected"))) {
			owner.expandLayout.setVisibility(View.GONE);
			owner.state.put("isSelected", false);
			owner.otherLayout.setVisibility(View.GONE);
		} else {
			owner.expandLayout.setVisibility(View.VISIBLE);
			owner.state.put("isSelected", true);
			if ((null != owner.otherModels) && (owner.otherModels.size() > 0)) {
				owner.otherLayout.setVisibility(View.VISIBLE);
			}
		}

		owner.progressDialog.dismiss();

	}

}
