/*
 * Models a response made of a meta block and a data block that holds a page count and the list of
 * comment entries. The page count and the list are set separately, so nothing keeps them
 * consistent, and pages reads 0 when absent, which a caller cannot tell apart from a real 0. Each
 * entry carries the commenter's name, an avatar address, the comment text, a creation time and a
 * delete flag.
 */
package com.example.administrator.studentsclient.bean.resource;

import java.util.List;

/**
 * A page of comments on a resource.
 */
public class CommentBean {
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
     * This MetaBean is its own type, separate from the nested classes of the same name in sibling
     * beans; success reads false until set.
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

    public static class DataBean {
        /**
         * pages does not depend on list.size(); for example, a list of 10 entries may arrive with
         * pages set to 3, and the class stores both values as given.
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
            private String name;
            private String headUrl;
            private String commentContent;
            /**
             * createTime is a long whose unit is not fixed in this class; it reads 0 when absent.
             */
            private long createTime;
            /**
             * deleteFlag is an int code, not a boolean, and defaults to 0; nothing in this class
             * filters entries by it.
             */
            private int deleteFlag;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(int deleteFlag) {
                this.deleteFlag = deleteFlag;
            }
        }
    }
}
