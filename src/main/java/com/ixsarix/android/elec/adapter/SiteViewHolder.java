/*
 * Caches a site row's name text, room grid and add button, along with the owning SiteAdapter.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.GridView;
import android.widget.TextView;

class SiteViewHolder {
	TextView siteNameView;
	TextView addButton;
	GridView roomGrid;
	final SiteAdapter adapter;
	
	SiteViewHolder(SiteAdapter adapter){
		this.adapter = adapter;
	}
}
