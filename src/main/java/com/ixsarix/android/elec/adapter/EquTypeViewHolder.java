/*
 * Caches one field row's views so that EquTypeAdapter can rebind recycled rows without lookups:
 * the name label, the value edit box, the spinner with its layout and arrow, the custom-input
 * layout and edit box, and the divider.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

class EquTypeViewHolder{
    TextView nameView;
    EditText valueEdit;
    LinearLayout spinnerLayout;
    Spinner spinner;
    ImageView arrowIcon;
    LinearLayout inputLayout;
    EditText customEdit;
    View divider;
}
