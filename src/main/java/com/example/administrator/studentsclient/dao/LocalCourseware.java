/*
 * Plain data holder for one locally recorded courseware row, read and written through
 * LocalCoursewareDao and the static helpers in LocalCoursewareDaoUtils.
 */
package com.example.administrator.studentsclient.dao;

public class LocalCourseware {
    /**
     * Boxed Long, so unlike downloadStateFlag it can hold null.
     */
    private Long id;
    /**
     * The lookup key for LocalCoursewareDaoUtils: updates, state reads and removal all match rows
     * on this value, not on id.
     */
    private String coursewareId;
    /**
     * Compared for exact equality by listLocalCourseware when it filters rows by resource type.
     */
    private String resourceTypeId;
    private String title;
    private String updataUser;//创建者
    private String imgUrl;//封面图片
    private String filePath;//下载地址
    private String subject;//课程科目
    private String knowledgePoint;//课程知识点
    private String fileType;//课程类别
    private String url;
    /**
     * getResourceDLingList and getResourceDLing select rows where this is 0. getResourceDLState
     * returns -1 when no row matches, so a caller cannot tell a missing row from a stored -1.
     */
    private int downloadStateFlag;
    private String preDownloadPath;
    /**
     * Assigns every argument to the field of the same name with no checks, so nulls are kept as
     * given.
     */
    public LocalCourseware(Long id, String coursewareId, String resourceTypeId,
            String title, String updataUser, String imgUrl, String filePath,
            String subject, String knowledgePoint, String fileType, String url,
            int downloadStateFlag, String preDownloadPath) {
        this.id = id;
        this.coursewareId = coursewareId;
        this.resourceTypeId = resourceTypeId;
        this.title = title;
        this.updataUser = updataUser;
        this.imgUrl = imgUrl;
        this.filePath = filePath;
        this.subject = subject;
        this.knowledgePoint = knowledgePoint;
        this.fileType = fileType;
        this.url = url;
        this.downloadStateFlag = downloadStateFlag;
        this.preDownloadPath = preDownloadPath;
    }
    /**
     * Leaves every reference field null and downloadStateFlag at 0, the value the
     * getResourceDLingList query selects on.
     */
    public LocalCourseware() {
    }
    public int getDownloadStateFlag() {
        return this.downloadStateFlag;
    }
    public void setDownloadStateFlag(int downloadStateFlag) {
        this.downloadStateFlag = downloadStateFlag;
    }
    public String getPreDownloadPath() {
        return this.preDownloadPath;
    }
    public void setPreDownloadPath(String preDownloadPath) {
        this.preDownloadPath = preDownloadPath;
    }
    public String getFileType() {
        return this.fileType;
    }
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
    public String getKnowledgePoint() {
        return this.knowledgePoint;
    }
    public void setKnowledgePoint(String knowledgePoint) {
        this.knowledgePoint = knowledgePoint;
    }
    public String getSubject() {
        return this.subject;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
    public String getFilePath() {
        return this.filePath;
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    public String getImgUrl() {
        return this.imgUrl;
    }
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public String getUpdataUser() {
        return this.updataUser;
    }
    public void setUpdataUser(String updataUser) {
        this.updataUser = updataUser;
    }
    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getCoursewareId() {
        return this.coursewareId;
    }
    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getUrl() {
        return this.url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getResourceTypeId() {
        return this.resourceTypeId;
    }
    public void setResourceTypeId(String resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

}
