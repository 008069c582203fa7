/*
 * Counts elapsed seconds on the main thread. beginTimer shows the current count at once, then the
 * tick adds one each second and reposts itself until removeCallbacks is called. Calling setRecLen
 * before beginTimer resumes from a saved count.
 */
package com.example.administrator.studentsclient.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Locale;

/**
 * 答题计时器：每秒把已用秒数加一，并以“分:秒”显示在给定的 TextView 上。
 */
public class TimerUtil {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int recLen;
    private TextView textView;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            recLen++;
            textView.setText(getFormatMS(recLen));
            handler.postDelayed(this, 1000);
        }
    };

    public void beginTimer(TextView textView) {
        this.textView = textView;
        // Removing the pending tick first stops a repeated beginTimer from running two ticks,
        // which would count two seconds every second.
        handler.removeCallbacks(tick);
        textView.setText(getFormatMS(recLen));
        handler.postDelayed(tick, 1000);
    }

    public void removeCallbacks() {
        handler.removeCallbacks(tick);
    }

    public int getRecLen() {
        return recLen;
    }

    public void setRecLen(int recLen) {
        this.recLen = recLen;
    }

    /** 秒数转为 mm:ss，例如 75 -> 01:15 */
    public String getFormatMS(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
