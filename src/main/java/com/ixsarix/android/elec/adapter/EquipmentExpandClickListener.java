/*
 * Expands or collapses one EquipmentTreeAdapter row when its container is clicked, using the
 * checked flag of the row's EquipmentInfo as the stored state. Every view must be set through the
 * setters before the first click, because onClick uses all of them. Collapsing hides all three
 * lists and both labels and shows the right arrow. Expanding always shows the primary list, adds
 * the other two lists only for type "1" equipment, and then shows the down arrow.
 */
package com.ixsarix.android.elec.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.domain.EquipmentInfo;

class EquipmentExpandClickListener implements View.OnClickListener {

    private ListView primaryList;
    private TextView primaryLabel;
    private ListView secondaryList;
    private TextView secondaryLabel;
    private ListView tertiaryList;
    private EquipmentInfo equipment;
    ImageView arrowView;

    final EquipmentTreeAdapter owner;

    EquipmentExpandClickListener (EquipmentTreeAdapter each) {
        this.owner = each;
    }

    public void setArrowView(ImageView arrowView) {
        this.arrowView = arrowView;
    }

    public void setPrimaryList(ListView primaryList) {
        this.primaryList = primaryList;
    }

    public void setPrimaryLabel(TextView primaryLabel) {
        this.primaryLabel = primaryLabel;
    }

    public void setEquipment(EquipmentInfo equipment) {
        this.equipment = equipment;
    }

    public void setSecondaryList(ListView secondaryList) {
        this.secondaryList = secondaryList;
    }

    public void setSecondaryLabel(TextView secondaryLabel) {
        this.secondaryLabel = secondaryLabel;
    }

    public void setTertiaryList(ListView tertiaryList) {
        this.tertiaryList = tertiaryList;
    }

    @Override
    public void onClick(View v) {
        // The checked flag is both read and written here, so getView shows the same state when the
        // row is rebound after scrolling.
        if (equipment.isChecked()) {
            primaryList.setVisibility(LinearLayout.GONE);
            secondaryList.setVisibility(LinearLayout.GONE);
            tertiaryList.setVisibility(LinearLayout.GONE);
            primaryLabel.setVisibility(LinearLayout.GONE);
            secondaryLabel.setVisibility(LinearLayout.GONE);
            arrowView.setBackgroundResource(R.drawable.arrow_right);
            equipment.setChecked(false);
        } else {
            // For type "1" the secondary and tertiary lists open and the labels keep whatever
            // visibility getView gave them. For any other type the two lists and both labels are
            // hidden, so only the primary list shows.
            if("1".equals(equipment.getEquipmentType())) {
                secondaryList.setVisibility(LinearLayout.VISIBLE);
                tertiaryList.setVisibility(LinearLayout.VISIBLE);
            } else {
                secondaryList.setVisibility(LinearLayout.GONE);
                tertiaryList.setVisibility(LinearLayout.GONE);
                primaryLabel.setVisibility(LinearLayout.GONE);
                secondaryLabel.setVisibility(LinearLayout.GONE);
            }
            primaryList.setVisibility(LinearLayout.VISIBLE);
            arrowView.setBackgroundResource(R.drawable.right_down);
            equipment.setChecked(true);
        }
    }
}
