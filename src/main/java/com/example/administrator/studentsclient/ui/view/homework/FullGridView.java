/*
 * Only has constructors that forward to GridViewInScroll, so it behaves exactly as that
 * superclass; there is no three-argument constructor.
 */
package com.example.administrator.studentsclient.ui.view.homework;

import android.content.Context;
import android.util.AttributeSet;

import com.example.administrator.studentsclient.utils.GridViewInScroll;

/**
 * 展开全部行的 GridView（放在 ScrollView 里），即 GridViewInScroll
 */
public class FullGridView extends GridViewInScroll {

    public FullGridView(Context context) {
        super(context);
    }

    public FullGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
