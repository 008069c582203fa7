/*
 * Models a response envelope: a MetaBean with a success flag and message, a list of DataBean
 * records and a list of validation errors of unspecified element type. Each DataBean carries a
 * subject id and name, a nested DataBean.PageQueryBean with page size and number, and many
 * question, option, knowledge and supplementary values. The subject id and name, the page query
 * and the flag and message inside MetaBean are the only concretely typed values; everything else
 * in DataBean is typed Object. Nothing here ties meta to data, so a caller that acts on success
 * must call getMeta() and check isSuccess() itself, and must cast each Object field to the runtime
 * type it actually holds.
 */
package com.example.administrator.studentsclient.bean.resource;

import java.util.List;

/**
 * All three fields start null, and each setter replaces the stored reference without copying it.
 */
public class ExcellentClassAllSubjectInfoBean {

    private MetaBean meta;
    /**
     * Declared List<?>, so elements come back as Object and nothing but null can be added through
     * this reference; to add items, a caller needs its own typed list passed to
     * setValidateErrorList.
     */
    private List<?> validateErrorList;

    /**
     * Refers to the nested ExcellentClassAllSubjectInfoBean.DataBean; RecommendVideoBean declares
     * its own, unrelated DataBean with the same simple name, so code using both must qualify them
     * by their outer class.
     */
    private List<DataBean> data;

    /**
     * Returns null when no meta was set, so chaining getMeta().isSuccess() throws
     * NullPointerException in that case.
     */
    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this object's data;
     * an empty list and null remain distinct states here.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * Static nested, so it can be created without an outer instance, as new
     * ExcellentClassAllSubjectInfoBean.MetaBean().
     */
    public static class MetaBean {

        /**
         * Primitive boolean, so an unset flag reads false and cannot be told apart from an
         * explicit false.
         */
        private boolean success;
        /**
         * Null until set, and independent of success, so a message may be present whether the flag
         * is true or false.
         */
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Static nested record of one item; apart from pageQuery, subjectId and subjectName, every
     * field is typed Object.
     */
    public static class DataBean {

        /**
         * The type name PageQueryBean resolves to DataBean.PageQueryBean declared at the end of
         * this class, because a member type in scope takes precedence over same-named classes from
         * other packages, such as the PageQueryBean used by SelectExamHistoryInfoBean.
         */
        private PageQueryBean pageQuery;
        /**
         * Typed Object, so the runtime type is whatever was stored; test with instanceof before
         * casting, since a wrong cast throws ClassCastException, and an unset value is null.
         */
        private Object id;
        private Object schoolId;
        /**
         * Primitive int, so an unset subject id reads 0, and that cannot be told apart from a real
         * id of 0.
         */
        private int subjectId;
        private String subjectName;
        /**
         * The question fields from here on are typed Object like id, with the same cast-before-use
         * rule and null when unset.
         */
        private Object questionAnalysis;
        private Object questionTypeId;
        private Object difficultyLevel;
        private Object questionContent;
        private Object optionInfoArr;
        private Object optionNumArr;
        private Object questionAnswerArr;
        /**
         * The ten option fields from A to J follow one pattern: each is an independent Object with
         * its own getter and setter, and none is derived from optionInfoArr or optionNumArr.
         */
        private Object optionAArr;
        private Object optionBArr;
        private Object optionCArr;
        private Object optionDArr;
        private Object optionEArr;
        private Object optionFArr;
        private Object optionGArr;
        private Object optionHArr;
        private Object optionIArr;
        private Object optionJArr;
        private Object optionsInfoWithBLOBs;
        /**
         * The knowledge fields are stored separately, so knowledgeName, knowledgeCode,
         * knowledgeCodeArr and knowledgeRelations are never kept consistent with each other by
         * this class.
         */
        private Object knowledgeRelations;
        private Object knowledgeName;
        private Object knowledgeCodeArr;
        private Object questionOptionsId;
        private Object knowledgeCode;
        private Object teacherId;
        private Object questionSourceCode;
        private Object difficultyLevelName;
        private Object paperNum;
        private Object basketFlag;
        private Object questionTypeName;
        private Object questionTypeNum;
        private Object orderBy;
        private Object collectionFlag;
        private Object ownQueType;
        private Object createUser;
        private Object questionCode;
        private Object optQueIdArr;
        private Object knowIdArr;
        private Object schoolTypeCode;
        /**
         * The supplementary fields, including both supplementaryNodeIds and
         * oldSupplementaryNodeIds, are plain independent slots; setting one never updates another.
         */
        private Object supplementaryQuestionNum;
        private Object supplementaryNodeIds;
        private Object oldSupplementaryNodeIds;
        private Object supplementaryNodeId;
        private Object suppNodeIds;
        private Object treeFlag;
        private Object supplementaryVolumeId;
        private Object textBookNodeCode;
        private Object optId;
        private Object textBookInfoId;

