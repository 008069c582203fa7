package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * 试题涉及的知识点
 */
public class KnowledgeListBean {
}
