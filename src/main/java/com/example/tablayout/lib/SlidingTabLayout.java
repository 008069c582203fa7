/*
 * Shows a horizontally scrollable strip of titles bound to a ViewPager. setViewPager builds one
 * TextView per adapter page, so child index equals page index, and registers mPageListener. Scroll
 * events store mCurrentTab and mCurrentOffset, scroll the strip and redraw. onDraw then paints the
 * indicator, interpolated between the current title and the next one. Page selection recolors the
 * titles, and clicking a title only asks the pager to change page, which comes back through the
 * listener.
 */
package com.example.tablayout.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 跟随 ViewPager 的标签条：标题取自适配器的 getPageTitle，点击标题切页，
 * 选中标题下的指示线随页面滑动移动；标题放不下时可以横向滚动。
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int COLOR_SELECTED = 0xFF1E88E5;
    private static final int COLOR_UNSELECTED = 0xFF666666;

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mCurrentTab = 0;
    /**
     * The fraction (0 to 1) of the way from mCurrentTab toward the next page, as reported by
     * onPageScrolled.
     */
    private float mCurrentOffset = 0f;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a drag, position is the leftmost visible page, so this can be the page before
            // the selected one. Text colors follow onPageSelected instead.
            mCurrentTab = position;
            mCurrentOffset = positionOffset;
            scrollToCurrentTab();
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            updateTabStyles(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the container when the titles are narrower than the view, so
        // their weights share the space. setWillNotDraw(false) is required, or onDraw would never
        // run for the indicator.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mIndicatorPaint.setColor(COLOR_SELECTED);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            // Detaches from the previous pager so that it no longer drives this strip.
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        // Old titles are removed even when null is passed.
        mTabsContainer.removeAllViews();
        if (viewPager == null) {
            return;
        }
        viewPager.addOnPageChangeListener(mPageListener);
        PagerAdapter adapter = viewPager.getAdapter();
        // A null adapter leaves no titles, but the listener stays registered.
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) dp(12);
        for (int i = 0; i < count; i++) {
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setTextSize(14);
            title.setSingleLine();
            title.setGravity(Gravity.CENTER);
            title.setPadding(pad, 0, pad, 0);
            final int position = i;
            title.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // WRAP_CONTENT with weight 1 splits extra space when there is room. When the titles
            // are too wide, each keeps its natural width and the strip scrolls.
            mTabsContainer.addView(title, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // Starts from the pager's current item with no offset, so the indicator sits under that
        // title before any scroll event.
        mCurrentTab = viewPager.getCurrentItem();
        mCurrentOffset = 0f;
        updateTabStyles(mCurrentTab);
        invalidate();
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == selected ? COLOR_SELECTED : COLOR_UNSELECTED);
        }
    }

    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // Example: the tab's left is 300, its width is 100 and the offset is 0.5, so center = 300
        // + 50 + 50 = 400. With a 360px view this scrolls to x = 220, and HorizontalScrollView
        // clamps that to the scroll range.
        int center = tab.getLeft() + (int) (mCurrentOffset * tab.getWidth()) + tab.getWidth() / 2;
        scrollTo(center - getWidth() / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        // getChildAt returns null for an index with no title, so no indicator is drawn then.
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (mCurrentOffset > 0f && next != null) {
            // Example: the current tab spans 0 to 100, the next spans 100 to 180 and the offset is
            // 0.25. The line then spans 25 to 120.
            left += (next.getLeft() - left) * mCurrentOffset;
            right += (next.getRight() - right) * mCurrentOffset;
        }
        // The 12dp inset matches the titles' side padding, so the 2dp line roughly spans the text.
        float inset = dp(12);
        // Child bounds are relative to the container, so its left edge is added to map them into
        // this view's content coordinates.
        float x = mTabsContainer.getLeft();
        canvas.drawRect(x + left + inset, getHeight() - dp(2), x + right - inset, getHeight(), mIndicatorPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
