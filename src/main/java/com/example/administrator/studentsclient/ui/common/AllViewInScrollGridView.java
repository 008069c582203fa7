/*
 * Declares only the three standard View constructors, each passed unchanged to GridViewInScroll.
 * It adds no behaviour of its own and acts exactly as that class does wherever this name is used.
 */
package com.example.administrator.studentsclient.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import com.example.administrator.studentsclient.utils.GridViewInScroll;

/**
 * 放在 ScrollView 里、显示全部行的 GridView，同 GridViewInScroll
 */
public class AllViewInScrollGridView extends GridViewInScroll {

    public AllViewInScrollGridView(Context context) {
        super(context);
    }

    public AllViewInScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllViewInScrollGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
