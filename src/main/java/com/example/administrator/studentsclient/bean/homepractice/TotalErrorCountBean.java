/*
 * Models a response envelope: a MetaBean with a success flag and message, a DataBean payload, and
 * an untyped validateErrorList. Each class is a plain mutable holder with a public no-argument
 * constructor and paired getters and setters that store and return references without checks.
 * DataBean mixes int fields with many Object fields that can hold any type, plus a nested
 * PageQueryBean with two int page values. Nothing here coordinates calls: setters may run in any
 * order, and getters report whatever was last set, or the field default when nothing was.
 */
package com.example.administrator.studentsclient.bean.homepractice;

import java.util.List;

/**
 * There are no equals or hashCode overrides, so two instances with identical content compare
 * unequal with equals, and callers must compare field values themselves.
 */
public class TotalErrorCountBean {

    /**
     * Null until setMeta runs, so getMeta().isSuccess() throws NullPointerException on an instance
     * built without it.
     */
    private MetaBean meta;
    /**
     * Also null until setData runs.
     */
    private DataBean data;
    /**
     * The wildcard type lets any list be stored but makes elements readable only as Object, and
     * nothing but null can be added through this reference.
     */
    private List<?> validateErrorList;

    public MetaBean getMeta() {
        return meta;
    }

    /**
     * Replaces the whole MetaBean reference and leaves the previous instance unchanged.
     */
    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, so a caller that removes or clears elements through it
     * changes what every later reader of this bean sees.
     */
    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through getValidateErrorList.
     */
    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * Status part of the envelope; each instance starts with success false and message null until
     * the setters run.
     */
    public static class MetaBean {

        /**
         * A primitive, so a MetaBean whose setter never ran reads as false, the same as an
         * explicit failure.
         */
        private boolean success;
        /**
         * May be null; no default text is supplied.
         */
        private String message;

        /**
         * Returns false both after setSuccess(false) and when nothing was set.
         */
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
     * Payload holder whose Object fields can hold any runtime type, so readers must test with
     * instanceof or cast, and a wrong cast throws ClassCastException where the value is read.
     */
    public static class DataBean {

        /**
         * Object fields such as this one start as null, and a null read cannot tell a value that
         * was never set from one set to null.
         */
        private Object classId;
        private Object frmDate;
        /**
         * errorCount, homeworkType and the other int fields start at 0, so an unset count and a
         * real zero look the same; no range is enforced, so negative values are kept as given.
         */
        private int errorCount;
        private int homeworkType;
        private Object toDate;
        private Object uid;
        private Object examTime;
        private Object examName;
        private Object examId;
        private Object schoolId;
        private Object gradeId;
        private Object homeworkId;
        private Object homeworkTitle;
        private Object sendTime;
        /**
         * Null until setPageQuery runs; getPageQuery hands back that same instance, so changing
         * its page fields changes what this DataBean reports too.
         */
        private PageQueryBean pageQuery;
        private Object subjectCategory;
        private Object studentName;
        /**
         * The only String field in DataBean, stored exactly as given without trimming or checks.
         */
        private String xsxjh;
        private Object gradeClassName;
        /**
         * Declared with a wildcard like validateErrorList, so its elements read as Object and it
         * accepts lists of any element type.
         */
        private List<?> errorbookVoList;
        private Object period;
        private Object month;
        private Object correctDescription;
        /**
         * Independent of errorCount; nothing ties the two together, so errorCount may exceed
         * totalExerciseCount if set that way.
         */
        private int totalExerciseCount;

        /**
         * flag and impCount are also ints defaulting to 0; flag accepts any int, with no set of
         * allowed values checked here.
         */
        private int flag;
        private Object fileName;
        private Object fileDownPath;
        private int impCount;
        private Object subjectName;
        private Object createUser;
        private Object questionNumStr;
        private Object questionNum;

        /**
         * Despite the name, typed as Object, so whatever collection is stored must be cast back by
         * the reader.
         */
        private Object knowledgeIdList;
        private Object textbookId;
        private Object textNodeId;
        private Object textNodeName;

        public PageQueryBean getPageQuery() {
            return pageQuery;
        }

        public void setPageQuery(PageQueryBean pageQuery) {
            this.pageQuery = pageQuery;
        }

        public Object getKnowledgeIdList() {
            return knowledgeIdList;
        }

