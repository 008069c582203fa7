/*
 * Holds a list of knowledge-point records returned under data, each with question, class and
 * student fields alongside a knowledge code and name. Only knowledgeCode and knowledgeName are
 * typed as String. Every other field is a plain Object, so whatever value the response supplies is
 * stored without conversion, and callers must check its runtime type before casting. Each accessor
 * pair simply reads or replaces one field, with no validation, defaults or state shared between
 * records.
 */
package com.example.administrator.studentsclient.bean.homework.owncheck;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

public class TopKnowledgeInfoBean extends ResultBean {

    /**
     * data : [{"subjectId":"","subjectName":"","questionBankId":"","questionNum":"","ksdanr":"","ksdatplj":"","questionType":"","questionContent":"","questionAnalysis":"","difficultyLevel":"","anwser":"","knowledgeCode":"030501","knowledgeName":"PM2.5","questionCode":"","questionCount":"","questionPoint":"","useFlag":"","optionsInfoWithBLOBs":"","knowledgeRelations":"","knowledgeList":"","bankIdList":"","knowledgeListParams":"","classId":"","gradeId":"","schoolId":"","xsxjh":"","studentNo":"","behavior":"","uid":""}]
     */

    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this bean; it is
     * null until set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry per element of the data array. In the sample every field is empty except the
     * knowledge code and name.
     */
    public static class DataBean {
        /**
         * subjectId :
         * subjectName :
         * questionBankId :
         * questionNum :
         * ksdanr :
         * ksdatplj :
         * questionType :
         * questionContent :
         * questionAnalysis :
         * difficultyLevel :
         * anwser :
         * knowledgeCode : 030501
         * knowledgeName : PM2.5
         * questionCode :
         * questionCount :
         * questionPoint :
         * useFlag :
         * optionsInfoWithBLOBs :
         * knowledgeRelations :
         * knowledgeList :
         * bankIdList :
         * knowledgeListParams :
         * classId :
         * gradeId :
         * schoolId :
         * xsxjh :
         * studentNo :
         * behavior :
         * uid :
         */

        private Object subjectId;
        /**
         * Object fields start as null and stay null when the response omits them, so an empty
         * string in the response and an absent key end up as different values here.
         */
        private Object subjectName;
        private Object questionBankId;
        private Object questionNum;
        private Object ksdanr;
        private Object ksdatplj;
        private Object questionType;
        private Object questionContent;
        private Object questionAnalysis;
        private Object difficultyLevel;
        private Object anwser;
        /**
         * Kept as text so a code like 030501 keeps its leading zero; read as a number it would
         * become 30501.
         */
        private String knowledgeCode;
        private String knowledgeName;
        private Object questionCode;
        private Object questionCount;
        private Object questionPoint;
        private Object useFlag;
        private Object optionsInfoWithBLOBs;
        private Object knowledgeRelations;
        private Object knowledgeList;
        private Object bankIdList;
        private Object knowledgeListParams;
        private Object classId;
        private Object gradeId;
        private Object schoolId;
        private Object xsxjh;
        private Object studentNo;
        private Object behavior;
        private Object uid;

        /**
         * Every Object getter returns the stored reference as is. A caller that wants text must
         * test it with instanceof, or use String.valueOf, which turns null into the text "null".
         */
        public Object getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(Object subjectId) {
            this.subjectId = subjectId;
        }

        public Object getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(Object subjectName) {
            this.subjectName = subjectName;
        }

        public Object getQuestionBankId() {
            return questionBankId;
        }

        public void setQuestionBankId(Object questionBankId) {
            this.questionBankId = questionBankId;
        }

        public Object getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(Object questionNum) {
            this.questionNum = questionNum;
        }

        /**
         * ksdanr and ksdatplj, like xsxjh further down, are passed through untouched; nothing in
         * this class reads or combines them.
         */
        public Object getKsdanr() {
            return ksdanr;
        }

        public void setKsdanr(Object ksdanr) {
            this.ksdanr = ksdanr;
        }

