/*
 * Thread that runs the edit activity's loadCompanyDetail off the calling thread. It then sends a
 * message with what = 1 to uiHandler, which handles the result on the handler's thread.
 */
package com.ixsarix.android.elec.activity;

import android.os.Message;

// Referenced classes of package com.ixsarix.android.elec.activity:
//            CompanyManagerEditActivity

class CompanyInfoSaveThread extends Thread
{

    CompanyInfoSaveThread(CompanyManagerEditActivity companyManagerEditActivity)
    {
        editActivity = companyManagerEditActivity;
    }

    public void run()
    {
        editActivity.loadCompanyDetail();
        Message msg = new Message();
        msg.what = 1;
        editActivity.uiHandler.sendMessage(msg);
    }

    final CompanyManagerEditActivity editActivity;
}
