/*
 * A read-only holder that groups excellent homework by send time. Each data entry has a sendTime
 * string and the list of homework items sent at that time. Each item gives the homework id, title,
 * int type, subject id and name, and a score setting flag.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

public class GoodHomeworkBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String sendTime;
        /**
         * The grouping is kept exactly as filled. The same homework id could appear under two send
         * times, and nothing here merges them.
         */
        private List<ExcellenceEntityLstBean> excellenceEntityLst;

        public String getSendTime() {
            return sendTime;
        }

        public List<ExcellenceEntityLstBean> getExcellenceEntityLst() {
            return excellenceEntityLst;
        }

        public static class ExcellenceEntityLstBean {
            private String homeworkId;
            private String homeworkTitle;
            /**
             * homeworkType is an int here, whereas DailyHomeworkBean keeps a text type plus an int
             * code, so values from the two classes do not map one-to-one without conversion.
             */
            private int homeworkType;
            private int subjectId;
            private String subjectName;
            private int scoreSettingFlag;

            public String getHomeworkId() {
                return homeworkId;
            }

            public String getHomeworkTitle() {
                return homeworkTitle;
            }

            public int getHomeworkType() {
                return homeworkType;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public int getScoreSettingFlag() {
                return scoreSettingFlag;
            }
        }
    }
}
