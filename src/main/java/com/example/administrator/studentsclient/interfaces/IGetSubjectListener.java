/*
 * Callback that receives the subject list as SubjectBean.DataBean items once the list has been
 * fetched.
 */
package com.example.administrator.studentsclient.interfaces;

import com.example.administrator.studentsclient.bean.common.SubjectBean;

import java.util.List;

//获取当前老师任课科目接口回调
public interface IGetSubjectListener {
    void onGetSubjectList(List<SubjectBean.DataBean> list);
}
