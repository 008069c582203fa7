/*
 * Android service that only writes log lines when it is created or bound; onBind returns null, so
 * a binding client gets no interface to call.
 */
package com.example.administrator.studentsclient.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

public class SocketListenerService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("SocketListener", "onCreate");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.i("SocketListener", "onCreate");
        return null;
    }


}
