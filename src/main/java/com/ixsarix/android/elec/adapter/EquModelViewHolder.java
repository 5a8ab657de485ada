/*
 * Caches one row's child views and is stored as the row's tag, so EquModelAdapter looks them up
 * once per inflated row.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

class EquModelViewHolder {

    LinearLayout rowLayout;
    TextView nameText;
    EditText valueEdit;
    CheckBox checkBox;
    TextView statusText;
    TextView abnormalText;
    LinearLayout abnormalLayout;
}
