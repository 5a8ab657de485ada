/*
 * Click listener that turns a tap on its view into a call to CompanyIntroductionActivity's
 * onBackPressed. This gives an on-screen control the same effect as the system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

// Referenced classes of package com.ixsarix.android.elec.activity:
//            CompanyIntroductionActivity

class CompanyIntroBackListener
    implements android.view.View.OnClickListener
{

    CompanyIntroBackListener(CompanyIntroductionActivity companyIntroductionActivity)
    {
        companyActivity = companyIntroductionActivity;
    }

    public void onClick(View v)
    {
        companyActivity.onBackPressed();
    }

    final CompanyIntroductionActivity companyActivity;
}
