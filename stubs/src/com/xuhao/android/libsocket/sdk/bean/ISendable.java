// Stand-in for OkSocket's ISendable: something that can be written to the socket as bytes.
package com.xuhao.android.libsocket.sdk.bean;

public interface ISendable {
    byte[] parse();
}
