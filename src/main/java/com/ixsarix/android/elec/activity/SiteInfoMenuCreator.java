/*
 * Supplies the two swipe actions for each company row: a grey modify item added first and a red
 * delete item added second. SiteInfoItemMenuListener depends on that order, treating index 0 as
 * modify and index 1 as delete, so reordering the additions swaps what each button does.
 */
package com.ixsarix.android.elec.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.widget.MenuCreator;
import com.ixsarix.android.elec.widget.SwipeMenu;
import com.ixsarix.android.elec.widget.SwipeMenuItem;

class SiteInfoMenuCreator implements MenuCreator {

    final SiteInfoActivity activity;

    SiteInfoMenuCreator(SiteInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem modifyItem = new SwipeMenuItem(
                activity.getApplicationContext());
        modifyItem.setBackground(new ColorDrawable(Color.rgb(0xC9, 0xC9, 0xCE)));
        // Both items pass the same 90 through dpToPx and share title size 18 and white title text,
        // so they differ only in background and label.
        modifyItem.setWidth(activity.dpToPx(90));
        modifyItem.setTitle(R.string.text_modify);
        modifyItem.setTitleSize(18);
        modifyItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(modifyItem);

        SwipeMenuItem deleteItem = new SwipeMenuItem(
                activity.getApplicationContext());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        deleteItem.setWidth(activity.dpToPx(90));
        deleteItem.setTitle(R.string.text_delete);
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(Color.WHITE);
        menu.addMenuItem(deleteItem);
    }

}
