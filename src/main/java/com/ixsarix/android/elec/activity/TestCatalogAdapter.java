/*
 * Fills the test catalog dialog with question numbers and colours each one by the state of its
 * answer. The cell count and labels come from activity.numbers. In mock mode the colours come from
 * exampleSubjects by index, and in test mode from exampleSubjectMap using the position as key. Any
 * other type value leaves the background as it was inflated or recycled.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.common.StringUtils;

class TestCatalogAdapter extends BaseAdapter {

	final TestCatalogDialogActivity activity;

	TestCatalogAdapter(TestCatalogDialogActivity activity) { this.activity = activity; }

    /**
     * A scratch reference that getView reuses; it carries no state between calls.
     */
    private TextView itemTextView;

    @Override
    public int getCount() {
        return activity.numbers.size();
    }

    /**
     * getItem returns null and getItemId returns 0 for every position, so callers of the adapter
     * get no item data from it.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // In mock mode with isCatalog other than 1 or 2, no background is set, so a recycled view
        // keeps the colour from its earlier position.
        if (view == null) {
            view = View.inflate(activity.getApplicationContext(),
                    R.layout.activity_test_popularize_catalog_item, null);
        }

        itemTextView = (TextView) view.findViewById(R.id.cycleTaskText);

        itemTextView.setText(activity.numbers.get(position).toString());
        if (!StringUtils.isEmpty(activity.type) && activity.type.equals("mock")) {
            // 颜色变化
            if (activity.isCatalog == 1) {
                // With isCatalog 1, the user answer is compared with the test answer: an empty
                // answer gives white, an equal one gives the right style and a different one gives
                // the wrong style.
                if (StringUtils.isEmpty(activity.exampleSubjects.get(position).getUserAnswer())) {
                    itemTextView.setBackgroundDrawable(activity.getResources().getDrawable(
                            R.drawable.test_serial_selector_white));
                } else if (activity.exampleSubjects.get(position) != null
                        && activity.exampleSubjects.get(position).getTestAnswer()
                        .equals(activity.exampleSubjects.get(position).getUserAnswer())) {
                    // 正确的
                    itemTextView.setBackgroundDrawable(activity.getResources().getDrawable(
                            R.drawable.test_serial_selector_right));
                } else if (activity.exampleSubjects.get(position) != null
                        && !activity.exampleSubjects.get(position).getTestAnswer()
                        .equals(activity.exampleSubjects.get(position).getUserAnswer())) {
                    // 错误的
                    itemTextView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.test_serial_selector_wrong));
                } else {
                    // 白色的
                    itemTextView.setBackgroundDrawable(activity.getResources().getDrawable(
                            R.drawable.test_serial_selector_white));
                }
            } else if (activity.isCatalog == 2) {
                // 白色的
                if (StringUtils.isEmpty(activity.exampleSubjects.get(position).getUserAnswer())) {
                    // With isCatalog 2, only whether an answer exists matters: any non-empty
                    // answer gets the right style, whatever its value.
                    itemTextView.setBackgroundDrawable(activity.getResources().getDrawable(
                            R.drawable.test_serial_selector_white));
                } else {
                    itemTextView.setBackgroundDrawable(activity.getResources().getDrawable(
                            R.drawable.test_serial_selector_right));
                }
            }
        }
        if (!StringUtils.isEmpty(activity.type) && activity.type.equals("test")) {
            // A missing map entry fails every null check and falls through to white. Example: test
            // answer A with user answer A gives the right style, user answer B gives the wrong
            // style, and an empty answer gives white.
            if (activity.exampleSubjectMap.get(position) != null
                    && StringUtils.isEmpty(activity.exampleSubjectMap.get(position).getUserAnswer())) {
                itemTextView.setBackgroundDrawable(activity.getResources().getDrawable(
                        R.drawable.test_serial_selector_white));
            } else if (activity.exampleSubjectMap.get(position) != null
                    && activity.exampleSubjectMap.get(position).getTestAnswer()
                    .equals(activity.exampleSubjectMap.get(position).getUserAnswer())) {
                // 正确的
                itemTextView.setBackgroundDrawable(activity.getResources().getDrawable(
                        R.drawable.test_serial_selector_right));
            } else if (activity.exampleSubjectMap.get(position) != null
                    && !activity.exampleSubjectMap.get(position).getTestAnswer()
                    .equals(activity.exampleSubjectMap.get(position).getUserAnswer())) {
                // 错误的
                itemTextView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.test_serial_selector_wrong));
            } else {
                // 白色的
                itemTextView.setBackgroundDrawable(activity.getResources().getDrawable(
                        R.drawable.test_serial_selector_white));
            }
        }
        return view;
    }

}
