/*
 * Caches one parameter row's views so EquParamAdapter can reset and rebind a recycled row without
 * looking them up again.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

class ParamViewHolder {
	TextView nameText;
	EditText valueEdit;
	LinearLayout spinnerLayout;
	Spinner spinner;
	ImageView arrowIcon;
	LinearLayout optionLayout;
	EditText optionEdit;
	View divider;
	
	boolean visible = true;
}
