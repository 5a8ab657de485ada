/*
 * Opens the add-room popup for one site row. It records that row's Site as the adapter's selected
 * site and inflates the site_room_add layout into a non-cancelable AlertDialog. It then stores the
 * dialog, the name field and both buttons on the SiteAdapter, so the confirm, dismiss and submit
 * steps can reach them.
 */
package com.ixsarix.android.elec.adapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.Site;

class AddRoomClickListener implements View.OnClickListener {

	final SiteAdapter adapter;
	int position;
	public AddRoomClickListener(SiteAdapter adapter, int position){
		this.adapter=adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// position is the row index captured when getView bound this listener, so the selection
		// follows the add button that was tapped.
		adapter.selectedSite = (Site) adapter.sites
				.get(position);
		adapter.dialog = new AlertDialog.Builder(adapter.context)
				.create();
		final LayoutInflater inflater = LayoutInflater
				.from(adapter.context);
		final View popupview = inflater
				.inflate(
						R.layout.site_room_add,
						null);
		popupview
				.setBackgroundResource(android.R.color.white);
		adapter.closeButton = (ImageView) popupview
				.findViewById(R.id.btn_close);
		adapter.nameInput = (EditText) popupview
				.findViewById(R.id.sub_name);
		adapter.confirmButton = (Button) popupview
				.findViewById(R.id.btn_submit);
		adapter.confirmButton
				.setOnClickListener(new AddRoomConfirmListener(
						this));
		adapter.closeButton
				.setOnClickListener(new DialogDismissListener(
						this));
		adapter.dialog.setView(popupview, 0, 0, 0, 0);
		// Back presses and outside taps cannot close the popup; only the close button or a
		// successful save dismisses it.
		adapter.dialog.setCancelable(false);
		adapter.dialog.show();
		adapter.dialog.getWindow()
				.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
	}
}
