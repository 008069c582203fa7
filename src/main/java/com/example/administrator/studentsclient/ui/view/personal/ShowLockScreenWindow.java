/*
 * Builds a full-screen popup from the lock-screen layout and binds its root layout. It has no
 * click handling or show method of its own, so showing and dismissing go through the inherited
 * ShowPopUpWindow methods.
 */
package com.example.administrator.studentsclient.ui.view.personal;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.ShowPopUpWindow;

/**
 * 锁屏时的弹窗
 */
public class ShowLockScreenWindow extends ShowPopUpWindow {

    private Activity context;
    private MyApplication application;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;

    public ShowLockScreenWindow(Activity context) {
        super.setContext(context);
        this.context = context;
        // This cast throws unless the app's Application class is MyApplication or a subclass of
        // it.
        application = (MyApplication) context.getApplicationContext();
        initBasePopWindow(R.layout.pop_lockscreen_window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,Constants.POP_OTHER);
        ButterKnife.bind(this, getView());
    }
}
