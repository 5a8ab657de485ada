/*
 * Caches the name TextView of a model row so ModelListAdapter looks it up only once per inflated
 * view.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.TextView;

/**
 * 模型ViewHolder
 *
 */
class ModelViewHolder2 {

	TextView nameView;
	
	ModelViewHolder2() {
	}
}
