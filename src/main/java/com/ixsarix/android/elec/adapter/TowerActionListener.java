/*
 * Button handler for TowerButtonAdapter rows that opens one of two activities for its Tower from
 * the adapter's context. Action "1" opens QueXianMessageActivity with the tower id, content id,
 * line ids, line names and a fixed type "2". Any other action opens UploadPhotoGyxxActivity with
 * only the tower and content ids.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.QueXianMessageActivity;
import com.ixsarix.android.elec.activity.UploadPhotoGyxxActivity;
import com.ixsarix.android.elec.domain.Tower;

/**
 * 按钮点击事件
 */
class TowerActionListener implements View.OnClickListener {

    private Tower tower;
    private String action;
    final TowerButtonAdapter owner;

    public TowerActionListener(TowerButtonAdapter owner, Tower tower, String action) {
        this.owner = owner;
        this.tower = tower;
        this.action = action;
    }

    /**
     * 执行事件
     */
    @Override
    public void onClick(View arg0) {
        if ("1".equals(action)) {
            //跳转到缺陷信息录入
            Intent intent = new Intent(owner.context, QueXianMessageActivity.class);
            // getTowerId is converted with toString, so it must be non-null or this throws
            // NullPointerException.
            intent.putExtra("towerId", tower.getTowerId().toString());
            intent.putExtra("contentId", tower.getContentId());
            intent.putExtra("lineIds", tower.getLineIds());
            intent.putExtra("lineNames", tower.getLineName());
            intent.putExtra("type", "2");
            owner.context.startActivity(intent);
        } else {
            Intent intent = new Intent(owner.context, UploadPhotoGyxxActivity.class);
            intent.putExtra("towerId", tower.getTowerId().toString());
            intent.putExtra("contentId", tower.getContentId());
            owner.context.startActivity(intent);
        }
    }
}
