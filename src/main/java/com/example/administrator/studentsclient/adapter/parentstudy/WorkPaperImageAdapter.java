/*
 * Shows the same image row as MyAnswerImgAdapter, used here for teacher-marked pictures.
 */
package com.example.administrator.studentsclient.adapter.parentstudy;

import android.content.Context;

import java.util.List;

/**
 * 作业报告中老师批阅过的图片一行
 */
public class WorkPaperImageAdapter extends MyAnswerImgAdapter {

    public WorkPaperImageAdapter(Context context, List<String> imgList) {
        super(context, imgList);
    }
}
