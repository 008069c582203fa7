/*
 * Shows the student which classroom Wi-Fi they are on and lets them join a class through a popup.
 * onCreate binds SocketService, reads and stores the current SSID, asks the server for the room
 * tied to that SSID and caches the room, class and group fields in shared preferences under keys
 * ending in JR. A worker thread sends an empty message to mHandler once a second. The handler then
 * redraws the class and Wi-Fi labels on the main thread from those preferences. onDestroy stops
 * the loop, unbinds the service and clears the views, in that order.
 */
package com.example.administrator.studentsclient.activity.joinclass;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.homework.screen.RoomInfoBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.service.SocketService;
import com.example.administrator.studentsclient.ui.view.joinclass.ShowPopJoinClassWindow;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

public class JoinClassActivity extends BaseActivity {

    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.class_name_tv)
    TextView classNameTv;
    @BindView(R.id.wifi_name_tv)
    TextView wifiNameTv;
    @BindView(R.id.join_class_tv)
    TextView joinClassTv;
    @BindView(R.id.switch_wifi_tv)
    TextView switchWifiTv;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    private String classnameView;
    /**
     * Read from the launching intent's "isInClass" extra, defaulting to false, and passed to the
     * join popup unchanged.
     */
    private boolean isInClass ;
    private SocketService socketService;
    private ShowPopJoinClassWindow showPopJoinClassWindow;
    private Unbinder unbinder;
    /**
     * Volatile because the main thread writes it and the polling thread reads it, so the loop sees
     * onDestroy's false without extra locking.
     */
    private volatile boolean threadFlag;
    Context context;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joinclass_layout);
        unbinder = ButterKnife.bind(this);
        context = this;
        Intent intent = new Intent(this, SocketService.class);
        // socketService stays null until onServiceConnected runs, so the join button does nothing
        // before then.
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);

        WifiManager wifiManager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // WifiManager returns the SSID wrapped in double quotes, so stripping them turns
        // "\"Room\"" into Room before it is logged, stored and sent.
        String wifissid = wifiInfo.getSSID().replace("\"", "");
        Log.i("SSID",wifissid);
        SharePreferenceUtil.putValue(context, "SSID", wifissid);
        isInClass = getIntent().getBooleanExtra("isInClass", false);
        // Each outcome of the lookup writes the JR keys, so values from an earlier room never
        // survive a failed or empty answer. Success writes five keys, and the three failure paths
        // blank eight.
        new HttpImpl().getRoomIdByWifissid(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    Gson gson = new Gson();
                    RoomInfoBean roomInfoBean = gson.fromJson(response, RoomInfoBean.class);
                    if (roomInfoBean.getMeta().isSuccess() && (roomInfoBean.getData() != null)) {
                        RoomInfoBean.DataBean dataBean = roomInfoBean.getData();
                        // A roomId of 0 is treated as no room and stored as an empty string, while
                        // 12 is stored as "12".
                        if (dataBean.getRoomId() != 0) {
                            SharePreferenceUtil.putValue(context, "roomIdJR", ""+dataBean.getRoomId());
                        }else {
                            SharePreferenceUtil.putValue(context, "roomIdJR", "");
                        }
                        // TextUtils.isEmpty treats null and "" alike, so either stores an empty
                        // classIdJR.
                        if (!TextUtils.isEmpty(dataBean.getClassId())) {
                            SharePreferenceUtil.putValue(context, "classIdJR", ""+dataBean.getClassId());
                        }else {
                            SharePreferenceUtil.putValue(context, "classIdJR", "");
                        }
                        if (dataBean.getGradeName() != null) {
                            SharePreferenceUtil.putValue(context, "gradeNameJR", dataBean.getGradeName());
                        }else {
                            SharePreferenceUtil.putValue(context, "gradeNameJR", "");
                        }
                        if (dataBean.getClassName() != null) {
                            SharePreferenceUtil.putValue(context, "classNameJR", dataBean.getClassName());
                        }else {
                            SharePreferenceUtil.putValue(context, "classNameJR", "");
                        }
                        // The ""+ concatenation turns a non-null group id into its string form
                        // before storing.
                        if (dataBean.getHuanxinGroupId() != null) {
                            SharePreferenceUtil.putValue(context, "hxGroupIdJR", ""+dataBean.getHuanxinGroupId());
                        }else {
                            SharePreferenceUtil.putValue(context, "hxGroupIdJR", "");
                        }
                    } else {
                        // Reached when meta reports failure or data is null; the user sees a toast
                        // and all cached keys are blanked.
                        ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
                        SharePreferenceUtil.putValue(context, "roomIdJR", "");
                        SharePreferenceUtil.putValue(context, "classIdJR", "");
                        SharePreferenceUtil.putValue(context, "gradeNameJR", "");
                        SharePreferenceUtil.putValue(context, "classNameJR", "");
                        SharePreferenceUtil.putValue(context, "jrClassIdJR", "");
                        SharePreferenceUtil.putValue(context, "jrGradeNameJR", "");
                        SharePreferenceUtil.putValue(context, "jrClassNameJR", "");
                        SharePreferenceUtil.putValue(context, "hxGroupIdJR", "");
                    }
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
                    SharePreferenceUtil.putValue(context, "roomIdJR", "");
                    SharePreferenceUtil.putValue(context, "classIdJR", "");
                    SharePreferenceUtil.putValue(context, "gradeNameJR", "");
                    SharePreferenceUtil.putValue(context, "classNameJR", "");
                    SharePreferenceUtil.putValue(context, "jrClassIdJR", "");
                    SharePreferenceUtil.putValue(context, "jrGradeNameJR", "");
                    SharePreferenceUtil.putValue(context, "jrClassNameJR", "");
                    SharePreferenceUtil.putValue(context, "hxGroupIdJR", "");
                }
            }

            // Shows the server's message as given, then blanks the same keys.
            @Override
            public void fail(String message) {
                ToastUtil.showText(message);
                SharePreferenceUtil.putValue(context, "roomIdJR", "");
                SharePreferenceUtil.putValue(context, "classIdJR", "");
                SharePreferenceUtil.putValue(context, "gradeNameJR", "");
                SharePreferenceUtil.putValue(context, "classNameJR", "");
                SharePreferenceUtil.putValue(context, "jrClassIdJR", "");
                SharePreferenceUtil.putValue(context, "jrGradeNameJR", "");
                SharePreferenceUtil.putValue(context, "jrClassNameJR", "");
                SharePreferenceUtil.putValue(context, "hxGroupIdJR", "");
            }

            // Unlike fail, a network error blanks the keys without any toast.
            @Override
            public void netError() {
                SharePreferenceUtil.putValue(context, "roomIdJR", "");
                SharePreferenceUtil.putValue(context, "classIdJR", "");
                SharePreferenceUtil.putValue(context, "gradeNameJR", "");
                SharePreferenceUtil.putValue(context, "classNameJR", "");
                SharePreferenceUtil.putValue(context, "jrClassIdJR", "");
                SharePreferenceUtil.putValue(context, "jrGradeNameJR", "");
                SharePreferenceUtil.putValue(context, "jrClassNameJR", "");
                SharePreferenceUtil.putValue(context, "hxGroupIdJR", "");
            }
        },wifissid);
        // The flag must be true before the thread starts, or the loop would exit at once.
        threadFlag = true;
        new Thread(mRunnable).start();
    }

    @OnClick({R.id.back_tv, R.id.join_class_tv, R.id.switch_wifi_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                this.finish();
                break;
            case R.id.join_class_tv:
                // Without a connected service the click is ignored with no feedback.
                if(socketService != null){
                String gradeName = SharePreferenceUtil.getValue(JoinClassActivity.getActivity(), "gradeNameJR");
                String className = SharePreferenceUtil.getValue(JoinClassActivity.getActivity(), "classNameJR");
                String viewTitle = "";
                // The title is set only when both parts are non-empty, and they are joined with no
                // separator. For example, "G7" and "C2" give "G7C2", while one missing part leaves
                // just the label prefix.
                if (gradeName != null && !"".equals(gradeName) && className != null && !"".equals(className)) {
                    viewTitle = gradeName + className;
                }
                showPopJoinClassWindow = new ShowPopJoinClassWindow(JoinClassActivity.this, socketService, isInClass, Constants.POP_ALL,"班级名："+viewTitle);
                showPopJoinClassWindow.showPopupWindow(view);
            }
                break;
            case R.id.switch_wifi_tv:
                Intent i = new Intent();
                // Picks the Wi-Fi settings screen class by SDK level and opens it. The user comes
                // back to this screen, where the once-a-second refresh shows the new SSID.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                    i.setClassName("com.android.settings", "com.android.settings.Settings$WifiSettingsActivity");
                } else {
                    i.setClassName("com.android.settings", "com.android.settings.wifi.WifiSettings");
                }
                this.startActivity(i);
                break;

        }
    }

    /**
     * The no-argument Handler attaches to the looper of the thread that creates the activity,
     * normally the main thread, which is why handleMessage may update the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops messages still queued after onDestroy set the flag false, before the bound
            // views are nulled.
            if (!threadFlag) {
                return;
            }
            String roomId = SharePreferenceUtil.getValue(getActivity(), "roomIdJR");
            String gradeName = SharePreferenceUtil.getValue(getActivity(), "jrGradeNameJR");
            String className = SharePreferenceUtil.getValue(getActivity(), "jrClassNameJR");
            // The label reads jrGradeNameJR and jrClassNameJR, not the gradeNameJR and classNameJR
            // filled by the room lookup. In this class the jr keys are only ever written as empty
            // strings.
            if (gradeName != null && !"".equals(gradeName) && className != null && !"".equals(className) ) {
                // classnameView follows the label each tick: grade plus class when both exist,
                // otherwise empty.
                classnameView = gradeName + className;
                classNameTv.setText(gradeName + className+"("+getString(R.string.In_class)+")");
            } else {
                classnameView = "";
                classNameTv.setText(R.string.Not_in_class);
            }
            String SSID = SharePreferenceUtil.getValue(getActivity(), "SSID");
            if (SSID != null && !"".equals(SSID)) {
                wifiNameTv.setText(SSID);
            } else {
                wifiNameTv.setText("");
            }
        }
    };

    /**
     * Polls once a second until threadFlag is false. An interrupt is only logged, so interrupting
     * the thread does not end the loop.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            while (threadFlag) {
                try {
                    // Copying mHandler to a local means a null set by onDestroy between the check
                    // and the send cannot throw here.
                    Handler handler = mHandler;
                    if (handler != null) {
                        handler.sendMessage(handler.obtainMessage());
                    }
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    @Override
    protected void onDestroy() {
        // Clearing the flag first stops the polling loop and makes any message already queued
        // return early.
        threadFlag = false;
        unbindService(mServiceConnection);
        // Removes queued messages before the reference is dropped. Any message sent in the short
        // window after this still hits the threadFlag check.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        // Views are unbound last, after nothing can reach handleMessage's view updates.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
    /**
     * Keeps socketService in step with the binding: it is set on connect and nulled on disconnect,
     * which the join button checks before opening the popup.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            socketService = ((SocketService.SocketBinder) service).getService();
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            socketService = null;
        }
    };

}
