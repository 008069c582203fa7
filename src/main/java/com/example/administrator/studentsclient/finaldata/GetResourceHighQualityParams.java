/*
 * Carries the filters for a resource query: subject, textbook node, school, uploader, category,
 * source and a time window, plus a paging object. It only stores and returns values, and no filter
 * is checked or combined here. Fields never set stay null, or zero for the two int fields, so
 * callers set only the filters that apply.
 */
package com.example.administrator.studentsclient.finaldata;

public class GetResourceHighQualityParams {

    /**
     * Int, so an unset subject reads as 0 with no null state; the same holds for
     * sourceOfResourcesId.
     */
    private int subjectId;//课程id;
    private String recordId;//资源记录
    private String nodeId;//节点号
    private String textbookId;//教材id
    private String schoolId;//校
    /**
     * Stored by reference and null until setPageQuery is called.
     */
    private PageQuery pageQuery;

    private String createUser;//上传者id
    private String resourceCategoryId;//分类id
    private int sourceOfResourcesId;//来源id
    /**
     * Start and end times are plain strings, and neither their format nor their order is checked.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间


    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getResourceCategoryId() {
        return resourceCategoryId;
    }

    public void setResourceCategoryId(String resourceCategoryId) {
        this.resourceCategoryId = resourceCategoryId;
    }

    public int getSourceOfResourcesId() {
        return sourceOfResourcesId;
    }

    public void setSourceOfResourcesId(int sourceOfResourcesId) {
        this.sourceOfResourcesId = sourceOfResourcesId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getTextbookId() {
        return textbookId;
    }

    public void setTextbookId(String textbookId) {
        this.textbookId = textbookId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }
    public PageQuery getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(PageQuery pageQuery) {
        // Replaces the stored paging object; passing null clears it.
        this.pageQuery = pageQuery;
    }
}
