/*
 * Carries a response payload whose data object groups two lists: subject records, each with a
 * numeric id, a name and six loosely typed fields, and item records with string type, value and
 * English text plus an int flag. The class adds only a data field to what it inherits from
 * ResultBean. Every member here is a plain accessor, so whatever fills the fields decides their
 * contents, and nothing is checked or converted.
 */
package com.example.administrator.studentsclient.bean.common;

import java.util.List;

/**
 * 错题科目
 */

public class ErrorSubjectBean extends ResultBean {

    /**
     * Null until setData is called, so callers chaining getData().getSubjectInfo() must check it
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pure container for the two lists; no logic here links a subject record to an item record, so
     * any match between them is made by the caller.
     */
    public static class DataBean {
        private List<SubjectInfoBean> subjectInfo;
        private List<SeriousBean> serious;

        /**
         * Returns the stored list itself rather than a copy, so a caller that adds or removes
         * entries changes this bean's contents; an unset list comes back as null, not empty.
         */
        public List<SubjectInfoBean> getSubjectInfo() {
            return subjectInfo;
        }

        public void setSubjectInfo(List<SubjectInfoBean> subjectInfo) {
            this.subjectInfo = subjectInfo;
        }

        public List<SeriousBean> getSerious() {
            return serious;
        }

        public void setSerious(List<SeriousBean> serious) {
            this.serious = serious;
        }

        public static class SubjectInfoBean {

            /**
             * Declared as Object, so any value type can be stored; readers must test the runtime
             * type before casting, and an absent value reads as null.
             */
            private Object ksh;
            private Object ksmc;
            private Object examId;
            private Object xsxjh;
            /**
             * A primitive int, so a record whose id was never set reports 0 rather than null, and
             * that 0 cannot be told apart from a real id of 0.
             */
            private int subjectId;
            private String subjectName;
            private Object zyh;
            private Object zymc;

            public Object getKsh() {
                return ksh;
            }

            public void setKsh(Object ksh) {
                this.ksh = ksh;
            }

            public Object getKsmc() {
                return ksmc;
            }

            public void setKsmc(Object ksmc) {
                this.ksmc = ksmc;
            }

            public Object getExamId() {
                return examId;
            }

            public void setExamId(Object examId) {
                this.examId = examId;
            }

            public Object getXsxjh() {
                return xsxjh;
            }

            public void setXsxjh(Object xsxjh) {
                this.xsxjh = xsxjh;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public Object getZyh() {
                return zyh;
            }

            public void setZyh(Object zyh) {
                this.zyh = zyh;
            }

            public Object getZymc() {
                return zymc;
            }

            public void setZymc(Object zymc) {
                this.zymc = zymc;
            }
        }



        /**
         * Item record with string id, type and value fields, four Object fields and an int flag;
         * like SubjectInfoBean it only stores what its setters receive.
         */
        public static class SeriousBean {
            private String id;
            private String itemType;
            private String itemValue;
            /**
             * These Object fields take values of any type; nothing here narrows them, so code that
             * reads them must check for null and for the expected type.
             */
            private Object sequence;
            private Object abbreviate;
            private Object specialRoleFlag;
            private String commonEnglish;
            /**
             * Primitive int defaulting to 0 when unset; no code here interprets its values, so
             * filtering on it is left to callers.
             */
            private int delFlag;
            private Object extra1;
            private Object extra2;
            private Object extra3;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getItemType() {
                return itemType;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public String getItemValue() {
                return itemValue;
            }

            public void setItemValue(String itemValue) {
                this.itemValue = itemValue;
            }

            public Object getSequence() {
                return sequence;
            }

            public void setSequence(Object sequence) {
                this.sequence = sequence;
            }

            public Object getAbbreviate() {
                return abbreviate;
            }

            public void setAbbreviate(Object abbreviate) {
                this.abbreviate = abbreviate;
            }

            public Object getSpecialRoleFlag() {
                return specialRoleFlag;
            }

            public void setSpecialRoleFlag(Object specialRoleFlag) {
                this.specialRoleFlag = specialRoleFlag;
            }

            public String getCommonEnglish() {
                return commonEnglish;
            }

            public void setCommonEnglish(String commonEnglish) {
                this.commonEnglish = commonEnglish;
            }

            public int getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(int delFlag) {
                this.delFlag = delFlag;
            }

            public Object getExtra1() {
                return extra1;
            }

            public void setExtra1(Object extra1) {
                this.extra1 = extra1;
            }

            public Object getExtra2() {
                return extra2;
            }

            public void setExtra2(Object extra2) {
                this.extra2 = extra2;
            }

            public Object getExtra3() {
                return extra3;
            }

            public void setExtra3(Object extra3) {
                this.extra3 = extra3;
            }
        }
    }
}
