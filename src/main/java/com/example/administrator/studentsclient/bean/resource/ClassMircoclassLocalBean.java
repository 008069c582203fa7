/*
 * Holds one local micro class. A single constructor takes all nine strings in a fixed order, and
 * only getters follow, so the values cannot be changed through this class afterwards. Because
 * every parameter is a String, swapping two arguments still compiles; for example, passing path
 * where imgUrl belongs would make the file path show up as the image address.
 */
package com.example.administrator.studentsclient.bean.resource;

/**
 * A micro class of the local library, as the local grid shows it.
 */
public class ClassMircoclassLocalBean {
    private String id;
    private String title;
    private String department;
    private String author;
    private String type;
    private String imgUrl;
    private String path;
    private String mircoclassId;
    private String subjectName;

    /**
     * Each parameter goes to the field of the same name, in declaration order: id, title,
     * department, author, type, imgUrl, path, mircoclassId, subjectName. Nulls are stored as they
     * are.
     */
    public ClassMircoclassLocalBean(String id, String title, String department, String author, String type, String imgUrl, String path, String mircoclassId, String subjectName) {
        this.id = id;
        this.title = title;
        this.department = department;
        this.author = author;
        this.type = type;
        this.imgUrl = imgUrl;
        this.path = path;
        this.mircoclassId = mircoclassId;
        this.subjectName = subjectName;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDepartment() {
        return department;
    }

    public String getAuthor() {
        return author;
    }

    public String getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPath() {
        return path;
    }

    public String getMircoclassId() {
        return mircoclassId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
