/*
 * A list of per-subject targets, each with a level name, a target name, an int result and an exam
 * id. examId has a getter but no setter in this class.
 */
package com.example.administrator.studentsclient.bean.homepractice;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/**
 * 单点突破的达成目标
 */
public class SinglePointAchievementTargetBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String subjectName;
        private String levelName;
        private String targetName;
        /**
         * Branching should test 0 and 1 first, since values such as 2 or -1 both fall into the
         * reached case. An unset field also reads 0.
         */
        private int result;//0无模拟结果，1未达成，其他已达成
        private String examId;

        public String getExamId() {
            return examId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getTargetName() {
            return targetName;
        }

        public void setTargetName(String targetName) {
            this.targetName = targetName;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }
    }
}