        public void setKnowledgeIdList(Object knowledgeIdList) {
            this.knowledgeIdList = knowledgeIdList;
        }

        public Object getExamId() {
            return examId;
        }

        public void setExamId(Object examId) {
            this.examId = examId;
        }

        public String getXsxjh() {
            return xsxjh;
        }

        public void setXsxjh(String xsxjh) {
            this.xsxjh = xsxjh;
        }

        /**
         * Reads subjectId, which is declared further down; a field's position in the class body
         * does not affect access from a method.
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

        private Object subjectId;


        public Object getFrmDate() {
            return frmDate;
        }

        public void setFrmDate(Object frmDate) {
            this.frmDate = frmDate;
        }

        public Object getToDate() {
            return toDate;
        }

        public void setToDate(Object toDate) {
            this.toDate = toDate;
        }

        public Object getCorrectDescription() {
            return correctDescription;
        }

        public void setCorrectDescription(Object correctDescription) {
            this.correctDescription = correctDescription;
        }

        public Object getQuestionNum() {
            return questionNum;
        }

        public void setQuestionNum(Object questionNum) {
            this.questionNum = questionNum;
        }

        /**
         * Returns 0 when unset; the class gives no meaning to particular values.
         */
        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public Object getFileName() {
            return fileName;
        }

        public void setFileName(Object fileName) {
            this.fileName = fileName;
        }

        public Object getFileDownPath() {
            return fileDownPath;
        }

        public void setFileDownPath(Object fileDownPath) {
            this.fileDownPath = fileDownPath;
        }

        public int getImpCount() {
            return impCount;
        }

        public void setImpCount(int impCount) {
            this.impCount = impCount;
        }

        public Object getStudentName() {
            return studentName;
        }

        public void setStudentName(Object studentName) {
            this.studentName = studentName;
        }

        public Object getGradeClassName() {
            return gradeClassName;
        }

