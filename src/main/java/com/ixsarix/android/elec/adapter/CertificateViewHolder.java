/*
 * Caches a certificate row's icon, name and count views, so recycled rows skip repeated view
 * lookups.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CertificateViewHolder{
    ImageView iconView;
    TextView nameView;
    TextView countView;
}
