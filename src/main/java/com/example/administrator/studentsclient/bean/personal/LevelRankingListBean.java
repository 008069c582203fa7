/*
 * Models the level ranking reply. The DataBean held in data pairs the current student's own rank
 * record with a list of ranked students. CurrentStudentRankBean exposes only getters, while
 * StudentRankListBean can also be built directly with its eight-argument constructor. Getters
 * return stored references and values unchanged, so a missing object reads as null and a missing
 * number as 0.
 */
package com.example.administrator.studentsclient.bean.personal;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

/**
 * 等级排行：自己的排名与排行列表
 */
public class LevelRankingListBean extends ResultBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when no own-rank record was assigned, and getCurrentStudentRank returns it without
         * a check.
         */
        private CurrentStudentRankBean currentStudentRank;
        /**
         * Kept separate from currentStudentRank, and nothing here links the two records.
         */
        private List<StudentRankListBean> studentRankList;

        public CurrentStudentRankBean getCurrentStudentRank() {
            return currentStudentRank;
        }

        public void setCurrentStudentRank(CurrentStudentRankBean currentStudentRank) {
            this.currentStudentRank = currentStudentRank;
        }

        public List<StudentRankListBean> getStudentRankList() {
            return studentRankList;
        }

        public void setStudentRankList(List<StudentRankListBean> studentRankList) {
            this.studentRankList = studentRankList;
        }

        public static class CurrentStudentRankBean {
            private String studentNo;
            private String headImageUrl;
            private String className;
            /**
             * rank, point and level are primitives, so an unassigned value reads as 0, which
             * cannot be told apart from a real zero.
             */
            private int rank;
            private int point;
            private int level;
            /**
             * 距下一等级还差的经验
             */
            private int distExperience;

            public String getStudentNo() {
                return studentNo;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public String getClassName() {
                return className;
            }

            public int getRank() {
                return rank;
            }

            public int getPoint() {
                return point;
            }

            public int getLevel() {
                return level;
            }

            public int getDistExperience() {
                return distExperience;
            }
        }

        public static class StudentRankListBean {
            private String studentNo;
            private String studentName;
            private String headImageUrl;
            private String className;
            private int rank;
            private int point;
            private int level;
            private String schoolName;

            /**
             * Declaring the eight-argument constructor removes Java's implicit no-argument one, so
             * this empty constructor keeps creating a blank instance possible.
             */
            public StudentRankListBean() {
            }

            /**
             * Stores all eight arguments as given, with no checks; the class offers getters for
             * only four of them: name, rank, point and level.
             */
            public StudentRankListBean(String studentNo, String studentName, String headImageUrl, String className,
                                       int rank, int point, int level, String schoolName) {
                this.studentNo = studentNo;
                this.studentName = studentName;
                this.headImageUrl = headImageUrl;
                this.className = className;
                this.rank = rank;
                this.point = point;
                this.level = level;
                this.schoolName = schoolName;
            }

            public String getStudentName() {
                return studentName;
            }

            public int getRank() {
                return rank;
            }

            public int getPoint() {
                return point;
            }

            public int getLevel() {
                return level;
            }
        }
    }
}
