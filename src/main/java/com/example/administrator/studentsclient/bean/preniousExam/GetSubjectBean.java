package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * getExamSubjectName 请求参数
 */
public class GetSubjectBean {
}
