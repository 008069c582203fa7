/*
 * Holds one local resource record, built all at once by its nine-argument constructor. With no
 * setters, its values cannot change after construction. The getters return exactly what was passed
 * in, including null for any argument given as null.
 */
package com.example.administrator.studentsclient.bean.resource;

/**
 * A downloaded resource of the personal space.
 */
public class PersonalSpaceLocalBean {
    private String resourceId;
    private String resourceName;
    private String author;
    private String fileType;
    private String subjectName;
    private String knowledgePointName;
    private String resourceTypeId;
    private String url;
    /**
     * Stored exactly as given; nothing here checks that the file exists.
     */
    private String filePath;

    /**
     * The arguments are positional and all Strings, so swapping two of them, such as url and
     * filePath, still compiles; keep the order exactly as declared.
     */
    public PersonalSpaceLocalBean(String resourceId, String resourceName, String author, String fileType, String subjectName, String knowledgePointName, String resourceTypeId, String url, String filePath) {
        this.resourceId = resourceId;
        this.resourceName = resourceName;
        this.author = author;
        this.fileType = fileType;
        this.subjectName = subjectName;
        this.knowledgePointName = knowledgePointName;
        this.resourceTypeId = resourceTypeId;
        this.url = url;
        this.filePath = filePath;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getAuthor() {
        return author;
    }

    public String getFileType() {
        return fileType;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getKnowledgePointName() {
        return knowledgePointName;
    }

    public String getResourceTypeId() {
        return resourceTypeId;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }
}
