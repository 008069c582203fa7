/*
 * Holds a task-detail response that declares its own MetaBean, with a success flag and a message,
 * instead of extending BaseBean. Its DataBean carries task, class, commit and paging fields and a
 * list of ResourceListBean entries. Each ResourceListBean has a nested PageQueryBeanX. That type
 * has the same shape as DataBean.PageQueryBean but is a separate class, so a value of one type
 * cannot be assigned to a field of the other. Many fields are Object and need a cast, while
 * primitive fields default to 0 or false. Every method only reads or writes one field, with no
 * checks.
 */
package com.example.administrator.studentsclient.bean.hometask;

import java.util.List;

/**
 * meta and data are set independently. data can therefore be present while meta is null or reports
 * failure, so check meta before relying on data.
 */
public class NewTaskDetailBean {

    private MetaBean meta;
    private DataBean data;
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
     * isSuccess returns false when success was never set, so a missing value reads the same as an
     * explicit failure.
     */
    public static class MetaBean {

        private boolean success;
        /**
         * May be null when never set; nothing here guarantees a message accompanies a failure.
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
     * Task-detail payload. Setters store values as given, with no checks between related fields.
     */
    public static class DataBean {

        /**
         * taskId and taskTitle are Object here, while HomeTaskDetailsBean.DataBean keeps the id
         * and name as Strings; read them with a type check or a cast.
         */
        private Object taskId;
        private Object taskTitle;
        /**
         * taskType, subjectId and schoolId are ints that read 0 until set, so 0 can mean "not set"
         * as well as a real value.
         */
        private int taskType;
        private int subjectId;
        private Object textbookNodeId;
        private String taskContent;
        /**
         * The start and end times are Object here, while the other task beans store times as long.
         * Converting needs a type check first, such as whether the stored value is a Number or a
         * String.
         */
        private Object taskStartTime;
        private Object taskEndTime;
        private Object createUser;
        private Object taskFile;
        private Object studentInfoList;
        private int schoolId;
        private Object classId;
        /**
         * Nothing ties commitNum to totalNum, so commitNum can exceed it. When computing a ratio,
         * divide as doubles: 3 / 4 in int arithmetic gives 0, while 3.0 / 4 gives 0.75. Also
         * handle a totalNum of 0 before dividing.
         */
        private int commitNum;
        private int totalNum;
        /**
         * commitState and evaluation read 0 on a new instance; the class gives their values no
         * meaning.
         */
        private int commitState;
        /**
         * The student lists, like studentInfoList above, are typed Object rather than List.
         * Iterating them needs an instanceof check or a cast, and any of them may be null.
         */
        private Object commitStudentList;
        private Object uncommitStudentList;
        private int evaluation;
        private Object studentNo;
        private Object commitText;
        private Object commitFileList;
        private Object commitFileInfoList;
        private Object resourceId;
        private Object period;
        private Object subjectName;
        private Object mipushId;

        /**
         * Both fields are null until set. The resourceList setter keeps the caller's own list, so
         * later changes to that list show through getResourceList.
         */
        private PageQueryBean pageQuery;
        private List<ResourceListBean> resourceList;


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

        public String getTaskContent() {
            return taskContent;
        }

