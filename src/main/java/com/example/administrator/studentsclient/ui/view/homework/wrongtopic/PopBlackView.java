package com.example.administrator.studentsclient.ui.view.homework.wrongtopic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 显示时在窗口内容上铺一层半透明的暗色背景的 PopupWindow，关闭时移除。
 */
public class PopBlackView extends PopupWindow {
    private int darkColor = Color.parseColor("#80000000");
    private int darkStyle = -1;
    private boolean fillScreen;
    private View darkView;

    public PopBlackView(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public Context getContext() {
        return getContentView().getContext();
    }

    public void setDarkColor(int darkColor) {
        this.darkColor = darkColor;
    }

    /** 暗色层的动画样式，-1 为无动画 */
    public void setDarkStyle(int darkStyle) {
        this.darkStyle = darkStyle;
    }

    public void resetDarkPosition() {
        fillScreen = false;
    }

    public void darkFillScreen() {
        fillScreen = true;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (darkView == null && fillScreen && getContext() instanceof Activity) {
            darkView = new View(getContext());
            darkView.setBackgroundColor(darkColor);
            if (darkStyle != -1) {
                darkView.setAnimation(android.view.animation.AnimationUtils.loadAnimation(getContext(), darkStyle));
            }
            ((ViewGroup) ((Activity) getContext()).getWindow().getDecorView()).addView(darkView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        if (darkView != null) {
            ((ViewGroup) darkView.getParent()).removeView(darkView);
            darkView = null;
        }
        super.dismiss();
    }
}
