/*
 * Caches the five child views of one BankListAdapter row between binds.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 视图持有者
 */
class MediaHolder {
    ImageView coverImage;
    ImageView playImage;
    TextView titleView;
    TextView durationView;
    TextView viewedView;
}
