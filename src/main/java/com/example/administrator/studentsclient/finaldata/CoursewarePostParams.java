/*
 * Holds the request fields for the class-space resource list: IDs, a time range given as startTime
 * and endTime strings, filters for textbook, node, knowledge point and resource category, and a
 * nested PageQuery for paging. Each field has only a setter, and nothing in this class reads them
 * back.
 */
package com.example.administrator.studentsclient.finaldata;

/**
 * 班级空间资源列表请求参数
 */
public class CoursewarePostParams {

    private String classId;
    private String schoolId;
    private String createUser;
    /**
     * subjectId and treeFlag are ints, so they stay 0 when never set, while the String fields stay
     * null.
     */
    private int subjectId;
    private String endTime;
    private String startTime;
    private int treeFlag;
    private String knowledgePointId;
    private String nodeId;
    private String textbookId;
    private String resourceCategoryId;
    private String recordId;
    /**
     * Stays null unless setPageQuery is called. PageQuery fixes the page number and size in its
     * constructor.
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

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTreeFlag(int treeFlag) {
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

    public void setResourceCategoryId(String resourceCategoryId) {
        this.resourceCategoryId = resourceCategoryId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }
}
