/*
 * Describes one exam question in full for a student: score and full marks, the answer given and
 * the correct answer, ratings for class, grade and student, difficulty, content, analysis,
 * attached knowledge points and options. Every member is a field with a plain getter and setter,
 * so values leave exactly as they were set. The boxed Float and Double fields and the lists read
 * null when absent, while questionType and subjectId read 0.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import java.util.List;

public class GetExamQuestionAnalysisNewResultDataBean {
    /**
     * classScoreSumRating : 93  班级:该班该题目平均掌握程度(x分)   根据该题的题目数字获取
     * gradeScoreSumRating : 98 年级:该班该题目平均掌握程度(x分) 年级排名问题 根据该题的题目数字获取
     * studentScore : 1 该得分
     * questionSco : 3   该题多少分
     * questionNum : 34    该题题号
     * studentAnwser : B 学生的 选择题学生此空回答的答案
     * studentAnwserPath : 过程分则为作答图片路径
     * questionType:1       该题目类型 题目类型 1选择题 2 填空题 3判断题 4简答题 6简单翻译题 7（有原文的)段落翻译题 8word文档 9解答题 10文件夹 12完形填空 13阅读理解 14题目说明 15应用题 16计算题 17证明题
     */
    private Float questionSco;
    private String questionNum;
    private String studentAnwser;
    /**
     * Paired with questionSco in the sample, studentScore 1 against questionSco 3; no method here
     * works out a ratio or checks that the score stays within the full marks.
     */
    private Float studentScore;
    private String studentAnwserPath;
    /**
     * Defaults to 0, which is not one of the codes listed in the comment above, so an unset value
     * matches none of them.
     */
    private int questionType;

    private String questionBankId;//题库id
    private String difficultyLevel;//重难系数
    private String anwser;//正确答案
    /**
     * The three ratings are Doubles, while the score fields are Floats; the class and grade
     * ratings come from the sample, and studentScoreSumRating is not in it.
     */
    private Double classScoreSumRating;
    private Double gradeScoreSumRating;
    private Double studentScoreSumRating;
    /**
     * Null when absent, not an empty list; callers must check before iterating.
     */
    private List<KnowledgeListBean> knowledgeList;//知识点信息
    private String questionContent;//内容
    private String questionAnalysis;//解析
    /**
     * An int here, while GetAllScoreListResultDataBean keeps subjectId as a String, so a value
     * like "03" would arrive as 3.
     */
    private int subjectId;//科目id

    /**
     * Holds the options as OptionsInfoWithBLOBsBean entries; like knowledgeList it is stored and
     * returned by reference.
     */
    private List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;//选项

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public Float getQuestionSco() {
        return questionSco;
    }

    public void setQuestionSco(Float questionSco) {
        this.questionSco = questionSco;
    }

    public Float getStudentScore() {
        return studentScore;
    }

    public void setStudentScore(Float studentScore) {
        this.studentScore = studentScore;
    }


    public String getQuestionBankId() {
        return questionBankId;
    }

    public void setQuestionBankId(String questionBankId) {
        this.questionBankId = questionBankId;
    }

    public String getAnwser() {
        return anwser;
    }

    public void setAnwser(String anwser) {
        this.anwser = anwser;
    }

    public String getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(String difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public String getStudentAnwser() {
        return studentAnwser;
    }

    public void setStudentAnwser(String studentAnwser) {
        this.studentAnwser = studentAnwser;
    }

    public String getStudentAnwserPath() {
        return studentAnwserPath;
    }

    public void setStudentAnwserPath(String studentAnwserPath) {
        this.studentAnwserPath = studentAnwserPath;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }


    public Double getClassScoreSumRating() {
        return classScoreSumRating;
    }

    public void setClassScoreSumRating(Double classScoreSumRating) {
        this.classScoreSumRating = classScoreSumRating;
    }

    public Double getGradeScoreSumRating() {
        return gradeScoreSumRating;
    }

    public void setGradeScoreSumRating(Double gradeScoreSumRating) {
        this.gradeScoreSumRating = gradeScoreSumRating;
    }

    public Double getStudentScoreSumRating() {
        return studentScoreSumRating;
    }

    public void setStudentScoreSumRating(Double studentScoreSumRating) {
        this.studentScoreSumRating = studentScoreSumRating;
    }

    public List<KnowledgeListBean> getKnowledgeList() {
        return knowledgeList;
    }

    public void setKnowledgeList(List<KnowledgeListBean> knowledgeList) {
        this.knowledgeList = knowledgeList;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getQuestionAnalysis() {
        return questionAnalysis;
    }

    public void setQuestionAnalysis(String questionAnalysis) {
        this.questionAnalysis = questionAnalysis;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public List<OptionsInfoWithBLOBsBean> getOptionsInfoWithBLOBs() {
        return optionsInfoWithBLOBs;
    }

    public void setOptionsInfoWithBLOBs(List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs) {
        this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
    }
}
