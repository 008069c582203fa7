package com.example.administrator.studentsclient.testutil;

import com.example.administrator.studentsclient.bean.personal.PersonMessage;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.google.gson.Gson;

/**
 * A logged-in student 张三 (studentTeacherId s01, class c1, grade g1), saved the way the login saves it.
 */
public class Student {
    public static void login() {
        SharePreferenceUtil.saveLoginMessage(new Gson().fromJson("{\"data\":{\"name\":\"张三\",\"studentTeacherId\":\"s01\","
                + "\"schoolId\":\"sc1\",\"gradeId\":\"g1\",\"classId\":\"c1\",\"studentType\":1,\"teacherUidList\":[]}}", PersonMessage.class));
        SharePreferenceUtil.login();
    }
}
