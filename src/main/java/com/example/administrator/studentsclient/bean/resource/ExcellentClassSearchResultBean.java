/*
 * Models a paged search reply nested three levels deep: the root holds meta and data, data holds
 * classicCourseSearchList, and that holds a page count plus the list of course entries. Reaching
 * an entry means calling getData, getClassicCourseSearchList and getList in turn. Any of these can
 * return null if its setter never ran. Each entry pairs an id and a name with a subject, a
 * thumbnail and a pathId.
 */
package com.example.administrator.studentsclient.bean.resource;

import java.util.List;

/**
 * Excellent classes (优质课) found by name or knowledge point.
 */
public class ExcellentClassSearchResultBean {
    private MetaBean meta;
    /**
     * Unlike the grade reply, data here is a single object, not a list, so the results sit one
     * level further down.
     */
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

    public static class DataBean {
        /**
         * If it is never set, getClassicCourseSearchList returns null, so a missing page and an
         * empty one differ: an empty page gives a list of size 0, a missing one gives null.
         */
        private ClassicCourseSearchListBean classicCourseSearchList;

        public ClassicCourseSearchListBean getClassicCourseSearchList() {
            return classicCourseSearchList;
        }

        public void setClassicCourseSearchList(ClassicCourseSearchListBean classicCourseSearchList) {
            this.classicCourseSearchList = classicCourseSearchList;
        }

        public static class ClassicCourseSearchListBean {
            /**
             * An int, so a page count that was never set reads as 0, the same as a reply with zero
             * pages.
             */
            private int pages;
            private List<ListBean> list;

            public int getPages() {
                return pages;
            }

            public void setPages(int pages) {
                this.pages = pages;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                private String classicCourseId;
                private String classicCourseName;
                private String subjectName;
                private String thumbnail;
                /**
                 * Stored beside classicCourseId as a separate String; the two are independent
                 * fields and nothing here links one to the other.
                 */
                private String pathId;

                public String getClassicCourseId() {
                    return classicCourseId;
                }

                public void setClassicCourseId(String classicCourseId) {
                    this.classicCourseId = classicCourseId;
                }

                public String getClassicCourseName() {
                    return classicCourseName;
                }

                public void setClassicCourseName(String classicCourseName) {
                    this.classicCourseName = classicCourseName;
                }

                public String getSubjectName() {
                    return subjectName;
                }

                public void setSubjectName(String subjectName) {
                    this.subjectName = subjectName;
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
            }
        }
    }
}
