/*
 * Tests how the app reacts to Wi-Fi connectivity broadcasts, using Robolectric shadows for the
 * network state and the Wi-Fi name, and a mock API server for the room lookup. Each test seeds or
 * queues what it needs, sends a broadcast through broadcast and reads the stored preference values
 * through value. A connected state is expected to send the SSID to the API and store the room
 * fields of the answer. A room of 0, a failed answer or a disconnect is expected to leave the room
 * key empty.
 */
package com.example.administrator.studentsclient.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.testutil.ApiServer;
import com.example.administrator.studentsclient.testutil.IsolatedApiServer;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkConnectChangedReceiverTest {
    /**
     * IsolatedApiServer cancels the app's OkHttp calls that are still under way before and after
     * each test, so a lookup started here never takes an answer queued by another test.
     */
    @Rule
    public ApiServer api = new IsolatedApiServer();

    private final Context context = MyApplication.getContext();

    private void broadcast(NetworkInfo.State state) {
        // A Wi-Fi type NetworkInfo with subtype 0, marked available, in the given state; the
        // broadcast carries it as EXTRA_NETWORK_INFO.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
        // sendBroadcast only queues the delivery; idling the main looper runs the receiver before
        // this returns, which is why the disconnect test can assert straight after it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String value(String key) {
        return SharePreferenceUtil.getValue(context, key);
    }

    @Test
    public void wifiConnectedLooksUpTheRoomOfItsNameAndStoresIt() throws Exception {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("class-wifi");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"roomId\":5,\"classId\":\"c1\",\"gradeName\":\"七年级\","
                + "\"className\":\"1班\",\"huanxinGroupId\":\"g1\"}}");
        broadcast(NetworkInfo.State.CONNECTED);
        // The lookup body must carry the SSID that was set on the shadow WifiManager, as
        // "wifissid".
        String body = api.server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        assertTrue(body, body.contains("\"wifissid\":\"class-wifi\""));
        assertEquals("class-wifi", value("SSID"));
        // The room fields are stored only after the answer arrives from OkHttp's thread, so the
        // test polls for the group id and then checks the other four in one string, for example
        // roomId 5 stored as "5".
        ApiServer.waitFor(() -> "g1".equals(value("hxGroupIdJR")));
        assertEquals("5 c1 七年级 1班", value("roomIdJR") + " " + value("classIdJR") + " " + value("gradeNameJR") + " " + value("classNameJR"));
    }

    @Test
    public void roomZeroOrAFailedLookupLeavesNoRoom() throws Exception {
        // Seeding "9" first means the empty value that follows proves the key was cleared, not
        // just never set; the two rounds cover a room of 0 and then meta.success false.
        SharePreferenceUtil.putValue(context, "roomIdJR", "9");
        api.answer("{\"meta\":{\"success\":true},\"data\":{\"roomId\":0}}");
        broadcast(NetworkInfo.State.CONNECTED);
        ApiServer.waitFor(() -> "".equals(value("roomIdJR")));
        SharePreferenceUtil.putValue(context, "roomIdJR", "9");
        api.answer("{\"meta\":{\"success\":false}}");
        broadcast(NetworkInfo.State.CONNECTED);
        ApiServer.waitFor(() -> "".equals(value("roomIdJR")));
    }

    @Test
    public void disconnectedClearsTheRoomAndTheWifiName() {
        SharePreferenceUtil.putValue(context, "roomIdJR", "5");
        SharePreferenceUtil.putValue(context, "jrGradeNameJR", "七年级");
        SharePreferenceUtil.putValue(context, "SSID", "class-wifi");
        // No answer is queued for a disconnect, and the three keys are expected to be cleared once
        // the looper has idled; joining them into one string checks that all are empty at once.
        broadcast(NetworkInfo.State.DISCONNECTED);
        assertEquals("", value("roomIdJR") + value("jrGradeNameJR") + value("SSID"));
    }
}
