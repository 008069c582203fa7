// Stand-in for OkSocket's PulseManager: sends the heartbeat at the options' pulse frequency while connected.
// Each pulse sent must be answered by feed(); after 5 unanswered pulses the connection is dropped with an error.
package com.xuhao.android.libsocket.sdk.connection;

import android.os.Handler;
import android.os.Looper;

import com.xuhao.android.libsocket.sdk.bean.IPulseSendable;

import java.io.IOException;

public class PulseManager {
    private static final int MAX_UNFED = 5;
    private final SocketConnection connection;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IPulseSendable sendable;
    private int unfed;
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            trigger();
            handler.postDelayed(this, connection.getOption().getPulseFrequency());
        }
    };

    PulseManager(SocketConnection connection) {
        this.connection = connection;
    }

    public PulseManager setPulseSendable(IPulseSendable sendable) {
        this.sendable = sendable;
        return this;
    }

    /** Starts the heartbeat: one pulse now, then one per pulse frequency. */
    public void pulse() {
        stop();
        unfed = 0;
        handler.post(beat);
    }

    /** Sends one pulse now. */
    public void trigger() {
        if (sendable == null || !connection.isConnect()) {
            return;
        }
        if (unfed >= MAX_UNFED) {
            stop();
            connection.drop(new IOException("no answer to " + unfed + " pulses"));
            return;
        }
        unfed++;
        connection.send(sendable);
    }

    /** Marks the last pulse as answered. */
    public void feed() {
        unfed = 0;
    }

    void stop() {
        handler.removeCallbacks(beat);
    }
}
