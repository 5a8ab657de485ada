/*
 * Click listener for the center fragment whose onClick is empty, so a click on its view does
 * nothing.
 */
package com.ixsarix.android.elec.fragment;

import android.view.View;

class ElecCenterEmptyClickListener
    implements View.OnClickListener
{
  final ElecCenterFragment fragment;

  ElecCenterEmptyClickListener(ElecCenterFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {}
}
