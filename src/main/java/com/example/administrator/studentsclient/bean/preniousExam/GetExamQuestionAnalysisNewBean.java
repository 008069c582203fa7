/*
 * Has the same fields as GetExamQuestionAnalysisNBean: three String ids stay null and subjectId
 * stays 0 unless their setters are called.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

/**
 * ExamQuestionAnalysisNew 请求参数
 */
public class GetExamQuestionAnalysisNewBean {

    private String schoolId;
    private String studentId;
    private String examId;
    private int subjectId;

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
