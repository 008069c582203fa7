/*
 * Holds the fields for recording a resource visit: resource type and ID, student number, school
 * and the creating and updating users. It has setters only. resourceType stays 0 if never set, and
 * the Strings stay null.
 */
package com.example.administrator.studentsclient.http;

/**
 * 记录资源访问请求参数
 */
public class ResPostParams {

    private int resourceType;
    private String resourceId;
    private String createUser;
    private String studentNo;
    private String schoolId;
    private String updateUser;

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }
}
