/*
 * A popup window built on PopBlackView that can show either at the bottom or in the center of the
 * current activity's content view, with a darkened backdrop set up before each show.
 */
package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.example.administrator.studentsclient.utils.PopupViewUtil;

/**
 * 可从底部或窗口中间弹出的PopupWindow
 */

public class PopBottomView extends PopBlackView {
    public PopBottomView(View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        init();
    }

    public PopBottomView(View contentView, int width, int height) {
        super(contentView, width, height);
        init();
    }

    private void init() {
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The color is ARGB, and its alpha of b0 gives a partly see-through light grey backdrop.
        setDarkColor(Color.parseColor("#b0d7d7d7"));
        setFocusable(true);
    }
    //显示在底部
    public void showFromBottom() {
        // The popup's context is cast to Activity, so the popup must have been created from an
        // Activity. The dark layer is then reset and stretched over the screen before
        // showAtLocation.
        View bottomView = PopupViewUtil.getContentView((Activity) this.getContext());//获取  content  view
        setDarkStyle(-1);
        resetDarkPosition();
        darkFillScreen();
        this.showAtLocation(bottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    //显示在窗口中间
    public void showFromCenter() {
        View bottomView = PopupViewUtil.getContentView((Activity) this.getContext());//获取  content  view
        setDarkStyle(-1);
        resetDarkPosition();
        darkFillScreen();
        this.showAtLocation(bottomView, Gravity.CENTER, 0, 0);
    }
}
