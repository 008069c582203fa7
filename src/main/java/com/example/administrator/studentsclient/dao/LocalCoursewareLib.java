/*
 * Holds one LOCAL_COURSEWARE_LIB row: a nullable Long key that the DAO fills after insert, and a
 * primitive int courseware id that starts at 0 in the no-arg form.
 */
package com.example.administrator.studentsclient.dao;

/**
 * A courseware of the local library, kept by its int id.
 */
public class LocalCoursewareLib {
    private Long id;
    private int coursewareId;

    public LocalCoursewareLib(Long id,
            int coursewareId) {
        this.id = id;
        this.coursewareId = coursewareId;
    }

    public LocalCoursewareLib() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public int getCoursewareId() {
        return this.coursewareId;
    }
    public void setCoursewareId(int coursewareId) {
        this.coursewareId = coursewareId;
    }

}
