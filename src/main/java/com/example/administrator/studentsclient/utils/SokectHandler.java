/*
 * Keeps one process-wide socket.io client connection and lets callers attach, remove and emit
 * events on it. instanceSokect builds the single SokectHandler lazily with double-checked locking
 * on the volatile field. The constructor creates the socket, registers an empty connect listener
 * and starts connecting. eventListener, emit and off return that same instance, so calls can be
 * chained.
 */
package com.example.administrator.studentsclient.utils;

import android.util.Log;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

public class SokectHandler {

    private static String TAG = SokectHandler.class.getSimpleName();
    private static volatile SokectHandler sokectHandler = null;
    private Socket socket;

    /**
     * If IO.socket or connect throws, the exception is only printed and socket stays null.
     * connect, isConnected and disConnect check for null, while eventListener, emit and off use
     * socket directly and would then throw NullPointerException.
     */
    private SokectHandler() {
        try {
            if (socket == null) {
                Log.i(TAG, "socket 连接socket.example");
                socket = IO.socket("http://socket.example:3000");
                socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                    @Override
                    public void call(Object... objects) {
                    }
                });
                socket.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static SokectHandler instanceSokect() {
        if (sokectHandler == null) {
            synchronized (SokectHandler.class) {
                if (sokectHandler == null) {
                    Log.i(TAG, "SokectHandlersocket.example");
                    sokectHandler = new SokectHandler();
                }
            }
        }
        return sokectHandler;
    }

    /**
     * 通用接收接口 指定接收的方法
     */
    public SokectHandler eventListener(String event, Emitter.Listener listener) {
        // Registration is skipped when the event already has any listener, so a second listener
        // for the same event is ignored until off removes the first.
        if (socket.hasListeners(event)) {
            return sokectHandler;
        }
        socket.on(event, listener);
        return sokectHandler;
    }

    /**
     * 建立连接
     */
    public void connect() {
        if (socket != null) {
            if (!socket.connected()) {
                socket.connect();
            }
        }
    }

    //是否连接
    public boolean isConnected() {
        boolean isConnect = false;
        if (socket != null) {
            isConnect = socket.connected();
        }
        return isConnect;
    }

    /**
     * 销毁连接
     */
    public void disConnect() {
        if (socket != null) {
            if (socket.connected()) {
                socket.disconnect();
            }
        }
    }

    /**
     * 发送
     */
    public SokectHandler emit(String event, Object... objects) {
        socket.emit(event, objects);
        return sokectHandler;
    }

    public SokectHandler off(String method, Emitter.Listener listener) {
        socket.off(method, listener);
        return sokectHandler;
    }
}
