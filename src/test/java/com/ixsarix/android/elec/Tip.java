package com.ixsarix.android.elec;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.shadows.ShadowToast;

/** The text of the last tip the app showed: a ToastUtils tip (BaseActivity.showTip) or a plain toast. */
public final class Tip {

    public static String last() {
        Toast toast = ShadowToast.getLatestToast();
        View view = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_message);
        return view != null ? ((TextView) view).getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
