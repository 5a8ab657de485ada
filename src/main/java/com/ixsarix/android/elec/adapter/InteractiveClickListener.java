/*
 * Opens the web view activity for one interactive item, passing the item's address as the "url"
 * extra. The adapter sets the item before attaching the listener, and a new intent is built on
 * every tap.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.domain.Interactive;
import com.ixsarix.android.elec.widget.TestHTML5WebView;

class InteractiveClickListener  implements View.OnClickListener {
	final InteractiveAdapter adapter;
	Interactive interactive;
	Intent intent;
	
	
	
	InteractiveClickListener(InteractiveAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	public void setInteractive(Interactive interactive) {
		this.interactive = interactive;
	}

	@Override
	public void onClick(View view) {
		intent=new Intent();
		intent.setClass(adapter.context, TestHTML5WebView.class);
		intent.putExtra("url",interactive.getInteractiveUrl());
		adapter.context.startActivity(intent);
	}
	

}