        public void setGradeClassName(Object gradeClassName) {
            this.gradeClassName = gradeClassName;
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

        public Object getGradeId() {
            return gradeId;
        }

        public void setGradeId(Object gradeId) {
            this.gradeId = gradeId;
        }

        public Object getSubjectCategory() {
            return subjectCategory;
        }

        public void setSubjectCategory(Object subjectCategory) {
            this.subjectCategory = subjectCategory;
        }

        /**
         * dfl and its min and max variants are separate Object fields, and nothing here checks
         * that a min value is not above the matching max.
         */
        private Object dfl;


        public Object getDfl() {
            return dfl;
        }

        public void setDfl(Object dfl) {
            this.dfl = dfl;
        }

        private Object minDfl;

        public Object getMinDfl() {
            return minDfl;
        }

        public void setMinDfl(Object minDfl) {
            this.minDfl = minDfl;
        }

        private Object maxDfl;

        public Object getMaxDfl() {
            return maxDfl;
        }

        public void setMaxDfl(Object maxDfl) {
            this.maxDfl = maxDfl;
        }

        private Object minClassDfl;

        public Object getMinClassDfl() {
            return minClassDfl;
        }

        public void setMinClassDfl(Object minClassDfl) {
            this.minClassDfl = minClassDfl;
        }

        /**
         * The getter for this field sits here while its setter follows the video-related fields
         * below.
         */
        private Object maxClassDfl;

        public Object getMaxClassDfl() {
            return maxClassDfl;
        }

        /**
         * Knowledge, video and comment values all start null and are stored as given; counts such
         * as videoPlayNum are Object, not int, so they are not defaulted to 0.
         */
        private Object knowledgeId;

        private Object knowledgeName;

        private Object videoPath;

        private Object videoPathWechat;

        private Object picPath;

        private Object videoTime;

        private Object microCourseId;

        private Object videoName;

        private Object videoPlayNum;

        private Object videoSize;

        private Object videoCollectionNum;

        private Object videoLikeNum;

        /**
         * Like and collection flags are Object, so any boolean stored here is a boxed Boolean, and
         * unboxing a null read throws NullPointerException.
         */
        private Object videoLikeFlag;

        private Object videoCollectionFlag;

        private Object videoContent;

        private Object commentContent;

        private Object displayName;

        private Object headUrl;

        private Object contentTime;

        /**
         * Setter for maxClassDfl, placed apart from its getter; both use the same field.
         */
        public void setMaxClassDfl(Object maxClassDfl) {
            this.maxClassDfl = maxClassDfl;
        }

        public Object getKnowledgeId() {
            return knowledgeId;
        }

        public void setKnowledgeId(Object knowledgeId) {
            this.knowledgeId = knowledgeId;
        }

        public Object getKnowledgeName() {
            return knowledgeName;
        }

        public void setKnowledgeName(Object knowledgeName) {
            this.knowledgeName = knowledgeName;
        }

        public Object getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(Object videoPath) {
            this.videoPath = videoPath;
        }

        public Object getVideoPathWechat() {
            return videoPathWechat;
        }

        public void setVideoPathWechat(Object videoPathWechat) {
            this.videoPathWechat = videoPathWechat;
        }

        public Object getPicPath() {
            return picPath;
        }

        public void setPicPath(Object picPath) {
            this.picPath = picPath;
        }

        public Object getVideoTime() {
            return videoTime;
        }

        public void setVideoTime(Object videoTime) {
            this.videoTime = videoTime;
        }

        public Object getVideoName() {
            return videoName;
        }

        public void setVideoName(Object videoName) {
            this.videoName = videoName;
        }

        public Object getVideoPlayNum() {
            return videoPlayNum;
        }

        public void setVideoPlayNum(Object videoPlayNum) {
            this.videoPlayNum = videoPlayNum;
        }

        public Object getVideoSize() {
            return videoSize;
        }

        public void setVideoSize(Object videoSize) {
            this.videoSize = videoSize;
        }

        public Object getVideoCollectionNum() {
            return videoCollectionNum;
        }

        public void setVideoCollectionNum(Object videoCollectionNum) {
            this.videoCollectionNum = videoCollectionNum;
        }

        public Object getVideoLikeNum() {
            return videoLikeNum;
        }

        public void setVideoLikeNum(Object videoLikeNum) {
            this.videoLikeNum = videoLikeNum;
        }

        public Object getMicroCourseId() {
            return microCourseId;
        }

        public void setMicroCourseId(Object microCourseId) {
            this.microCourseId = microCourseId;
        }

        public Object getVideoLikeFlag() {
            return videoLikeFlag;
        }

        public void setVideoLikeFlag(Object videoLikeFlag) {
            this.videoLikeFlag = videoLikeFlag;
        }

        public Object getVideoCollectionFlag() {
            return videoCollectionFlag;
        }

        public void setVideoCollectionFlag(Object videoCollectionFlag) {
            this.videoCollectionFlag = videoCollectionFlag;
        }

        public Object getUid() {
            return uid;
        }

        public void setUid(Object uid) {
            this.uid = uid;
        }

        public Object getVideoContent() {
            return videoContent;
        }

        public void setVideoContent(Object videoContent) {
            this.videoContent = videoContent;
        }

        public Object getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(Object commentContent) {
            this.commentContent = commentContent;
        }

        public Object getDisplayName() {
            return displayName;
        }

        public void setDisplayName(Object displayName) {
            this.displayName = displayName;
        }

        public Object getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(Object headUrl) {
            this.headUrl = headUrl;
        }

        public Object getContentTime() {
            return contentTime;
        }

        public void setContentTime(Object contentTime) {
            this.contentTime = contentTime;
        }

        /**
         * Unlike the int counts above, questionCount is Object and starts null rather than 0.
         */
        private Object questionCount;

        public Object getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(Object questionCount) {
            this.questionCount = questionCount;
        }

        /**
         * impErrorType and isTreeKnowledge hold any value; this class does not interpret their
         * contents.
         */
        private Object impErrorType;
        private Object isTreeKnowledge;

        public Object getImpErrorType() {
            return impErrorType;
        }

        public void setImpErrorType(Object impErrorType) {
            this.impErrorType = impErrorType;
        }

        public Object getIsTreeKnowledge() {
            return isTreeKnowledge;
        }

        public void setIsTreeKnowledge(Object isTreeKnowledge) {
            this.isTreeKnowledge = isTreeKnowledge;
        }

        private Object useDis;
        private Object knowledgeParam;

        public Object getUseDis() {
            return useDis;
        }

        public void setUseDis(Object useDis) {
            this.useDis = useDis;
        }

        public Object getKnowledgeParam() {
            return knowledgeParam;
        }

        public void setKnowledgeParam(Object knowledgeParam) {
            this.knowledgeParam = knowledgeParam;
        }

        public Object getMaterialParam() {
            return materialParam;
        }

        public void setMaterialParam(Object materialParam) {
            this.materialParam = materialParam;
        }

        public Object getSeriousLevelFlag() {
            return seriousLevelFlag;
        }

        public void setSeriousLevelFlag(Object seriousLevelFlag) {
            this.seriousLevelFlag = seriousLevelFlag;
        }

        /**
         * Declared after their accessors; materialParam and seriousLevelFlag begin null like the
         * other Object fields.
         */
        private Object materialParam;
        private Object seriousLevelFlag;

        public Object getMonth() {
            return month;
        }

        public void setMonth(Object month) {
            this.month = month;
        }

        public Object getQuestionBankId() {
            return questionBankId;
        }

        public void setQuestionBankId(Object questionBankId) {
            this.questionBankId = questionBankId;
        }

        public Object getTeacherStudentFlag() {
            return teacherStudentFlag;
        }

        public void setTeacherStudentFlag(Object teacherStudentFlag) {
            this.teacherStudentFlag = teacherStudentFlag;
        }

        private Object questionBankId;
        private Object teacherStudentFlag;

        public Object getPeriod() {
            return period;
        }

        public void setPeriod(Object period) {
            this.period = period;
        }

        public Object getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(Object homeworkId) {
            this.homeworkId = homeworkId;
        }

        public Object getHomeworkTitle() {
            return homeworkTitle;
        }

        public void setHomeworkTitle(Object homeworkTitle) {
            this.homeworkTitle = homeworkTitle;
        }

        public Object getTextNodeName() {
            return textNodeName;
        }

        public void setTextNodeName(Object textNodeName) {
            this.textNodeName = textNodeName;
        }

        /**
         * Returns 0 when no count was set, never null, because the field is primitive.
         */
        public int getErrorCount() {
            return errorCount;
        }

        public void setErrorCount(int errorCount) {
            this.errorCount = errorCount;
        }

        public Object getSendTime() {
            return sendTime;
        }

        public void setSendTime(Object sendTime) {
            this.sendTime = sendTime;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public Object getExamName() {
            return examName;
        }

        public void setExamName(Object examName) {
            this.examName = examName;
        }

        public Object getExamTime() {
            return examTime;
        }

        public void setExamTime(Object examTime) {
            this.examTime = examTime;
        }

        /**
         * Same 0 default as the other int fields, so callers cannot tell an unset type from a type
         * of 0.
         */
        public int getHomeworkType() {
            return homeworkType;
        }

        public void setHomeworkType(int homeworkType) {
            this.homeworkType = homeworkType;
        }

        public Object getTextNodeId() {
            return textNodeId;
        }

        public void setTextNodeId(Object textNodeId) {
            this.textNodeId = textNodeId;
        }

        public Object getTextbookId() {
            return textbookId;
        }

        public void setTextbookId(Object textbookId) {
            this.textbookId = textbookId;
        }

        public Object getQuestionNumStr() {
            return questionNumStr;
        }

        public void setQuestionNumStr(Object questionNumStr) {
            this.questionNumStr = questionNumStr;
        }

        public int getTotalExerciseCount() {
            return totalExerciseCount;
        }

        public void setTotalExerciseCount(int totalExerciseCount) {
            this.totalExerciseCount = totalExerciseCount;
        }

        /**
         * Returns the stored wildcard list, which is null until setImpContentFlag runs.
         */
        public List<?> getImpContentFlag() {
            return impContentFlag;
        }

        public void setImpContentFlag(List<?> impContentFlag) {
            this.impContentFlag = impContentFlag;
        }

        /**
         * Declared after its accessors; elements are read as Object, and only null can be added
         * through this reference.
         */
        private List<?> impContentFlag;

        public List<?> getErrorbookVoList() {
            return errorbookVoList;
        }

        public void setErrorbookVoList(List<?> errorbookVoList) {
            this.errorbookVoList = errorbookVoList;
        }

        /**
         * Static nested class, so it can be created without a DataBean instance; both page values
         * start at 0.
         */
        public static class PageQueryBean {

            /**
             * No bounds are enforced, so zero or negative sizes and page numbers are kept exactly
             * as given.
             */
            private int pageSize;
            private int pageNum;

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getPageNum() {
                return pageNum;
            }

            /**
             * Overwrites the page number with no check against pageSize or any total.
             */
            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }
        }
    }
}
