/*
 * Click listener that turns a tap on its view into a call to UserSkillListActivity's
 * onBackPressed, so an on-screen control acts like the system back key.
 */
package com.ixsarix.android.elec.activity;

import android.view.View;

// Referenced classes of package com.ixsarix.android.elec.activity:
//            UserSkillListActivity

class UserSkillBackListener
    implements android.view.View.OnClickListener
{

    UserSkillBackListener(UserSkillListActivity userSkillListActivity1)
    {
        userSkillActivity = userSkillListActivity1;
    }

    public void onClick(View v)
    {
        userSkillActivity.onBackPressed();
    }

    final UserSkillListActivity userSkillActivity;
}
