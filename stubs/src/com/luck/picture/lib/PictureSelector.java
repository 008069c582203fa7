// Stand-in for PictureSelector: starts picks (see PictureSelectionModel), turns the returned intent into
// LocalMedia and previews a picture with the system's viewer (ACTION_VIEW).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    // The pick in progress: the result intent alone does not carry the earlier selection or the limit.
    private static List<LocalMedia> expectedSelection = new ArrayList<>();
    private static int expectedMax = Integer.MAX_VALUE;
    private static Context appContext;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** mimeType is PictureMimeType.ofImage(): only images are picked. */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, true);
    }

    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    static void expect(List<LocalMedia> selection, int max) {
        expectedSelection = new ArrayList<>(selection);
        expectedMax = max;
    }

    /** Shows the picture at position; paths with a scheme are URLs, others files. */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        if (medias == null || position < 0 || position >= medias.size()) {
            return;
        }
        String path = medias.get(position).getPath();
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/*"));
        } catch (RuntimeException e) {
            Log.w("PictureSelector", "no viewer for " + uri, e); // none installed, or a file uri refused
        }
    }

    /**
     * The selection after a pick: the media chosen before, then each new picture of the result (the picked
     * uris, or the camera's picture saved to a file), without repeats and cut to the pick's maximum.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>(expectedSelection);
        if (data != null) {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                add(result, toFile(uri));
            }
            Bitmap photo = data.getParcelableExtra("data");
            if (uris.isEmpty() && photo != null) {
                add(result, save(photo));
            }
        }
        while (result.size() > expectedMax) {
            result.remove(result.size() - 1);
        }
        return result;
    }

    private static void add(List<LocalMedia> result, String path) {
        if (path == null) {
            return;
        }
        for (LocalMedia media : result) {
            if (path.equals(media.getPath())) {
                return;
            }
        }
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setMimeType(URLConnection.guessContentTypeFromName(path));
        result.add(media);
    }

    /** A file uri gives its path; other content is copied into the cache, as the callers open files. */
    private static String toFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(appContext.getCacheDir(), "picked_" + System.nanoTime() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            Log.w("PictureSelector", "cannot read " + uri, e);
            return null;
        }
    }

    private static String save(Bitmap photo) {
        File file = new File(appContext.getCacheDir(), "camera_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            Log.w("PictureSelector", "cannot save the photo", e);
            return null;
        }
    }
}
