/*
 * Uses the parent grid adapter unchanged for teacher-annotated images, through the same
 * constructor.
 */
package com.example.administrator.studentsclient.adapter.homework.excellenthomework;

import android.content.Context;

/**
 * 老师批注图片的九宫格，显示和点击同 ExcellentHomeworkChildGvAdapter
 */
public class ExcellentHomeworkMarkGvAdapter extends ExcellentHomeworkChildGvAdapter {

    public ExcellentHomeworkMarkGvAdapter(Context context) {
        super(context);
    }
}
