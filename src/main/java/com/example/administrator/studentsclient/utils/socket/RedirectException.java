/*
 * Unchecked exception carrying the ConnectionInfo to switch the connection to.
 */
package com.example.administrator.studentsclient.utils.socket;

import com.xuhao.android.libsocket.sdk.ConnectionInfo;

public class RedirectException extends RuntimeException {
    public ConnectionInfo redirectInfo;

    public RedirectException(ConnectionInfo redirectInfo) {
        this.redirectInfo = redirectInfo;
    }

}
