package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

import com.example.administrator.studentsclient.bean.common.ResultBean;

/**
 * 知识点讲解的资源
 */
public class KnowledgeExplainBean extends ResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String videoName;
        private String teacherName;
        private String videoPicUrl;
        private String videoUrl;
        private String playTimes;
        private String subjectName;
        private String videoResourceId;
        private String coursewareName;
        private String coursewareUrl;
        private String coursewareResourceId;
        private String resourceType;
        private String pdfUrl;
        private String resourceCategoryId;

        public String getVideoName() {
            return videoName;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getVideoPicUrl() {
            return videoPicUrl;
        }

        public void setVideoPicUrl(String videoPicUrl) {
            this.videoPicUrl = videoPicUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(String playTimes) {
            this.playTimes = playTimes;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getVideoResourceId() {
            return videoResourceId;
        }

        public void setVideoResourceId(String videoResourceId) {
            this.videoResourceId = videoResourceId;
        }

        public String getCoursewareName() {
            return coursewareName;
        }

        public void setCoursewareName(String coursewareName) {
            this.coursewareName = coursewareName;
        }

        public String getCoursewareUrl() {
            return coursewareUrl;
        }

        public void setCoursewareUrl(String coursewareUrl) {
            this.coursewareUrl = coursewareUrl;
        }

        public String getCoursewareResourceId() {
            return coursewareResourceId;
        }

        public void setCoursewareResourceId(String coursewareResourceId) {
            this.coursewareResourceId = coursewareResourceId;
        }

        public String getResourceType() {
            return resourceType;
        }

        public void setResourceType(String resourceType) {
            this.resourceType = resourceType;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public String getResourceCategoryId() {
            return resourceCategoryId;
        }

        public void setResourceCategoryId(String resourceCategoryId) {
            this.resourceCategoryId = resourceCategoryId;
        }
    }
}
