/*
 * Request keyed by student, exam, subject, grade and class, plus a subjectCategory. The four
 * String fields default to null and the two ints to 0, so an unset subjectId or subjectCategory
 * reads as 0. Which category codes are valid is not defined here.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * getExamSubjectSubsection 请求参数
 */
public class GetExamSubjectSubsectionBean {

    private String studentNo;
    private String examId;
    private int subjectId;
    private String gradeId;
    private String classId;
    private int subjectCategory;

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSubjectCategory(int subjectCategory) {
        this.subjectCategory = subjectCategory;
    }
}
