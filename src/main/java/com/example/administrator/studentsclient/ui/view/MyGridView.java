/*
 * A GridViewInScroll under another name: each constructor only forwards to the matching superclass
 * constructor, so all measuring and behaviour come from GridViewInScroll.
 */
package com.example.administrator.studentsclient.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.example.administrator.studentsclient.utils.GridViewInScroll;

/**
 * 显示全部行、自身不滚动的 GridView，同 GridViewInScroll
 */
public class MyGridView extends GridViewInScroll {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
