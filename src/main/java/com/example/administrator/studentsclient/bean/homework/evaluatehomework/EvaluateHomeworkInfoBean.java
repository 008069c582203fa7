/*
 * Holds one row of an evaluation table: a comment type, its count, a describe text and a pathId.
 * All four are set together by the constructor and can then be changed one by one through the
 * setters.
 */
package com.example.administrator.studentsclient.bean.homework.evaluatehomework;

/***
 *   评价表的bean
 */

public class EvaluateHomeworkInfoBean {

    private int commentType;

    private int count;

    private String commentPictureDesicribe;

    private String pathId;

    /**
     * Stores all four values exactly as passed, so a null text or pathId stays null. Because no
     * no-argument constructor exists, every instance needs all four values up front.
     */
    public EvaluateHomeworkInfoBean(int commentType, int count, String commentPictureDesicribe, String pathId) {
        this.commentType = commentType;
        this.count = count;
        this.commentPictureDesicribe = commentPictureDesicribe;
        this.pathId = pathId;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCommentPictureDesicribe() {
        return commentPictureDesicribe;
    }

    public void setCommentPictureDesicribe(String commentPictureDesicribe) {
        this.commentPictureDesicribe = commentPictureDesicribe;
    }

    public String getPathId() {
        return pathId;
    }

    public void setPathId(String pathId) {
        this.pathId = pathId;
    }
}
