/*
 * Holds one LOCAL_MIRCOCLASS row as thirteen fields. A row that is read fills them all at once
 * through the full constructor, while other callers can build an object step by step through the
 * no-arg form and setters. The id stays null until the DAO writes the database row id back after
 * an insert. Any other reference field may be null, and it is then stored as NULL.
 */
package com.example.administrator.studentsclient.dao;

/**
 * A micro-class video stored on the device (本地微课). downloadStateFlag 0 while the download runs, 1 once it is done.
 */
public class LocalMircoclass {
    /**
     * A boxed Long so that null can mean no key yet; the DAO checks this with hasKey.
     */
    private Long id;
    private String mircoclassId;
    private String title;
    private String updataUser;
    private String imgUrl;
    private String filePath;
    private String subject;
    private String knowledgePoint;
    private String fileType;
    private String url;
    private String subjectName;
    /**
     * Primitive, so the no-arg form starts at 0, and the matching column is NOT NULL.
     */
    private int downloadStateFlag;
    private String preDownloadPath;

    /**
     * Parameter order is the column order, and readEntity passes cursor values by position, so
     * reordering parameters silently swaps fields. For example, exchanging title and updataUser
     * would put the UPDATA_USER column into title.
     */
    public LocalMircoclass(Long id,
            String mircoclassId,
            String title,
            String updataUser,
            String imgUrl,
            String filePath,
            String subject,
            String knowledgePoint,
            String fileType,
            String url,
            String subjectName,
            int downloadStateFlag,
            String preDownloadPath) {
        this.id = id;
        this.mircoclassId = mircoclassId;
        this.title = title;
        this.updataUser = updataUser;
        this.imgUrl = imgUrl;
        this.filePath = filePath;
        this.subject = subject;
        this.knowledgePoint = knowledgePoint;
        this.fileType = fileType;
        this.url = url;
        this.subjectName = subjectName;
        this.downloadStateFlag = downloadStateFlag;
        this.preDownloadPath = preDownloadPath;
    }

    /**
     * Leaves every reference field null and downloadStateFlag at 0, for callers that fill the
     * object through setters.
     */
    public LocalMircoclass() {
    }
    public Long getId() {
        return this.id;
    }
    /**
     * Also called by the DAO after insert and by readEntity when a row refreshes an existing
     * object.
     */
    public void setId(Long id) {
        this.id = id;
    }
    public String getMircoclassId() {
        return this.mircoclassId;
    }
    public void setMircoclassId(String mircoclassId) {
        this.mircoclassId = mircoclassId;
    }
    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getUpdataUser() {
        return this.updataUser;
    }
    public void setUpdataUser(String updataUser) {
        this.updataUser = updataUser;
    }
    public String getImgUrl() {
        return this.imgUrl;
    }
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    public String getFilePath() {
        return this.filePath;
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
    public String getSubject() {
        return this.subject;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
    public String getKnowledgePoint() {
        return this.knowledgePoint;
    }
    public void setKnowledgePoint(String knowledgePoint) {
        this.knowledgePoint = knowledgePoint;
    }
    public String getFileType() {
        return this.fileType;
    }
    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
    public String getUrl() {
        return this.url;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getSubjectName() {
        return this.subjectName;
    }
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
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

}
