// Stand-in for OkSocket's entry point: opens a connection manager for a host and port.
package com.xuhao.android.libsocket.sdk;

import com.xuhao.android.libsocket.sdk.connection.IConnectionManager;
import com.xuhao.android.libsocket.sdk.connection.SocketConnection;

public class OkSocket {
    public static IConnectionManager open(ConnectionInfo info) {
        return new SocketConnection(info);
    }
}
