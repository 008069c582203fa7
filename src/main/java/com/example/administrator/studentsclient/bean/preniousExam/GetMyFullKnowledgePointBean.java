/*
 * Holds one knowledge point name, read-only here because no setter assigns it.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * 掌握的知识点
 */
public class GetMyFullKnowledgePointBean {

    private String knowledgeName;

    public String getKnowledgeName() {
        return knowledgeName;
    }
}
