/*
 * Stores a chat contact's display name in shared preferences under the key hxId + "_name". When an
 * icon URL is given, it downloads the icon once into StudentClient/icons/<hxId>_icon under the
 * inner SD card path, skipping the download if that file already exists. The download is a
 * blocking HTTP GET, so on Android this must be called off the main thread.
 */
package com.example.administrator.studentsclient.utils;

import android.util.Log;

import com.example.administrator.studentsclient.application.MyApplication;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class ChatPersonInfoSaveUtils {
    public static void saveChatPersonInfo(String hxId, String name, String iocUrl) {
        SharePreferenceUtil.setValue(MyApplication.getContext(), hxId + "_name", name);
        // 把用户头像保存到本地
        if (StringUtil.isNotEmpty(iocUrl, false)) {
            File file = new File(FileUtil.getInnerSDCardPath() + "/StudentClient/icons");
            // mkdirs creates any missing parent directories; it is skipped when the folder already
            // exists.
            if (!(file.exists() && file.isDirectory())) {
                file.mkdirs();
            }

            // The local icon is reused when present, so a changed URL for the same hxId is not
            // fetched again.
            if (!isHaveIconAtLocal(hxId)) {
                InputStream is = requestGet(iocUrl);
                FileUtil.saveFile(FileUtil.getInnerSDCardPath() + "/StudentClient/icons/" + hxId + "_icon", is);
            }
        }
    }

    /**
     * 判断此人的头像是否已经存在
     */
    private static boolean isHaveIconAtLocal(String hxId) {
        boolean b = false;
        File file = new File(FileUtil.getInnerSDCardPath() + "/StudentClient/icons/" + hxId + "_icon");
        if (!file.isFile()) {
            b = false;
        } else {
            b = true;
            Log.e("requestGet", "此人头像已经存在");
        }
        return b;
    }

    /**
     * Returns the response body stream for an HTTP 200, or null on any other status or on an
     * exception.
     */
    private static InputStream requestGet(String url) {
        InputStream inputStream = null;
        try {
            String path = url;
            URLEncoder.encode(path, "utf-8");
            //httpUrlConnection进行访问
            URL urlPath = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) urlPath.openConnection();
            //设置参数
            conn.setConnectTimeout(5000);                   //设置连接超时
            conn.setReadTimeout(5000);                      //设置读取超时
            conn.setUseCaches(true);                        //设置缓存
            conn.setRequestMethod("GET");                   //设置请求方式
            conn.connect();
            // Only a 200 response yields a stream; on any other status the connection is closed
            // and null is returned.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = conn.getInputStream();        //获取输入流（图片数据是二进制格式数据）
            } else {
                Log.e("requestGet", "connectionError");
                conn.disconnect();
            }
        } catch (Exception ex) {
            Log.e("requestGet", ex.toString());
        }
        return inputStream;
    }
}
