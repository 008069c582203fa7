/*
 * A read-only holder for one knowledge explanation. Its single data object has a video part (name,
 * teacher, picture URL, video URL, play count and resource id) and a courseware part (name, URL
 * and resource id). It also holds the subject name, the resource type and category ids, and a PDF
 * URL.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

import com.example.administrator.studentsclient.bean.common.ResultBean;

public class KnowledgeExplainBean extends ResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String videoName;
        private String teacherName;
        private String videoPicUrl;
        private String videoUrl;
        /**
         * playTimes is the only int field, so it reads 0 when absent while the string fields read
         * null.
         */
        private int playTimes;
        private String subjectName;
        private String videoResourceId;
        private String coursewareName;
        private String coursewareUrl;
        private String coursewareResourceId;
        /**
         * resourceType is a string here but an int in NewestClassSpaceBean, so values from the two
         * classes need conversion before they can be compared.
         */
        private String resourceType;
        private String resourceCategoryId;
        /**
         * pdfUrl is stored apart from coursewareUrl, and nothing here links the two.
         */
        private String pdfUrl;

        public String getVideoName() {
            return videoName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getVideoPicUrl() {
            return videoPicUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getVideoResourceId() {
            return videoResourceId;
        }

        public String getCoursewareName() {
            return coursewareName;
        }

        public String getCoursewareUrl() {
            return coursewareUrl;
        }

        public String getCoursewareResourceId() {
            return coursewareResourceId;
        }

        public String getResourceType() {
            return resourceType;
        }

        public String getResourceCategoryId() {
            return resourceCategoryId;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }
    }
}
