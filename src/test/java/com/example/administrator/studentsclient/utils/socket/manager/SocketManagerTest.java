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

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SocketManagerTest {
    @Rule
    public ImServer im = new ImServer();

    private final List<String> calls = new ArrayList<>();

    private SocketManager login() throws Exception {
        SocketManager manager = new SocketManager(new IInClass.InClassResponse() {
            @Override
            public void listenerLoginBack(boolean isLogin, String response) {
                calls.add("login " + isLogin);
            }

            @Override
            public void listenerLockScreenNotify(String response) {
                calls.add("lock " + response);
            }

            @Override
            public void listenerUnLockScreenNotify(String response) {
                calls.add("unlock");
            }

            @Override
            public void listenerSendQuestionNotify(String response) {
                calls.add("question");
            }
        });
        manager.connect("u1", "pw", "2", "5");
        return manager;
    }

    @Test
    public void loginSendsAccountAndRoomThenSuccessStartsHeartbeat() throws Exception {
        login();
        String frame = im.read();
        assertTrue(frame, frame.startsWith("{\"cmd\":2,\"body\":{"));
        assertTrue(frame, frame.contains("\"loginname\":\"u1\",\"password\":\"pw\",\"groupid\":\"5\",\"userType\":\"2\""));
        im.send(1, 3, "{\"command\":3,\"code\":10007}");
        assertEquals("{\"cmd\":1}", im.readAny());
        assertEquals("[login true]", calls.toString());
    }

    @Test
    public void refusedLoginIsReportedAsFailed() throws Exception {
        login();
        im.read();
        im.send(1, 3, "{\"command\":3,\"code\":10008}");
        ApiServer.waitFor(() -> !calls.isEmpty());
        assertEquals("[login false]", calls.toString());
    }

    @Test
    public void teacherNotificationsGoToTheirListenersByCommand() throws Exception {
        login();
        im.read();
        im.send(1, 25, "{\"command\":25,\"code\":0,\"data\":{}}");
        im.send(1, 27, "{\"command\":27,\"code\":0,\"data\":{}}");
        im.send(1, 17, "{\"command\":17,\"code\":0,\"data\":{\"homeworkId\":\"h1\"}}");
        ApiServer.waitFor(() -> calls.size() == 3);
        assertEquals("[lock {\"command\":25,\"code\":0,\"data\":{}}, unlock, question]", calls.toString());
    }

    @Test
    public void frameOfAnotherVersionDropsTheLinkAndLeavesTheClass() throws Exception {
        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrRoomIdJR", "5");
        login();
        im.read();
        im.send(2, 25, "{}");
        ApiServer.waitFor(() -> "网络异常，正在尝试重连...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SharePreferenceUtil.getValue(MyApplication.getContext(), "jrRoomIdJR"));
        assertTrue(calls.isEmpty());
    }
}
