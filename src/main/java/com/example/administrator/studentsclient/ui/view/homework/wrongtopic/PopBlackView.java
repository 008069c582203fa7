/*
 * A PopupWindow that dims the page while shown. showAtLocation first adds a full-size View painted
 * darkColor to the Activity, and dismiss removes it again. The dim view goes into the window's
 * decor view when darkFillScreen was called, otherwise into the view that
 * PopupViewUtil.getContentView returns. setDarkColor and the two position setters only affect the
 * next showAtLocation, and other show methods are not overridden, so they do not dim.
 */
package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.example.administrator.studentsclient.utils.PopupViewUtil;

/**
 * 显示时在页面上盖一层半透明的暗色背景、关闭时移除的PopupWindow
 */
public class PopBlackView extends PopupWindow {
    private final Context context;
    /**
     * Black at alpha 0x80, about half opacity.
     */
    private int darkColor = Color.parseColor("#80000000");
    private View darkView;
    /**
     * 暗色层所在的视图：页面内容或整个窗口
     */
    private boolean fillScreen;

    public PopBlackView(View contentView, int width, int height) {
        super(contentView, width, height);
        // Taken from the content view; dimming happens only if this context is an Activity.
        this.context = contentView.getContext();
    }

    public Context getContext() {
        return context;
    }

    public void setDarkColor(int darkColor) {
        this.darkColor = darkColor;
    }

    /**
     * 弹窗的动画样式，-1为默认
     */
    public void setDarkStyle(int style) {
        // Only forwards to setAnimationStyle; the dim layer itself is not animated.
        setAnimationStyle(style);
    }

    /**
     * 暗色层只盖住页面内容
     */
    public void resetDarkPosition() {
        fillScreen = false;
    }

    /**
     * 暗色层盖住整个窗口
     */
    public void darkFillScreen() {
        fillScreen = true;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        addDarkView();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removed from whatever parent it was actually added to, so switching fillScreen while the
        // popup is shown still removes the right view.
        if (darkView != null && darkView.getParent() != null) {
            ((ViewGroup) darkView.getParent()).removeView(darkView);
        }
        darkView = null;
    }

    private void addDarkView() {
        // An existing dim layer is not added twice, and a non-Activity context has no page to dim.
        if (darkView != null || !(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View target = fillScreen ? activity.getWindow().getDecorView() : PopupViewUtil.getContentView(activity);
        // Only a ViewGroup can host the layer; otherwise nothing is dimmed and darkView stays
        // null.
        if (target instanceof ViewGroup) {
            darkView = new View(context);
            darkView.setBackgroundColor(darkColor);
            ((ViewGroup) target).addView(darkView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