        public void setTaskContent(String taskContent) {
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

        public Object getCommitText() {
            return commitText;
        }

        public void setCommitText(Object commitText) {
            this.commitText = commitText;
        }

        public Object getCommitFileList() {
            return commitFileList;
        }

        public void setCommitFileList(Object commitFileList) {
            this.commitFileList = commitFileList;
        }

        public Object getCommitFileInfoList() {
            return commitFileInfoList;
        }

        public void setCommitFileInfoList(Object commitFileInfoList) {
            this.commitFileInfoList = commitFileInfoList;
        }

        public Object getResourceId() {
            return resourceId;
        }

        public void setResourceId(Object resourceId) {
            this.resourceId = resourceId;
        }

        public Object getPeriod() {
            return period;
        }

        public void setPeriod(Object period) {
            this.period = period;
        }

        public Object getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(Object subjectName) {
            this.subjectName = subjectName;
        }

        public Object getMipushId() {
            return mipushId;
        }

        public void setMipushId(Object mipushId) {
            this.mipushId = mipushId;
        }

        public List<ResourceListBean> getResourceList() {
            return resourceList;
        }

        public void setResourceList(List<ResourceListBean> resourceList) {
            this.resourceList = resourceList;
        }

        /**
         * Paging pair. Both ints read 0 until set, and no range or sign is checked.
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
         * One resource attached to the task. Its fields are filled only through the setters below.
         */
        public static class ResourceListBean {

            private String resourceId;
            private Object createUser;
            private String resourceName;
            private String resourcePath;
            /**
             * resourceSources and resourceType are ints that read 0 until set; the class gives
             * their values no meaning.
             */
            private int resourceSources;
            private int resourceType;
            private Object resourceTypeName;
            private int schoolId;
            private int subjectId;
            private Object textNodeListStr;
            private Object knowledgeListStr;
            private String subjectName;
            /**
             * finishRate holds whatever value was stored, so its format, such as a String or a
             * Number, is not fixed by this class. unFinishedStuName below is declared the same
             * way.
             */
            private Object finishRate;
            private Object unFinishedStuName;
            /**
             * This field has no initializer, unlike ResourceDataBean in HomeTaskDetailsBean, where
             * it starts at "0". An unset value here is null, so a null-safe test such as
             * "0".equals(getDeleteFlag()) avoids a NullPointerException.
             */
            private String deleteFlag;
            private Object selectedResourceStr;

            /**
             * Uses PageQueryBeanX, not DataBean.PageQueryBean, so the two paging objects must be
             * copied field by field rather than shared.
             */
            private PageQueryBeanX pageQuery;
            private String filenameExtension;
            /**
             * On a new instance, selected reads false and studentReadState reads 0 until their
             * setters are called.
             */
            private boolean selected;
            private int studentReadState;

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public PageQueryBeanX getPageQuery() {
                return pageQuery;
            }

            public void setPageQuery(PageQueryBeanX pageQuery) {
                this.pageQuery = pageQuery;
            }



            public int getResourceSources() {
                return resourceSources;
            }

            public void setResourceSources(int resourceSources) {
                this.resourceSources = resourceSources;
            }

            public int getResourceType() {
                return resourceType;
            }

            public void setResourceType(int resourceType) {
                this.resourceType = resourceType;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public Object getCreateUser() {
                return createUser;
            }

            public void setCreateUser(Object createUser) {
                this.createUser = createUser;
            }


            public Object getSelectedResourceStr() {
                return selectedResourceStr;
            }

            public void setSelectedResourceStr(Object selectedResourceStr) {
                this.selectedResourceStr = selectedResourceStr;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getResourcePath() {
                return resourcePath;
            }

            public void setResourcePath(String resourcePath) {
                this.resourcePath = resourcePath;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public Object getResourceTypeName() {
                return resourceTypeName;
            }

            public void setResourceTypeName(Object resourceTypeName) {
                this.resourceTypeName = resourceTypeName;
            }

            public Object getKnowledgeListStr() {
                return knowledgeListStr;
            }

            public void setKnowledgeListStr(Object knowledgeListStr) {
                this.knowledgeListStr = knowledgeListStr;
            }

            public Object getTextNodeListStr() {
                return textNodeListStr;
            }

            public void setTextNodeListStr(Object textNodeListStr) {
                this.textNodeListStr = textNodeListStr;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public Object getFinishRate() {
                return finishRate;
            }

            public void setFinishRate(Object finishRate) {
                this.finishRate = finishRate;
            }

            public Object getUnFinishedStuName() {
                return unFinishedStuName;
            }

            public void setUnFinishedStuName(Object unFinishedStuName) {
                this.unFinishedStuName = unFinishedStuName;
            }

            public String getFilenameExtension() {
                return filenameExtension;
            }

            public void setFilenameExtension(String filenameExtension) {
                this.filenameExtension = filenameExtension;
            }

            public int getStudentReadState() {
                return studentReadState;
            }

            public void setStudentReadState(int studentReadState) {
                this.studentReadState = studentReadState;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            /**
             * Same two int fields and accessors as DataBean.PageQueryBean, but a distinct type.
             * Both values default to 0 and neither is range-checked.
             */
            public static class PageQueryBeanX {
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
        }
    }
}
