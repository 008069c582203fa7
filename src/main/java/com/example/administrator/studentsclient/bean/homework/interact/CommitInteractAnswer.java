/*
 * Holds one submitted interactive answer sheet: the school, uid and student number, the paper id,
 * the answer time and start, a commit type, and a list of per-question answers held as
 * CommitInteractAnswerSheetQuestion objects. The class has setters only, so callers fill it field
 * by field and nothing here reads the values back.
 */
package com.example.administrator.studentsclient.bean.homework.interact;

import java.util.List;

/**
 * 提交互动答题卡：学生、试卷、作答用时与开始时间，以及每题的答案；testQuestionIdList 按上传图片的顺序列出各图所属的题。
 */
public class CommitInteractAnswer {
    private String schoolId;
    private String uid;
    private String testPaperId;
    private String studentNo;
    private String answerTime;
    private String answerStart;
    /**
     * commitType is a plain int, so it stays 0 if setCommitType is never called.
     */
    private int commitType;
    /**
     * This is one String rather than a List, so whoever builds it decides the separator and the
     * order. Rebuild it whenever the set or order of uploaded images changes.
     */
    private String testQuestionIdList;
    /**
     * The setter stores the caller's list reference as given. Later changes to that list therefore
     * show up here.
     */
    private List<CommitInteractAnswerSheetQuestion> commitAnswerList;

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTestPaperId(String testPaperId) {
        this.testPaperId = testPaperId;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

    public void setAnswerStart(String answerStart) {
        this.answerStart = answerStart;
    }

    public void setCommitType(int commitType) {
        this.commitType = commitType;
    }

    public void setTestQuestionIdList(String testQuestionIdList) {
        this.testQuestionIdList = testQuestionIdList;
    }

    public void setCommitAnswerList(List<CommitInteractAnswerSheetQuestion> commitAnswerList) {
        this.commitAnswerList = commitAnswerList;
    }
}
