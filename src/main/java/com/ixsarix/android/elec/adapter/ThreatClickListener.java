/*
 * Row click handler for ThreatAdapter: starts TreatInfoActivity from the adapter's context,
 * passing the id set through setThreatId as the "threatId" extra. The id must be set before the
 * row is clicked, since the field is null until then.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.TreatInfoActivity;

/**
 * 容器的监听
 */
class ThreatClickListener implements View.OnClickListener {

    private String threatId;

    final ThreatAdapter owner;

    ThreatClickListener(ThreatAdapter owner) {
        this.owner = owner;
    }

    /**
     * 威胁id
     */
    public void setThreatId(String threatId) {
        this.threatId = threatId;
    }

    @Override
    public void onClick(View v) {
        //跳转到威胁详情页面
        Intent intent = new Intent(owner.context, TreatInfoActivity.class);
        intent.putExtra("threatId", threatId);
        owner.context.startActivity(intent);
    }

}
