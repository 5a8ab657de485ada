/*
 * Caches the child views of one BankAdapter row so getView looks them up only once.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 视图持有者
 */
class BankViewHolder {
    RelativeLayout container;
    ImageView iconView;
    TextView accountView;
    TextView numberView;
    ImageView checkIcon;
}