        /**
         * Returns null until setPageQuery is called; the PageQueryBean is shared by reference, so
         * calling setPageSize on it changes what this DataBean reports.
         */
        public PageQueryBean getPageQuery() {
            return pageQuery;
        }

        public void setPageQuery(PageQueryBean pageQuery) {
            this.pageQuery = pageQuery;
        }

        /**
         * Returns the raw Object; if it holds a Number, check with instanceof before calling
         * intValue() or longValue() on it.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Object schoolId) {
            this.schoolId = schoolId;
        }

        /**
         * Never null, unlike the Object getters around it, because the field is a primitive int.
         */
        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public Object getQuestionAnalysis() {
            return questionAnalysis;
        }

        public void setQuestionAnalysis(Object questionAnalysis) {
            this.questionAnalysis = questionAnalysis;
        }

        public Object getQuestionTypeId() {
            return questionTypeId;
        }

        public void setQuestionTypeId(Object questionTypeId) {
            this.questionTypeId = questionTypeId;
        }

        public Object getDifficultyLevel() {
            return difficultyLevel;
        }

        public void setDifficultyLevel(Object difficultyLevel) {
            this.difficultyLevel = difficultyLevel;
        }

        public Object getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(Object questionContent) {
            this.questionContent = questionContent;
        }

        public Object getOptionInfoArr() {
            return optionInfoArr;
        }

        public void setOptionInfoArr(Object optionInfoArr) {
            this.optionInfoArr = optionInfoArr;
        }

        public Object getOptionNumArr() {
            return optionNumArr;
        }

        public void setOptionNumArr(Object optionNumArr) {
            this.optionNumArr = optionNumArr;
        }

        public Object getQuestionAnswerArr() {
            return questionAnswerArr;
        }

        public void setQuestionAnswerArr(Object questionAnswerArr) {
            this.questionAnswerArr = questionAnswerArr;
        }

        /**
         * Like every option getter here, returns the stored Object as is; an unset option reads as
         * null, so check it before use.
         */
        public Object getOptionAArr() {
            return optionAArr;
        }

        public void setOptionAArr(Object optionAArr) {
            this.optionAArr = optionAArr;
        }

        public Object getOptionBArr() {
            return optionBArr;
        }

        public void setOptionBArr(Object optionBArr) {
            this.optionBArr = optionBArr;
        }

        public Object getOptionCArr() {
            return optionCArr;
        }

        public void setOptionCArr(Object optionCArr) {
            this.optionCArr = optionCArr;
        }

        public Object getOptionDArr() {
            return optionDArr;
        }

        public void setOptionDArr(Object optionDArr) {
            this.optionDArr = optionDArr;
        }

        public Object getOptionEArr() {
            return optionEArr;
        }

        public void setOptionEArr(Object optionEArr) {
            this.optionEArr = optionEArr;
        }

        public Object getOptionFArr() {
            return optionFArr;
        }

        public void setOptionFArr(Object optionFArr) {
            this.optionFArr = optionFArr;
        }

        public Object getOptionGArr() {
            return optionGArr;
        }

        public void setOptionGArr(Object optionGArr) {
            this.optionGArr = optionGArr;
        }

        public Object getOptionHArr() {
            return optionHArr;
        }

        public void setOptionHArr(Object optionHArr) {
            this.optionHArr = optionHArr;
        }

        public Object getOptionIArr() {
            return optionIArr;
        }

        public void setOptionIArr(Object optionIArr) {
            this.optionIArr = optionIArr;
        }

        public Object getOptionJArr() {
            return optionJArr;
        }

