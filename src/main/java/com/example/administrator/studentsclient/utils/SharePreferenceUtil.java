/*
 * Stores and reads the logged-in student's profile and app settings in Android SharedPreferences.
 * Most data goes to the private file "StudentClient"; the chosen teaching material and chapter go
 * to a separate file, "student_info". saveLoginMessage copies a PersonMessage's data into
 * "StudentClient" keys, the static getters each read one key back with a fixed default, and
 * clearMsg blanks most of those keys again. login and logout flip a separate "login_status" flag
 * that neither saveLoginMessage nor clearMsg touches. Every write ends in a synchronous commit(),
 * so the value is stored when the method returns, and methods without a Context argument use
 * MyApplication.getContext().
 */
package com.example.administrator.studentsclient.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.personal.PersonMessage;
import com.example.administrator.studentsclient.constant.Constants;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Holds no state of its own; each method reopens the preferences file by name, so every method
 * sees the same stored data, and a file name typed differently would silently give an empty file.
 */
public class SharePreferenceUtil {
    /**
     * 保存登陆信息
     */
    public static void saveLoginMessage(PersonMessage msg) {
        // Opens "StudentClient" through the application context, so the save works from any
        // component without an Activity.
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        // Each getter below reads one of these keys by the same literal name, so renaming a key
        // here without its getter makes that getter return its default.
        editor.putString("uid", msg.getData().getUid());
        editor.putInt("role", msg.getData().getRole());
        editor.putString("name", msg.getData().getName());
        editor.putString("userId", msg.getData().getUserId());
        // The plain password goes under "password", while getUserPassword reads "pwd", which only
        // setPassword writes.
        editor.putString("password", msg.getData().getPassword());
        editor.putInt("sex", msg.getData().getSex());
        editor.putString("birthday", msg.getData().getBirthday());
        editor.putString("phone", msg.getData().getPhone());
        editor.putString("qqId", msg.getData().getQqId());
        // String concatenation turns whatever getMicroblogId returns into a String, so a null
        // reference is stored as the text "null".
        editor.putString("microblogId", msg.getData().getMicroblogId() + "");
        editor.putString("openId", msg.getData().getOpenId());
        editor.putInt("deleteFlag", msg.getData().getDeleteFlag());
        editor.putInt("schoolTypeCode", msg.getData().getSchoolTypeCode());
        editor.putString("createUser", msg.getData().getCreateUser());
        editor.putLong("createTime", msg.getData().getCreateTime());
        editor.putString("updateUser", msg.getData().getCreateUser());
        editor.putString("schoolId", msg.getData().getSchoolId());
        editor.putString("schoolName", msg.getData().getSchoolName());
        editor.putString("gradeId", msg.getData().getGradeId());
        editor.putString("classId", msg.getData().getClassId());
        editor.putInt("studentType", msg.getData().getStudentType());
        editor.putString("studentTeacherId", msg.getData().getStudentTeacherId());
        editor.putString("huanxinUser", msg.getData().getHuanxinUser());
        editor.putString("huanxinPassword", msg.getData().getHuanxinPassword());
        editor.putString("mipush", msg.getData().getMipush());
        editor.putString("headimageurl", msg.getData().getHeadimageurl());
        editor.putString("className", msg.getData().getClassName());

        editor.putInt("vipGradeId", msg.getData().getVipGradeId());

        // Copying into a HashSet drops duplicates and loses order, e.g. ["t1", "t2", "t1"] is
        // stored as {"t1", "t2"}.
        Set<String> teachersUid = new HashSet<>();
        teachersUid.addAll(msg.getData().getTeacherUidList());
        editor.putStringSet("teacherUidList", teachersUid);
        // commit() writes synchronously on the calling thread; its boolean result is not checked
        // here.
        editor.commit();
    }

    /**
     * 保存存储信息
     */
    public static void putValue(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取存储的信息
     */
    public static String getValue(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        // Returns "" both when the key is absent and when it was stored as "".
        String value = sharedPreferences.getString(key, "");
        return value;
    }

    /**
     * Performs the same write as putValue to "StudentClient"; the two-argument setValue further
     * down writes to "student_info" instead.
     */
    public static void setValue(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * 获取学校Id
     */
    public static String getSchoolId() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        String schoolId = mySharedPreferences.getString("schoolId", "");
        return schoolId;
    }

    /**
     * 获取学生网校Id
     */
    public static String getStudentNo() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        String studentTeacherId = mySharedPreferences.getString("studentTeacherId", "");
        return studentTeacherId;
    }

