// Stand-in for OkSocket's IPulseSendable: the heartbeat packet the pulse manager sends.
package com.xuhao.android.libsocket.sdk.bean;

public interface IPulseSendable extends ISendable {
}
