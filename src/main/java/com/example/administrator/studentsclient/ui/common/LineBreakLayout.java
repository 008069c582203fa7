/*
 * Wraps children into lines using two static helpers that other ViewGroups can also call.
 * measureLines measures each child and computes the wrapped size, and layoutLines repeats the same
 * wrapping with the final width to place the children. layoutLines reads measured sizes, so
 * measureLines must run first. Both cast child params to MarginLayoutParams, which the generate
 * and check overrides here guarantee for this class's own children.
 */
package com.example.administrator.studentsclient.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的布局：子 View 从左到右排，一行放不下就换到下一行（按子 View 的外边距留空）
 */
public class LineBreakLayout extends ViewGroup {

    public LineBreakLayout(Context context) {
        super(context);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = measureLines(this, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutLines(this, r - l);
    }

    /**
     * 量出各子 View，按换行排法返回 {宽, 高}（已按 MeasureSpec 取定）
     */
    public static int[] measureLines(ViewGroup parent, int widthMeasureSpec, int heightMeasureSpec) {
        int paddingH = parent.getPaddingLeft() + parent.getPaddingRight();
        int paddingV = parent.getPaddingTop() + parent.getPaddingBottom();
        // Width left for content. An UNSPECIFIED parent gives no limit, so all children stay on
        // one line.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - paddingH;
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Any ViewGroup passed in must give its children MarginLayoutParams, or this cast
            // throws.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int horizontalUsed = paddingH + lp.leftMargin + lp.rightMargin;
            int verticalUsed = paddingV + lp.topMargin + lp.bottomMargin;
            // Width is limited by the parent spec minus padding and margins. Height is measured
            // against an unbounded spec, so a line is as tall as its tallest child.
            child.measure(getChildMeasureSpec(widthMeasureSpec, horizontalUsed, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), verticalUsed, lp.height));
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A wrap happens only when the line already holds something, so a child wider than
            // maxWidth still gets its own line. For example, with maxWidth 200 and widths 80, 80
            // and 60 (margins included), the third child would reach 220, so it starts line two
            // and leaves x at 60.
            if (x > 0 && x + childWidth > maxWidth) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            usedWidth = Math.max(usedWidth, x);
        }
        return new int[]{resolveSize(usedWidth + paddingH, widthMeasureSpec),
                resolveSize(y + lineHeight + paddingV, heightMeasureSpec)};
    }

    /**
     * 按 measureLines 的排法摆放子 View，width 为父 View 的宽
     */
    public static void layoutLines(ViewGroup parent, int width) {
        // Wrapping is recomputed from the final width, so it matches measureLines only when this
        // width minus padding equals the maxWidth used there.
        int maxWidth = width - parent.getPaddingLeft() - parent.getPaddingRight();
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + childWidth > maxWidth) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            // Left and top margins shift the child. Right and bottom margins only widen its slot
            // through childWidth and childHeight.
            int left = parent.getPaddingLeft() + x + lp.leftMargin;
            int top = parent.getPaddingTop() + y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other params makes addView convert them through generateLayoutParams(p), so
        // every child carries margins.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Reads width, height and the layout_margin attributes from XML.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Existing margins are copied. Plain params keep their width and height, with zero
        // margins.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
