/*
 * Lets a WebView inside a list row pass taps on to the list. onTouchEvent records where the finger
 * went down, and on an up that stays within the touch slop on both axes it calls performTap; every
 * event still goes to WebView as well. performTap walks up the parents to the nearest AdapterView
 * and remembers the child directly under it as the row view. If a position is set, it fires that
 * list's item click for the stored position; otherwise it fires this view's own click.
 */
package com.example.administrator.studentsclient.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AdapterView;

/**
 * 能把点击交出去的 WebView：WebView 自己吃掉轻点，放在列表行里时行就收不到点击。
 * 轻点（没有拖动）时，设过 setPosition 且在列表里，就当作列表第 position 行被点击；
 * 否则当作本 View 被点击（OnClickListener）。
 */
public class ClickWebView extends WebView {

    /**
     * -1 means no row position has been set, so a tap falls back to performClick.
     */
    private int mPosition = -1;
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;

    public ClickWebView(Context context) {
        this(context, null);
    }

    public ClickWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * @param position 本 WebView 所在列表行的位置
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A tap needs both deltas below the slop. Example: slop 16 px, down at (100,50),
                // up at (110,60) gives deltas of 10 and 10, so it is a tap; a 20 px drag is not.
                if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    performTap();
                }
                break;
            default:
                break;
        }
        // WebView's own handling still receives every event; the tap is reported in addition to
        // it, not instead of it.
        return super.onTouchEvent(event);
    }

    private void performTap() {
        View row = this;
        ViewParent parent = getParent();
        // Stops at the first AdapterView or at a parent that is not a View, so row ends as the
        // AdapterView's direct child.
        while (parent instanceof View && !(parent instanceof AdapterView)) {
            row = (View) parent;
            parent = parent.getParent();
        }
        if (mPosition >= 0 && parent instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) parent;
            list.performItemClick(row, mPosition, list.getItemIdAtPosition(mPosition));
        } else {
            performClick();
        }
    }
}
