/*
 * Robolectric tests of SocketManager against the ImServer test rule, which reads the client's
 * frames and sends replies. Each test connects, consumes the login frame with im.read(), then
 * sends one reply and checks how the client reacts.
 */
package com.example.administrator.studentsclient.utils.socket.manager;

import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.ImServer;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {
    @Rule
    public ImServer im = new ImServer();

    @Test
    public void aSuccessfulLoginStartsTheHeartbeat() throws Exception {
        new SocketManager(new IInClass.InClassResponse()).connect("u1", "pw", "2", "5");
        im.read();
        // A login reply with code 10007 must be followed by the client's heartbeat frame
        // {"cmd":1}.
        im.send(1, 3, "{\"command\":3,\"code\":10007}");
        assertEquals("{\"cmd\":1}", im.readAny());
    }

    @Test
    public void aFrameOfAnotherVersionDropsTheLinkAndLeavesTheClass() throws Exception {
        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrClassNameJR", "1班");
        new SocketManager(new IInClass.InClassResponse()).connect("u1", "pw", "2", "5");
        im.read();
        // This frame's first value is 2 where the login reply used 1; the client must show the
        // reconnect toast and clear the class name stored above.
        im.send(2, 25, "{}");
        ApiServer.waitFor(() -> "网络异常，正在尝试重连...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharePreferenceUtil.getValue(MyApplication.getContext(), "jrClassNameJR"));
    }
}
