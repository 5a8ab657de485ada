package com.ixsarix.android.elec.fragment;

import android.view.View;

class ElecCenterEmptyClickListener
    implements View.OnClickListener
{
  final ElecCenterFragment fragment;

  ElecCenterEmptyClickListener(ElecCenterFragment paramElecCenterFragment)
  {
    this.fragment = paramElecCenterFragment;
  }

  @Override
  public void onClick(View paramView) {}
}
