/*
 * Caches the container, name, icon and delete button of one ModelAdapter2 row.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 视图持有者
 */
class ModelViewHolder3 {
    LinearLayout container;
    TextView nameView;
    ImageView iconView;
    ImageView deleteView;
}
