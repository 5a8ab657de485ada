package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DisCountViewHolder{
    ImageView background;
    TextView titleView;
    TextView dateView;
    TextView faceValueView;
}
