/*
 * Models a response made of a meta block and a data block that lists courseware entries. Reads go
 * from meta to data, then to data.list, then to each ListBean, and any level may be null if it was
 * never set. Each entry has both path and pdfPath, so the caller decides which one to use when
 * opening a file, and int fields such as collection and readFlag default to 0.
 */
package com.example.administrator.studentsclient.bean.resource;

import java.util.List;

/**
 * A page of courseware (课件).
 */
public class CoursewareListBean {
    /**
     * meta and data are set separately, and nothing here makes data depend on a true success flag.
     */
    private MetaBean meta;
    private DataBean data;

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

    /**
     * This nested MetaBean is a distinct type from the ones in sibling beans; success defaults to
     * false.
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
     * DataBean holds only the list, with no page count.
     */
    public static class DataBean {
        /**
         * The list reference is stored and returned as it is, so edits made through the getter
         * reach this object; a null list and an empty list are both possible.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One courseware entry; unlike the micro class entry it has no int id, so resourceId is
         * its only identifier in this class.
         */
        public static class ListBean {
            private String resourceId;
            private String resourceName;
            /**
             * name and resourceName are separate strings, and nothing here derives one from the
             * other.
             */
            private String name;
            private String subjectName;
            private String knowledgePointName;
            private String resourceType;
            /**
             * resourceCategoryId is 0 when never set.
             */
            private int resourceCategoryId;
            private String thumbnail;
            /**
             * pathId, path and pdfPath are three independent strings; for example, an entry can
             * have a path and a null pdfPath, and the class does not fill one from another.
             */
            private String pathId;
            private String path;
            private String pdfPath;
            /**
             * createTime is a long with no unit fixed here, and it reads 0 when absent.
             */
            private long createTime;
            /**
             * collection and readFlag are int codes, not booleans, so their meaning is up to the
             * code that reads them.
             */
            private int collection;
            private int readFlag;

            public String getResourceId() {
                return resourceId;
            }

            public void setResourceId(String resourceId) {
                this.resourceId = resourceId;
            }

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getResourceType() {
                return resourceType;
            }

            public void setResourceType(String resourceType) {
                this.resourceType = resourceType;
            }

            public int getResourceCategoryId() {
                return resourceCategoryId;
            }

            public void setResourceCategoryId(int resourceCategoryId) {
                this.resourceCategoryId = resourceCategoryId;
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

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getPdfPath() {
                return pdfPath;
            }

            public void setPdfPath(String pdfPath) {
                this.pdfPath = pdfPath;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getCollection() {
                return collection;
            }

            public void setCollection(int collection) {
                this.collection = collection;
            }

            public int getReadFlag() {
                return readFlag;
            }

            public void setReadFlag(int readFlag) {
                this.readFlag = readFlag;
            }
        }
    }
}
