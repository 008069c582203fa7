// Stand-in for PictureSelector's PictureConfig: the default request code and the multiple-selection mode.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
}
