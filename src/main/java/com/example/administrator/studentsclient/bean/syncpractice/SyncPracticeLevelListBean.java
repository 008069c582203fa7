/*
 * Holds one level entry with an int id, a name and an unlock flag, set and changed only through
 * setters.
 */
package com.example.administrator.studentsclient.bean.syncpractice;

/**
 * 同步练习的闯关等级（本地数据）
 */
public class SyncPracticeLevelListBean {
    private int levelId;
    private String levelName;
    /**
     * Defaults to false, so a new entry stays locked until setUnlock(true) is called.
     */
    private boolean unlock;

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }
}
