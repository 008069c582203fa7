// Stand-in for PictureSelector's PictureSelectionModel: the options of one pick, then forResult starts the
// system's image picker (ACTION_GET_CONTENT, several images when more than one may be chosen) or camera
// (ACTION_IMAGE_CAPTURE). The result is read with PictureSelector.obtainMultipleResult. Cropping, compression
// and the picker's look are kept as given but not applied.
package com.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final boolean camera;
    private List<LocalMedia> selectionMedia = new ArrayList<>();
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int imageSpanCount;
    private int cropCompressQuality;
    private boolean previewImage;
    private boolean previewVideo;
    private boolean previewAudio;
    private boolean previewEggs;
    private boolean showCamera;
    private boolean crop;
    private boolean compress;
    private boolean zoomAnim;
    private String outputCameraPath;

    PictureSelectionModel(PictureSelector selector, boolean camera) {
        this.selector = selector;
        this.camera = camera;
    }

    /** The media chosen before: they come back first in the result, followed by the new picks. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> media) {
        selectionMedia = media == null ? new ArrayList<LocalMedia>() : media;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /**
     * Kept but not enforced: the system picker allows fewer, whereas PictureSelector's own picker
     * requires at least this many.
     */
    public PictureSelectionModel minSelectNum(int min) {
        minSelectNum = min;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int count) {
        imageSpanCount = count;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        previewImage = enable;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        previewVideo = enable;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        previewAudio = enable;
        return this;
    }

    public PictureSelectionModel previewEggs(boolean enable) {
        previewEggs = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        crop = enable;
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        compress = enable;
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        cropCompressQuality = quality;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        zoomAnim = enable;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        outputCameraPath = path;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            // The system picker is given no upper limit, so maxSelectNum takes effect only
            // afterwards, when obtainMultipleResult trims the result.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
        }
        // Recorded before starting, so obtainMultipleResult uses this pick's earlier selection and
        // limit rather than a previous pick's.
        PictureSelector.expect(selectionMedia, maxSelectNum);
        selector.startForResult(intent, requestCode);
    }
}
