/*
 * Hides the soft keyboard by setting the window's soft input state to hidden.
 */
package com.example.administrator.studentsclient.utils;

import android.app.Activity;
import android.view.WindowManager;

public class SoftInputUtil {
    public static void hideSoftInput(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
