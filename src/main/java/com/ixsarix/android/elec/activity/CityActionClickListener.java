/*
 * Handles a tap on the city text in the first row of the city list, and its effect depends on the
 * activity's listMode. In mode 2 it returns the located city to the caller and closes the screen.
 * In mode 3 (location failed) it restarts location: the list goes back to the locating row and the
 * location client is restarted. In mode 1 it does nothing.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

class CityActionClickListener implements View.OnClickListener {
	final CityAdapter adapter;
	final TextView textView;

	CityActionClickListener(CityAdapter cityAdapter, TextView cityTextView) {
		this.adapter = cityAdapter;
		this.textView = cityTextView;
	}

	@Override
	public void onClick(View view) {
		if (adapter.activity.listMode == 2) {
			Intent intent = new Intent();
			intent.putExtra("city", this.textView.getText().toString());
			// The chosen name travels under the "city" extra with result code 16, the same code
			// used by every city picker listener here.
			adapter.activity.setResult(16, intent);
			adapter.activity.finish();
			return;
		}

		if (adapter.activity.listMode == 3) {
			adapter.activity.listMode = 1;
			adapter.activity.cityListView.setAdapter(adapter.activity.listAdapter);
			adapter.activity.listAdapter.notifyDataSetChanged();
			adapter.activity.locationClient.stop();
			// isReady must be true before the client restarts, because CityLocationListener
			// ignores every fix while it is false. Only the first fix after this point updates the
			// list.
			adapter.activity.isReady = true;
			adapter.activity.setupLocationOption();
			adapter.activity.currentCity = "";
			adapter.activity.locationClient.start();
		}

	}
}
