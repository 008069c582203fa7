/*
 * A button that is visible only while recording. startRecord creates a timestamped AMR file in an
 * audio folder under FileUtil.getRootPath, starts a microphone MediaRecorder and shows the button.
 * Tapping the button calls stopRecord, which stops, hides the button and passes the length in
 * milliseconds, its mm:ss text and the path to the listener. A non-null recorder is the recording
 * state, and each failure path releases it and sets it to null.
 */
package com.example.administrator.studentsclient.utils.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * 录音按钮：startRecord开始录音（amr文件），录音中点击按钮结束，结束后把时长和文件交给监听
 */
public class RecordVoiceButton extends AppCompatButton implements View.OnClickListener {

    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private EnRecordVoiceListener listener;

    public RecordVoiceButton(Context context) {
        this(context, null);
    }

    public RecordVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
        // Because it starts hidden, the only tap it can receive is the stop tap during a
        // recording.
        setVisibility(GONE);
    }

    public void setEnrecordVoiceListener(EnRecordVoiceListener listener) {
        this.listener = listener;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /**
     * 开始录音；已在录音时不做任何事
     */
    public void startRecord() {
        if (recorder != null) {
            return;
        }
        File dir = new File(FileUtil.getRootPath(), "audio");
        dir.mkdirs();
        filePath = new File(dir, "rec_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, output format, encoder, file, then prepare
            // and start. A call out of order throws, and the catch below handles it.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            ToastUtil.showText(UiUtil.getString(R.string.record_fail));
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        setText(R.string.recording_click_to_stop);
        setVisibility(VISIBLE);
    }

    /**
     * 结束录音，把录音交给监听
     */
    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        // Measured before stop, so the reported length does not include the time stop takes.
        long length = SystemClock.elapsedRealtime() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 录音太短时没有数据
            recorder.release();
            recorder = null;
            setVisibility(GONE);
            // The failed clip is removed so it does not stay in the audio folder.
            new File(filePath).delete();
            ToastUtil.showText(UiUtil.getString(R.string.record_fail));
            return;
        }
        recorder.release();
        recorder = null;
        setVisibility(GONE);
        if (listener != null) {
            // Only a successful recording reaches the listener. If no listener is set, the file
            // stays on disk and is not reported.
            listener.onFinishRecord(length, formatLength(length), filePath);
        }
    }

    /**
     * 时长文字，如 65000 毫秒为 "01:05"
     */
    public static String formatLength(long length) {
        long seconds = length / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onClick(View v) {
        stopRecord();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window during a recording releases the recorder without calling stop, so no
        // listener call follows.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDetachedFromWindow();
    }

    public interface EnRecordVoiceListener {
        void onFinishRecord(long length, String strLength, String filePath);
    }
}
