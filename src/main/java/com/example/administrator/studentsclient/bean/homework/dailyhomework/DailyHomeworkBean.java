/*
 * A read-only view of a daily homework list response: data wraps a list of homework entries, and
 * each entry exposes getters only. There are no setters or constructors, so entries are filled by
 * writing the private fields directly, as a reflection-based deserializer does. After that, this
 * API offers no way to change them.
 */
package com.example.administrator.studentsclient.bean.homework.dailyhomework;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

public class DailyHomeworkBean extends ResultBean {
    /**
     * Null until filled, so getData().getList() needs a null check at both levels.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String homeworkTitle;
            /**
             * The homework type appears twice: as text in homeworkType and as an int in
             * homeworkTypeCode. Branching on the int avoids comparing strings, and it reads 0 when
             * absent.
             */
            private String homeworkType;
            private int homeworkTypeCode;
            private int subjectId;
            private String subjectName;
            /**
             * The send, end and answer-public times are strings here, unlike the long times in
             * HomeTaskBean. Comparing them needs parsing unless their format happens to sort
             * correctly as text.
             */
            private String sendTime;
            private String endTime;
            private String answerPublicTime;
            private String answerPublishState;
            /**
             * commitState, correctState, publishStatus, scoreSettingFlag and useDis are int codes
             * with no meanings defined here. Each reads 0 when absent.
             */
            private int commitState;
            private int correctState;
            private int publishStatus;
            private int scoreSettingFlag;
            private String studentHomeworkId;
            /**
             * totalScore is a string, so arithmetic needs parsing first, and parsing fails on null
             * or non-numeric text.
             */
            private String totalScore;
            private int useDis;

            public String getId() {
                return id;
            }

            public String getHomeworkTitle() {
                return homeworkTitle;
            }

            public String getHomeworkType() {
                return homeworkType;
            }

            public int getHomeworkTypeCode() {
                return homeworkTypeCode;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public String getSendTime() {
                return sendTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getAnswerPublicTime() {
                return answerPublicTime;
            }

            public String getAnswerPublishState() {
                return answerPublishState;
            }

            public int getCommitState() {
                return commitState;
            }

            public int getCorrectState() {
                return correctState;
            }

            public int getPublishStatus() {
                return publishStatus;
            }

            public int getScoreSettingFlag() {
                return scoreSettingFlag;
            }

            public String getStudentHomeworkId() {
                return studentHomeworkId;
            }

            public String getTotalScore() {
                return totalScore;
            }

            public int getUseDis() {
                return useDis;
            }
        }
    }
}
