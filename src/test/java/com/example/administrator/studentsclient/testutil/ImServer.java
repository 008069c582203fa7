package com.example.administrator.studentsclient.testutil;

import org.junit.rules.ExternalResource;

import android.os.Looper;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * The classroom IM server for a test, on the code's own host and port (im-server.example:3000 through the
 * hosts file): takes one client, reads its frames (4-byte length, JSON) and sends it framed packets.
 */
public class ImServer extends ExternalResource {
    private ServerSocket server;
    private Socket client;
    private PushbackInputStream in;

    @Override
    protected void before() throws Throwable {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("im-server.example"), 3000));
        server.setSoTimeout(10000);
    }

    @Override
    protected void after() {
        try {
            server.close();
            if (client != null) {
                client.close();
                // the app sees the link end within this test, not in the next one
                for (int i = 0; i < 15; i++) {
                    Thread.sleep(20);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    /** The next frame the app sent, heartbeats left out, as JSON text. */
    public String read() throws Exception {
        String frame;
        while ((frame = readAny()).equals("{\"cmd\":1}")) {
            // a heartbeat
        }
        return frame;
    }

    /** The next frame the app sent; runs the main looper until it arrives. EOFException when the app closed the link. */
    public String readAny() throws Exception {
        if (client == null) {
            client = server.accept();
            in = new PushbackInputStream(client.getInputStream());
        }
        long end = System.currentTimeMillis() + 10000;
        client.setSoTimeout(20);
        while (true) {
            try {
                int b = in.read();
                if (b < 0) {
                    throw new EOFException();
                }
                in.unread(b);
                break;
            } catch (SocketTimeoutException e) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        client.setSoTimeout(10000);
        DataInputStream data = new DataInputStream(in);
        byte[] frame = new byte[data.readInt()];
        data.readFully(frame);
        return new String(frame, StandardCharsets.UTF_8);
    }

    /** Sends a frame: version, mask, command, body length, body. */
    public void send(int version, int command, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        client.getOutputStream().write(ByteBuffer.allocate(7 + body.length).put((byte) version).put((byte) 0)
                .put((byte) command).putInt(body.length).put(body).array());
    }
}
