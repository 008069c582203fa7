/*
 * A WebView subclass that adds nothing: each of its three constructors forwards its arguments to
 * the matching WebView constructor.
 */
package com.example.administrator.studentsclient.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 题目内容含表格、上下标时用来显示 HTML 的 WebView
 */
public class XWebView extends WebView {

    public XWebView(Context context) {
        super(context);
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
