/*
 * Holds one reply with a status part, a data part and a validation-error list. The data part
 * carries three lists of comment records: two tallies and one history. All three record types
 * share most field names but differ in how they type them. The tallies keep count as an int. The
 * history keeps count as an Object, id as a String, createTime as a long and subjectName as a
 * String. Nothing here validates or computes: each getter returns exactly what its setter last
 * stored, or the Java default (null, 0 or false) when it was never set.
 */
package com.example.administrator.studentsclient.bean.homework.evaluatehomework;

import java.util.List;

/***
 *
 *   评价相关的bean
 */

public class CommentHomeworkBean {
    /**
     * meta : {"success":true,"message":""}
     * validateErrorList : []
     */

    private MetaBean meta;
    /**
     * Carries the three comment lists and stays null until setData is called, so code reading
     * getData().getGoodCommentCount() must check this for null first.
     */
    private DataBean data;
    /**
     * The element type is a wildcard, so items read from this list come back only as Object. The
     * sample shows it empty in a reply whose success is true.
     */
    private List<?> validateErrorList;

    public MetaBean getMeta() {
        return meta;
    }

    /**
     * Stores the reference as given, so passing null here makes getMeta return null and isSuccess
     * unreachable through it.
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
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * holder of this bean.
     */
    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * Status part of the reply: a success flag and a message text, filled through the setters and
     * read back unchanged.
     */
    public static class MetaBean {
        /**
         * success : true
         * message :
         */

        private boolean success;
        /**
         * The sample shows an empty message next to success true. The field stays null if never
         * set, so empty and absent are different states.
         */
        private String message;

        /**
         * Because the field is a primitive boolean, this returns false both when the reply said
         * false and when the flag was never set.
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
     * Payload part. Each of its three lists is set and read on its own, and any of them may be
     * null if never set, or empty.
     */
    public static class DataBean {
        /**
         * Tally rows read as GoodCommentCountBean. Each row pairs a describe text and a pathId
         * with an int count.
         */
        private List<GoodCommentCountBean> goodCommentCount;
        /**
         * Tally rows read as BadCommentCountBean, laid out exactly like the good-count rows but
         * held in a separate list and type.
         */
        private List<BadCommentCountBean> badCommentCount;
        /**
         * Individual history entries. Each has its own id, createTime and subjectName instead of
         * an int tally.
         */
        private List<CommentHistoryBean> commentHistory;

        public List<GoodCommentCountBean> getGoodCommentCount() {
            return goodCommentCount;
        }

        public void setGoodCommentCount(List<GoodCommentCountBean> goodCommentCount) {
            this.goodCommentCount = goodCommentCount;
        }

        public List<BadCommentCountBean> getBadCommentCount() {
            return badCommentCount;
        }

        public void setBadCommentCount(List<BadCommentCountBean> badCommentCount) {
            this.badCommentCount = badCommentCount;
        }

        public List<CommentHistoryBean> getCommentHistory() {
            return commentHistory;
        }

        public void setCommentHistory(List<CommentHistoryBean> commentHistory) {
            this.commentHistory = commentHistory;
        }

        /**
         * One tally row. commentType, commentPictureDescribe and pathId identify the entry and
         * count holds the tally. Every other field is kept as a raw Object and is filled only if a
         * value is supplied.
         */
        public static class GoodCommentCountBean {
            /**
             * id : null
             * commentPictureName : null
             * commentPictureDescribe : 有自己的建议
             * commentType : 2
             * pathId : 17777
             * deleteFlag : null
             * createUser : null
             * createTime : null
             * updateUser : null
             * updateTime : null
             * businessId : null
             * synchronousState : null
             * operationMark : null
             * schoolId : null
             * count : 5
             * subjectName : null
             */

