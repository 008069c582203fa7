/*
 * Models a reply listing resource types as id and name pairs, with meta reporting status. The data
 * list is held as given and stays null until setData runs. Nothing here sorts or filters it.
 */
package com.example.administrator.studentsclient.bean.resource;

import java.util.List;

/**
 * Resource types (资源类型) of the platform.
 */
public class ResourceTypeBean {
    private MetaBean meta;
    /**
     * data is a List directly, not an object wrapping a list, so getData gives the entries at
     * once.
     */
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public void setMeta(MetaBean meta) {
        this.meta = meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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
         * Has the same field name and String type as resourceTypeId in PersonalSpaceLocalBean, so
         * values from the two can be matched with equals.
         */
        private String resourceTypeId;
        private String resourceTypeName;

        public String getResourceTypeId() {
            return resourceTypeId;
        }

        public void setResourceTypeId(String resourceTypeId) {
            this.resourceTypeId = resourceTypeId;
        }

        public String getResourceTypeName() {
            return resourceTypeName;
        }

        public void setResourceTypeName(String resourceTypeName) {
            this.resourceTypeName = resourceTypeName;
        }
    }
}
