// Stand-in for OkSocket's ConnectionInfo: the host and port a connection goes to.
package com.xuhao.android.libsocket.sdk;

public class ConnectionInfo {
    private final String ip;
    private final int port;

    public ConnectionInfo(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public String getIp() {
        return ip;
    }

    public int getPort() {
        return port;
    }
}
