/*
 * Holds a result in three parts: a MetaBean with a success flag and a message, a DataBean with two
 * lists of resource records, and an untyped validateErrorList. A caller reaches a record by going
 * through getData(), then getListOfMicroCources() or getListOfCourcewares(), then that record's
 * getters, and from there into its nested page-query bean through getPageQuery(). Every type here
 * only stores values: setters keep exactly what they are given and getters hand it back, with no
 * checks, conversion or derived values. Until a setter runs, object fields read as null, numbers
 * as 0 and the flag as false, so callers must handle those defaults at each level of the chain.
 */
package com.example.administrator.studentsclient.bean.homeselfrepair;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and a new instance starts
 * with meta, data and validateErrorList all null. There is no equals or hashCode override, so two
 * instances holding the same values still compare unequal and are told apart only by identity.
 */
public class MicCloudResourceBean {

    /**
     * Stays null until setMeta is called, so reading the success flag through
     * getMeta().isSuccess() on a fresh instance throws NullPointerException rather than returning
     * false.
     */
    private MetaBean meta;
    private DataBean data;
    /**
     * Typed with a wildcard, so elements can only be read as Object, and the compiler rejects
     * adding anything to the list except null; whatever fills it must supply the whole list
     * through the setter.
     */
    private List<?> validateErrorList;

    /**
     * Returns the stored reference itself rather than a copy, so changing the returned MetaBean
     * changes what this bean holds.
     */
    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null and stores it as is, after which a chain such as
     * getData().getListOfCourcewares() throws NullPointerException at the first call.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns null, not an empty list, when nothing was set, so a caller should check for null
     * before calling size() or iterating.
     */
    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * Declared static, so it can be created as new MicCloudResourceBean.MetaBean() without any
     * instance of the enclosing class, and it holds no reference back to one.
     */
    public static class MetaBean {

        /**
         * A primitive boolean defaults to false, so a MetaBean whose setter was never called reads
         * the same as one explicitly set to false; the two cases cannot be told apart from this
         * field.
         */
        private boolean success;
        /**
         * Null until set; nothing here ties its value to the success flag, so a message may be
         * present whether success is true or false.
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
     * The two lists are independent: nothing keeps their lengths, order or contents in step, and
     * either may be null while the other is filled.
     */
    public static class DataBean {
        /**
         * Elements are typed as the nested micro-course record, so the compiler rejects putting a
         * courseware record into this list even though the two types carry almost the same fields.
         */
        private List<ListOfMicroCourcesBean> listOfMicroCources;
        private List<ListOfCourcewaresBean> listOfCourcewares;

        public List<ListOfMicroCourcesBean> getListOfMicroCources() {
            return listOfMicroCources;
        }

        /**
         * Stores the caller's list reference, so later adds or removes on that list show up
         * through getListOfMicroCources, and changes made through the getter are seen by the
         * caller too.
         */
        public void setListOfMicroCources(List<ListOfMicroCourcesBean> listOfMicroCources) {
            this.listOfMicroCources = listOfMicroCources;
        }

        public List<ListOfCourcewaresBean> getListOfCourcewares() {
            return listOfCourcewares;
        }

        /**
         * Like the other list setter it keeps the reference it is given; passing null clears the
         * list rather than emptying it, so later reads return null.
         */
        public void setListOfCourcewares(List<ListOfCourcewaresBean> listOfCourcewares) {
            this.listOfCourcewares = listOfCourcewares;
        }
        /**
         * One micro-course record with fifty-four fields, all set and read through plain
         * accessors. Because there is no equals override, List.contains or remove on the enclosing
         * list matches only the very same object, so two records with identical field values count
         * as two entries.
         */
        public static class ListOfMicroCourcesBean{

