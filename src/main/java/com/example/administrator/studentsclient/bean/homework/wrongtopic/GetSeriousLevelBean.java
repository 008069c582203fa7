/*
 * Describes the bands of score-loss rate as a list, each band with a label and a lower and an
 * upper bound.
 */
package com.example.administrator.studentsclient.bean.homework.wrongtopic;

import com.example.administrator.studentsclient.bean.common.ResultBean;
import java.util.List;

/** 失分率档位 */
public class GetSeriousLevelBean extends ResultBean {
    /**
     * A list rather than one object: each element is one band, kept in the order set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String seriousLevelInfo;
        /**
         * Both bounds are strings, so comparing a rate against them needs parsing first. Whether
         * either end of a band is inclusive is not decided here.
         */
        private String seriousMin;
        private String seriousMax;

        public String getSeriousLevelInfo() {
            return seriousLevelInfo;
        }

        public void setSeriousLevelInfo(String seriousLevelInfo) {
            this.seriousLevelInfo = seriousLevelInfo;
        }

        public String getSeriousMin() {
            return seriousMin;
        }

        public void setSeriousMin(String seriousMin) {
            this.seriousMin = seriousMin;
        }

        public String getSeriousMax() {
            return seriousMax;
        }

        public void setSeriousMax(String seriousMax) {
            this.seriousMax = seriousMax;
        }

    }
}
