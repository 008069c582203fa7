/*
 * Gathers filter values and a PageQuery for a list request through setters only. The class offers
 * no getter, so it has no way to read the values back. Every field starts null, and a filter left
 * unset stays null.
 */
package com.example.administrator.studentsclient.bean.resource;

import com.example.administrator.studentsclient.finaldata.PageQuery;

/**
 * 个人空间收藏列表请求参数
 */
public class MyCollectPostParams {

    private String classId;
    private String schoolId;
    private String createUser;
    private String subjectId;
    /**
     * The time bounds are plain Strings, so nothing here checks their format or that startTime
     * comes before endTime.
     */
    private String endTime;
    private String startTime;
    private String treeFlag;
    private String knowledgePointId;
    private String nodeId;
    private String textbookId;
    /**
     * Paging comes from PageQuery in the finaldata package, not from the PageQueryBean used by the
     * friend-comparison beans.
     */
    private PageQuery pageQuery;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTreeFlag(String treeFlag) {
        this.treeFlag = treeFlag;
    }

    public void setKnowledgePointId(String knowledgePointId) {
        this.knowledgePointId = knowledgePointId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setTextbookId(String textbookId) {
        this.textbookId = textbookId;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }
}
