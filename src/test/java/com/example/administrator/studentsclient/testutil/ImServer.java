package com.example.administrator.studentsclient.testutil;

import org.junit.rules.ExternalResource;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The classroom IM server for a test, on the code's own host and port (im-server.example:3000 through the
 * hosts file): takes one client, reads its frames (4-byte length, JSON) and sends it framed packets.
 */
public class ImServer extends ExternalResource {
    private ServerSocket server;
    private Socket client;
    private DataInputStream in;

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
            }
        } catch (IOException ignored) {
        }
    }

    /** The next frame the app sent, as JSON text; runs the main looper until it arrives. */
    public String read() throws Exception {
        if (client == null) {
            client = server.accept();
            in = new DataInputStream(client.getInputStream());
        }
        ApiServer.waitFor(() -> in.available() > 0);
        byte[] frame = new byte[in.readInt()];
        in.readFully(frame);
        return new String(frame, StandardCharsets.UTF_8);
    }

    /** Sends a frame: version, mask, command, body length, body. */
    public void send(int version, int command, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        client.getOutputStream().write(ByteBuffer.allocate(7 + body.length).put((byte) version).put((byte) 0)
                .put((byte) command).putInt(body.length).put(body).array());
    }
}
