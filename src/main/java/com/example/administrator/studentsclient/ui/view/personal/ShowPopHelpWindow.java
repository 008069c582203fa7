/*
 * Shows a content-sized popup with a transparent background for whatever layout resource the
 * caller supplies. It has no bound views or listeners of its own.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

/**
 * 帮助
 */

public class ShowPopHelpWindow extends ShowPopUpWindow {
    Activity context;

    public ShowPopHelpWindow(Activity context, int layout) {
        super.setContext(context);
        this.context = context;
        // WRAP_CONTENT sizes the popup to the given layout instead of filling the screen.
        initBasePopWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Constants.POP_ALL);
        setPopViewBg(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, getView());
    }
}