        public Object getKsdatplj() {
            return ksdatplj;
        }

        public void setKsdatplj(Object ksdatplj) {
            this.ksdatplj = ksdatplj;
        }

        public Object getQuestionType() {
            return questionType;
        }

        public void setQuestionType(Object questionType) {
            this.questionType = questionType;
        }

        public Object getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(Object questionContent) {
            this.questionContent = questionContent;
        }

        public Object getQuestionAnalysis() {
            return questionAnalysis;
        }

        public void setQuestionAnalysis(Object questionAnalysis) {
            this.questionAnalysis = questionAnalysis;
        }

        public Object getDifficultyLevel() {
            return difficultyLevel;
        }

        public void setDifficultyLevel(Object difficultyLevel) {
            this.difficultyLevel = difficultyLevel;
        }

        public Object getAnwser() {
            return anwser;
        }

        public void setAnwser(Object anwser) {
            this.anwser = anwser;
        }

        /**
         * Needs no cast, unlike the Object getters, but still returns null when the record has no
         * code.
         */
        public String getKnowledgeCode() {
            return knowledgeCode;
        }

        /**
         * Accepts any string, empty included, with no format check on the code.
         */
        public void setKnowledgeCode(String knowledgeCode) {
            this.knowledgeCode = knowledgeCode;
        }

        public String getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(String knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public Object getQuestionCode() {
            return questionCode;
        }

        public void setQuestionCode(Object questionCode) {
            this.questionCode = questionCode;
        }

        public Object getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(Object questionCount) {
            this.questionCount = questionCount;
        }

        public Object getQuestionPoint() {
            return questionPoint;
        }

        public void setQuestionPoint(Object questionPoint) {
            this.questionPoint = questionPoint;
        }

        public Object getUseFlag() {
            return useFlag;
        }

        public void setUseFlag(Object useFlag) {
            this.useFlag = useFlag;
        }

        public Object getOptionsInfoWithBLOBs() {
            return optionsInfoWithBLOBs;
        }

        public void setOptionsInfoWithBLOBs(Object optionsInfoWithBLOBs) {
            this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
        }

        public Object getKnowledgeRelations() {
            return knowledgeRelations;
        }

        public void setKnowledgeRelations(Object knowledgeRelations) {
            this.knowledgeRelations = knowledgeRelations;
        }

        /**
         * knowledgeList, bankIdList and knowledgeListParams are typed Object, so a caller wanting
         * a List must check with instanceof before iterating.
         */
        public Object getKnowledgeList() {
            return knowledgeList;
        }

        public void setKnowledgeList(Object knowledgeList) {
            this.knowledgeList = knowledgeList;
        }

        public Object getBankIdList() {
            return bankIdList;
        }

        public void setBankIdList(Object bankIdList) {
            this.bankIdList = bankIdList;
        }

        public Object getKnowledgeListParams() {
            return knowledgeListParams;
        }

        public void setKnowledgeListParams(Object knowledgeListParams) {
            this.knowledgeListParams = knowledgeListParams;
        }

        /**
         * classId, gradeId, schoolId and studentNo are likewise untyped. Comparing one of them
         * with equals against a String gives false whenever the stored value is a number.
         */
        public Object getClassId() {
            return classId;
        }

        public void setClassId(Object classId) {
            this.classId = classId;
        }

        public Object getGradeId() {
            return gradeId;
        }

        public void setGradeId(Object gradeId) {
            this.gradeId = gradeId;
        }

        public Object getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Object schoolId) {
            this.schoolId = schoolId;
        }

        public Object getXsxjh() {
            return xsxjh;
        }

        public void setXsxjh(Object xsxjh) {
            this.xsxjh = xsxjh;
        }

        public Object getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(Object studentNo) {
            this.studentNo = studentNo;
        }

        public Object getBehavior() {
            return behavior;
        }

        public void setBehavior(Object behavior) {
            this.behavior = behavior;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }
    }
}
