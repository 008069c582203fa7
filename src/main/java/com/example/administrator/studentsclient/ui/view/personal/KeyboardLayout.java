/*
 * Subclasses RelativeLayout without adding any behavior; the three constructors pass their
 * arguments straight to RelativeLayout, so the class can be built in code or inflated from XML.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 弹窗的根布局（软键盘弹出时随窗口调整大小）
 */
public class KeyboardLayout extends RelativeLayout {

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