    /**
     * 获取用户uid
     */
    public static String getUid() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        String uid = mySharedPreferences.getString("uid", "");
        return uid;
    }

    /**
     * 获取userId
     */
    public static String getUserId() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        String userId = mySharedPreferences.getString("userId", "");
        return userId;
    }

    /**
     * 获取密码password
     */
    public static String getUserPassword() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        // Reads "pwd", which holds the MD5Utils.md5Decode result stored by setPassword, not the
        // "password" key that saveLoginMessage writes.
        String password = mySharedPreferences.getString("pwd", "");
        return password;
    }

    /**
     * 获取用户name
     */
    public static String getName() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        String name = mySharedPreferences.getString("name", "");
        return name;
    }

    /**
     * 获取学校名称
     */
    public static String getSchoolName() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        String schoolName = mySharedPreferences.getString("schoolName", "");
        return schoolName;
    }

    /**
     * 获取手机号
     */
    public static String getTelphone() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        String phone = mySharedPreferences.getString("phone", "");
        return phone;
    }

    /**
     * 获取班级Id
     */
    public static String getClassId() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        String classId = mySharedPreferences.getString("classId", "");
        return classId;
    }

    /**
     * 获取班级名
     */
    public static String getClassName() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        String className = mySharedPreferences.getString("className", "");
        return className;
    }

    /**
     * 获取头像链接
     */
    public static String getHeadUrl() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        String headUrl = mySharedPreferences.getString("headimageurl", "");
        return headUrl;
    }

    /**
     * 获取年级标示
     */
    public static String getGradeId() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        // "01" is returned only when the key is missing; after clearMsg the key holds "", so "" is
        // returned.
        String gradeId = mySharedPreferences.getString("gradeId", "01");
        return gradeId;
    }

    /**
     * 获取科目标示
     */
    public static int getSujectId() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        // No method in this class writes "sujectId", so this returns Constants.SUBJECT_CHINESE_ID
        // unless an int has been stored under that key elsewhere.
        int sujectId = mySharedPreferences.getInt("sujectId", Constants.SUBJECT_CHINESE_ID);
        return sujectId;
    }

    public static String getCreateUser() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        String createUser = mySharedPreferences.getString("createUser", "");
        return createUser;
    }

    /**
     * 获取roomId
     */
    public static String getRoomId() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences
                ("StudentClient",
                        Activity.MODE_PRIVATE);
        // Nothing in this class writes "roomIdJR" except through the generic putValue or setValue,
        // and clearMsg does not reset it, so a value survives logout; otherwise "roomIdDefault" is
        // returned.
        String roomId = mySharedPreferences.getString("roomIdJR", "roomIdDefault");
        return roomId;
    }

    /**
     * 获取学生老师编号
     */
    public static String getStudentTeacherId() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences
                ("StudentClient",
                        Activity.MODE_PRIVATE);
        String studentTeacherId = mySharedPreferences.getString("studentTeacherId", "roomIdDefault");
        return studentTeacherId;
    }


    public static int getStudentType() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        // Returns 0 both before any login and after clearMsg, which stores 0 explicitly.
        int studentType = mySharedPreferences.getInt("studentType", 0);
        return studentType;
    }

    /**
     * 退出登录清出缓存信息
     */
    public static void clearMsg() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("uid", "");
        editor.putInt("role", 0);
        editor.putString("name", "");
        editor.putString("password", "");
        editor.putString("pwd", "");
        editor.putInt("sex", 0);
        editor.putString("birthday", "");
        editor.putString("phone", "");
        editor.putString("qqId", "");
        editor.putString("microblogId", "");
        editor.putString("openId", "");
        editor.putInt("deleteFlag", 0);
        editor.putInt("schoolTypeCode", 0);
        editor.putString("createUser", "");
        editor.putLong("createTime", 0);
        editor.putString("updateUser", "");
        editor.putString("studentTeacherId", "");
        editor.putString("schoolId", "");
        editor.putString("schoolName", "");
        editor.putString("gradeId", "");
        editor.putString("classId", "");
        editor.putInt("studentType", 0);
        editor.putString("huanxinUser", "");
        editor.putString("huanxinPassword", "");
        editor.putString("mipush", "");
        editor.putString("headimageurl", "");
        editor.putString("jrGradeNameJR", "");
        editor.putString("jrClassNameJR", "");
        editor.putString("className", "");
        // The set is removed rather than blanked, so getTeacherUidList then finds null and returns
        // an empty list.
        editor.remove("teacherUidList");
        editor.putInt("vipGradeId", 0);
        editor.commit();
    }

    /**
     * 获取学生对应老师uid列表
     *
     * @return teacherUidList
     */
    public static ArrayList<String> getTeacherUidList() {
        // Copies the stored set into a new list, because the Set returned by getStringSet must not
        // be modified by callers. The list's order follows the set's iteration order, not the
        // order the uids were saved in.
        ArrayList<String> uidList = new ArrayList<String>();
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        Set<String> teachersUid = mySharedPreferences.getStringSet("teacherUidList", null);
        // The set is null when saveLoginMessage has never run or clearMsg removed it; the method
        // then returns an empty list, never null.
        if (teachersUid != null) {
            for (Iterator it = teachersUid.iterator(); it.hasNext(); ) {
                String str = (String) it.next();
                uidList.add(str);
            }
        }
        return uidList;
    }

    /**
     * 获取环信user
     */
    public static String getHuanxinUser() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        String huanxinUser = mySharedPreferences.getString("huanxinUser", "");
        return huanxinUser;
    }


    /**
     * 获取环信password
     */
    public static String getHuanxinPassword() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        String huanxinPassword = mySharedPreferences.getString("huanxinPassword", "");
        return huanxinPassword;
    }

    /**
     * 获取推送Alias
     */
    public static String getMipush() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        String mipush = mySharedPreferences.getString("mipush", "");
        return mipush;
    }

    /**
     * 获取role
     */
    public static int getRool() {
        SharedPreferences mySharedPreferences = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        // Performs the same read as getRole; both return the "role" int, which is 0 when absent or
        // after clearMsg.
        int rool = mySharedPreferences.getInt("role", 0);
        return rool;
    }

    public static int getRole() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        return sp.getInt("role", 0);
    }

    /**
     * 获取登录状态
     */
    public static boolean isLogin() {
        // Only login and logout write this flag; saveLoginMessage and clearMsg leave it alone, so
        // the flag and the stored profile change independently of each other.
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("StudentClient", Activity.MODE_PRIVATE);
        return sp.getBoolean("login_status", false);
    }

    public static void login() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("StudentClient", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("login_status", true);
        editor.commit();
    }

    public static void logout() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("StudentClient", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("login_status", false);
        // putValue commits "isJrRoom" as "" in its own write before this editor commits the flag,
        // so the two changes are stored by two separate commits.
        putValue(MyApplication.getContext(), "isJrRoom", "");
        editor.commit();
    }

    public static void setPassword(Context context, String password) {
        // Stores the result of MD5Utils.md5Decode under "pwd", so getUserPassword returns that
        // stored result, not the text passed in.
        String passwo = MD5Utils.md5Decode(password);
        SharedPreferences sharedPreferences = context.getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("pwd", passwo);
        editor.commit();
    }

    /**
     * 保存环信在线课堂开关
     *
     * @param switch_status
     */
    public static void setHuanXinSwitch(int switch_status) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("huanxin_switch", switch_status);
        editor.commit();
    }

    /**
     * 获得环信在线课堂开关
     */
    public static int getHuanXinSwitch() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        // Returns 0 when the switch has never been saved.
        return sp.getInt("huanxin_switch", 0);
    }

    /**
     * 保存笔记本开关
     *
     * @param switch_status
     */
    public static void setNoteBookSwitch(int switch_status) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("note_switch", switch_status);
        editor.commit();
    }

    /**
     * 获得笔记本开关
     */
    public static int getNoteBookSwitch() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        // Unlike the classroom switch, which defaults to 0, this switch defaults to 1 when it has
        // never been saved.
        return sp.getInt("note_switch", 1);
    }

    public static int getVipGradeId() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        return sp.getInt("vipGradeId", 0);
    }

    /**
     * 获得学校类别
     */
    public static int getSchoolTypeCode() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("StudentClient",
                Activity.MODE_PRIVATE);
        return sp.getInt("schoolTypeCode", 0);
    }

    /**
     * Writes to "student_info", a file separate from "StudentClient". The chapter and material
     * getters below read what is stored here under "material", "chapter", "chapterName" or "tId";
     * getValue does not read this file.
     */
    public static void setValue(String key, String value) {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("student_info", Activity
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getChapterId() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("student_info", Activity
                .MODE_PRIVATE);
        return sharedPreferences.getString("chapter", "");
    }

    public static String getChapterTid() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("student_info", Activity
                .MODE_PRIVATE);
        return sharedPreferences.getString("tId", "");
    }

    public static String getChapterName() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("student_info", Activity
                .MODE_PRIVATE);
        return sharedPreferences.getString("chapterName", "");
    }

    public static String getMaterialId() {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("student_info", Activity
                .MODE_PRIVATE);
        return sharedPreferences.getString("material", "");
    }

    /**
     * Writes all four keys through one editor and one commit, so the getters above do not see a
     * material from one call next to a chapter from another.
     */
    public static void setMaterialChapterId(String material, String chapter, String chapterName, String tId) {
        SharedPreferences sharedPreferences = MyApplication.getContext().getSharedPreferences("student_info", Activity
                .MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("material", material);
        editor.putString("chapter", chapter);
        editor.putString("chapterName", chapterName);
        editor.putString("tId", tId);
        editor.commit();
    }
}
