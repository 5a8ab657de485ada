/*
 * Opens TrainAndAuthenticationActivity for the tapped certificate in SkillListFragment, passing
 * its certCode and isPass plus the fragment's title as skillType.
 */
package com.ixsarix.android.elec.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixsarix.android.elec.activity.TrainAndAuthenticationActivity;

class SkillItemClickListener implements AdapterView.OnItemClickListener {
	final SkillListFragment mSkillFragment;
	
	SkillItemClickListener(SkillListFragment skillFragment) {
		mSkillFragment = skillFragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(mSkillFragment.getActivity(), TrainAndAuthenticationActivity.class);
		// position indexes certificates directly, so the list's rows must line up with that list.
		intent.putExtra("certCode", mSkillFragment.certificates.get(position).getCertCode());
		intent.putExtra("isPass", mSkillFragment.certificates.get(position).getIsPass());
		intent.putExtra("skillType", mSkillFragment.title);
		// Started for result with request code 1 on the fragment itself, so the fragment's
		// onActivityResult receives the answer.
		mSkillFragment.startActivityForResult(intent, 1);
	}
}
