/*
 * Immutable value used by VoiceAdapter, which shows strLength in each row and hands filePath and
 * strLength to its listener.
 */
package com.example.administrator.studentsclient.utils.audio;

/**
 * 一条本地录音：时长（毫秒）、显示用的时长文字和文件路径
 */
public class Voice {

    private long length;
    private String strLength;
    private String filePath;

    public Voice(long length, String strLength, String filePath) {
        this.length = length;
        this.strLength = strLength;
        this.filePath = filePath;
    }

    public long getLength() {
        return length;
    }

    public String getStrLength() {
        return strLength;
    }

    public String getFilePath() {
        return filePath;
    }
}
