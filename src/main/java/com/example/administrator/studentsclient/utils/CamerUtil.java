/*
 * Starts the camera so it writes to a new png file named by the current time in milliseconds under
 * FileUtil's root path. The path is stored on the application object first, and capture uses the
 * Constants.TAKE_PHOTO request code. A toast is shown instead when no SD card is present.
 */
package com.example.administrator.studentsclient.utils;

import android.app.Activity;

import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.constant.Constants;

import java.io.File;

public class CamerUtil {
    public static void openCamera(Activity activity) {
        MyApplication application = (MyApplication) activity.getApplicationContext();
        if (FileUtil.isExitsSdcard()) {
            String picPath = FileUtil.getRootPath() + "/"
                    + System.currentTimeMillis() + ".png";
            // The path is kept on the application object so it outlives this call and can be read
            // back after capture.
            application.setCurPicPath(picPath);
            File outFile = new File(picPath);
            FileUtil.startActionCapture(activity, outFile, Constants.TAKE_PHOTO);
        } else {
            ToastUtil.showText("sd卡不可用");
        }
    }
}
