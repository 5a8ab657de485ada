/*
 * Reacts to messages posted back after the tower screen's background requests. It first dismisses
 * the progress dialog, then updates the screen from fields the activity already holds: resultCode,
 * bizFileList and bugInfoList, which must be set before the message is sent. Codes 500 and -10
 * show an HTTP error text. Code 1 branches on msg.what: 1 places attachment images into fixed
 * slots by biz type, and 2 rebuilds the bug list. Any other code shows a message looked up by that
 * code.
 */
package com.ixsarix.android.elec.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.ixsarix.android.elec.R;
import com.ixsarix.android.elec.adapter.BugListAdapter;
import com.ixsarix.android.elec.common.ImageLoader;
import com.ixsarix.android.elec.common.ListHeightUtil;
import com.ixsarix.android.elec.common.LookupTables;
import com.ixsarix.android.elec.common.StringUtils;

class TowerActivityHandler extends Handler {
    /**
     * Activity whose view fields and result data this handler reads and updates; the handler keeps
     * this reference for its whole life.
     */
    final TowerActivity activity;

    TowerActivityHandler(final TowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs for every message and every result code, so the dialog closes on error paths too.
        activity.progressDialog.dismiss();

        // The outcome comes from the activity's resultCode, not from the message; msg.what is only
        // consulted inside the success branch.
        if (activity.resultCode == 500 || activity.resultCode == -10) {
            activity.appManager.showMessage(activity, (ViewGroup) activity.findViewById(R.id.testlLayoutid), activity.getResources().getString(R.string.http_error));

        } else if (activity.resultCode == 1) {

            if (msg.what == 1) {

                if (1 == activity.resultCode && (activity.bizFileList == null || activity.bizFileList.size() == 0)) {
                    activity.appManager.showMessage(activity, (ViewGroup) activity.findViewById(R.id.testlLayoutid), "暂无数据！");
                } else if (1 == activity.resultCode && (activity.bizFileList != null || activity.bizFileList.size() != 0)) {
                    // Counts only type "11" entries, in list order, to choose among four image
                    // slots; a fifth or later type "11" entry matches no slot and is skipped.
                    // Example: types 11, 12, 11 put the first 11 in icon1, the 12 in icon5 with
                    // itemRow1 shown, and the second 11 in icon2.
                    int imageCount = 0;
                    for (int i = 0; i < activity.bizFileList.size(); i++) {
                        String imageUrl = activity.bizFileList.get(i).getFileUrl();
                        // Entries whose biz type StringUtils.isEmpty flags are skipped before any
                        // of the equals comparisons below.
                        if (!StringUtils.isEmpty(activity.bizFileList.get(i).getBizType())) {
                            if (activity.bizFileList.get(i).getBizType().equals("11")) {
                                imageCount++;
                                // icon1 is never made visible here, unlike icon2 to icon4, so it
                                // keeps whatever visibility the layout gives it.
                                if (1 == imageCount) {
                                    ImageLoader.display(imageUrl, activity.icon1, R.drawable.icon_tupian2x, R.drawable.icon_tupian2x);
                                    activity.icon1.setOnClickListener(new TowerImage11ClickListener(TowerActivityHandler.this, imageUrl));
                                } else if (imageCount == 2) {
                                    activity.icon2.setVisibility(View.VISIBLE);
                                    ImageLoader.display(imageUrl, activity.icon2, R.drawable.icon_tupian2x, R.drawable.icon_tupian2x);
                                    activity.icon2.setOnClickListener(new TowerImage11SecondClickListener(TowerActivityHandler.this, imageUrl));
                                } else if (imageCount == 3) {
                                    // Each later slot also re-shows the slots before it, so the
                                    // visible icons always form a run starting at icon1.
                                    activity.icon2.setVisibility(View.VISIBLE);
                                    activity.icon3.setVisibility(View.VISIBLE);
                                    ImageLoader.display(imageUrl, activity.icon3, R.drawable.icon_tupian2x, R.drawable.icon_tupian2x);
                                    activity.icon3.setOnClickListener(new TowerImage11ThirdClickListener(TowerActivityHandler.this, imageUrl));
                                } else if (imageCount == 4) {
                                    activity.icon2.setVisibility(View.VISIBLE);
                                    activity.icon3.setVisibility(View.VISIBLE);
                                    activity.icon4.setVisibility(View.VISIBLE);
                                    ImageLoader.display(imageUrl, activity.icon4, R.drawable.icon_tupian2x, R.drawable.icon_tupian2x);
                                    activity.icon4.setOnClickListener(new TowerImage11FourthClickListener(TowerActivityHandler.this, imageUrl));
                                }

                            } else if (activity.bizFileList.get(i).getBizType().equals("12")) {
                                // Types "12" to "17" each map to one fixed row and icon (12 to
                                // itemRow1/icon5, up to 17 to itemRow6/icon10). A repeated type
                                // draws onto the same icon again, and the last such entry's URL
                                // and listener win.
                                activity.itemRow1.setVisibility(View.VISIBLE);
                                String imgUrl3 = activity.bizFileList.get(i).getFileUrl();
                                ImageLoader.display(activity.bizFileList.get(i).getFileUrl(), activity.icon5, R.drawable.icon_tupian2x, R.drawable.icon_tupian2x);
                                activity.icon5.setOnClickListener(new TowerImage12ClickListener(TowerActivityHandler.this, imgUrl3));
                            } else if (activity.bizFileList.get(i).getBizType().equals("13")) {
                                activity.itemRow2.setVisibility(View.VISIBLE);
                                String imgUrl4 = activity.bizFileList.get(i).getFileUrl();
                                ImageLoader.display(activity.bizFileList.get(i).getFileUrl(), activity.icon6, R.drawable.icon_tupian2x, R.drawable.icon_tupian2x);
                                activity.icon6.setOnClickListener(new TowerImage13ClickListener(TowerActivityHandler.this, imgUrl4));
                            } else if (activity.bizFileList.get(i).getBizType().equals("14")) {
                                activity.itemRow3.setVisibility(View.VISIBLE);
                                String imgUrl5 = activity.bizFileList.get(i).getFileUrl();
                                ImageLoader.display(activity.bizFileList.get(i).getFileUrl(), activity.icon7, R.drawable.icon_tupian2x, R.drawable.icon_tupian2x);
                                activity.icon7.setOnClickListener(new TowerImage14ClickListener(TowerActivityHandler.this, imgUrl5));
                            } else if (activity.bizFileList.get(i).getBizType().equals("15")) {
                                activity.itemRow4.setVisibility(View.VISIBLE);
                                String imgUrl6 = activity.bizFileList.get(i).getFileUrl();
                                ImageLoader.display(activity.bizFileList.get(i).getFileUrl(), activity.icon8, R.drawable.icon_tupian2x, R.drawable.icon_tupian2x);
                                activity.icon8.setOnClickListener(new TowerImage15ClickListener(TowerActivityHandler.this, imgUrl6));
                            } else if (activity.bizFileList.get(i).getBizType().equals("16")) {
                                activity.itemRow5.setVisibility(View.VISIBLE);
                                String imgUrl7 = activity.bizFileList.get(i).getFileUrl();
                                ImageLoader.display(activity.bizFileList.get(i).getFileUrl(), activity.icon9, R.drawable.icon_tupian2x, R.drawable.icon_tupian2x);
                                activity.icon9.setOnClickListener(new TowerImage16ClickListener(TowerActivityHandler.this, imgUrl7));

                            } else if (activity.bizFileList.get(i).getBizType().equals("17")) {
                                activity.itemRow6.setVisibility(View.VISIBLE);
                                String imgUrl8 = activity.bizFileList.get(i).getFileUrl();
                                ImageLoader.display(activity.bizFileList.get(i).getFileUrl(), activity.icon10, R.drawable.icon_tupian2x, R.drawable.icon_tupian2x);
                                activity.icon10.setOnClickListener(new TowerImage17ClickListener(TowerActivityHandler.this, imgUrl8));

                            }
                        }
                    }
                }
            } else if (msg.what == 2) {
                // A new adapter is built on every msg.what 2 message. Along with bugInfoList, it
                // receives the content, tower and line identifiers and the item type.
                activity.adapter = new BugListAdapter(activity.bugInfoList, activity, R.layout.list_bug_item_inspect, activity.contentId, activity.towerId, activity.lineIds, activity.lineNames, activity.itemType);
                activity.listView.setAdapter(activity.adapter);
                // Runs after setAdapter, so the height is computed for the adapter just attached
                // rather than a previous one.
                ListHeightUtil.setListViewHeight(activity.listView);
                // updateMore and showing pullDownList run whether or not the list has entries.
                activity.updateMore();
                activity.pullDownList.setVisibility(View.VISIBLE);

                // The empty-data notice comes after the list is attached, so an empty result still
                // replaces any previously shown bugs.
                if (1 == activity.resultCode && (activity.bugInfoList == null || activity.bugInfoList.size() == 0)) {
                    activity.appManager.showMessage(activity, (ViewGroup) activity.findViewById(R.id.testlLayoutid), "暂无数据！");
                }

            }
        } else {
            // Codes other than 1, 500 and -10 are shown by looking up resultCode in
            // LookupTables.operationResultMessages, so the text depends on that table's entry for
            // the code.
            activity.appManager.showMessage(activity, (ViewGroup) activity.findViewById(R.id.testlLayoutid), LookupTables.operationResultMessages.get(activity.resultCode));
        }
    }
}
