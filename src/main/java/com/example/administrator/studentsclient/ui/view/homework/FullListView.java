/*
 * Only has constructors that forward to ListViewInScroll, so it behaves exactly as that
 * superclass; there is no three-argument constructor.
 */
package com.example.administrator.studentsclient.ui.view.homework;

import android.content.Context;
import android.util.AttributeSet;

import com.example.administrator.studentsclient.utils.ListViewInScroll;

/**
 * 展开全部行的 ListView（放在 ScrollView 里），即 ListViewInScroll
 */
public class FullListView extends ListViewInScroll {

    public FullListView(Context context) {
        super(context);
    }

    public FullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
