/*
 * A read-only list of micro-class videos. Each entry has an id, a display name, a video file name,
 * a thumbnail file name and a question number stored as a string. Only file names are held, so
 * building a full location for the video or thumbnail is left to callers.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

public class MicroClassListBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String micVideoName;
        private String micVideoFilename;
        private String thumbnailFilename;
        private String questionNum;

        public String getId() {
            return id;
        }

        public String getMicVideoName() {
            return micVideoName;
        }

        public String getMicVideoFilename() {
            return micVideoFilename;
        }

        public String getThumbnailFilename() {
            return thumbnailFilename;
        }

        public String getQuestionNum() {
            return questionNum;
        }
    }
}
