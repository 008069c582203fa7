/*
 * Pairs a measured row height with a flag that marks the height as final.
 */
package com.example.administrator.studentsclient.bean.parentstudy;

/**
 * 列表中一行量得的高度；finish 表示这一行的内容（网页、图片）已加载完、高度不会再变
 */
public class MesureMapBean {
    /**
     * This field is final, so a new height needs a new object; only the finish flag can change
     * after construction.
     */
    private final int height;
    private boolean finish;

    public MesureMapBean(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
