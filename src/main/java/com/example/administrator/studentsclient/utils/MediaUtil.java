/*
 * Turns the Intent returned by a gallery pick into a File. A file-scheme Uri is used directly; any
 * other Uri is queried for its DATA column. A missing Uri, a null or empty cursor, or a null path
 * all give null.
 */
package com.example.administrator.studentsclient.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 相册选图的工具
 */
public class MediaUtil {

    /**
     * 从相册返回的数据中取出所选图片的文件
     *
     * @return 图片文件；没有选图时为null
     */
    public static File getPathFromPhoto(Activity activity, ContentResolver resolver, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String path = null;
        String[] projection = {MediaStore.Images.Media.DATA};
        // The cursor is closed after the first row is read. A null cursor falls through to a null
        // result.
        Cursor cursor = resolver.query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path == null ? null : new File(path);
    }
}
