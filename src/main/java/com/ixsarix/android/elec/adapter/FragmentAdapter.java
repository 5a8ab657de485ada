/*
 * Serves pager pages from a list of fragments, with the page count and each page taken from that
 * list by position.
 */
package com.ixsarix.android.elec.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {
	List<Fragment> fragments;

	@Override
	public int getCount() {
		return this.fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	protected FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		// Keeps the caller's list itself rather than a copy.
		this.fragments = fragments;
	}

}
