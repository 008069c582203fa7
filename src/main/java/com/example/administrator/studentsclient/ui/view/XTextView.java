/*
 * An AppCompatTextView with no added behaviour: its three constructors only pass their arguments
 * to the superclass, so it displays whatever text callers set.
 */
package com.example.administrator.studentsclient.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 显示题目内容（Html.fromHtml 的结果，含图片）的 TextView
 */
public class XTextView extends AppCompatTextView {

    public XTextView(Context context) {
        super(context);
    }

    public XTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
