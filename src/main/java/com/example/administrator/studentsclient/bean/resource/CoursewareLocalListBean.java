/*
 * Holds one local courseware entry. A single constructor call sets every field, and only getters
 * follow. All nine parameters are Strings, so the compiler does not check argument order; passing
 * url where path is expected would compile and swap the two values.
 */
package com.example.administrator.studentsclient.bean.resource;

/**
 * A courseware of the local library, as the local list shows it.
 */
public class CoursewareLocalListBean {
    private String imgUrl;
    private String coursewareType;
    private String title;
    private String subject;
    private String name;
    private String questionType;
    private String path;
    private String url;
    private String coursewareId;

    /**
     * Each parameter goes to the field of the same name, in this order: imgUrl, coursewareType,
     * title, subject, name, questionType, path, url, coursewareId. Nulls are kept as they are.
     */
    public CoursewareLocalListBean(String imgUrl, String coursewareType, String title, String subject, String name, String questionType, String path, String url, String coursewareId) {
        this.imgUrl = imgUrl;
        this.coursewareType = coursewareType;
        this.title = title;
        this.subject = subject;
        this.name = name;
        this.questionType = questionType;
        this.path = path;
        this.url = url;
        this.coursewareId = coursewareId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getCoursewareType() {
        return coursewareType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubject() {
        return subject;
    }

    public String getName() {
        return name;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getCoursewareId() {
        return coursewareId;
    }
}
