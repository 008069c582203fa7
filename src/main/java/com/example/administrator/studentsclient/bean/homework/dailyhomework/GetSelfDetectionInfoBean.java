/*
 * Holds a list of question records, each a DataBean, on top of ResultBean. Every nested type
 * implements Serializable, so instances can be written through Java object serialization. A
 * DataBean carries one question's identifiers, content, analysis, type, score and knowledge
 * fields, plus a typed list of OptionsInfoWithBLOBsBean entries describing its options. Accessors
 * only read or write one field each. Nothing is parsed, validated or kept in step between fields,
 * such as questionCount and the size of the options list.
 */
package com.example.administrator.studentsclient.bean.homework.dailyhomework;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes it, and earlier serialized copies then fail to read back with
 * InvalidClassException.
 */
public class GetSelfDetectionInfoBean extends ResultBean implements Serializable {

    /**
     * Null until set; the List implementation stored here must itself be serializable, as
     * ArrayList is, for the bean to serialize.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serialization walks every field, so each Object field below must hold a Serializable value
     * or null at write time; otherwise writing throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private Object bankIdList;
        private Object behavior;
        private Object knowledgeList;
        private Object knowledgeListParams;
        /**
         * classId, schoolId, studentNo, subjectId and questionBankId are untyped here, whereas
         * OptionsInfoWithBLOBsBean keeps questionBankId and schoolId as Strings. Comparing the two
         * needs a conversion such as String.valueOf on the Object side.
         */
        private Object classId;
        private Object schoolId;
        private Object studentNo;
        private Object uid;
        private Object xsxjh;
        private Object subjectId;
        private Object questionBankId;
        /**
         * Stored as text, so numeric ordering or arithmetic needs parsing and fails on non-numeric
         * values. Sorting these strings directly puts "10" before "2".
         */
        private String questionNum;
        private Object ksdanr;                      //客户端答案
        private Object ksdatplj;              //客户端答案自评价
        /**
         * A String here, while each option record carries its own questionTypeId; nothing keeps
         * the two in agreement.
         */
        private String questionType;
        private String questionTypeName;
        /**
         * questionContent and questionAnalysis are plain Strings held exactly as set, with no
         * trimming or markup handling.
         */
        private String questionContent;
        private String questionAnalysis;
        private Object difficultyLevel ;             //难度
        private Object anwser;              //标准选项
        private Object knowledgeCode;              //知识点编码
        private Object knowledgeName;               //知识点名称
        private Object questionCode;                //题目编码
        private Object questionCount;               //题目个数
        /**
         * An int that reads 0 when unset, so a zero score and a missing score look the same.
         */
        private int questionPoint;                //题目分值
        private String useFlag;
        private Object knowledgeRelations;           //知识点关系
        /**
         * Typed list of option records; null, not empty, until set, so check for null before
         * iterating.
         */
        private List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs;



        public Object getXsxjh() {
            return xsxjh;
        }

        public void setXsxjh(Object xsxjh) {
            this.xsxjh = xsxjh;
        }

        public Object getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(Object subjectId) {
            this.subjectId = subjectId;
        }

        public Object getQuestionBankId() {
            return questionBankId;
        }

        public void setQuestionBankId(Object questionBankId) {
            this.questionBankId = questionBankId;
        }

        public String getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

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

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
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

        public Object getKnowledgeCode() {
            return knowledgeCode;
        }

        public void setKnowledgeCode(Object knowledgeCode) {
            this.knowledgeCode = knowledgeCode;
        }

