/*
 * Starts the FileDisplayActivity screen for one path, passing the path, its file name and an
 * online flag as the extras NewPdfActivity reads.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * 课件文件预览：网络地址先下载再显示，本地路径直接显示（由 NewPdfActivity 完成）
 */
public class FileDisplayActivity extends NewPdfActivity {

    public static void show(Context context, String path) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        // The "http" prefix also matches "https". A null path gives 0 here and a null name below,
        // so nothing throws.
        intent.putExtra("is_online", path != null && path.startsWith("http") ? 1 : 0);
        intent.putExtra("pdf_path", path);
        intent.putExtra("pdf_name", path == null ? null : new File(path).getName());
        context.startActivity(intent);
    }
}
