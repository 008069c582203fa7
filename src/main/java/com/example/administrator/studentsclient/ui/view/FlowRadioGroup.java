/*
 * Measurement and placement of the radio buttons are handed to LineBreakLayout, whose measureLines
 * result gives width at index 0 and height at index 1. Checking behaviour is inherited unchanged
 * from RadioGroup.
 */
package com.example.administrator.studentsclient.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.example.administrator.studentsclient.ui.common.LineBreakLayout;

/**
 * 自动换行的 RadioGroup：单选按钮一行放不下就换行，单选和选中回调同 RadioGroup
 */
public class FlowRadioGroup extends RadioGroup {

    public FlowRadioGroup(Context context) {
        super(context);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = LineBreakLayout.measureLines(this, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the width r - l is passed, so the lines are placed relative to this view's own
        // origin.
        LineBreakLayout.layoutLines(this, r - l);
    }
}
