/*
 * Click handler for the edit activity's dialog. It sets the activity's stage field to 1 and then
 * cancels the dialog held in currentDialog.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

// Referenced classes of package com.ixsarix.android.elec.activity:
//            CompanyManagerEditActivity

class CancelClickListener
    implements android.view.View.OnClickListener
{

    CancelClickListener(CompanyManagerEditActivity companyManagerEditActivity)
    {
        editActivity = companyManagerEditActivity;
    }

    public void onClick(View v)
    {
        editActivity.stage = 1;
        editActivity.currentDialog.cancel();
    }

    final CompanyManagerEditActivity editActivity;
}
