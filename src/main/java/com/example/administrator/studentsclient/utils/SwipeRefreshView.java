/*
 * Adds pull-up loading to SwipeRefreshLayout by inspecting touches before dispatching them. The
 * down position is recorded, and on release the load-more listener fires if the finger moved up by
 * more than the touch slop and canLoadMore agrees. mLoading is set before the callback and stays
 * set until the caller clears it with setLoading, which blocks repeat calls in the meantime.
 */
package com.example.administrator.studentsclient.utils;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * 下拉刷新之外还能上拉加载更多的 SwipeRefreshLayout：内容（ListView、RecyclerView 等）
 * 已滚到底、手指再向上划时回调 OnLoadMoreListener.onLoadMore，加载完由调用方 setLoading(false)。
 * 正在刷新或正在加载时不再回调。
 */
public class SwipeRefreshView extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoading = false;
    private float mDownY;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public SwipeRefreshView(Context context) {
        this(context, null);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public boolean isLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Y grows downward, so a swipe from 800 to 700 gives 100 here, which must exceed
                // mTouchSlop.
                if (mDownY - ev.getY() > mTouchSlop && canLoadMore()) {
                    mLoading = true;
                    mOnLoadMoreListener.onLoadMore();
                }
                break;
            default:
                break;
        }
        // Every event still reaches the base class, so pulls to refresh and child scrolling work
        // as usual.
        return super.dispatchTouchEvent(ev);
    }

    private boolean canLoadMore() {
        if (mOnLoadMoreListener == null || mLoading || isRefreshing()) {
            return false;
        }
        View content = getContentView();
        // canScrollVertically(1) is false once the content cannot scroll further down.
        return content != null && !content.canScrollVertically(1);
    }

    /**
     * 布局里放进来的内容 View（SwipeRefreshLayout 自己加的刷新圆圈是 ImageView）
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof ImageView)) {
                return child;
            }
        }
        return null;
    }
}
