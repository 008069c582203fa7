/*
 * Builds one PopupWindow from a layout resource and shows it at one of several positions.
 * setContext must be called before initBasePopWindow, which inflates the layout with the
 * Activity's inflater, creates the window and keeps both in fields. The show methods dereference
 * mPopupWindow without a check, so initBasePopWindow has to run first. setOutSideTouch only
 * matters when called before initBasePopWindow, since outAble is read nowhere else.
 * canclePopUpWindow and isShow also work when no window has been built.
 */
package com.example.administrator.studentsclient.ui.common;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.utils.ScreenUtil;

public class ShowPopUpWindow {
    private Activity context;
    private PopupWindow mPopupWindow;
    private View view;
    /**
     * When true, initBasePopWindow makes outside touches close the window and installs the
     * tap-to-close listener on the root view.
     */
    private boolean outAble = true;

    public View initBasePopWindow(final int layoutID, int width, int height, final int orientation) {
        // 获取LayoutInflater实例
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // 这里指定自定义布局的父类为null
        view = layoutInflater.inflate(layoutID, null);
        // 实例化一个PopupWindow
        mPopupWindow = new PopupWindow(view, width, height);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (outAble == true) {
            mPopupWindow.setOutsideTouchable(true);
            // 设置背景,不然无法点击外部取消
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            mPopupWindow.setBackgroundDrawable(dw);

            // On release, the listener compares the touch y with the top edge of the pop_layout
            // child, both in the root view's coordinates. For example, with top 300 and a release
            // at y 120, POP_DOWN closes the window and POP_TOP does not.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    View pop_layout = view.findViewById(R.id.pop_layout);
                    if (pop_layout != null) {
                        int top = view.findViewById(R.id.pop_layout).getTop();
                        int y = (int) event.getY();
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // orientation: 2 点击布局上方关闭, 1 点击布局下方关闭, 8 点击任意处关闭
                            if (orientation == Constants.POP_DOWN) {
                                if (y < top) {
                                    canclePopUpWindow();
                                }
                            } else if (orientation == Constants.POP_TOP) {
                                if (y > top) {
                                    canclePopUpWindow();
                                }
                            } else if (orientation == Constants.POP_ALL) {
                                canclePopUpWindow();
                            }
                        }
                    }
                    // Every event is consumed, including when the layout has no pop_layout child,
                    // in which case nothing closes from here.
                    return true;
                }
            });
        }
        return view;
    }

    /**
     * <p>
     * description：显示PopupWindow :在某个位置弹出
     * </p>
     *
     * @param view 锚点View
     */
    public void showPopupWindow(View view, int offsetX, int offsetY) {
        mPopupWindow.setFocusable(true);
        // Shows only while the activity is not finishing and the window is hidden, so a repeated
        // call leaves the shown window in place.
        if (!context.isFinishing() && !mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(view, offsetX, offsetY);
            mPopupWindow.update();
        }
    }

    /**
     * <p>
     * description：显示PopupWindow
     * </p>
     */
    public void showPopupWindow(View view) {
        // The window is centered on the activity's decor view with no offset, whatever view is
        // passed.
        mPopupWindow.showAtLocation(context.getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
        mPopupWindow.update();
    }

    public void showSmallPopupWindow(View view) {
        // The y offset is half the anchor's layout width plus 5: a width of 40 gives 25 px below
        // the anchor.
        mPopupWindow.showAsDropDown(view, 0, view.getLayoutParams().width / 2 + 5);
        mPopupWindow.update();
    }

    /**
     * <p>
     * description：在某个View上面展示PopupWindow
     * </p>
     *
     * @param view
     */
    public void showAsDropDown(View view) {
        // 获取自身的长宽高
        this.view.measure(View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED);
        // Measured with UNSPECIFIED before showing, so these are the content's own size rather
        // than the window's.
        int popupWidth = this.view.getMeasuredWidth();
        int popupHeight = this.view.getMeasuredHeight();
        int[] location = new int[2];
        // 获取在整个屏幕内的绝对坐标
        view.getLocationOnScreen(location);
        // Centers the popup horizontally over the anchor, with its bottom on the anchor's top. For
        // an anchor at (100,500) that is 80 wide and a popup of 200×60, x = 100+40−100 = 40 and y
        // = 500−60 = 440.
        mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                (location[0] + view.getWidth() / 2) - popupWidth / 2,
                location[1] - popupHeight);
        mPopupWindow.update();
    }

    public void showAtLocationPopupWindow(View parent) {
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        mPopupWindow.update();
    }

    public void showAtLocationPopupWindow() {
        // The popup's own content view serves as the parent for placement.
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        mPopupWindow.update();
    }

    public void showAtScreenLeft(View parent, View top) {
        // The left edge sits at the parent's width; the top sits below the given view plus the
        // status bar height.
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, parent.getWidth(),
                top.getHeight() + ScreenUtil.getStatusBarHeight(this.context));
        mPopupWindow.update();
    }

    public void showAtScreenLeft(View parent) {
        mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, parent.getWidth(), 0);
        mPopupWindow.update();
    }

    /**
     * 隐藏PopupWindow
     */
    public void canclePopUpWindow() {
        // Does nothing when no window has been built or it is already hidden.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 获取当前PopupWindow的显示状态
     */
    public boolean isShow() {
        if (mPopupWindow != null) {
            return mPopupWindow.isShowing();
        }

        return false;
    }


    /**
     * description：设置PopupWindow是否获取焦点
     */
    protected void setPopupWindowFocusable(boolean isFocusable) {
        if (mPopupWindow != null) {
            mPopupWindow.setFocusable(isFocusable);
        }
    }


    public View getView() {
        return view;
    }

    public PopupWindow getmPopupWindow() {
        return mPopupWindow;
    }

    public Activity getContext() {
        return context;
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    public void setView(View v) {
        this.view = v;
    }

    public void setPopViewBg(ColorDrawable dw) {
        mPopupWindow.setBackgroundDrawable(dw);
    }

    public void setOutSideTouch(boolean isTouch) {
        outAble = isTouch;
    }
}
