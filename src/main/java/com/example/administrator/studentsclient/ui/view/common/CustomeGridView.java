/*
 * A GridViewInScroll with no additions, like MyGridView but in this package: its three
 * constructors only forward to the superclass, so layout and scrolling behaviour come entirely
 * from GridViewInScroll.
 */
package com.example.administrator.studentsclient.ui.view.common;

import android.content.Context;
import android.util.AttributeSet;

import com.example.administrator.studentsclient.utils.GridViewInScroll;

/**
 * 显示全部行、自身不滚动的 GridView，同 GridViewInScroll
 */
public class CustomeGridView extends GridViewInScroll {

    public CustomeGridView(Context context) {
        super(context);
    }

    public CustomeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomeGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
