/*
 * Builds one equally weighted child LinearLayout per CustomTabEntity and keeps three lists indexed
 * like the child views: entities, icon views (null for icon-less tabs) and title views. setTabData
 * rebuilds everything, and selection calls only take effect once it has run. setCurrentTab changes
 * mCurrentTab and refreshes colors and icons through updateTabSelection, which also invalidates so
 * onDraw repaints the indicator. Clicks go through onTabClick, which updates the selection before
 * notifying the listener, so the listener already sees the new tab from getCurrentTab.
 */
package com.example.tablayout.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.tablayout.lib.listener.CustomTabEntity;
import com.example.tablayout.lib.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * 一排等宽的标签。有图标的标签是图标在上、文字在下（如首页底部导航），选中时换成选中图标；
 * 没有图标的标签只显示文字，选中的文字下面画一条指示线。
 * 点击未选中的标签回调 onTabSelect，点击已选中的标签回调 onTabReselect；setCurrentTab 不回调。
 */
public class CommonTabLayout extends LinearLayout {

    /**
     * ARGB colors for the title text; the selected color also paints the indicator.
     */
    private static final int COLOR_SELECTED = 0xFF1E88E5;
    private static final int COLOR_UNSELECTED = 0xFF666666;

    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private final ArrayList<ImageView> mIconViews = new ArrayList<>();
    private final ArrayList<TextView> mTitleViews = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCurrentTab = 0;
    private OnTabSelectListener mListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw by default when it has no background, and the indicator is
        // drawn there.
        setWillNotDraw(false);
        mIndicatorPaint.setColor(COLOR_SELECTED);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // Clearing the old tabs first makes child index i match list index i, which onDraw relies
        // on.
        removeAllViews();
        mTabEntities.clear();
        mIconViews.clear();
        mTitleViews.clear();
        if (tabEntities != null) {
            mTabEntities.addAll(tabEntities);
        }
        Context context = getContext();
        int iconSize = (int) dp(24);
        for (int i = 0; i < mTabEntities.size(); i++) {
            CustomTabEntity entity = mTabEntities.get(i);
            boolean hasIcon = hasIcon(entity);
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = null;
            if (hasIcon) {
                icon = new ImageView(context);
                tab.addView(icon, new LayoutParams(iconSize, iconSize));
            }
            TextView title = new TextView(context);
            title.setText(entity.getTabTitle());
            // Sizes are in sp: smaller when an icon sits above the text.
            title.setTextSize(hasIcon ? 12 : 14);
            title.setSingleLine();
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            // Zero width with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            // Adds null for icon-less tabs so the three lists stay aligned.
            mIconViews.add(icon);
            mTitleViews.add(title);
        }
        // Keeps the selection in range for a shorter set: tab 3 selected with 2 new tabs resets to
        // 0. An empty set also leaves 0, which onDraw guards against.
        if (mCurrentTab >= mTabEntities.size()) {
            mCurrentTab = 0;
        }
        updateTabSelection();
    }

    public void setCurrentTab(int position) {
        // Out-of-range positions are ignored, including every position before setTabData has added
        // tabs.
        if (position < 0 || position >= mTabEntities.size()) {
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

    private void onTabClick(int position) {
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
        } else {
            // The selection changes before the listener runs.
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        }
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTabEntities.size(); i++) {
            boolean selected = i == mCurrentTab;
            CustomTabEntity entity = mTabEntities.get(i);
            ImageView icon = mIconViews.get(i);
            if (icon != null) {
                int res = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
                // A zero resource id clears the image instead of loading a resource.
                if (res != 0) {
                    icon.setImageResource(res);
                } else {
                    icon.setImageDrawable(null);
                }
            }
            mTitleViews.get(i).setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No indicator is drawn when there are no tabs or when the selected tab has an icon.
        if (mCurrentTab >= mTabEntities.size() || hasIcon(mTabEntities.get(mCurrentTab))) {
            return;
        }
        View tab = getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // The bar is 2 dp high along the bottom and spans the middle half of the tab: a 200 px tab
        // leaves 50 px on each side.
        float quarter = tab.getWidth() / 4f;
        canvas.drawRect(tab.getLeft() + quarter, getHeight() - dp(2), tab.getRight() - quarter, getHeight(), mIndicatorPaint);
    }

    private static boolean hasIcon(CustomTabEntity entity) {
        // A tab counts as having an icon if either resource id is nonzero.
        return entity.getTabSelectedIcon() != 0 || entity.getTabUnselectedIcon() != 0;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