            private String recordId;
            private String nodeId;
            private String textbookId;
            /**
             * Holds a single String despite its name; any splitting into separate ids is left to
             * whoever reads it, and the same applies to nodeIdList below.
             */
            private String recordIdList;
            private String nodeIdList;
            private String userId;
            private String tableName;
            /**
             * A primitive int, so an unset value reads as 0, which looks the same as an explicit
             * 0.
             */
            private int collection;
            private String uid;
            private String role;
            private String id;
            private String gradeId;
            private String resourceName;
            /**
             * An int while most other ids here are Strings, so comparing it with a String id needs
             * a conversion first; for example String.valueOf(5) gives "5", which then equals a
             * String id of "5".
             */
            private int resourceCategoryId;
            private String sourceOfResourcesId;
            private String resourceType;
            /**
             * Size and length are kept as text, so any arithmetic needs parsing first;
             * Integer.parseInt("120") gives 120, while Integer.parseInt(null) throws
             * NumberFormatException when the field was never set.
             */
            private String resourceSize;
            private String resourceLength;
            private String describeContent;
            private String resourceDisplayContent;
            private String path;
            private String subjectName;
            private String knowledgePointName;
            private String name;
            private String schoolTypeCode;
            private String resourceId;
            /**
             * An int, while the nearby schoolTypeCode and gradeId are Strings, so the three cannot
             * be compared or combined without converting one side.
             */
            private int schoolId;
            private String microCourseName;
            private String thumbnail;
            private String pathId;
            private String subjectId;
            private String microCourseSize;
            private String microCourseLength;
            /**
             * These counters are plain ints with a maximum of 2147483647; the setters accept any
             * int, negative ones included, and nothing in this class increments them.
             */
            private int shareTimes;
            private int downloadTimes;
            private int playTimes;
            private int collectionTimes;
            private int transcodingState;
            private String deleteFlag;
            private String createUser;
            /**
             * Typed as a String in this record, whereas the courseware record uses an int for the
             * field with the same name, so code handling both kinds must read them differently.
             */
            private String isLike;
            private int flag;
            /**
             * Stored as a long while updateTime, startTime and endTime are Strings, so only
             * createTime can be ordered numerically; for example 1000L sorts before 2000L, whereas
             * the Strings "9" and "10" compare with "9" after "10".
             */
            private long createTime;
            private String updateUser;
            private String updateTime;
            private String startTime;
            private String endTime;
            private int likeCount;
            private String textbookName;
            private int readFlag;
            private String pdfPath;
            private String huanxinUserId;
            private String classId;
            /**
             * Null until set, and typed as PageQueryBean, which is a different class from the
             * PageQueryBeanX used by the courseware record.
             */
            private PageQueryBean pageQuery;

            /**
             * Like every getter in this class it only returns the field, with no side effects, so
             * getters may be called in any order and any number of times.
             */
            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getNodeId() {
                return nodeId;
            }

            public void setNodeId(String nodeId) {
                this.nodeId = nodeId;
            }

            public String getTextbookId() {
                return textbookId;
            }

            public void setTextbookId(String textbookId) {
                this.textbookId = textbookId;
            }

            public String getRecordIdList() {
                return recordIdList;
            }

            public void setRecordIdList(String recordIdList) {
                this.recordIdList = recordIdList;
            }

            public String getNodeIdList() {
                return nodeIdList;
            }

