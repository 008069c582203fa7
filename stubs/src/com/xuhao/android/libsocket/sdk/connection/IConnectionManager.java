// Stand-in for OkSocket's IConnectionManager: connect, send and disconnect one connection.
package com.xuhao.android.libsocket.sdk.connection;

import com.xuhao.android.libsocket.sdk.OkSocketOptions;
import com.xuhao.android.libsocket.sdk.SocketActionAdapter;
import com.xuhao.android.libsocket.sdk.bean.ISendable;

/**
 * Declares only part of OkSocket's connection manager methods.
 */
public interface IConnectionManager {
    IConnectionManager option(OkSocketOptions options);

    OkSocketOptions getOption();

    void registerReceiver(SocketActionAdapter receiver);

    void connect();

    void disconnect();

    boolean isConnect();

    void send(ISendable sendable);

    PulseManager getPulseManager();
}
