/*
 * Closes the soft keyboard for the window holding a given EditText, through the system
 * InputMethodManager.
 */
package com.ixsarix.android.elec.common;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputMethodUtils {
    /**
     * 功能：隐藏键盘
     *
     * @param etText  隐藏的edittext
     */
    public static void hideKeyboard(EditText etText, Context context) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 place no condition on how the keyboard was shown; the EditText only supplies the
        // window token.
        imm.hideSoftInputFromWindow(etText.getWindowToken(), 0);
    }

    public static void hideSoftInput(EditText etText, Context context) {
        hideKeyboard(etText, context);
    }
}
