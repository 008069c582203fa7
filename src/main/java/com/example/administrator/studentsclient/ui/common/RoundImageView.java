/*
 * Every constructor passes straight to MyCircleImageView's, so this class adds no state or drawing
 * of its own.
 */
package com.example.administrator.studentsclient.ui.common;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像，同 MyCircleImageView
 */
public class RoundImageView extends MyCircleImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
