/*
 * Holds a homework ranking response. data holds the current student's entry in presonList and the
 * full board in totalList. Both entry types carry the same seven strings, but only TotalListBean
 * has a constructor and a rank setter, and its getters cover just uid, head URL, name, score and
 * rank. Ranks and scores are strings, so ordering or comparing them needs parsing.
 */
package com.example.administrator.studentsclient.bean.homework.excellenhomework.homework;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 作业排行榜：本人（presonList）和总榜（totalList）
 */
public class HomeworkRankingBean extends ResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * presonList is a single object, not a list, and it is null when unset.
         */
        private PresonListBean presonList;
        private List<TotalListBean> totalList;

        public PresonListBean getPresonList() {
            return presonList;
        }

        public List<TotalListBean> getTotalList() {
            return totalList;
        }

        /**
         * All seven fields have getters and none has a setter, so this entry is read-only through
         * its API.
         */
        public static class PresonListBean {
            private String uid;
            private String headUrl;
            private String name;
            private String schoolGrade;
            private String score;
            private String studentNo;
            private String rank;

            public String getUid() {
                return uid;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getName() {
                return name;
            }

            public String getSchoolGrade() {
                return schoolGrade;
            }

            public String getScore() {
                return score;
            }

            public String getStudentNo() {
                return studentNo;
            }

            public String getRank() {
                return rank;
            }
        }

        public static class TotalListBean {
            private String uid;
            private String headUrl;
            private String name;
            private String schoolGrade;
            private String score;
            private String studentNo;
            private String rank;

            /**
             * Declaring this constructor removes the implicit no-argument one, so any code
             * creating entries must pass all seven values in this order. Nothing here rejects null
             * for any of them.
             */
            public TotalListBean(String uid, String headUrl, String name, String schoolGrade, String score, String studentNo, String rank) {
                this.uid = uid;
                this.headUrl = headUrl;
                this.name = name;
                this.schoolGrade = schoolGrade;
                this.score = score;
                this.studentNo = studentNo;
                this.rank = rank;
            }

            public String getUid() {
                return uid;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }

            public String getRank() {
                return rank;
            }

            /**
             * This is the only setter in the file. It lets a caller overwrite the rank after
             * construction, for example renumbering entries 1, 2, 3 after reordering the list.
             */
            public void setRank(String rank) {
                this.rank = rank;
            }
        }
    }
}
