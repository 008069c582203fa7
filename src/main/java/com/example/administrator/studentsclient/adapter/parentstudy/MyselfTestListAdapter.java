/*
 * Shows self-test and expansion report papers using exactly the rows, layout and status colours of
 * WrongListAdapter.
 */
package com.example.administrator.studentsclient.adapter.parentstudy;

import android.content.Context;

import com.example.administrator.studentsclient.bean.parentstudy.WrongListBean;

import java.util.List;

/**
 * 自测报告、错题拓展报告的试卷列表，行与 WrongListAdapter 相同
 */
public class MyselfTestListAdapter extends WrongListAdapter {

    public MyselfTestListAdapter(Context context, List<WrongListBean.PaperPush> list) {
        super(context, list);
    }
}
