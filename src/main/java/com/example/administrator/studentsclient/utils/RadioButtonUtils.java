/*
 * Builds one RadioButton for a RadioGroup at run time from a label and a text color list. Its
 * margins and padding are given in dp, converted by ScreenUtil, and its background is a selector
 * drawable.
 */
package com.example.administrator.studentsclient.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.administrator.studentsclient.R;

public class RadioButtonUtils {

    public static RadioButton createRadioButton(Context context, String text
            , ColorStateList colorStateList){

        RadioButton rb = new RadioButton(context);

        RadioGroup.LayoutParams rlp = new  RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);

        rlp.setMargins(ScreenUtil.dip2px(context, 6), ScreenUtil.dip2px(context, 2)
                , ScreenUtil.dip2px(context, 6), ScreenUtil.dip2px(context, 2));

        rb.setLayoutParams(rlp);
        rb.setText(text);
        rb.setTextSize(ScreenUtil.dp2sp(context, 14));
        // A transparent button drawable hides the radio circle, so the checked state shows only
        // through the selector background and the color list.
        rb.setButtonDrawable(android.R.color.transparent);

        rb.setGravity(Gravity.CENTER);

        rb.setPadding(ScreenUtil.dip2px(context, 15), ScreenUtil.dip2px(context, 2)
                , ScreenUtil.dip2px(context, 15), ScreenUtil.dip2px(context, 2));

        rb.setTextColor(colorStateList);
        rb.setBackgroundResource(R.drawable.wrong_topic_book_item_bg_selector);

        return rb;
    }
}
