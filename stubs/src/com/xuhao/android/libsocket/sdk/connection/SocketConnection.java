// Stand-in for OkSocket's connection manager, over java.net.Socket: connects on a background thread, writes
// each ISendable's bytes in chunks of the write package size, reads frames as the header protocol describes
// (header, then a body of the length it gives), and runs the receivers' callbacks on the main thread.
package com.xuhao.android.libsocket.sdk.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xuhao.android.libsocket.sdk.ConnectionInfo;
import com.xuhao.android.libsocket.sdk.OkSocketOptions;
import com.xuhao.android.libsocket.sdk.SocketActionAdapter;
import com.xuhao.android.libsocket.sdk.bean.IPulseSendable;
import com.xuhao.android.libsocket.sdk.bean.ISendable;
import com.xuhao.android.libsocket.sdk.bean.OriginalData;
import com.xuhao.android.libsocket.sdk.protocol.IHeaderProtocol;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketConnection implements IConnectionManager {
    /**
     * Fixed here, while OkSocket takes the connect timeout from its options.
     */
    private static final int CONNECT_TIMEOUT_MILLIS = 10000;
    private final ConnectionInfo info;
    private final List<SocketActionAdapter> receivers = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private final PulseManager pulseManager = new PulseManager(this);
    private volatile OkSocketOptions options = OkSocketOptions.getDefault();
    private Socket socket;
    private boolean connecting;

    public SocketConnection(ConnectionInfo info) {
        this.info = info;
    }

    @Override
    public IConnectionManager option(OkSocketOptions options) {
        this.options = options;
        return this;
    }

    @Override
    public OkSocketOptions getOption() {
        return options;
    }

    @Override
    public void registerReceiver(SocketActionAdapter receiver) {
        receivers.add(receiver);
    }

    @Override
    public PulseManager getPulseManager() {
        return pulseManager;
    }

    @Override
    public synchronized boolean isConnect() {
        return socket != null;
    }

    @Override
    public synchronized void connect() {
        if (socket != null || connecting) {
            return;
        }
        connecting = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Socket s = new Socket();
                try {
                    s.connect(new InetSocketAddress(info.getIp(), info.getPort()), CONNECT_TIMEOUT_MILLIS);
                } catch (final IOException e) {
                    close(s);
                    synchronized (SocketConnection.this) {
                        connecting = false;
                    }
                    dispatch(new Callback() {
                        @Override
                        public void call(SocketActionAdapter r, Context c) {
                            r.onSocketConnectionFailed(c, info, "connection_failed", e);
                        }
                    });
                    return;
                }
                synchronized (SocketConnection.this) {
                    connecting = false;
                    socket = s;
                }
                dispatch(new Callback() {
                    @Override
                    public void call(SocketActionAdapter r, Context c) {
                        r.onSocketConnectionSuccess(c, info, "connection_success");
                    }
                });
                read(s);
            }
        }, "socket-" + info.getIp()).start();
    }

    private void read(Socket s) {
        Exception error;
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                IHeaderProtocol protocol = options.getHeaderProtocol();
                byte[] head = new byte[protocol.getHeaderLength()];
                in.readFully(head);
                // Always big-endian here, while OkSocket takes the read byte order from its
                // options.
                int length = protocol.getBodyLength(head, ByteOrder.BIG_ENDIAN);
                if (length < 0) {
                    throw new IOException("header not valid");
                }
                // The whole body is read at once, and the options' read chunk size is not used.
                byte[] body = new byte[length];
                in.readFully(body);
                final OriginalData data = new OriginalData(head, body);
                dispatch(new Callback() {
                    @Override
                    public void call(SocketActionAdapter r, Context c) {
                        r.onSocketReadResponse(c, info, "read_response", data);
                    }
                });
            }
        } catch (IOException e) {
            error = e;
        }
        end(s, error);
    }

    @Override
    public void send(final ISendable sendable) {
        final Socket s;
        synchronized (this) {
            s = socket;
        }
        if (s == null) {
            return;
        }
        writer.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    byte[] bytes = sendable.parse();
                    int chunk = Math.max(1, options.getWritePackageBytes());
                    OutputStream out = s.getOutputStream();
                    for (int offset = 0; offset < bytes.length; offset += chunk) {
                        out.write(bytes, offset, Math.min(chunk, bytes.length - offset));
                    }
                    out.flush();
                } catch (IOException e) {
                    close(s); // the reading thread then ends the connection with its error
                    return;
                }
                dispatch(new Callback() {
                    @Override
                    public void call(SocketActionAdapter r, Context c) {
                        if (sendable instanceof IPulseSendable) {
                            r.onPulseSend(c, info, (IPulseSendable) sendable);
                        } else {
                            r.onSocketWriteResponse(c, info, "write_response", sendable);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void disconnect() {
        end(currentSocket(), null);
    }

    /** Ends the connection with an error, as a failed read would. */
    void drop(Exception e) {
        end(currentSocket(), e);
    }

    private synchronized Socket currentSocket() {
        return socket;
    }

    /** Ends the connection s once: the first caller reports it, later ones (the reader after disconnect) do not. */
    private void end(Socket s, final Exception e) {
        synchronized (this) {
            if (s == null || socket != s) {
                return;
            }
            socket = null;
        }
        close(s);
        main.post(new Runnable() {
            @Override
            public void run() {
                pulseManager.stop();
            }
        });
        dispatch(new Callback() {
            @Override
            public void call(SocketActionAdapter r, Context c) {
                r.onSocketDisconnection(c, info, "disconnection", e);
            }
        });
        final AbsReconnectionManager reconnection = options.getReconnectionManager();
        if (reconnection != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    reconnection.onDisconnected(SocketConnection.this, e);
                }
            });
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private interface Callback {
        void call(SocketActionAdapter receiver, Context context);
    }

    private void dispatch(final Callback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Context context = applicationContext();
                for (SocketActionAdapter receiver : receivers) {
                    callback.call(receiver, context);
                }
            }
        });
    }

    /** The running application: OkSocket.open is given no context, and the callbacks hand one on. */
    private static Context applicationContext() {
        try {
            // Reached through a hidden platform method, giving null where that fails, while
            // OkSocket hands on the context it was initialized with.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
