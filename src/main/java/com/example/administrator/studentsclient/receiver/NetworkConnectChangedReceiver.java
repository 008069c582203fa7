/*
 * Reacts to system network broadcasts and keeps the stored classroom state in step with the
 * current connection. Broadcasts about Wi-Fi being switched on or off, and about Wi-Fi link state,
 * are only logged. A connectivity broadcast is written to a log file and posts a LOGOUT_CLASS
 * event on EventBus, then branches on the network state. A Wi-Fi connection stores the SSID and
 * asks the server, through HttpImpl, which room that network belongs to, saving the returned room,
 * class, grade, class name and group id in SharePreferenceUtil. A lost connection emits
 * setStudentOffLine on the socket and blanks those keys and the SSID.
 */
package com.example.administrator.studentsclient.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.bean.common.EventBusBean;
import com.example.administrator.studentsclient.bean.homework.screen.RoomInfoBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.SokectHandler;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so each broadcast is handled from scratch using only the intent and the values
 * kept in preferences.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, Intent intent) {
        /**监听wifi的打开与关闭，与wifi的连接无关*/
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // Falls back to 0 when the extra is absent; the state only reaches the log.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.e("TAG", "wifiState:" + wifiState);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLED:
                    break;
                case WifiManager.WIFI_STATE_DISABLING:
                    break;
            }
        }
        /**监听wifi连接状态广播,是否连接了一个有效路由*/
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // This branch only reports whether Wi-Fi reached CONNECTED; nothing is stored from it.
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                Log.e("TAG", "isConnected:" + isConnected);
            }
        }
        /**监听网络连接，包括wifi和移动数据的打开和关闭,以及连接上可用的连接都会接到监听*/
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // Holds a readable summary for the log line below. The same three-way check is
            // repeated further down to do the real work.
            String reConnetion="";
            //取得网络的信息
            NetworkInfo info = (NetworkInfo) intent
                    .getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // A missing EXTRA_NETWORK_INFO is logged as abnormal and the event is still posted,
            // but neither the connect branch nor the disconnect branch runs, so the stored room
            // data stays as it was.
            if (info != null) {
                //当前手机网络连接已连接
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        reConnetion="wifi已连接-";
                    }else{
                        reConnetion="网络已连接";
                    }
                } else {
                    reConnetion="网络连接断开";
                }
            } else {
                reConnetion="网络连接异常 NetworkInfo=null";
            }
            // Runs for every connectivity broadcast, before any branching, so the file records
            // each change whatever happens next.
            FileUtil.writeLogTpPath(DateUtil.getNowdataToStr()+"网络状态发生变化："+reConnetion+"\n");
            // Posted on every connectivity change, including reconnects and the null-info case,
            // and always before any room lookup or offline notice starts.
            EventBus.getDefault().post(new EventBusBean("LOGOUT_CLASS"));
            // Repeats the earlier checks. Connected Wi-Fi triggers the room lookup, connected
            // mobile data does nothing more, and any other state is handled as a disconnect.
            if (info != null) {
                //当前手机网络连接已连接
                if (NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                    //wifi网络连接已连接，wifi才是打开的，
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        // The Wi-Fi service is taken from the application context rather than from
                        // the receiver's own context.
                        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                        // getSSID returns the name wrapped in double quotes when it is valid
                        // UTF-8, so "ClassRoom" becomes ClassRoom. The bare name is what is stored
                        // under SSID and sent to the server.
                        String wifissid = wifiInfo.getSSID().replace("\"", "");
                        Log.i("SSID", wifissid);
                        SharePreferenceUtil.putValue(context, "SSID", wifissid);
                        HttpImpl http = new HttpImpl();
                        // Every outcome rewrites the same preference keys. Success stores the
                        // returned values, while an unusable body, a failure or a network error
                        // blanks them.
                        http.getRoomIdByWifissid(new HttpInterface() {
                            @Override
                            public void success(String result) {
                                Log.e("getRoomIdByWifissid", result);
                                // Rejects an empty body and the literal text null, since neither
                                // yields a usable bean; both fall through to the clearing branch.
                                if (StringUtil.isNotEmpty(result,false)&&!"null".equals(result)) {
                                    RoomInfoBean roomInfoBean = new Gson().fromJson(result, RoomInfoBean.class);
                                    // Values are stored only when meta is present and reports
                                    // success and data is present; otherwise the keys are cleared
                                    // as for a failure.
                                    if (roomInfoBean != null && roomInfoBean.getMeta() != null && roomInfoBean.getMeta().isSuccess() && roomInfoBean.getData() != null) {
                                        RoomInfoBean.DataBean data = roomInfoBean.getData();
                                        // A room id of 0 is stored as an empty string rather than
                                        // "0"; any other id is stored as its decimal text, e.g. 12
                                        // becomes "12".
                                        if(data.getRoomId()!=0){
                                            SharePreferenceUtil.putValue(context, "roomIdJR", data.getRoomId() + "");
                                        }else{
                                            SharePreferenceUtil.putValue(context, "roomIdJR", "");
                                        }

                                        // classId is checked with TextUtils.isEmpty, so both null
                                        // and "" store an empty string.
                                        if (!TextUtils.isEmpty(data.getClassId())) {
                                            SharePreferenceUtil.putValue(context, "classIdJR", data.getClassId() + "");
                                        } else {
                                            SharePreferenceUtil.putValue(context, "classIdJR", "");
                                        }

                                        // The remaining fields are checked only for null, so an
                                        // empty string from the server is stored as it is.
                                        if (data.getGradeName() != null) {
                                            SharePreferenceUtil.putValue(context, "gradeNameJR", data.getGradeName());
                                        } else {
                                            SharePreferenceUtil.putValue(context, "gradeNameJR", "");
                                        }
                                        if (data.getClassName() != null) {
                                            SharePreferenceUtil.putValue(context, "classNameJR", data.getClassName());
                                        } else {
                                            SharePreferenceUtil.putValue(context, "classNameJR", "");
                                        }

                                        if (data.getHuanxinGroupId() != null) {
                                            SharePreferenceUtil.putValue(context, "hxGroupIdJR", data.getHuanxinGroupId());
                                            Log.i("TAG","---------------------------"+data.getHuanxinGroupId());
                                        } else {
                                            SharePreferenceUtil.putValue(context, "hxGroupIdJR", "");
                                        }
                                    } else {
                                        // This branch, the one below, fail and netError each blank
                                        // nine keys. The success path writes only five and leaves
                                        // isJrRoom and the jr-prefixed keys as they were.
                                        ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
                                        SharePreferenceUtil.putValue(context, "roomIdJR", "");
                                        SharePreferenceUtil.putValue(context, "classIdJR", "");
                                        SharePreferenceUtil.putValue(context, "gradeNameJR", "");
                                        SharePreferenceUtil.putValue(context, "isJrRoom", "");
                                        SharePreferenceUtil.putValue(context, "classNameJR", "");
                                        SharePreferenceUtil.putValue(context, "jrClassIdJR", "");
                                        SharePreferenceUtil.putValue(context, "jrGradeNameJR", "");
                                        SharePreferenceUtil.putValue(context, "jrClassNameJR", "");
                                        SharePreferenceUtil.putValue(context, "hxGroupIdJR", "");
                                    }
                                } else {
                                    // Reached for an empty or "null" body; it shows the same toast
                                    // and clears the same keys as a response without success.
                                    ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
                                    SharePreferenceUtil.putValue(context, "roomIdJR", "");
                                    SharePreferenceUtil.putValue(context, "classIdJR", "");
                                    SharePreferenceUtil.putValue(context, "gradeNameJR", "");
                                    SharePreferenceUtil.putValue(context, "isJrRoom", "");
                                    SharePreferenceUtil.putValue(context, "classNameJR", "");
                                    SharePreferenceUtil.putValue(context, "jrClassIdJR", "");
                                    SharePreferenceUtil.putValue(context, "jrGradeNameJR", "");
                                    SharePreferenceUtil.putValue(context, "jrClassNameJR", "");
                                    SharePreferenceUtil.putValue(context, "hxGroupIdJR", "");
                                }
                            }

                            @Override
                            public void fail(String msg) {
                                // Shows the message passed in, not the generic get_data_fail text
                                // used by the other clearing branches.
                                ToastUtil.showText(msg);
                                SharePreferenceUtil.putValue(context, "roomIdJR", "");
                                SharePreferenceUtil.putValue(context, "classIdJR", "");
                                SharePreferenceUtil.putValue(context, "gradeNameJR", "");
                                SharePreferenceUtil.putValue(context, "classNameJR", "");
                                SharePreferenceUtil.putValue(context, "jrClassIdJR", "");
                                SharePreferenceUtil.putValue(context, "jrGradeNameJR", "");
                                SharePreferenceUtil.putValue(context, "isJrRoom", "");
                                SharePreferenceUtil.putValue(context, "jrClassNameJR", "");
                                SharePreferenceUtil.putValue(context, "hxGroupIdJR", "");
                            }

                            @Override
                            public void netError() {
                                // No toast here; a network error only blanks the keys.
                                SharePreferenceUtil.putValue(context, "roomIdJR", "");
                                SharePreferenceUtil.putValue(context, "classIdJR", "");
                                SharePreferenceUtil.putValue(context, "gradeNameJR", "");
                                SharePreferenceUtil.putValue(context, "isJrRoom", "");
                                SharePreferenceUtil.putValue(context, "classNameJR", "");
                                SharePreferenceUtil.putValue(context, "jrClassIdJR", "");
                                SharePreferenceUtil.putValue(context, "jrGradeNameJR", "");
                                SharePreferenceUtil.putValue(context, "jrClassNameJR", "");
                                SharePreferenceUtil.putValue(context, "hxGroupIdJR", "");
                            }
                        }, wifissid);
                    }
                } else {
                    // getConnectionType returns an empty string for any type other than mobile or
                    // Wi-Fi, so such a log line holds only the suffix.
                    Log.i("TAG", getConnectionType(info.getType()) + "断开");
                    //在此调用setStudentOffLine
                    SokectHandler socket = SokectHandler.instanceSokect();
                    JSONObject data=new JSONObject();
                    // A JSONException from put is only printed, and the emit still goes out with
                    // whatever fields were added before it.
                    try {
                        data.put("roomId",SharePreferenceUtil.getRoomId());
                        data.put("userId",SharePreferenceUtil.getUid());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The emit is sent before the reply listener is attached on the next call.
                    socket.emit("setStudentOffLine",data);
                    // The listener parses the first reply argument as JSON and reads its datas
                    // field. A missing field or a non-JSON reply throws JSONException, which is
                    // only printed.
                    socket.eventListener("setStudentOffLine", new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            try {
                                if (args!=null&&args.length>0){
                                    JSONObject object=new JSONObject(args[0].toString());
                                    if (object!=null){
                                        object.getString("datas");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    // Blanks the same nine room keys as the failure paths and also the SSID, so a
                    // later Wi-Fi connection starts from an empty state.
                    SharePreferenceUtil.putValue(context, "roomIdJR", "");
                    SharePreferenceUtil.putValue(context, "classIdJR", "");
                    SharePreferenceUtil.putValue(context, "gradeNameJR", "");
                    SharePreferenceUtil.putValue(context, "classNameJR", "");
                    SharePreferenceUtil.putValue(context, "jrClassIdJR", "");
                    SharePreferenceUtil.putValue(context, "jrGradeNameJR", "");
                    SharePreferenceUtil.putValue(context, "jrClassNameJR", "");
                    SharePreferenceUtil.putValue(context, "isJrRoom", "");
                    SharePreferenceUtil.putValue(context, "hxGroupIdJR", "");
                    SharePreferenceUtil.putValue(context, "SSID", "");
                }
            }
        }
    }
    /**
     * Labels only TYPE_MOBILE and TYPE_WIFI; any other type, e.g. Ethernet, gives an empty string.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }
}
