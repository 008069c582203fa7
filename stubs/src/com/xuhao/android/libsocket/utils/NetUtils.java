// Stand-in for the OkSocket utils class the classroom socket logs through: writes a trace line to the log.
package com.xuhao.android.libsocket.utils;

import android.util.Log;

public class NetUtils {
    public static void writeScreenTpPath(String message) {
        Log.i("OkSocket", message);
    }
}
