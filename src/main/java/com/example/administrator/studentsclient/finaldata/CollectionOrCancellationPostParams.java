/*
 * Holds the request fields for collecting or uncollecting a resource: five private String fields,
 * each set by its own setter and never read back by this class, so any field left unset stays
 * null.
 */
package com.example.administrator.studentsclient.finaldata;

/**
 * 收藏、取消收藏请求参数
 */
public class CollectionOrCancellationPostParams {

    private String resourceId;
    private String schoolId;
    private String createUser;
    private String updateUser;
    private String role;

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
