package com.hyphenate.easeui.utils.EaseInfoSpUtils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    // 判断SDCard是否存在
    public static boolean isExitsSdcard() {
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;
    }

    /**
     * 获取内置SD卡路径
     *
     * @return
     */
    public static String getInnerSDCardPath() {
        // Root of the primary external storage; the icon directory is built on it.
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * Copies in to filePath in 1024-byte chunks, then stores the current time under "img_time". A
     * null stream writes nothing and leaves the time unchanged; an exception is printed and a partly
     * written file is deleted.
     */
    public static void saveFile(Context context, String filePath, InputStream in, String user) {
        OutputStream output = null;
        try { // Output the file
            if (in != null) {
                output = new FileOutputStream(filePath);
                byte[] buffer = new byte[1024];
                int end = -1;
                while ((end = in.read(buffer)) != -1) {
                    output.write(buffer, 0, end);
                }
                in.close();
                output.close();
                output = null;
                SharePreferenceUtil.setValue(context, "img_time", "" + System.currentTimeMillis());
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (output != null) {
                try {
                    output.close();
                } catch (Exception ignored) {
                }
                new File(filePath).delete();
            }
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
