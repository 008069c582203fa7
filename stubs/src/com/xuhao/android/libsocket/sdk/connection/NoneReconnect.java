// Stand-in for OkSocket's NoneReconnect: a connection that ended stays closed.
package com.xuhao.android.libsocket.sdk.connection;

public class NoneReconnect extends AbsReconnectionManager {
    @Override
    public void onDisconnected(IConnectionManager manager, Exception e) {
    }
}