            private Object id;
            /**
             * Typed Object because the sample carries null here. Any value set is kept as given,
             * with no conversion to text.
             */
            private Object commentPictureName;
            /**
             * The one descriptive text field of the row. It is a String in all three record
             * classes, unlike commentPictureName, which is an Object.
             */
            private String commentPictureDescribe;
            /**
             * A plain int with no range check, so any value passes through and a missing one reads
             * back as 0.
             */
            private int commentType;
            /**
             * Kept as a String even though the sample value is numeric, so comparisons against it
             * must use equals rather than ==.
             */
            private String pathId;
            /**
             * This and the Object fields below it are stored as given. Reading one as a number or
             * a string needs a null check and a cast.
             */
            private Object deleteFlag;
            private Object createUser;
            private Object createTime;
            private Object updateUser;
            private Object updateTime;
            private Object businessId;
            private Object synchronousState;
            private Object operationMark;
            private Object schoolId;
            /**
             * A primitive int, so a tally of zero and an absent tally both read back as 0 and
             * cannot be told apart here.
             */
            private int count;
            /**
             * Object in the tally classes but String in CommentHistoryBean, so code shared between
             * the two must not assume a type.
             */
            private Object subjectName;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getCommentPictureName() {
                return commentPictureName;
            }

            public void setCommentPictureName(Object commentPictureName) {
                this.commentPictureName = commentPictureName;
            }

            public String getCommentPictureDescribe() {
                return commentPictureDescribe;
            }

            public void setCommentPictureDescribe(String commentPictureDescribe) {
                this.commentPictureDescribe = commentPictureDescribe;
            }

            public int getCommentType() {
                return commentType;
            }

            public void setCommentType(int commentType) {
                this.commentType = commentType;
            }

            public String getPathId() {
                return pathId;
            }

            public void setPathId(String pathId) {
                this.pathId = pathId;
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

            public Object getBusinessId() {
                return businessId;
            }

            public void setBusinessId(Object businessId) {
                this.businessId = businessId;
            }

            public Object getSynchronousState() {
                return synchronousState;
            }

            public void setSynchronousState(Object synchronousState) {
                this.synchronousState = synchronousState;
            }

            public Object getOperationMark() {
                return operationMark;
            }

            public void setOperationMark(Object operationMark) {
                this.operationMark = operationMark;
            }

            public Object getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(Object schoolId) {
                this.schoolId = schoolId;
            }

            public int getCount() {
                return count;
            }

            /**
             * Accepts any int, negatives included. No check keeps the tally at zero or above.
             */
            public void setCount(int count) {
                this.count = count;
            }

            public Object getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(Object subjectName) {
                this.subjectName = subjectName;
            }
        }

        /**
         * Same fields with the same types as GoodCommentCountBean, so both are read through
         * identical getters. They are still separate classes and cannot be assigned to each other.
         */
        public static class BadCommentCountBean {
            /**
             * id : null
             * commentPictureName : null
             * commentPictureDescribe : 有自己的建议
             * commentType : 3
             * pathId : 17776
             * deleteFlag : null
             * createUser : null
             * createTime : null
             * updateUser : null
             * updateTime : null
             * businessId : null
             * synchronousState : null
             * operationMark : null
             * schoolId : null
             * count : 0
             * subjectName : null
             */

            private Object id;
            private Object commentPictureName;
            private String commentPictureDescribe;
            private int commentType;
            private String pathId;
            private Object deleteFlag;
            private Object createUser;
            private Object createTime;
            private Object updateUser;
            private Object updateTime;
            private Object businessId;
            private Object synchronousState;
            private Object operationMark;
            private Object schoolId;
            /**
             * The sample row shows 0 here. As with the good-count rows, a zero count and a missing
             * one look the same.
             */
            private int count;
            private Object subjectName;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getCommentPictureName() {
                return commentPictureName;
            }

            public void setCommentPictureName(Object commentPictureName) {
                this.commentPictureName = commentPictureName;
            }

            public String getCommentPictureDescribe() {
                return commentPictureDescribe;
            }

