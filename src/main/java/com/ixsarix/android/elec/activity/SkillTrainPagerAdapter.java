/*
 * Supplies one SkillListFragment page per entry in SkillTrainActivity's certificates, the same
 * list SkillTrainAdapter reads, so tab and page positions match. Each page gets its position as
 * the "index" argument, the sub-certificates of its certificate, and skillType as its title.
 */
package com.ixsarix.android.elec.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixsarix.android.elec.domain.Certificate;
import com.ixsarix.android.elec.fragment.SkillListFragment;

class SkillTrainPagerAdapter extends FragmentStatePagerAdapter {
	final SkillTrainActivity activity;

	public SkillTrainPagerAdapter(SkillTrainActivity activity,
			FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.certificates.size();
	}

	@Override
	public Fragment getItem(int position) {
		// A fresh fragment is built each time the pager asks for a page.
		SkillListFragment fragment = new SkillListFragment();
		Bundle args = new Bundle();
		args.putInt("index", position);
		fragment.setCertificates(((Certificate) this.activity.certificates
				.get(position)).getSubCertificates());
		fragment.setTitle(this.activity.skillType);
		fragment.setArguments(args);
		return fragment;
	}
}
