/*
 * A plain holder pairing an audio file name with its length, both as Strings; unlike the other
 * beans, it does not extend ResultBean.
 */
package com.example.administrator.studentsclient.bean.hometask;

/**
 * 提交音频任务时的音频信息
 */
public class AudioInfoBean {

    private String fileName;
    private String audioLength;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(String audioLength) {
        this.audioLength = audioLength;
    }
}
