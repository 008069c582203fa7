/*
 * Counts a TextView up from 0 to num over duration milliseconds with a ValueAnimator.
 */
package com.example.administrator.studentsclient.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * 数字滚动动画：文字从 0 增长到目标值
 */
public class NumAnim {

    public static void startAnim(final TextView textView, float num, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, num);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Shows the float as Java prints it, so the text passes through fractional values
                // and ends in a form such as 100.0.
                textView.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
