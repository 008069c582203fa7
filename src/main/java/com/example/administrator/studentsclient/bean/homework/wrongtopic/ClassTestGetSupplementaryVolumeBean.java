/*
 * Wraps a list of DataBean, each a supplementary volume with a String id and a display name. Both
 * fields have a getter and a setter.
 */
package com.example.administrator.studentsclient.bean.homework.wrongtopic;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/** 教辅的分册列表 */
public class ClassTestGetSupplementaryVolumeBean extends ResultBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Here data is the List itself, not an object holding a list as in ExamWrongBean, so there is
     * no getList step. getData returns null when unset.
     */
    public static class DataBean {
        private String id;
        private String supplementaryVolumeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSupplementaryVolumeName() {
            return supplementaryVolumeName;
        }

        public void setSupplementaryVolumeName(String supplementaryVolumeName) {
            this.supplementaryVolumeName = supplementaryVolumeName;
        }

    }
}
