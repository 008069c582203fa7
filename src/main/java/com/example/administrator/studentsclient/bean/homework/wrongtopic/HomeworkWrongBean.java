package com.example.administrator.studentsclient.bean.homework.wrongtopic;

/**
 * 错题本（作业）的错题列表：与 ExamWrongBean 同一结构
 */
public class HomeworkWrongBean extends ExamWrongBean {
}
