/*
 * Adds to the inherited ResultBean a list of teacher remarks, each with comment text, an int
 * appraisal type, and picture id, description and URL strings. setData keeps the given list as is
 * rather than copying it, and the list reads null until set.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

public class TeacherRemarkBean extends ResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean {
        private String teacherComment;
        /**
         * Int code with no range check; reads 0 when never set, the same as an explicit 0.
         */
        private int appraiseType;
        private String appraisePicId;
        private String commentPictureDescribe;
        /**
         * The picture fields are plain strings with no format check.
         */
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
