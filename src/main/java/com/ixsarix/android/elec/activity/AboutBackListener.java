/*
 * Click listener that sends a tap on its view to the held AboutActivity's onBackPressed, so the
 * tap acts like the system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

// Referenced classes of package com.ixsarix.android.elec.activity:
//            AboutActivity

class AboutBackListener
    implements android.view.View.OnClickListener
{

    AboutBackListener(AboutActivity aboutActivity1)
    {
        aboutActivity = aboutActivity1;
    }

    public void onClick(View v)
    {
        aboutActivity.onBackPressed();
    }

    final AboutActivity aboutActivity;
}
