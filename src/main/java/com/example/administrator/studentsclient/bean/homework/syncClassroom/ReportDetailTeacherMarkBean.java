/*
 * Holds a list of teacher marks returned under data. Each mark has a comment text, an int
 * appraisal type, a picture id, a picture description and a picture URL, and the beans only store
 * and return these values.
 */
package com.example.administrator.studentsclient.bean.homework.syncClassroom;

import java.util.List;

public class ReportDetailTeacherMarkBean extends BaseBean{

    /**
     * appraiseType : 0
     * appraisePicId :
     * commentPictureDescribe :
     * picUrl :
     */

    private List<DataBean> data;

    /**
     * Returns the stored list itself; it is null until set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Not in the sample above, and stays null when the response omits it.
         */
        private String teacherComment;
        /**
         * As an int it reads 0 until set. The sample also uses 0, so an unset value and a real 0
         * look the same.
         */
        private int appraiseType;
        private String appraisePicId;
        private String commentPictureDescribe;
        private String picUrl;

        public String getTeacherComment() {
            return teacherComment;
        }

        public void setTeacherComment(String teacherComment) {
            this.teacherComment = teacherComment;
        }

        public int getAppraiseType() {
            return appraiseType;
        }

        public void setAppraiseType(int appraiseType) {
            this.appraiseType = appraiseType;
        }

        public String getAppraisePicId() {
            return appraisePicId;
        }

        public void setAppraisePicId(String appraisePicId) {
            this.appraisePicId = appraisePicId;
        }

        public String getCommentPictureDescribe() {
            return commentPictureDescribe;
        }

        public void setCommentPictureDescribe(String commentPictureDescribe) {
            this.commentPictureDescribe = commentPictureDescribe;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }
}
