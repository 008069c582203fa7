/*
 * Holds one LOCAL_MIRCOCLASS_LIB row: a nullable Long key that the DAO sets after insert, and a
 * primitive int id that starts at 0 in the no-arg form.
 */
package com.example.administrator.studentsclient.dao;

/**
 * A micro class of the local library, kept by its int id.
 */
public class LocalMircoclassLib {
    private Long id;
    private int mircoclassId;

    public LocalMircoclassLib(Long id,
            int mircoclassId) {
        this.id = id;
        this.mircoclassId = mircoclassId;
    }

    public LocalMircoclassLib() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public int getMircoclassId() {
        return this.mircoclassId;
    }
    public void setMircoclassId(int mircoclassId) {
        this.mircoclassId = mircoclassId;
    }

}
