/*
 * Reuses SortTopicAnswerAdapter as it is: it passes the option list and select type straight
 * through and fixes the superclass's last two constructor arguments to false and true.
 */
package com.example.administrator.studentsclient.adapter.homework.wrongtopic;

import android.content.Context;

import com.example.administrator.studentsclient.adapter.homework.dailyhomework.SortTopicAnswerAdapter;
import com.example.administrator.studentsclient.bean.parentstudy.ParentResBean;

import java.util.List;

/**
 * 错题拓展中一道小题的选项列表：作答用，不显示小题题干。
 */
public class WrongSortTopicAnswerAdapter extends SortTopicAnswerAdapter {

    public WrongSortTopicAnswerAdapter(Context context, List<ParentResBean.SelectBean> selectBeanList, String selectType) {
        super(context, selectBeanList, selectType, false, true);
    }
}
