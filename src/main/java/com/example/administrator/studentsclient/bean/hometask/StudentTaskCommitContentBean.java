/*
 * Holds a nested record with no logic of its own. It has a status part (MetaBean, with a success
 * flag and a message), a payload part (DataBean) and an untyped validation error list. DataBean
 * carries task, class and commit fields, a paging part (PageQueryBean) and a typed list of file
 * entries (CommitFileInfoListBean); its other list-like fields are plain Objects. Each accessor
 * reads or writes exactly one field, so nothing is validated, copied or derived. No call order is
 * required beyond setting a value before reading it.
 */
package com.example.administrator.studentsclient.bean.hometask;

import java.util.List;

public class StudentTaskCommitContentBean {

    /**
     * Null until setMeta is called, so reading the success flag through getMeta must be preceded
     * by a null check or it throws NullPointerException.
     */
    private MetaBean meta;
    private DataBean data;
    /**
     * The wildcard type means entries read back only as Object, and nothing but null can be added
     * through this reference, so callers need casts to use the entries.
     */
    private List<?> validateErrorList;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * Status part: success defaults to false and message to null when never set, so an unset
     * MetaBean reads as a failure with no text.
     */
    public static class MetaBean {

        private boolean success;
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
     * Mixes typed and untyped fields. The int fields (taskType, subjectId, schoolId, commitNum,
     * totalNum, commitState, evaluation) fall back to 0 when never set, so 0 cannot be told apart
     * from absent. Every Object field can hold any value type and must be checked and cast by
     * whoever reads it.
     */
    public static class DataBean {

        private PageQueryBean pageQuery;
        private Object taskId;
        private Object taskTitle;
        private int taskType;
        private int subjectId;
        private Object textbookNodeId;
        private Object taskContent;
        private Object taskStartTime;
        private Object taskEndTime;
        private Object createUser;
        private Object taskFile;
        private Object studentInfoList;
        private Object resourceList;
        private int schoolId;
        private Object classId;
        /**
         * commitNum and totalNum are stored independently; nothing here keeps commitNum at or
         * below totalNum or computes either from the student lists below.
         */
        private int commitNum;
        private int totalNum;
        private int commitState;
        private Object commitStudentList;
        private Object uncommitStudentList;
        private int evaluation;
        private Object studentNo;
        /**
         * The only String field in DataBean, so it can be read without the cast that the
         * surrounding Object fields need.
         */
        private String commitText;
        private Object commitFileList;
        /**
         * Unlike commitFileList, this list is typed, so its entries are CommitFileInfoListBean
         * objects; it is null, not empty, until set.
         */
        private List<CommitFileInfoListBean> commitFileInfoList;

        public PageQueryBean getPageQuery() {
            return pageQuery;
        }

        public void setPageQuery(PageQueryBean pageQuery) {
            this.pageQuery = pageQuery;
        }

        public Object getTaskId() {
            return taskId;
        }

        public void setTaskId(Object taskId) {
            this.taskId = taskId;
        }

        public Object getTaskTitle() {
            return taskTitle;
        }

