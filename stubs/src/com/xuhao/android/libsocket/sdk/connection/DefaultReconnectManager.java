// Stand-in for OkSocket's default reconnection: a connection that ended with an error connects again 3 s later.
package com.xuhao.android.libsocket.sdk.connection;

import android.os.Handler;
import android.os.Looper;

public class DefaultReconnectManager extends AbsReconnectionManager {
    @Override
    public void onDisconnected(final IConnectionManager manager, Exception e) {
        if (e != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    manager.connect();
                }
            }, 3000);
        }
    }
}
