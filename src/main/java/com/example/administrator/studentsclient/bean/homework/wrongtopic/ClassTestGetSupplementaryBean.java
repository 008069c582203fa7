/*
 * Wraps a list of entries next to the inherited ResultBean members; each entry carries an id and
 * supplementaryName as strings and eight more values typed as Object, and the class only stores
 * and returns what it is given.
 */
package com.example.administrator.studentsclient.bean.homework.wrongtopic;

import com.example.administrator.studentsclient.bean.common.ResultBean;

import java.util.List;

public class ClassTestGetSupplementaryBean extends ResultBean {


    /**
     * Null until setData is called; a missing list and an empty list are different states, so a
     * caller iterating it should check for null first.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Entry type for the data list; it does no validation, so any of its fields may be null.
     */
    public static class DataBean {

        private String id;
        /**
         * These eight fields are declared as Object, so they can hold a value of any type; code
         * that reads them must test the runtime type or cast, and a wrong cast fails with
         * ClassCastException at the caller, not here.
         */
        private Object supplementaryVolumeId;
        private Object supplementaryVolumeName;
        private Object schoolYear;
        private Object schoolType;
        private Object subjectId;
        private Object schoolId;
        private Object schoolTypeCode;
        private Object role;
        /**
         * One of only two String-typed fields in the entry, with id, so it can be read without a
         * cast.
         */
        private String supplementaryName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getSupplementaryVolumeId() {
            return supplementaryVolumeId;
        }

        public void setSupplementaryVolumeId(Object supplementaryVolumeId) {
            this.supplementaryVolumeId = supplementaryVolumeId;
        }

        public Object getSupplementaryVolumeName() {
            return supplementaryVolumeName;
        }

        public void setSupplementaryVolumeName(Object supplementaryVolumeName) {
            this.supplementaryVolumeName = supplementaryVolumeName;
        }

        public Object getSchoolYear() {
            return schoolYear;
        }

        public void setSchoolYear(Object schoolYear) {
            this.schoolYear = schoolYear;
        }

        public Object getSchoolType() {
            return schoolType;
        }

        public void setSchoolType(Object schoolType) {
            this.schoolType = schoolType;
        }

        public Object getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(Object subjectId) {
            this.subjectId = subjectId;
        }

        public Object getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(Object schoolId) {
            this.schoolId = schoolId;
        }

        public Object getSchoolTypeCode() {
            return schoolTypeCode;
        }

        public void setSchoolTypeCode(Object schoolTypeCode) {
            this.schoolTypeCode = schoolTypeCode;
        }

        public Object getRole() {
            return role;
        }

        public void setRole(Object role) {
            this.role = role;
        }

        public String getSupplementaryName() {
            return supplementaryName;
        }

        public void setSupplementaryName(String supplementaryName) {
            this.supplementaryName = supplementaryName;
        }
    }
}
