/*
 * Declares only the three standard View constructors, each passed unchanged to ListViewInScroll.
 * It adds no behaviour of its own and acts exactly as that class does wherever this name is used.
 */
package com.example.administrator.studentsclient.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import com.example.administrator.studentsclient.utils.ListViewInScroll;

/**
 * 放在 ScrollView 里、显示全部行的 ListView，同 ListViewInScroll
 */
public class AllViewInScrolListView extends ListViewInScroll {

    public AllViewInScrolListView(Context context) {
        super(context);
    }

    public AllViewInScrolListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AllViewInScrolListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
