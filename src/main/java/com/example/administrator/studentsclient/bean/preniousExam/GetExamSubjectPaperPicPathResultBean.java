/*
 * Models a full response envelope: a MetaBean with a success flag and message, a list of DataBean
 * records, and a list of validation errors. A caller reads getMeta().isSuccess() first and only
 * then walks getData(), because with a false flag the data list may be null or empty. Both nested
 * classes are static, so they can be created without an outer instance; each field is set and
 * returned as is.
 */
package com.example.administrator.studentsclient.bean.preniousExam;

import java.util.List;

public class GetExamSubjectPaperPicPathResultBean {

    /**
     * Null if the envelope came without a meta block; isSuccess cannot be called on it until that
     * is checked.
     */
    private MetaBean meta;
    /**
     * One DataBean per record; null when the response carries no data key, which differs from an
     * empty list.
     */
    private List<DataBean> data;
    /**
     * Typed as List<?>, so its elements can be read only as Object and nothing but null can be
     * added through this reference.
     */
    private List<?> validateErrorList;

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

    public List<?> getValidateErrorList() {
        return validateErrorList;
    }

    public void setValidateErrorList(List<?> validateErrorList) {
        this.validateErrorList = validateErrorList;
    }

    /**
     * Status part of the envelope; the sample above shows message "successful" next to success
     * true.
     */
    public static class MetaBean {
        /**
         * message : successful
         * success : true
         */


        private String message;
        /**
         * A primitive boolean, so a missing value reads false and looks the same as an explicit
         * failure.
         */
        private boolean success;

        /**
         * Named isSuccess rather than getSuccess, following the bean convention for boolean
         * getters.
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
     * One record with scores, positions, a picture path and bookkeeping fields; all numbers are
     * primitives, so absent values read 0 or 0.0 instead of null.
     */
    public static class DataBean {
        private String recordid;
        private String ksh;
        private String xsxjh;
        /**
         * An int here, while the standalone GetExamSubjectPaperPicPathResultDataBean keeps xkdm as
         * a String and ksh as an int where this class keeps ksh as a String.
         */
        private int xkdm;
        private String xkmc;
        /**
         * The three score values are doubles, where the standalone bean keeps kskmfs as a String.
         */
        private double kskmfs;
        private double kskmnjpjf;
        private double kskmbjpjf;
        private double classRankingPercent;
        private String paperPicPath;
        private int synchronousState;
        private String operationMark;
        private int schoolId;
        private int deleteFlag;
        private String createUser;
        /**
         * The create and update times are longs, wide enough for values beyond the int range.
         */
        private long createTime;
        private String updateUser;
        private long updateTime;

        /**
         * njpm and bjpm are ints, while njpmqs and bjpmqs are Strings, so the pairs have to be
         * read separately.
         */
        private int njpm;
        private String njpmqs;
        private int bjpm;
        private String bjpmqs;

        /**
         * Primitive ints default to 0, so an unset status cannot be told apart from a status whose
         * code is 0.
         */
        private int rankStatusClass;
        private int rankStatusGrade;
        private double scorePercent;


        public String getRecordid() {
            return recordid;
        }

        public void setRecordid(String recordid) {
            this.recordid = recordid;
        }

        public String getKsh() {
            return ksh;
        }

        public void setKsh(String ksh) {
            this.ksh = ksh;
        }

        public String getXsxjh() {
            return xsxjh;
        }

        public void setXsxjh(String xsxjh) {
            this.xsxjh = xsxjh;
        }

        public int getXkdm() {
            return xkdm;
        }

        public void setXkdm(int xkdm) {
            this.xkdm = xkdm;
        }

        public String getXkmc() {
            return xkmc;
        }

        public void setXkmc(String xkmc) {
            this.xkmc = xkmc;
        }

        public double getKskmfs() {
            return kskmfs;
        }

        public void setKskmfs(double kskmfs) {
            this.kskmfs = kskmfs;
        }

        public double getKskmnjpjf() {
            return kskmnjpjf;
        }

        public void setKskmnjpjf(double kskmnjpjf) {
            this.kskmnjpjf = kskmnjpjf;
        }

        public double getKskmbjpjf() {
            return kskmbjpjf;
        }

        public void setKskmbjpjf(double kskmbjpjf) {
            this.kskmbjpjf = kskmbjpjf;
        }

        public int getNjpm() {
            return njpm;
        }

        public void setNjpm(int njpm) {
            this.njpm = njpm;
        }

        public String getNjpmqs() {
            return njpmqs;
        }

        public void setNjpmqs(String njpmqs) {
            this.njpmqs = njpmqs;
        }

        public int getBjpm() {
            return bjpm;
        }

        public void setBjpm(int bjpm) {
            this.bjpm = bjpm;
        }

        public String getBjpmqs() {
            return bjpmqs;
        }

        public void setBjpmqs(String bjpmqs) {
            this.bjpmqs = bjpmqs;
        }

        public int getRankStatusClass() {
            return rankStatusClass;
        }

        public void setRankStatusClass(int rankStatusClass) {
            this.rankStatusClass = rankStatusClass;
        }

        public int getRankStatusGrade() {
            return rankStatusGrade;
        }

        public void setRankStatusGrade(int rankStatusGrade) {
            this.rankStatusGrade = rankStatusGrade;
        }

        public double getScorePercent() {
            return scorePercent;
        }

        public void setScorePercent(double scorePercent) {
            this.scorePercent = scorePercent;
        }

        public double getClassRankingPercent() {
            return classRankingPercent;
        }

        public void setClassRankingPercent(double classRankingPercent) {
            this.classRankingPercent = classRankingPercent;
        }

        public String getPaperPicPath() {
            return paperPicPath;
        }

        public void setPaperPicPath(String paperPicPath) {
            this.paperPicPath = paperPicPath;
        }

        public int getSynchronousState() {
            return synchronousState;
        }

        public void setSynchronousState(int synchronousState) {
            this.synchronousState = synchronousState;
        }

        public String getOperationMark() {
            return operationMark;
        }

        public void setOperationMark(String operationMark) {
            this.operationMark = operationMark;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(int deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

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

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
