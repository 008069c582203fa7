/*
 * Models the personal profile returned at login. Unlike the other result types it does not extend
 * ResultBean. Instead MetaBean reports success and a message, and DataBean carries the user's
 * account, school, class, messaging and membership details. The outer class and both nested types
 * have getters only, so their private fields are set by reflection and are read-only to the rest
 * of the code.
 */
package com.example.administrator.studentsclient.bean.personal;

import java.util.List;

/**
 * 登录返回的个人信息
 */
public class PersonMessage {
    /**
     * getMeta returns this reference unchecked, so callers reading isSuccess must handle a null
     * meta.
     */
    private MetaBean meta;
    private DataBean data;

    public MetaBean getMeta() {
        return meta;
    }

    public DataBean getData() {
        return data;
    }

    public static class MetaBean {
        /**
         * A primitive boolean, so an unassigned success reads as false.
         */
        private boolean success;
        private String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    public static class DataBean {
        private String uid;
        /**
         * role, sex, deleteFlag and the other int fields read as 0 when unassigned; their codes
         * are not defined in this class.
         */
        private int role;
        private String name;
        private String userId;
        private String password;
        private int sex;
        private String birthday;
        private String phone;
        private String qqId;
        private String microblogId;
        private String openId;
        private int deleteFlag;
        private int schoolTypeCode;
        private String createUser;
        /**
         * createTime is held as a long while birthday is a String, so the two are read and
         * formatted differently.
         */
        private long createTime;
        private String schoolId;
        private String schoolName;
        private String gradeId;
        private String classId;
        private String className;
        private int studentType;
        /**
         * A single String id, while teacherUidList below holds several uids; the two are stored
         * independently.
         */
        private String studentTeacherId;
        private String huanxinUser;
        private String huanxinPassword;
        private int huanxinSwitch;
        private int noteSwitch;
        private String mipush;
        private String headimageurl;
        private int vipGradeId;
        /**
         * vipFlag is a String while vipGradeId is an int, so tests on vipFlag compare text rather
         * than numbers.
         */
        private String vipFlag;
        /**
         * May be null rather than empty; getTeacherUidList returns the stored list itself.
         */
        private List<String> teacherUidList;

        public String getUid() {
            return uid;
        }

        public int getRole() {
            return role;
        }

        public String getName() {
            return name;
        }

        public String getUserId() {
            return userId;
        }

        public String getPassword() {
            return password;
        }

        public int getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getPhone() {
            return phone;
        }

        public String getQqId() {
            return qqId;
        }

        public String getMicroblogId() {
            return microblogId;
        }

        public String getOpenId() {
            return openId;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public int getSchoolTypeCode() {
            return schoolTypeCode;
        }

        public String getCreateUser() {
            return createUser;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getGradeId() {
            return gradeId;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getStudentType() {
            return studentType;
        }

        public String getStudentTeacherId() {
            return studentTeacherId;
        }

        public String getHuanxinUser() {
            return huanxinUser;
        }

        public String getHuanxinPassword() {
            return huanxinPassword;
        }

        public int getHuanxinSwitch() {
            return huanxinSwitch;
        }

        public int getNoteSwitch() {
            return noteSwitch;
        }

        public String getMipush() {
            return mipush;
        }

        public String getHeadimageurl() {
            return headimageurl;
        }

        public int getVipGradeId() {
            return vipGradeId;
        }

        public String getVipFlag() {
            return vipFlag;
        }

        public List<String> getTeacherUidList() {
            return teacherUidList;
        }
    }
}
