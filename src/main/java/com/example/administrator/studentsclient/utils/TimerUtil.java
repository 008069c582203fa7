package com.example.administrator.studentsclient.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Locale;

/**
 * 答题计时：每秒把已用秒数加一并以"分:秒"显示在给定的TextView上
 */
public class TimerUtil {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 已用时间（秒）
     */
    private int recLen;
    private TextView timeTv;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            recLen++;
            if (timeTv != null) {
                timeTv.setText(getFormatMS(recLen));
            }
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * 从当前已用时间开始计时；再次调用时重新开始计时而不重复计数
     */
    public void beginTimer(TextView timeTv) {
        this.timeTv = timeTv;
        handler.removeCallbacks(tick);
        timeTv.setText(getFormatMS(recLen));
        handler.postDelayed(tick, 1000);
    }

    public int getRecLen() {
        return recLen;
    }

    public void setRecLen(int recLen) {
        this.recLen = recLen;
    }

    /**
     * 秒数格式化为"分:秒"，如 125 为 "02:05"
     */
    public String getFormatMS(int seconds) {
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void removeCallbacks() {
        handler.removeCallbacks(tick);
    }
}
