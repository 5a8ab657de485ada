package com.ixsarix.android.elec.activity;

import android.support.v4.view.ViewPager;

class SkillTrainPageChangeListener implements ViewPager.OnPageChangeListener {

	final SkillTrainActivity activity;

	SkillTrainPageChangeListener(SkillTrainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	// 翻页后选中对应的分类
	@Override
	public void onPageSelected(int position) {
		this.activity.pageIndex = position;
		this.activity.gridAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
