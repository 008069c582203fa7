/*
 * A read-only holder for a homework supplement: a single data object with the supplement content
 * and picture plus the supplement answer content and file. All four are strings with getters only,
 * and any of them may be null. getData() itself returns null when data was never filled.
 */
package com.example.administrator.studentsclient.bean.homework.dailyhomework;

import com.example.administrator.studentsclient.bean.common.ResultBean;

public class HomeworkSupplementBean extends ResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String supplementContent;
        private String supplementPic;
        private String supplementAnswerContent;
        private String supplementAnswerFile;

        public String getSupplementContent() {
            return supplementContent;
        }

        public String getSupplementPic() {
            return supplementPic;
        }

        public String getSupplementAnswerContent() {
            return supplementAnswerContent;
        }

        public String getSupplementAnswerFile() {
            return supplementAnswerFile;
        }
    }
}
