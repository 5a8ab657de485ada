/*
 * Holds the three cells and name labels of one grid row, kept as its tag.
 */
package com.ixsarix.android.elec.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class EquTypeViewHolder2 {

    RelativeLayout cell1;
    RelativeLayout cell2;
    RelativeLayout cell3;
    TextView name1;
    TextView name2;
    TextView name3;
}
