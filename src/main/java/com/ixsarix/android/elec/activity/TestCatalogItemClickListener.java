/*
 * Returns the tapped question number to the caller by reading the label text of the clicked cell,
 * since the adapter's getItem gives null. The text is sent under qtkey1 with result code 806, then
 * the dialog closes with the bottom slide animation.
 */
package com.ixsarix.android.elec.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixsarix.android.elec.R;

class TestCatalogItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final TestCatalogDialogActivity activity;

    TestCatalogItemClickListener(TestCatalogDialogActivity activity) {this.activity = activity;}

    private String selectedValue;

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {

        selectedValue = ((TextView) view.findViewById(R.id.cycleTaskText)).getText().toString();
        Intent intent = new Intent();
        // 通过Intent对象返回结果，调用setResult方法
        intent.putExtra("qtkey1", selectedValue);
        activity.setResult(806, intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }
}
