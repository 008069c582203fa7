/*
 * Builds a horizontal row of equal-width segments inside a rounded, outlined frame. Each segment
 * is a FrameLayout holding a centered title and a hidden dot. setTabData and refreshTabData
 * rebuild the row with buildTabs and then repaint it with updateTabSelection. Clicks go through
 * onTabClick, which moves the selection before calling the listener. mTitleViews and mMsgViews are
 * filled in the same loop, so index i in both lists, and mCurrentTab, refer to the same segment.
 */
package com.example.tablayout.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.example.tablayout.lib.widget.MsgView;

import java.util.ArrayList;

/**
 * 分段选择条：一排等宽的文字段，外框圆角，选中的一段填充主题色。
 * 每段右上角有一个消息圆点（MsgView），默认隐藏，showDot 显示。
 * 点击未选中的段回调 onTabSelect，点击已选中的段回调 onTabReselect；setCurrentTab 不回调。
 */
public class SegmentTabLayout extends LinearLayout {

    /**
     * One color serves three roles: the frame stroke, the selected segment's fill and the text of
     * unselected segments.
     */
    private static final int COLOR_MAIN = 0xFF1E88E5;

    /**
     * Always the same size as mMsgViews, because both lists are cleared and filled together in
     * buildTabs and clearAllViews.
     */
    private final ArrayList<TextView> mTitleViews = new ArrayList<>();
    private final ArrayList<MsgView> mMsgViews = new ArrayList<>();
    /**
     * Can be 0 even when there are no segments, for example after clearAllViews or after null
     * titles.
     */
    private int mCurrentTab = 0;
    private OnTabSelectListener mListener;
    /**
     * The frame and the selected fill share this 4dp radius, so the fill's rounded corners on the
     * end segments line up with the frame.
     */
    private final float mRadius;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mRadius = dp(4);
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(mRadius);
        frame.setStroke((int) dp(1), COLOR_MAIN);
        frame.setColor(Color.TRANSPARENT);
        setBackground(frame);
        // The 1dp padding equals the stroke width, so the segment fills sit inside the border
        // instead of painting over it.
        int p = (int) dp(1);
        setPadding(p, p, p, p);
    }

    /**
     * 设置各段标题；原来选中的段仍在范围内就保持选中，否则选中第 0 段
     */
    public void setTabData(String[] titles) {
        buildTabs(titles);
        // Example: segment 3 is selected and two new titles arrive. The size is 2 and 3 >= 2, so
        // the selection falls back to 0. Null titles give size 0, which also gives 0.
        if (mCurrentTab >= mTitleViews.size()) {
            mCurrentTab = 0;
        }
        // No listener callback here, even when the selection changed.
        updateTabSelection();
    }

    /**
     * 换一组标题，并回到第 0 段
     */
    public void refreshTabData(String[] titles) {
        // Reset before the rebuild so that updateTabSelection highlights segment 0 whatever was
        // selected before.
        mCurrentTab = 0;
        buildTabs(titles);
        updateTabSelection();
    }

    /**
     * 移除所有段
     */
    public void clearAllViews() {
        removeAllViews();
        mTitleViews.clear();
        mMsgViews.clear();
        // The listener is not told, and getCurrentTab returns 0 even though no segment exists.
        mCurrentTab = 0;
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions are ignored without notice, and with no segments every position
        // is out of range.
        if (position < 0 || position >= mTitleViews.size()) {
            return;
        }
        mCurrentTab = position;
        updateTabSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * @return 第 position 段的消息圆点，超出范围时为 null
     */
    public MsgView getMsgView(int position) {
        // Callers such as showDot must check for null, since any index outside the built segments
        // returns it.
        if (position < 0 || position >= mMsgViews.size()) {
            return null;
        }
        return mMsgViews.get(position);
    }

    /**
     * 显示第 position 段的消息圆点
     */
    public void showDot(int position) {
        MsgView dot = getMsgView(position);
        if (dot != null) {
            // Restores the default color first, because a caller may have set the dot transparent
            // through MsgView.setBackgroundColor, and the shown dot would then stay invisible.
            dot.setBackgroundColor(MsgView.DEFAULT_COLOR);
            dot.setVisibility(VISIBLE);
        }
    }

    private void buildTabs(String[] titles) {
        // Clearing views and lists first keeps repeated calls from stacking segments. A null
        // titles array leaves an empty row.
        removeAllViews();
        mTitleViews.clear();
        mMsgViews.clear();
        if (titles == null) {
            return;
        }
        Context context = getContext();
        // The dp sizes are converted to pixels and truncated to int.
        int padH = (int) dp(10);
        int padV = (int) dp(4);
        int dotSize = (int) dp(8);
        for (int i = 0; i < titles.length; i++) {
            FrameLayout tab = new FrameLayout(context);
            TextView title = new TextView(context);
            title.setText(titles[i]);
            title.setTextSize(14);
            title.setSingleLine();
            title.setGravity(Gravity.CENTER);
            title.setPadding(padH, padV, padH, padV);
            tab.addView(title, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            MsgView dot = new MsgView(context);
            dot.setVisibility(GONE);
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END);
            // The dot reuses padV (4dp) as its top and right margins.
            dotParams.topMargin = padV;
            dotParams.rightMargin = padV;
            tab.addView(dot, dotParams);
            // A final copy of i is needed, because the anonymous listener cannot capture the
            // changing loop variable.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Width 0 with weight 1 gives every segment an equal share of the row, whatever the
            // length of its text.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mTitleViews.add(title);
            mMsgViews.add(dot);
        }
    }

    /**
     * A reselect only reports onTabReselect. A new selection is applied first, so getCurrentTab is
     * already updated when onTabSelect runs.
     */
    private void onTabClick(int position) {
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
        } else {
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        }
    }

    private void updateTabSelection() {
        // With no segments, last is -1 and the loop does nothing.
        int last = mTitleViews.size() - 1;
        for (int i = 0; i <= last; i++) {
            TextView title = mTitleViews.get(i);
            if (i == mCurrentTab) {
                GradientDrawable fill = new GradientDrawable();
                fill.setColor(COLOR_MAIN);
                // Only the outer ends are rounded. The radii come as x,y pairs for top-left,
                // top-right, bottom-right and bottom-left. Example: with 3 segments and 0
                // selected, only the left corners get mRadius. A single segment gets all four.
                float left = i == 0 ? mRadius : 0;
                float right = i == last ? mRadius : 0;
                fill.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
                title.setBackground(fill);
                title.setTextColor(Color.WHITE);
            } else {
                // Removing the fill restores the plain look of a segment that was selected
                // earlier.
                title.setBackground(null);
                title.setTextColor(COLOR_MAIN);
            }
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
