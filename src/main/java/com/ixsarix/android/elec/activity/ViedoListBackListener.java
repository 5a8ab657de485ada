/*
 * Click listener for the list screen's back control. It stops the timer service started in
 * initData, then goes back as the system key would.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

// Referenced classes of package com.ixsarix.android.elec.activity:
//            ViedoListActivity

class ViedoListBackListener
    implements android.view.View.OnClickListener
{

    ViedoListBackListener(ViedoListActivity viedoListActivity)
    {
        viedoActivity = viedoListActivity;
    }

    public void onClick(View v)
    {
    	viedoActivity.stopService(viedoActivity.serviceIntent);
        viedoActivity.onBackPressed();
    }

    final ViedoListActivity viedoActivity;
}