        public void setOptionJArr(Object optionJArr) {
            this.optionJArr = optionJArr;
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

        public Object getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(Object knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public Object getKnowledgeCodeArr() {
            return knowledgeCodeArr;
        }

        public void setKnowledgeCodeArr(Object knowledgeCodeArr) {
            this.knowledgeCodeArr = knowledgeCodeArr;
        }

        public Object getQuestionOptionsId() {
            return questionOptionsId;
        }

        public void setQuestionOptionsId(Object questionOptionsId) {
            this.questionOptionsId = questionOptionsId;
        }

        public Object getKnowledgeCode() {
            return knowledgeCode;
        }

        public void setKnowledgeCode(Object knowledgeCode) {
            this.knowledgeCode = knowledgeCode;
        }

        public Object getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(Object teacherId) {
            this.teacherId = teacherId;
        }

        public Object getQuestionSourceCode() {
            return questionSourceCode;
        }

        public void setQuestionSourceCode(Object questionSourceCode) {
            this.questionSourceCode = questionSourceCode;
        }

        public Object getDifficultyLevelName() {
            return difficultyLevelName;
        }

        public void setDifficultyLevelName(Object difficultyLevelName) {
            this.difficultyLevelName = difficultyLevelName;
        }

        public Object getPaperNum() {
            return paperNum;
        }

        public void setPaperNum(Object paperNum) {
            this.paperNum = paperNum;
        }

        public Object getBasketFlag() {
            return basketFlag;
        }

        public void setBasketFlag(Object basketFlag) {
            this.basketFlag = basketFlag;
        }

        public Object getQuestionTypeName() {
            return questionTypeName;
        }

        public void setQuestionTypeName(Object questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        public Object getQuestionTypeNum() {
            return questionTypeNum;
        }

        public void setQuestionTypeNum(Object questionTypeNum) {
            this.questionTypeNum = questionTypeNum;
        }

        public Object getOrderBy() {
            return orderBy;
        }

        public void setOrderBy(Object orderBy) {
            this.orderBy = orderBy;
        }

        public Object getCollectionFlag() {
            return collectionFlag;
        }

        public void setCollectionFlag(Object collectionFlag) {
            this.collectionFlag = collectionFlag;
        }

        public Object getOwnQueType() {
            return ownQueType;
        }

        public void setOwnQueType(Object ownQueType) {
            this.ownQueType = ownQueType;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public Object getQuestionCode() {
            return questionCode;
        }

        public void setQuestionCode(Object questionCode) {
            this.questionCode = questionCode;
        }

        public Object getOptQueIdArr() {
            return optQueIdArr;
        }

        public void setOptQueIdArr(Object optQueIdArr) {
            this.optQueIdArr = optQueIdArr;
        }

        public Object getKnowIdArr() {
            return knowIdArr;
        }

        public void setKnowIdArr(Object knowIdArr) {
            this.knowIdArr = knowIdArr;
        }

        public Object getSchoolTypeCode() {
            return schoolTypeCode;
        }

        public void setSchoolTypeCode(Object schoolTypeCode) {
            this.schoolTypeCode = schoolTypeCode;
        }

        public Object getSupplementaryQuestionNum() {
            return supplementaryQuestionNum;
        }

        public void setSupplementaryQuestionNum(Object supplementaryQuestionNum) {
            this.supplementaryQuestionNum = supplementaryQuestionNum;
        }

        public Object getSupplementaryNodeIds() {
            return supplementaryNodeIds;
        }

        public void setSupplementaryNodeIds(Object supplementaryNodeIds) {
            this.supplementaryNodeIds = supplementaryNodeIds;
        }

        public Object getOldSupplementaryNodeIds() {
            return oldSupplementaryNodeIds;
        }

        public void setOldSupplementaryNodeIds(Object oldSupplementaryNodeIds) {
            this.oldSupplementaryNodeIds = oldSupplementaryNodeIds;
        }

        public Object getSupplementaryNodeId() {
            return supplementaryNodeId;
        }

        public void setSupplementaryNodeId(Object supplementaryNodeId) {
            this.supplementaryNodeId = supplementaryNodeId;
        }

        public Object getSuppNodeIds() {
            return suppNodeIds;
        }

        public void setSuppNodeIds(Object suppNodeIds) {
            this.suppNodeIds = suppNodeIds;
        }

        public Object getTreeFlag() {
            return treeFlag;
        }

        public void setTreeFlag(Object treeFlag) {
            this.treeFlag = treeFlag;
        }

        public Object getSupplementaryVolumeId() {
            return supplementaryVolumeId;
        }

        public void setSupplementaryVolumeId(Object supplementaryVolumeId) {
            this.supplementaryVolumeId = supplementaryVolumeId;
        }

        public Object getTextBookNodeCode() {
            return textBookNodeCode;
        }

        public void setTextBookNodeCode(Object textBookNodeCode) {
            this.textBookNodeCode = textBookNodeCode;
        }

        public Object getOptId() {
            return optId;
        }

        public void setOptId(Object optId) {
            this.optId = optId;
        }

        public Object getTextBookInfoId() {
            return textBookInfoId;
        }

        public void setTextBookInfoId(Object textBookInfoId) {
            this.textBookInfoId = textBookInfoId;
        }

        /**
         * Static nested paging holder, referenced in this file only by DataBean.pageQuery; both
         * values are primitive ints and read 0 until set.
         */
        public static class PageQueryBean {
            private int pageSize;
            private int pageNum;

            public int getPageSize() {
                return pageSize;
            }

            /**
             * Stores the given value unchecked, so zero or negative sizes are accepted as is.
             */
            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getPageNum() {
                return pageNum;
            }

            /**
             * Like setPageSize, stores any int without a range check; pageNum stays 0 if this is
             * never called.
             */
            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }
        }
    }
}
