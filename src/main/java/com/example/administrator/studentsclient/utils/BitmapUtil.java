/*
 * Downscales image files and turns files into Base64 text. decodeBitmapFromFile first reads only
 * the image bounds, picks a power-of-two sample size, decodes at that scale and rewrites the
 * result as JPEG through saveFile, either over the source or to a separate path. fileToBase64
 * reads the whole file into memory and returns it as one unbroken Base64 line.
 */
package com.example.administrator.studentsclient.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩、保存
 */
public class BitmapUtil {
    /**
     * 按不超过reqWidth x reqHeight的尺寸解码图片，压缩后写回原文件
     */
    public static void decodeBitmapFromFile(File file, int reqWidth, int reqHeight) {
        decodeBitmapFromFile(file.getAbsolutePath(), reqWidth, reqHeight, file.getAbsolutePath());
    }

    /**
     * 按不超过reqWidth x reqHeight的尺寸解码图片，压缩后存到savePath
     */
    public static void decodeBitmapFromFile(String path, int reqWidth, int reqHeight, String savePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles the sample size while one more halving still leaves both sides at least the
        // requested size. For a 4000x3000 image and a 1000x1000 request, 2 passes, but 4 would
        // give 750 rows, so the image decodes at 2000x1500.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // If decoding fails nothing is written, so an unreadable source is left as it was.
        if (bitmap != null) {
            saveFile(bitmap, savePath);
        }
    }

    public static void saveFile(Bitmap bitmap, String filePath) {
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String fileToBase64(File file) {
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            // A read failure returns an empty string rather than throwing.
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