        public void setTaskTitle(Object taskTitle) {
            this.taskTitle = taskTitle;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public Object getTextbookNodeId() {
            return textbookNodeId;
        }

        public void setTextbookNodeId(Object textbookNodeId) {
            this.textbookNodeId = textbookNodeId;
        }

        public Object getTaskContent() {
            return taskContent;
        }

        public void setTaskContent(Object taskContent) {
            this.taskContent = taskContent;
        }

        public Object getTaskStartTime() {
            return taskStartTime;
        }

        public void setTaskStartTime(Object taskStartTime) {
            this.taskStartTime = taskStartTime;
        }

        public Object getTaskEndTime() {
            return taskEndTime;
        }

        public void setTaskEndTime(Object taskEndTime) {
            this.taskEndTime = taskEndTime;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public Object getTaskFile() {
            return taskFile;
        }

        public void setTaskFile(Object taskFile) {
            this.taskFile = taskFile;
        }

        public Object getStudentInfoList() {
            return studentInfoList;
        }

        public void setStudentInfoList(Object studentInfoList) {
            this.studentInfoList = studentInfoList;
        }

        public Object getResourceList() {
            return resourceList;
        }

        public void setResourceList(Object resourceList) {
            this.resourceList = resourceList;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public Object getClassId() {
            return classId;
        }

        public void setClassId(Object classId) {
            this.classId = classId;
        }

        public int getCommitNum() {
            return commitNum;
        }

        public void setCommitNum(int commitNum) {
            this.commitNum = commitNum;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getCommitState() {
            return commitState;
        }

        public void setCommitState(int commitState) {
            this.commitState = commitState;
        }

        public Object getCommitStudentList() {
            return commitStudentList;
        }

        public void setCommitStudentList(Object commitStudentList) {
            this.commitStudentList = commitStudentList;
        }

        public Object getUncommitStudentList() {
            return uncommitStudentList;
        }

        public void setUncommitStudentList(Object uncommitStudentList) {
            this.uncommitStudentList = uncommitStudentList;
        }

        public int getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(int evaluation) {
            this.evaluation = evaluation;
        }

        public Object getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(Object studentNo) {
            this.studentNo = studentNo;
        }

        public String getCommitText() {
            return commitText;
        }

        public void setCommitText(String commitText) {
            this.commitText = commitText;
        }

        /**
         * Untyped holder that the reader must cast; it is separate from commitFileInfoList, and
         * nothing here keeps the two in step.
         */
        public Object getCommitFileList() {
            return commitFileList;
        }

        public void setCommitFileList(Object commitFileList) {
            this.commitFileList = commitFileList;
        }

        /**
         * Returns the stored list itself, so changes made through the returned reference show up
         * in this bean.
         */
        public List<CommitFileInfoListBean> getCommitFileInfoList() {
            return commitFileInfoList;
        }

        /**
         * Stores the reference given without copying, so later changes to the caller's list appear
         * here; passing null clears it.
         */
        public void setCommitFileInfoList(List<CommitFileInfoListBean> commitFileInfoList) {
            this.commitFileInfoList = commitFileInfoList;
        }

        /**
         * Paging values: both ints default to 0 when unset, and nothing checks that they are
         * positive.
         */
        public static class PageQueryBean {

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

            public void setPageNum(int pageNum) {
                this.pageNum = pageNum;
            }
        }

        /**
         * One file entry: filePath, fileName and audioLength are Strings, and the remaining fields
         * are untyped Objects that need casts.
         */
        public static  class CommitFileInfoListBean {

            private Object id;
            private Object taskId;
            private Object studentNo;
            private Object fileSequence;
            private String filePath;
            private String fileName;
            /**
             * Held as text rather than a number, so any arithmetic on it needs parsing first, and
             * parsing fails on non-numeric text.
             */
            private String audioLength;
            private Object schoolId;
            private Object deleteFlag;
            private Object createUser;
            private Object createTime;
            private Object updateUser;
            private Object updateTime;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getTaskId() {
                return taskId;
            }

            public void setTaskId(Object taskId) {
                this.taskId = taskId;
            }

            public Object getStudentNo() {
                return studentNo;
            }

            public void setStudentNo(Object studentNo) {
                this.studentNo = studentNo;
            }

            public Object getFileSequence() {
                return fileSequence;
            }

            public void setFileSequence(Object fileSequence) {
                this.fileSequence = fileSequence;
            }

            public String getFilePath() {
                return filePath;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }

            public String getAudioLength() {
                return audioLength;
            }

            public void setAudioLength(String audioLength) {
                this.audioLength = audioLength;
            }

            public Object getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(Object schoolId) {
                this.schoolId = schoolId;
            }

            public Object getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(Object deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public Object getCreateUser() {
                return createUser;
            }

            public void setCreateUser(Object createUser) {
                this.createUser = createUser;
            }

            public Object getCreateTime() {
                return createTime;
            }

            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public Object getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(Object updateUser) {
                this.updateUser = updateUser;
            }

            public Object getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(Object updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
