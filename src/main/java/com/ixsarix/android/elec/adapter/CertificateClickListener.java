/*
 * Opens SkillTrainActivity when a certificate row is tapped, passing the entry's code as
 * "skillType" and its name as "elecName". The entry is looked up in the adapter's list at click
 * time, at the position captured when the row was bound.
 */
package com.ixsarix.android.elec.adapter;

import android.content.Intent;
import android.view.View;

import com.ixsarix.android.elec.activity.SkillTrainActivity;

class CertificateClickListener implements View.OnClickListener{
    final CertificateAdapter adapter;
    final int position;

    CertificateClickListener(CertificateAdapter adapter,int i){
        this.adapter = adapter;
        this.position = i;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,SkillTrainActivity.class);
        intent.putExtra("skillType",adapter.certificates.get(position).getElecCode());
        intent.putExtra("elecName",adapter.certificates.get(position).getElecName());
        adapter.context.startActivity(intent);
    }
}
