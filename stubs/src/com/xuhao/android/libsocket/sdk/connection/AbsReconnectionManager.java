// Stand-in for OkSocket's AbsReconnectionManager: what a connection does after it ends.
package com.xuhao.android.libsocket.sdk.connection;

public abstract class AbsReconnectionManager {
    /** e is null when disconnect() ended the connection. */
    public abstract void onDisconnected(IConnectionManager manager, Exception e);
}
