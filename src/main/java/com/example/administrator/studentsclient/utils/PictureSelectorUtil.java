/*
 * Opens the PictureSelector library's camera or image gallery for the given activity, allowing one
 * to five compressed images with the entries in selectMedia preselected; the chosen media come
 * back through the activity's result callback.
 */
package com.example.administrator.studentsclient.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectorUtil {
    /**
     * The camera result arrives under the caller's chooseRequest code, while gallery always uses
     * PictureConfig.CHOOSE_REQUEST, so the activity must check for whichever code applies.
     */
    public static void camera(Activity activity, List<LocalMedia> selectMedia, int chooseRequest) {

        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(5)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .enableCrop(false)
                .compress(true)
                .selectionMedia(selectMedia)
                .previewEggs(true)
                .cropCompressQuality(90)
                .forResult(chooseRequest);
    }

    public static void gallery(Activity activity, List<LocalMedia> selectMedia) {

        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(5)
                .minSelectNum(1)
                .imageSpanCount(5)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isZoomAnim(true)
                .setOutputCameraPath("/CustomPath")
                .compress(true)
                .selectionMedia(selectMedia)
                .previewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
