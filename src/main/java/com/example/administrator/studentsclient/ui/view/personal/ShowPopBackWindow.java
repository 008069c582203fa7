/*
 * Builds a full-screen popup from the back layout, passing the orientation value straight to
 * initBasePopWindow, and shows it on demand through showSleepPopWindow.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

public class ShowPopBackWindow extends ShowPopUpWindow {
    private Activity context;
    private MyApplication application;

    public ShowPopBackWindow(Activity context,int orientation) {
        super.setContext(context);
        this.context = context;
        // This cast throws unless the app's Application class is MyApplication or a subclass of
        // it.
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_back_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,orientation);
        setPopViewBg(new ColorDrawable(0xb0d7d7d7));
        ButterKnife.bind(this, getView());
    }

    public void showSleepPopWindow(View view) {
        // Uses the given view as the anchor passed to the inherited showAtLocationPopupWindow.
        showAtLocationPopupWindow(view);
    }
}