            public void setNodeIdList(String nodeIdList) {
                this.nodeIdList = nodeIdList;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getTableName() {
                return tableName;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            /**
             * Returns 0 both when the value was never set and when it was set to 0.
             */
            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGradeId() {
                return gradeId;
            }

            public void setGradeId(String gradeId) {
                this.gradeId = gradeId;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public int getResourceCategoryId() {
                return resourceCategoryId;
            }

            public void setResourceCategoryId(int resourceCategoryId) {
                this.resourceCategoryId = resourceCategoryId;
            }

            public String getSourceOfResourcesId() {
                return sourceOfResourcesId;
            }

            public void setSourceOfResourcesId(String sourceOfResourcesId) {
                this.sourceOfResourcesId = sourceOfResourcesId;
            }

            public String getResourceType() {
                return resourceType;
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
            }

            public String getResourceSize() {
                return resourceSize;
            }

            public void setResourceSize(String resourceSize) {
                this.resourceSize = resourceSize;
            }

            public String getResourceLength() {
                return resourceLength;
            }

            public void setResourceLength(String resourceLength) {
                this.resourceLength = resourceLength;
            }

            public String getDescribeContent() {
                return describeContent;
            }

            public void setDescribeContent(String describeContent) {
                this.describeContent = describeContent;
            }

            public String getResourceDisplayContent() {
                return resourceDisplayContent;
            }

            public void setResourceDisplayContent(String resourceDisplayContent) {
                this.resourceDisplayContent = resourceDisplayContent;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getKnowledgePointName() {
                return knowledgePointName;
            }

            public void setKnowledgePointName(String knowledgePointName) {
                this.knowledgePointName = knowledgePointName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSchoolTypeCode() {
                return schoolTypeCode;
            }

            public void setSchoolTypeCode(String schoolTypeCode) {
                this.schoolTypeCode = schoolTypeCode;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public String getMicroCourseName() {
                return microCourseName;
            }

            public void setMicroCourseName(String microCourseName) {
                this.microCourseName = microCourseName;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getPathId() {
                return pathId;
            }

            public void setPathId(String pathId) {
                this.pathId = pathId;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getMicroCourseSize() {
                return microCourseSize;
            }

            public void setMicroCourseSize(String microCourseSize) {
                this.microCourseSize = microCourseSize;
            }

            public String getMicroCourseLength() {
                return microCourseLength;
            }

            public void setMicroCourseLength(String microCourseLength) {
                this.microCourseLength = microCourseLength;
            }

            public int getShareTimes() {
                return shareTimes;
            }

            public void setShareTimes(int shareTimes) {
                this.shareTimes = shareTimes;
            }

            public int getDownloadTimes() {
                return downloadTimes;
            }

            public void setDownloadTimes(int downloadTimes) {
                this.downloadTimes = downloadTimes;
            }

            public int getPlayTimes() {
                return playTimes;
            }

            public void setPlayTimes(int playTimes) {
                this.playTimes = playTimes;
            }

            public int getCollectionTimes() {
                return collectionTimes;
            }

            public void setCollectionTimes(int collectionTimes) {
                this.collectionTimes = collectionTimes;
            }

            public int getTranscodingState() {
                return transcodingState;
            }

            public void setTranscodingState(int transcodingState) {
                this.transcodingState = transcodingState;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public String getCreateUser() {
                return createUser;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            /**
             * Returns null when unset, unlike the courseware getter of the same name, which
             * returns int 0.
             */
            public String getIsLike() {
                return isLike;
            }

            public void setIsLike(String isLike) {
                this.isLike = isLike;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            /**
             * Returns 0L when never set, so an unset creation time sorts before any positive
             * value.
             */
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

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public String getTextbookName() {
                return textbookName;
            }

            public void setTextbookName(String textbookName) {
                this.textbookName = textbookName;
            }

            public int getReadFlag() {
                return readFlag;
            }

            public void setReadFlag(int readFlag) {
                this.readFlag = readFlag;
            }

            public String getPdfPath() {
                return pdfPath;
            }

            public void setPdfPath(String pdfPath) {
                this.pdfPath = pdfPath;
            }

            public String getHuanxinUserId() {
                return huanxinUserId;
            }

            public void setHuanxinUserId(String huanxinUserId) {
                this.huanxinUserId = huanxinUserId;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            /**
             * Returns the stored nested object itself, so setting pageNum on the result changes
             * this record's page query directly.
             */
            public PageQueryBean getPageQuery() {
                return pageQuery;
            }

            public void setPageQuery(PageQueryBean pageQuery) {
                this.pageQuery = pageQuery;
            }

            /**
             * Holds two ints with no range checks; a caller that sets pageNum 3 and pageSize 20
             * reads back exactly 3 and 20, and nothing here turns them into an offset. An unset
             * instance reads 0 for both.
             */
            public static class PageQueryBean {

                private int pageNum;
                private int pageSize;

                public int getPageNum() {
                    return pageNum;
                }

                public void setPageNum(int pageNum) {
                    this.pageNum = pageNum;
                }

                public int getPageSize() {
                    return pageSize;
                }

                public void setPageSize(int pageSize) {
                    this.pageSize = pageSize;
                }
            }
        }
        /**
         * Has the same field names as the micro-course record, except that isLike is an int and
         * pageQuery is a PageQueryBeanX. The two classes share no supertype other than Object, so
         * turning one kind of record into the other means copying field by field, with isLike and
         * pageQuery converted separately.
         */
        public static class ListOfCourcewaresBean {

            private String recordId;
            private String nodeId;
            private String textbookId;
            private String recordIdList;
            private String nodeIdList;
            private String userId;
            private String tableName;
            private int collection;
            private String uid;
            private String role;
            private String id;
            private String gradeId;
            private String resourceName;
            private int resourceCategoryId;
            private String sourceOfResourcesId;
            private String resourceType;
            private String resourceSize;
            private String resourceLength;
            private String describeContent;
            private String resourceDisplayContent;
            private String path;
            private String subjectName;
            private String knowledgePointName;
            private String name;
            private String schoolTypeCode;
            private String resourceId;
            private int schoolId;
            private String microCourseName;
            private String thumbnail;
            private String pathId;
            private String subjectId;
            private String microCourseSize;
            private String microCourseLength;
            private int shareTimes;
            private int downloadTimes;
            private int playTimes;
            private int collectionTimes;
            private int transcodingState;
            private String deleteFlag;
            private String createUser;
            /**
             * An int here, so an unset value reads as 0, where the micro-course record would give
             * null.
             */
            private int isLike;
            private int flag;
            private long createTime;
            private String updateUser;
            private String updateTime;
            private String startTime;
            private String endTime;
            private int likeCount;
            private String textbookName;
            private int readFlag;
            private String pdfPath;
            private String huanxinUserId;
            private String classId;
            /**
             * Typed as PageQueryBeanX, so a PageQueryBean taken from a micro-course record cannot
             * be assigned here without copying its two values across.
             */
            private PageQueryBeanX pageQuery;

            /**
             * These accessors return and store values the same way as the micro-course record's
             * accessors; only the isLike and pageQuery pairs differ in type.
             */
            public String getRecordId() {
                return recordId;
            }

            public void setRecordId(String recordId) {
                this.recordId = recordId;
            }

            public String getNodeId() {
                return nodeId;
            }

            public void setNodeId(String nodeId) {
                this.nodeId = nodeId;
            }

            public String getTextbookId() {
                return textbookId;
            }

            public void setTextbookId(String textbookId) {
                this.textbookId = textbookId;
            }

            public String getRecordIdList() {
                return recordIdList;
            }

            public void setRecordIdList(String recordIdList) {
                this.recordIdList = recordIdList;
            }

            public String getNodeIdList() {
                return nodeIdList;
            }

            public void setNodeIdList(String nodeIdList) {
                this.nodeIdList = nodeIdList;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getTableName() {
                return tableName;
            }

            public void setTableName(String tableName) {
                this.tableName = tableName;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGradeId() {
                return gradeId;
            }

            public void setGradeId(String gradeId) {
                this.gradeId = gradeId;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public int getResourceCategoryId() {
                return resourceCategoryId;
            }

            public void setResourceCategoryId(int resourceCategoryId) {
                this.resourceCategoryId = resourceCategoryId;
            }

            public String getSourceOfResourcesId() {
                return sourceOfResourcesId;
            }

            public void setSourceOfResourcesId(String sourceOfResourcesId) {
                this.sourceOfResourcesId = sourceOfResourcesId;
            }

            public String getResourceType() {
                return resourceType;
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
            }

            public String getResourceSize() {
                return resourceSize;
            }

            public void setResourceSize(String resourceSize) {
                this.resourceSize = resourceSize;
            }

            public String getResourceLength() {
                return resourceLength;
            }

            public void setResourceLength(String resourceLength) {
                this.resourceLength = resourceLength;
            }

            public String getDescribeContent() {
                return describeContent;
            }

            public void setDescribeContent(String describeContent) {
                this.describeContent = describeContent;
            }

            public String getResourceDisplayContent() {
                return resourceDisplayContent;
            }

            public void setResourceDisplayContent(String resourceDisplayContent) {
                this.resourceDisplayContent = resourceDisplayContent;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getKnowledgePointName() {
                return knowledgePointName;
            }

            public void setKnowledgePointName(String knowledgePointName) {
                this.knowledgePointName = knowledgePointName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSchoolTypeCode() {
                return schoolTypeCode;
            }

            public void setSchoolTypeCode(String schoolTypeCode) {
                this.schoolTypeCode = schoolTypeCode;
            }

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public String getMicroCourseName() {
                return microCourseName;
            }

            public void setMicroCourseName(String microCourseName) {
                this.microCourseName = microCourseName;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getPathId() {
                return pathId;
            }

            public void setPathId(String pathId) {
                this.pathId = pathId;
            }

            public String getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(String subjectId) {
                this.subjectId = subjectId;
            }

            public String getMicroCourseSize() {
                return microCourseSize;
            }

            public void setMicroCourseSize(String microCourseSize) {
                this.microCourseSize = microCourseSize;
            }

            public String getMicroCourseLength() {
                return microCourseLength;
            }

            public void setMicroCourseLength(String microCourseLength) {
                this.microCourseLength = microCourseLength;
            }

            public int getShareTimes() {
                return shareTimes;
            }

            public void setShareTimes(int shareTimes) {
                this.shareTimes = shareTimes;
            }

            public int getDownloadTimes() {
                return downloadTimes;
            }

            public void setDownloadTimes(int downloadTimes) {
                this.downloadTimes = downloadTimes;
            }

            public int getPlayTimes() {
                return playTimes;
            }

            public void setPlayTimes(int playTimes) {
                this.playTimes = playTimes;
            }

            public int getCollectionTimes() {
                return collectionTimes;
            }

            public void setCollectionTimes(int collectionTimes) {
                this.collectionTimes = collectionTimes;
            }

            public int getTranscodingState() {
                return transcodingState;
            }

            public void setTranscodingState(int transcodingState) {
                this.transcodingState = transcodingState;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public String getCreateUser() {
                return createUser;
            }

            public void setCreateUser(String createUser) {
                this.createUser = createUser;
            }

            /**
             * Returns a primitive, so there is no null case; 0 stands for both never set and set
             * to 0.
             */
            public int getIsLike() {
                return isLike;
            }

            /**
             * Takes an int, so a String isLike taken from a micro-course record must be parsed
             * first; Integer.parseInt("1") gives 1, while a null String throws
             * NumberFormatException.
             */
            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public long getCreateTime() {
                return createTime;
            }

            /**
             * Takes any long, including 0 or negative values; nothing here checks that it comes
             * before updateTime or any other time field.
             */
            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(String updateUser) {
                this.updateUser = updateUser;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public String getTextbookName() {
                return textbookName;
            }

            public void setTextbookName(String textbookName) {
                this.textbookName = textbookName;
            }

            public int getReadFlag() {
                return readFlag;
            }

            public void setReadFlag(int readFlag) {
                this.readFlag = readFlag;
            }

            public String getPdfPath() {
                return pdfPath;
            }

            public void setPdfPath(String pdfPath) {
                this.pdfPath = pdfPath;
            }

            public String getHuanxinUserId() {
                return huanxinUserId;
            }

            public void setHuanxinUserId(String huanxinUserId) {
                this.huanxinUserId = huanxinUserId;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            /**
             * Returns the stored PageQueryBeanX reference or null, so reading
             * getPageQuery().getPageNum() on a record whose page query was never set throws
             * NullPointerException.
             */
            public PageQueryBeanX getPageQuery() {
                return pageQuery;
            }

            public void setPageQuery(PageQueryBeanX pageQuery) {
                this.pageQuery = pageQuery;
            }

            /**
             * Has the same two int fields as PageQueryBean but is a separate class, so the
             * compiler rejects assigning one to the other. Converting one to the other means
             * calling setPageNum(other.getPageNum()) and setPageSize(other.getPageSize()).
             */
            public static class PageQueryBeanX {

                private int pageNum;
                private int pageSize;

                public int getPageNum() {
                    return pageNum;
                }

                public void setPageNum(int pageNum) {
                    this.pageNum = pageNum;
                }

                public int getPageSize() {
                    return pageSize;
                }

                /**
                 * Accepts any int, including 0 or a negative number; nothing in this class keeps
                 * pageSize positive or in step with pageNum.
                 */
                public void setPageSize(int pageSize) {
                    this.pageSize = pageSize;
                }
            }
        }
    }
}
