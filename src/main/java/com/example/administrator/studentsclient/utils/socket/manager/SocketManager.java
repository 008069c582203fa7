/*
 * Maintains one TCP connection to a classroom messaging server for the student client and turns
 * its packets into calls on an IInClass.InClassResponse callback. The constructor builds the
 * connection manager with a custom header parser and registers the adapter. connect() stores the
 * credentials, and only when the socket reports success does the adapter send the login packet
 * built from them. The login response starts the heartbeat, and incoming heartbeats feed it. An
 * abnormal disconnect clears saved class preferences, broadcasts exit events and schedules a
 * reconnect through reConnectHandler, which connect() and disConnect() cancel.
 */
package com.example.administrator.studentsclient.utils.socket.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.common.EventBusBean;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.socket.data.HandShake2;
import com.example.administrator.studentsclient.utils.socket.data.PulseBean;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.xuhao.android.libsocket.sdk.ConnectionInfo;
import com.xuhao.android.libsocket.sdk.OkSocket;
import com.xuhao.android.libsocket.sdk.OkSocketOptions;
import com.xuhao.android.libsocket.sdk.SocketActionAdapter;
import com.xuhao.android.libsocket.sdk.bean.IPulseSendable;
import com.xuhao.android.libsocket.sdk.bean.ISendable;
import com.xuhao.android.libsocket.sdk.bean.OriginalData;
import com.xuhao.android.libsocket.sdk.connection.IConnectionManager;
import com.xuhao.android.libsocket.sdk.connection.NoneReconnect;
import com.xuhao.android.libsocket.sdk.protocol.IHeaderProtocol;
import com.xuhao.android.libsocket.utils.NetUtils;
import com.valtetia.im.ImPacket;
import com.valtetia.im.ImStatus;
import com.valtetia.im.TcpPacket;
import com.valtetia.im.packets.Command;
import com.valtetia.im.packets.LoginReqBody;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class SocketManager {
    private final String TAG = "socket_manager";

    //socket
    private final String IP = "im-server.example";
    private final int PORT = 3000;
    private ConnectionInfo mInfo;
    private IConnectionManager mManager;
    /**
     * Kept as a string because setFrequency parses it; "10000" becomes a pulse frequency of 10000
     * ms.
     */
    private final String FREQUENCY = "10000"; //心跳时间 毫秒

    /**
     * Login credentials stored by connect() and read later by onSocketConnectionSuccess to build
     * the LoginReqBody, so connect() must run before any successful connection for the login to
     * carry them.
     */
    private String from;
    private String pwd;
    private String userType;

    private String groupId;

    /**
     * Receives the login result and every class notification that onSocketReadResponse dispatches
     * by command number.
     */
    private IInClass.InClassResponse inClassResponse;//回调通知activity数据

    //构造函数
    public SocketManager(@NonNull IInClass.InClassResponse inClassResponse) {
        // Assigned before initSocket so the callback exists before any socket event can arrive.
        // The adapter and reConnectHandler field initializers have already run at this point, so
        // initSocket registers a non-null adapter.
        this.inClassResponse = inClassResponse;
        initSocket();
    }

    private void initSocket() { //连接设置
        // Read and write package sizes start at 1024 bytes; the second builder copies these
        // options and adds the header protocol on top of them.
        OkSocketOptions mOkOptions = new OkSocketOptions.Builder().setWritePackageBytes(1024).setReadPackageBytes(1024).build();
        OkSocketOptions.Builder builder = new OkSocketOptions.Builder(mOkOptions);
        //心跳和数据解析交给框架
        builder.setHeaderProtocol(new IHeaderProtocol() {
            @Override
            public int getHeaderLength() {
                // Seven bytes cover the layout parsed below with no sync sequence: one version
                // byte, one mask byte, one command byte and a four-byte body length.
                return 7;
            }

            @Override
            public int getBodyLength(byte[] header, ByteOrder byteOrder) {
                ByteBuffer buffer = ByteBuffer.wrap(header);
                int index = 0;
                if (buffer.get(index) != ImPacket.VERSION) {
                    return -1;
                }

                index += 1;
                byte mask = buffer.get(index);
                boolean hasSynSeq = ImPacket.decodeHasSynSeq(mask);
                // When the mask flags a sync sequence, four sequence bytes sit before the command,
                // so the command and length offsets shift by four.
                if (hasSynSeq) {
                    index += 4;
                }

                index += 1;
                byte cmd = buffer.get(index);

                index += 1;
                // Without a sync sequence this reads bytes 3 to 6 in ByteBuffer's default
                // big-endian order, ignoring the byteOrder argument; for example, header bytes 00
                // 00 00 2A there give a body of 42 bytes.
                int bodyLength = buffer.getInt(index);

                return bodyLength;
            }
        });

        mInfo = new ConnectionInfo(IP, PORT);
        mManager = OkSocket.open(mInfo).option(builder.build());
        // Registers the adapter as the listener for every connection, read, write and pulse event
        // of this manager.
        mManager.registerReceiver(adapter);
    }

    private SocketActionAdapter adapter = new SocketActionAdapter() {
        @Override
        public void onSocketConnectionSuccess(Context context, ConnectionInfo info, String action) {
            NetUtils.writeScreenTpPath("  onSocketConnectionSuccess...--");
            // Reconnection and pulse frequency are switched on here, after each successful
            // connection, before the login packet is sent.
            isReconnect(true); //设置重连开启
            setFrequency(FREQUENCY); //设置心跳频率
            // Uses the credentials stored by the last connect() call; the server's login reply is
            // handled in onSocketReadResponse.
            byte[] bodyBytes = new LoginReqBody(from, pwd, groupId, userType).toByte();
            TcpPacket packet = new TcpPacket(Command.COMMAND_LOGIN_REQ, bodyBytes);
            mManager.send(new HandShake2(packet));
        }

        @Override
        public void onSocketDisconnection(Context context, ConnectionInfo info, String action, Exception e) {
            NetUtils.writeScreenTpPath("  onSocketDisconnection2--");
            // Clears the saved grade, class and room values, so the app holds no class once the
            // link drops, whether the disconnect was normal or not.
            SharePreferenceUtil.putValue(MyApplication.getContext(), "jrGradeNameJR", "");
            SharePreferenceUtil.putValue(MyApplication.getContext(), "jrClassNameJR", "");
            SharePreferenceUtil.putValue(MyApplication.getContext(), "jrRoomIdJR", "");

            // These five events are posted on every disconnection, before the normal or abnormal
            // case is checked.
            EventBus.getDefault().post(new EventBusBean("SCREEN_STATE"));//退出上课
            EventBus.getDefault().post(new EventBusBean("SCREEN_UNLOCK"));//退出上课
            EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));//退出上课
            EventBus.getDefault().post(new EventBusBean("STOP_TALK"));//退出上课
            EventBus.getDefault().post(new EventBusBean("STOP_QUICKLY_ANSWER"));//退出上课

            if (e != null) { //异常断开
                Log.e(TAG, "异常断开:" + e.getMessage());
                ToastUtil.showText("网络异常，正在尝试重连...");
                NetUtils.writeScreenTpPath("  网络异常，正在尝试重连...--");
                // Pending reconnect messages are cleared first, so repeated abnormal disconnects
                // leave only one connect attempt queued, 500 ms after the latest one.
                reConnectHandler.removeCallbacksAndMessages(null);
                reConnectHandler.sendEmptyMessageDelayed(0, 500);
            } else { //正常断开
                Log.e(TAG, "正常断开");
            }
        }

        @Override
        public void onSocketConnectionFailed(Context context, ConnectionInfo info, String action, Exception e) {
            Toast.makeText(context, "连接失败" + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e(TAG, "连接失败");
            // On failure the callback gets the library's action string as its body, not a server
            // response.
            loginState(false, action);
        }

        @Override
        public void onSocketReadResponse(Context context, ConnectionInfo info, String action, OriginalData data) {
            super.onSocketReadResponse(context, info, action, data);
            // Each body is expected to be UTF-8 JSON with an integer "command" field, which picks
            // the callback below.
            byte[] body = data.getBodyBytes();
            String str = new String(body, Charset.forName("utf-8"));
            JsonObject jsonObject = new JsonParser().parse(str).getAsJsonObject();
            int cmd = jsonObject.get("command").getAsInt();

            //登录返回
            if (cmd == Command.COMMAND_LOGIN_RESP.getNumber()) {
                Log.e(TAG, "登陆成功回调：" + str);
                int code = jsonObject.get("code").getAsInt();
                Log.e(TAG, "握手成功! 握手信息:" + code + ". 开始心跳..");
                // The login counts as successful only when the returned code equals
                // ImStatus.C10007's code; otherwise the callback gets false with the same JSON.
                if (code == ImStatus.C10007.getCode()) {
                    loginState(true, str);//登录回调
                } else {
                    loginState(false, str);//登录回调
                }
                // The heartbeat is installed and started after any login response, whether the
                // code marked success or not.
                TcpPacket heartBeatReqPacket = new TcpPacket(Command.COMMAND_HEARTBEAT_REQ, null);
                //启动心跳检查定时
                mManager.getPulseManager().setPulseSendable(new PulseBean(heartBeatReqPacket)).pulse();
            }
            //退出上课通知,学生退出
            else if (cmd == Command.COMMAND_TEACHER_EXIT_CLASS_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "退出课堂通知：" + str);
                inClassResponse.listenerExitNotify(str);
            }
            //师生同屏通知
            else if (cmd == Command.COMMAND_TEACHER_SYNC_STUDENT_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "师生同屏通知：" + str);
                inClassResponse.listenerSyncStudentScreenNotify(str);
            }
            //退出师生同屏通知
            else if (cmd == Command.COMMAND_TEACHER_END_SYNC_STUDENT_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "退出师生同屏通知：" + str);
                inClassResponse.listenerEndStudentScreenNotify(str);
            }
            //出题通知
            else if (cmd == Command.COMMAND_TEACHER_SEND_QUESTION_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "出题通知：" + str);
                inClassResponse.listenerSendQuestionNotify(str);
            }
            //发起讨论通知
            else if (cmd == Command.COMMAND_TEACHER_START_TALK_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "发起讨论通知：" + str);
                inClassResponse.listenerStartTalkNotify(str);
            }
            //结束讨论通知
            else if (cmd == Command.COMMAND_TEACHER_STOP_TALK_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "结束讨论通知：" + str);
                inClassResponse.listenerStopTalkNotify(str);
            }
            //讨论内容通知
            else if (cmd == Command.COMMAND_TEACHER_TALK_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "讨论内容通知：" + str);
                inClassResponse.listenerTalkContentNotify(str);
            }
            //锁屏通知
            else if (cmd == Command.COMMAND_TEACHER_LOCK_STUDENTS_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "锁屏通知：" + str);
                inClassResponse.listenerLockScreenNotify(str);
            }
            //解锁通知
            else if (cmd == Command.COMMAND_TEACHER_UNLOCK_STUDENTS_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "解锁通知：" + str);
                inClassResponse.listenerUnLockScreenNotify(str);
            }
            //发送表扬通知
            else if (cmd == Command.COMMAND_TEACHER_SEND_PRAISE_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "发送表扬通知：" + str);
                inClassResponse.listenerSendPraiseNotify(str);
            }
            //发送抢答通知
            else if (cmd == Command.COMMAND_TEACHER_SEND_START_QUICKLY_ANSWERED_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "发送抢答通知：" + str);
                inClassResponse.listenerStartQuicklyAnsweredNotify(str);
            }
            //发送停止抢答通知
            else if (cmd == Command.COMMAND_TEACHER_SEND_STOP_QUICKLY_ANSWERED_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "发送停止抢答通知：" + str);
                inClassResponse.listenerStopQuicklyAnsweredNotify(str);
            }
            //学生端发送抢答请求响应
            else if (cmd == Command.COMMAND_STUDENT_SEND_START_QUICKLY_ANSWERED_RESP.getNumber()) {
                Log.e(TAG, "学生端发送抢答请求响应：" + str);
                inClassResponse.listenerStudentSendQuicklyAnswerBack(str);
            }
            //发送抢答通知
            else if (cmd == Command.COMMAND_STUDENT_SEND_START_QUICKLY_ANSWERED_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "发送抢答通知：" + str);
                inClassResponse.listenerStudentSendQuicklyAnswerNotify(str);
            }
            //教师退出课堂通知
            else if (cmd == Command.COMMAND_TEACHER_EXIT_CLASS_NOTIFY_RESP.getNumber()) {
                Log.e(TAG, "教师退出课堂通知：" + str);
                inClassResponse.listenerTeacherExitClassNotify(str);
            }
            //获取同屏状态的返回
            else if (cmd == Command.COMMAND_GET_ROOM_STATUS_RESP.getNumber()) {
                Log.e(TAG, "学生端获取同屏状态请求响应：" + str);
                inClassResponse.listenerGetTeacherStateBack(str);
            }
            //心跳返回
            else if (cmd == Command.COMMAND_HEARTBEAT_REQ.getNumber()) {
                Log.e(TAG, "收到心跳,喂狗成功");
                mManager.getPulseManager().feed();
            } else {
                Log.e(TAG, str);
            }
        }


        @Override
        public void onSocketWriteResponse(Context context, ConnectionInfo info, String action, ISendable data) {
            super.onSocketWriteResponse(context, info, action, data);
            byte[] b = data.parse(); // 获取要发送的消息
            // Drops the first four bytes of the packet so that only the payload is turned into a
            // string.
            b = Arrays.copyOfRange(b, 4, b.length);//从第4位开始复制，去掉开始的信息 ,字节转成正常字符串
            String s = new String(b, Charset.forName("utf-8"));

        }

        @Override
        public void onPulseSend(Context context, ConnectionInfo info, IPulseSendable data) { //心跳发送
            super.onPulseSend(context, info, data);
            byte[] b = data.parse(); // 获取要发送的消息
            b = Arrays.copyOfRange(b, 4, b.length);//从第4位开始复制，去掉开始的信息 ,字节转成正常字符串
            String str = new String(b, Charset.forName("utf-8"));
            // The pulse payload is parsed as JSON and its command is read from the "cmd" field,
            // not "command" as in incoming bodies.
            JsonObject jsonObject = new JsonParser().parse(str).getAsJsonObject();
            int cmd = jsonObject.get("cmd").getAsInt();

            if (cmd == Command.COMMAND_HEARTBEAT_REQ.getNumber()) {
            }
        }
    };


    public void connect(String from, String pwd, String userType, String groupId) { //连接
        // Cancels any scheduled reconnect before storing new credentials, so a stale queued
        // connect cannot run after this explicit call.
        reConnectHandler.removeCallbacksAndMessages(null);
        this.from = from;
        this.pwd = pwd;
        this.userType = userType;
        this.groupId = groupId;
        if (mManager == null) {
            Log.e(TAG, "manager 未初始化");
        } else {
            // mManager.connect() is called only when not already connected; the stored credentials
            // are then used on the next successful connection.
            if (!mManager.isConnect()) {
                mManager.connect();
            }
        }
    }

    public void disConnect() { //断开连接
        // Cancelling the queued reconnect first keeps a pending abnormal-disconnect retry from
        // reopening the link after this call.
        reConnectHandler.removeCallbacksAndMessages(null);
        if (mManager == null) {
            Log.e(TAG, "manager 未初始化");
        } else {
            if (mManager.isConnect()) {
                mManager.disconnect();
            }
        }
    }

    public void isReconnect(boolean isChecked) { //设置是否自动重连
        // Turning reconnection off installs NoneReconnect and also resets both package sizes to
        // 1024; turning it on copies the library's default reconnection manager into the current
        // options.
        if (!isChecked) { //不重连
            mManager.option(new OkSocketOptions.Builder(mManager.getOption())
                    .setReconnectionManager(new NoneReconnect())
                    .setReadPackageBytes(1024)
                    .setWritePackageBytes(1024)
                    .build());
        } else {
            mManager.option(new OkSocketOptions.Builder(mManager.getOption())
                    .setReconnectionManager(OkSocketOptions.getDefault().getReconnectionManager())
                    .build());
        }
    }

    /**
     * Parses the frequency in milliseconds and applies it to a copy of the current options; a
     * string that does not parse leaves the frequency unchanged.
     */
    private void setFrequency(String mS) {
        if (mManager != null) {
            long time;
            try {
                time = Long.parseLong(mS);
            } catch (NumberFormatException e) {
                return;
            }

            OkSocketOptions okOptions = new OkSocketOptions.Builder(mManager.getOption()).setPulseFrequency(time).build();
            mManager.option(okOptions);
        }
    }

    private void menualPulse() { //手动触发心跳
        if (mManager != null) {
            mManager.getPulseManager().trigger();
        }
    }

    /**
     * Single route for login results to the activity, used both for connection failure and for the
     * server's login reply.
     */
    private void loginState(boolean isLogin, String body) {
        inClassResponse.listenerLoginBack(isLogin, body);
    }

    /**
     * 过渡函数执行mManager.send(impacket);方法
     */
    public boolean sendMessage(Command command, com.valtetia.im.packets.Message body) {
        // Returns true only when the manager exists and is connected and the packet has been
        // handed to it; when not connected a toast is shown and false is returned, and a null
        // manager gives false with no message.
        if (mManager != null) {
            if (!mManager.isConnect()) {
                Toast.makeText(MyApplication.getContext(), "未连接,请先连接", Toast.LENGTH_SHORT).show();
            } else {
                TcpPacket packet = new TcpPacket(command, body.toByte());
                mManager.send(new HandShake2(packet));
                return true;
            }
        }
        return false;
    }

    /**
     * Created with no Looper argument, so it runs on the Looper of the thread that built this
     * SocketManager; each message it handles makes one connect attempt.
     */
    private Handler reConnectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            NetUtils.writeScreenTpPath("  connect...--");
            // Reconnects with the credentials already stored, so the login sent on success reuses
            // the last values passed to connect().
            mManager.connect();
        }
    };

}
