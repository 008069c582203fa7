// Stand-in for OkSocket's SocketActionAdapter: the connection's callbacks, all empty here, run on the main thread.
package com.xuhao.android.libsocket.sdk;

import android.content.Context;

import com.xuhao.android.libsocket.sdk.bean.IPulseSendable;
import com.xuhao.android.libsocket.sdk.bean.ISendable;
import com.xuhao.android.libsocket.sdk.bean.OriginalData;

public abstract class SocketActionAdapter {
    public void onSocketConnectionSuccess(Context context, ConnectionInfo info, String action) {
    }

    public void onSocketConnectionFailed(Context context, ConnectionInfo info, String action, Exception e) {
    }

    /** e is null when disconnect() closed the connection, else the error that ended it. */
    public void onSocketDisconnection(Context context, ConnectionInfo info, String action, Exception e) {
    }

    public void onSocketReadResponse(Context context, ConnectionInfo info, String action, OriginalData data) {
    }

    public void onSocketWriteResponse(Context context, ConnectionInfo info, String action, ISendable data) {
    }

    public void onPulseSend(Context context, ConnectionInfo info, IPulseSendable data) {
    }
}