            public void setCommentPictureDescribe(String commentPictureDescribe) {
                this.commentPictureDescribe = commentPictureDescribe;
            }

            public int getCommentType() {
                return commentType;
            }

            public void setCommentType(int commentType) {
                this.commentType = commentType;
            }

            public String getPathId() {
                return pathId;
            }

            public void setPathId(String pathId) {
                this.pathId = pathId;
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

            public Object getBusinessId() {
                return businessId;
            }

            public void setBusinessId(Object businessId) {
                this.businessId = businessId;
            }

            public Object getSynchronousState() {
                return synchronousState;
            }

            public void setSynchronousState(Object synchronousState) {
                this.synchronousState = synchronousState;
            }

            public Object getOperationMark() {
                return operationMark;
            }

            public void setOperationMark(Object operationMark) {
                this.operationMark = operationMark;
            }

            public Object getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(Object schoolId) {
                this.schoolId = schoolId;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public Object getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(Object subjectName) {
                this.subjectName = subjectName;
            }
        }

        /**
         * One history entry. Unlike the tally classes, its id, createTime and subjectName carry
         * typed values, while count is an Object, matching a sample where count is null.
         */
        public static class CommentHistoryBean {
            /**
             * id : 989993394413916160
             * commentPictureName : null
             * commentPictureDescribe : 有自己的建议
             * commentType : 3
             * pathId : 17780
             * deleteFlag : null
             * createTime : 1551757255000
             * updateUser : null
             * updateTime : null
             * businessId : null
             * synchronousState : null
             * operationMark : null
             * schoolId : null
             * count : null
             * subjectName : 月考
             */

            private String id;
            /**
             * Still an Object here, as in the tally rows, so its handling is the same in all three
             * classes.
             */
            private Object commentPictureName;
            private String commentPictureDescribe;
            private int commentType;
            private String pathId;
            private Object deleteFlag;
            private Object createUser;
            /**
             * A long, because the sample value has thirteen digits, more than an int can hold. An
             * absent value reads back as 0.
             */
            private long createTime;
            private Object updateUser;
            private Object updateTime;
            private Object businessId;
            private Object synchronousState;
            private Object operationMark;
            private Object schoolId;
            /**
             * Object rather than int because the history sample carries null here. A caller
             * wanting a number must check for null and cast to whatever type was stored.
             */
            private Object count;
            /**
             * A String here, whereas the tally classes keep the same name as an Object.
             */
            private String subjectName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public Object getCommentPictureName() {
                return commentPictureName;
            }

            public void setCommentPictureName(Object commentPictureName) {
                this.commentPictureName = commentPictureName;
            }

            public String getCommentPictureDescribe() {
                return commentPictureDescribe;
            }

            public void setCommentPictureDescribe(String commentPictureDescribe) {
                this.commentPictureDescribe = commentPictureDescribe;
            }

            public int getCommentType() {
                return commentType;
            }

            public void setCommentType(int commentType) {
                this.commentType = commentType;
            }

            public String getPathId() {
                return pathId;
            }

            /**
             * Stores the text as given. Nothing here checks that it matches the pathId of any
             * tally row.
             */
            public void setPathId(String pathId) {
                this.pathId = pathId;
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

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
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

            public Object getBusinessId() {
                return businessId;
            }

            public void setBusinessId(Object businessId) {
                this.businessId = businessId;
            }

            public Object getSynchronousState() {
                return synchronousState;
            }

            public void setSynchronousState(Object synchronousState) {
                this.synchronousState = synchronousState;
            }

            public Object getOperationMark() {
                return operationMark;
            }

            public void setOperationMark(Object operationMark) {
                this.operationMark = operationMark;
            }

            public Object getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(Object schoolId) {
                this.schoolId = schoolId;
            }

            public Object getCount() {
                return count;
            }

            public void setCount(Object count) {
                this.count = count;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }
    }
}
