/*
 * Caches the four row views that CertificateAdapter2 looks up once and reuses through the row's
 * tag.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CertificateViewHolder2 {

    TextView nameView;

    TextView statusView;

    TextView timeView;

    ImageView iconView;
}
