// Stand-in for AndroidPdfViewer's DefaultScrollHandle: the page scroll handle; nothing is drawn for it here.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    private final Context context;

    public DefaultScrollHandle(Context context) {
        this.context = context;
    }
}
