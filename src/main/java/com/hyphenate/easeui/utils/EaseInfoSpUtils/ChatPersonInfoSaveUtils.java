/*
 * Caches a chat contact's display name in shared preferences and downloads their avatar to a
 * per-user file in external storage. saveChatPersonInfo always stores the name first. For a
 * non-empty image URL it then creates the icons directory, rejects user ids whose path resolves
 * outside that directory, and downloads only when no local file exists or the existing one is at
 * least a day old by its modification time. saveMineInfo also records the id as the current user
 * before running the same steps. The download blocks the calling thread.
 */
package com.hyphenate.easeui.utils.EaseInfoSpUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class ChatPersonInfoSaveUtils {

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, one day, which still fits in an int.
     */
    private final static int REFRESH_TIME = 1000 * 60 * 60 * 24;

    public static void saveChatPersonInfo(Context context, String user, String name, String imgUrl) {
        SharePreferenceUtil.setValue(context, user + "_name", name);
        if (!TextUtils.isEmpty(imgUrl)) {
            String saveImgFileDir = FileUtil.getInnerSDCardPath() + "/StudentClient/icons";
            File saveImgFile = new File(saveImgFileDir);
            if (!saveImgFile.exists() || !saveImgFile.isDirectory()) {
                saveImgFile.mkdirs();
            }
            String saveImgFilePath = FileUtil.getInnerSDCardPath() + "/StudentClient/icons/" + user + "_icon";
            // A user id such as "../x" would resolve outside the icons directory, so it is
            // rejected here before anything is fetched or written.
            if (!isInsideDir(saveImgFile, new File(saveImgFilePath))) {
                Log.e("requestGet", "invalid user: " + user);
                return;
            }

            // A missing file is fetched at once; an existing file is fetched again only once it is
            // stale.
            if (!isHaveIconAtLocal(user)) {
                // requestGet returns null on any failure, and saveFile then writes nothing, so the
                // old icon, if any, stays in place.
                FileUtil.saveFile(context, saveImgFilePath, requestGet(imgUrl), user);
            } else if (isSaveTimeOut(context, user)) {
                FileUtil.saveFile(context, saveImgFilePath, requestGet(imgUrl), user);
            }
        }
    }

    private static boolean isHaveIconAtLocal(String user) {
        boolean isHave = true;
        String saveImgFilePath = FileUtil.getInnerSDCardPath() + "/StudentClient/icons/" + user + "_icon";
        File saveImgFile = new File(saveImgFilePath);
        if (!saveImgFile.isFile()) {
            isHave = false;
        } else {
            isHave = true;
            Log.e("requestGet", "此人头像已经存在");
        }
        return isHave;
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // The trailing separator keeps a sibling such as ".../icons2/x" from passing the
            // prefix test against ".../icons".
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside the directory.
            return false;
        }
    }

    public static void saveMineInfo(Context context, String user, String name, String imgUrl) {
        SharePreferenceUtil.setValue(context, "mine_uid", user);
        saveChatPersonInfo(context, user, name, imgUrl);
    }

    /**
     * Uses the last-modified time of this user's own icon file as its save time.
     */
    private static boolean isSaveTimeOut(Context context, String user) {
        long saveTime = new File(FileUtil.getInnerSDCardPath() + "/StudentClient/icons/" + user + "_icon").lastModified();
        // No save time known: treat the icon as outdated
        if (saveTime == 0L) {
            return true;
        }
        long currentTime = System.currentTimeMillis();
        // Example: a file saved 25 hours ago gives 90,000,000 >= 86,400,000, so it is stale and
        // fetched again.
        boolean isTimeOut = currentTime - saveTime >= REFRESH_TIME;
        return isTimeOut;
    }

    private static InputStream requestGet(String baseUrl) {
        try {
            // The encoded result is not used; the URL is requested as given
            URLEncoder.encode(baseUrl, "utf-8");
            URL u = new URL(baseUrl);
            HttpURLConnection urlConn = (HttpURLConnection) u.openConnection();
            urlConn.setConnectTimeout(5 * 1000);
            urlConn.setReadTimeout(5 * 1000);
            urlConn.setUseCaches(true);
            urlConn.setRequestMethod("GET");
            urlConn.connect();
            // On success the stream is returned still open, and the caller must close it;
            // FileUtil.saveFile does.
            if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return urlConn.getInputStream();
            } else {
                Log.e("requestGet", "connectionError");
                urlConn.disconnect();
            }
        } catch (Exception e) {
            // Any failure, such as a malformed URL or a 5-second connect or read timeout, ends in
            // the null below.
            Log.e("requestGet", e.toString());
        }
        return null;
    }
}
