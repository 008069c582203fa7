/*
 * Holds a score distribution as two lists plus a single number, and nothing here checks that the
 * lists agree in length. In the sample both lists have seven entries, so the count at index i goes
 * with the range label at index i.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import java.util.List;

public class GetExamSubjectSubsectionResultDataBean {//科全年级分布统计(各个阶段人数)
    /**
     * intervalNum : [0,0,0,0,0,0,0]    各个阶段人数
     * intervalName : [0-20,21-40,41-60,61-80,81-100,101-120,121-140]
     * scoreNum : 85
     */

    private List<Integer> intervalNum;
    /**
     * Labels such as "0-20" are plain text; any use of their bounds means splitting and parsing
     * each string.
     */
    private List<String> intervalName;
    /**
     * Boxed Integer, so it reads null rather than 0 when absent.
     */
    private Integer scoreNum;

    public List<Integer> getIntervalNum() {
        return intervalNum;
    }

    public void setIntervalNum(List<Integer> intervalNum) {
        this.intervalNum = intervalNum;
    }

    public List<String> getIntervalName() {
        return intervalName;
    }

    public void setIntervalName(List<String> intervalName) {
        this.intervalName = intervalName;
    }

    public Integer getScoreNum() {
        return scoreNum;
    }

    public void setScoreNum(Integer scoreNum) {
        this.scoreNum = scoreNum;
    }
}
