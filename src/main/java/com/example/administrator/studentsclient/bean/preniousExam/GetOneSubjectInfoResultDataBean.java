/*
 * Holds the data for a subject trend across exams: a list of exam names and two nested Float
 * lists, one for class and one for grade. All three are stored and returned by reference, with
 * nothing checking that their sizes line up.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import java.util.List;

public class GetOneSubjectInfoResultDataBean {//之前考试 某门课班级排名，年级排名统计，走势图

    /**
     * A list of lists, so either the outer list or any inner list can be null and each needs its
     * own check before indexing.
     */
    private List<List<Float>> classRankingList;

    private List<String> examNameList;

    private List<List<Float>> gradeRankingList;

    public List<String> getExamNameList() {
        return examNameList;
    }

    public void setExamNameList(List<String> examNameList) {
        this.examNameList = examNameList;
    }

    public List<List<Float>> getClassRankingList() {
        return classRankingList;
    }

    public void setClassRankingList(List<List<Float>> classRankingList) {
        this.classRankingList = classRankingList;
    }

    public List<List<Float>> getGradeRankingList() {
        return gradeRankingList;
    }

    public void setGradeRankingList(List<List<Float>> gradeRankingList) {
        this.gradeRankingList = gradeRankingList;
    }
}