        public Object getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(Object knowledgeName) {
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

        public int getQuestionPoint() {
            return questionPoint;
        }

        public void setQuestionPoint(int questionPoint) {
            this.questionPoint = questionPoint;
        }

        public String getUseFlag() {
            return useFlag;
        }

        public void setUseFlag(String useFlag) {
            this.useFlag = useFlag;
        }

        public Object getKnowledgeRelations() {
            return knowledgeRelations;
        }

        public void setKnowledgeRelations(Object knowledgeRelations) {
            this.knowledgeRelations = knowledgeRelations;
        }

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

        public Object getClassId() {
            return classId;
        }

        public void setClassId(Object classId) {
            this.classId = classId;
        }

        public Object getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Object schoolId) {
            this.schoolId = schoolId;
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

        /**
         * Returns the stored list itself, so edits made through it change this bean.
         */
        public List<OptionsInfoWithBLOBsBean> getOptionsInfoWithBLOBs() {
            return optionsInfoWithBLOBs;
        }

        /**
         * Stores the given reference without copying; passing null clears the options.
         */
        public void setOptionsInfoWithBLOBs(List<OptionsInfoWithBLOBsBean> optionsInfoWithBLOBs) {
            this.optionsInfoWithBLOBs = optionsInfoWithBLOBs;
        }

        /**
         * One option record. Its ids and user fields are Strings, while optionNum and the ten
         * slots optionA to optionJ are untyped Objects. Nothing here links optionInfo or
         * questionAnswer to the individual slots, and each slot is set and read on its own.
         */
        public static class OptionsInfoWithBLOBsBean implements Serializable{

            private String id;
            private String questionBankId;
            private String questionTypeId;
            private Object optionNum;
            /**
             * deleteFlag and synchronousState are ints that read 0 when never set.
             */
            private int deleteFlag;
            private String createUser;
            /**
             * createTime and updateTime are longs that read 0 when never set, so a zero time may
             * mean absent.
             */
            private long createTime;
            private String updateUser;
            private long updateTime;
            private String businessId;
            private int synchronousState;
            private String operationMark;
            private String schoolId;
            private String optionInfo;
            /**
             * Ten separate slots, A through J, with no array behind them. Code that walks them in
             * order must call each getter by name, and there is no slot for an eleventh option.
             */
            private Object optionA;
            private Object optionB;
            private Object optionC;
            private Object optionD;
            private Object optionE;
            private Object optionF;
            private Object optionG;
            private Object optionH;
            private Object optionI;
            private Object optionJ;
            /**
             * A String here, while anwser on DataBean is an Object; the two are set independently.
             */
            private String questionAnswer;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getQuestionBankId() {
                return questionBankId;
            }

            public void setQuestionBankId(String questionBankId) {
                this.questionBankId = questionBankId;
            }

            public String getQuestionTypeId() {
                return questionTypeId;
            }

            public void setQuestionTypeId(String questionTypeId) {
                this.questionTypeId = questionTypeId;
            }

            /**
             * Untyped, so a count stored here may be any numeric or text type and needs a type
             * check before use.
             */
            public Object getOptionNum() {
                return optionNum;
            }

            public void setOptionNum(Object optionNum) {
                this.optionNum = optionNum;
            }

            public int getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public String getCreateUser() {
                return createUser;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public String getBusinessId() {
                return businessId;
            }

            public void setBusinessId(String businessId) {
                this.businessId = businessId;
            }

            public int getSynchronousState() {
                return synchronousState;
            }

            public void setSynchronousState(int synchronousState) {
                this.synchronousState = synchronousState;
            }

            public String getOperationMark() {
                return operationMark;
            }

            public void setOperationMark(String operationMark) {
                this.operationMark = operationMark;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public String getQuestionAnswer() {
                return questionAnswer;
            }

            public void setQuestionAnswer(String questionAnswer) {
                this.questionAnswer = questionAnswer;
            }

            public String getOptionInfo() {
                return optionInfo;
            }

            public void setOptionInfo(String optionInfo) {
                this.optionInfo = optionInfo;
            }

            public Object getOptionA() {
                return optionA;
            }

            public void setOptionA(Object optionA) {
                this.optionA = optionA;
            }

            public Object getOptionB() {
                return optionB;
            }

            public void setOptionB(Object optionB) {
                this.optionB = optionB;
            }

            public Object getOptionC() {
                return optionC;
            }

            public void setOptionC(Object optionC) {
                this.optionC = optionC;
            }

            public Object getOptionD() {
                return optionD;
            }

            public void setOptionD(Object optionD) {
                this.optionD = optionD;
            }

            public Object getOptionE() {
                return optionE;
            }

            public void setOptionE(Object optionE) {
                this.optionE = optionE;
            }

            public Object getOptionF() {
                return optionF;
            }

            public void setOptionF(Object optionF) {
                this.optionF = optionF;
            }

            public Object getOptionG() {
                return optionG;
            }

            public void setOptionG(Object optionG) {
                this.optionG = optionG;
            }

            public Object getOptionH() {
                return optionH;
            }

            public void setOptionH(Object optionH) {
                this.optionH = optionH;
            }

            public Object getOptionI() {
                return optionI;
            }

            public void setOptionI(Object optionI) {
                this.optionI = optionI;
            }

            public Object getOptionJ() {
                return optionJ;
            }

            public void setOptionJ(Object optionJ) {
                this.optionJ = optionJ;
            }
        }
    }
}
