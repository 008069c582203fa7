/*
 * Shows two proportional bars, one for the user's value and one for the class's, each with a text
 * value. The constructor inflates custom_contrast_view_layout into this view and finds the four
 * child views. initContrastView then sizes the bars by layout weight, animates them growing in and
 * sets both texts.
 */
package com.example.administrator.studentsclient.ui.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;

/**
 * Description: 自定义对比View
 */
public class CustomContrastView extends RelativeLayout {
    private View myProportionV;
    private View classProportionV;
    private TextView myProportionValueTv;
    private TextView classProportionValueTv;

    public CustomContrastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View customView = LayoutInflater.from(context).inflate(R.layout.custom_contrast_view_layout, this);
        myProportionV = customView.findViewById(R.id.my_proportion_v);
        classProportionV = customView.findViewById(R.id.class_proportion_v);
        myProportionValueTv = (TextView) customView.findViewById(R.id.my_proportion_value_tv);
        classProportionValueTv = (TextView) customView.findViewById(R.id.class_proportion_value_tv);
    }

    /**
     * 初始化
     * @param myValue
     * @param classValue
     */
    public void initContrastView(float myValue, float classValue, String myContrastValue, String classContrastValue) {
        // todo weight不能同时为0
        if (myValue == 0 && classValue == 0) {
            // Two zero weights would leave both bars with nothing to share, so both fall back to 1
            // and draw equally.
            myValue = 1;
            classValue = 1;
        }

        // 赋值
        myProportionV.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, myValue));
        // Widths are 0 with the value as weight, so each bar's width follows its share of the
        // weights; these params assume a LinearLayout parent in the inflated layout.
        classProportionV.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, classValue));

        // 动画
        ScaleAnimation myScaleAnimation = new ScaleAnimation(0, 1f, 1f, 1f);
        myScaleAnimation.setDuration(1000);
        myProportionV.startAnimation(myScaleAnimation);

        // Pivots at the right edge so the class bar grows leftward, while the first animation
        // keeps the default left pivot and grows rightward.
        ScaleAnimation classScaleAnimation = new ScaleAnimation(0, 1f, 1f, 1f, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
        classScaleAnimation.setDuration(1000);
        classProportionV.startAnimation(classScaleAnimation);

        myProportionValueTv.setText(myContrastValue);
        classProportionValueTv.setText(classContrastValue);
    }
}
