/*
 * Runs the student side of a classroom socket.io session: it asks whether a teacher is online,
 * joins the room, and turns teacher events into activity launches or EventBus messages. Control
 * starts in socketDisConnected, which registers the isTeacherOnline listener, connects and sends
 * the query. A reply of "1" sends join, registers the classroom listeners, requests screen-sync
 * and lock status, and starts a 15-second heartbeat. Each socket callback is posted to a Handler
 * so its work runs on that Handler's Looper thread. The static flags isReConnect and sendHeartbeat
 * decide whether rejoining and the heartbeat loop go on, and the connection-loss listeners queue
 * each retry through reConnectHandler.
 */
package com.example.administrator.studentsclient.utils;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.daniulive.smartplayer.SmartPlayer;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.interact.DiscussGrpActivity;
import com.example.administrator.studentsclient.activity.homework.interact.InteractAnswerSheetQuestionActivity;
import com.example.administrator.studentsclient.activity.joinclass.LockScreenActivity;
import com.example.administrator.studentsclient.activity.personal.ExpressionActivity;
import com.example.administrator.studentsclient.activity.personal.RaceActivity;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.common.EventBusBean;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPrasiceWindow;

import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members, so every caller shares one set of flags, handlers and cached
 * screen-sync values.
 */
public class SocketUtil {

    /**
     * 切换到主线程处理socket回调
     */
    private static Handler handler = new Handler();

    /**
     * When true, socketDisConnected tries to rejoin. It is set true after a successful join or by
     * disConnectedAndReConnect, and false when no teacher is online or by disConnected.
     */
    private static boolean isReConnect = false;

    /**
     * First element of the getSyncScreenToStuStatus reply, kept as a string; "0" later makes
     * lisenerLockScreenStatus close the player.
     */
    private static String state = "";
    /**
     * Second element of that reply. If it is non-empty and state is not "0", SmartPlayer opens
     * with this path once the lock-status reply arrives.
     */
    private static String videoPath = "";

    /**
     * Loop guard for the heartbeat runnable. Each tick checks it, so setting it false ends the
     * chain at the next tick even if no callbacks are removed.
     */
    private static boolean sendHeartbeat = false;

    /**
     * 心跳检测时间间隔
     */
    private static final int TOTAL_TIME = 15000;

    /**
     * Carries the self-reposting heartbeat runnable; removeCallbacksAndMessages(null) on it drops
     * any pending tick. Like the other no-argument Handlers here, it binds to the Looper of the
     * thread that first loads this class, and that thread must have one.
     */
    static final Handler sendHeartHandler = new Handler();

    /**
     * 重连
     */
    public static Handler reConnectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message, whatever its what value, starts a rejoin attempt. The listeners below
            // send what 0 after 3000 or 10000 ms, and socketDisConnected does nothing unless
            // isReConnect is true and a room id is stored.
            socketDisConnected();
        }
    };

    public static void emitJoinTmp() {
    }

    /**
     * 检查心跳是否正常
     */
    public static void sendHeartbeat() {
        // Each tick sends an empty checkHeartbeatStatus message and reposts itself 15000 ms later.
        // When the flag is false, the tick sends nothing and does not repost, which ends the loop.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (sendHeartbeat) {
                    JSONObject params = new JSONObject();
                    SokectHandler sokectHandler = SokectHandler.instanceSokect();
                    Log.e("sendHeartHandler", "checkHeartbeatStatus");
                    sokectHandler.emit("checkHeartbeatStatus", params);
                    sendHeartHandler.postDelayed(this, TOTAL_TIME);
                }
            }
        };
        // The first tick runs on the next Looper pass, without delay. A second call without
        // clearing sendHeartHandler would start a second chain, which is why the join path clears
        // the handler before calling this.
        sendHeartHandler.post(runnable);
    }

    /**
     * 心跳连接监听
     */
    public static void ListenerHeartbeatStatus() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();
        // Within this file the server's checkHeartbeatStatus reply is only logged. Connection loss
        // is handled by the disconnect, error, timeout and reconnect listeners.
        sokectHandler.eventListener("checkHeartbeatStatus", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("sendHeartHandler", "call");
                    }
                });
            }
        });
    }

    /**
     * 是否有老师在线
     */
    public static void listenerIsTeacherOnline() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        // Handles the reply to the isTeacherOnline query sent by socketDisConnected. The "datas"
        // string of the first argument picks the branch: "1" joins the room, and any other value
        // stops rejoining and disconnects.
        sokectHandler.eventListener("isTeacherOnline", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty argument list is ignored, with no toast or log.
                        if (args != null) {
                            int length = args.length;
                            try {
                                if (length > 0) {
                                    JSONObject dataMap = (JSONObject) args[0];
                                    // roomIdJR is the room chosen before connecting. It goes into
                                    // the join request and is copied to jrRoomIdJR once joined.
                                    String roomId = SharePreferenceUtil.getValue(MyApplication.getContext(), "roomIdJR");
                                    if (dataMap != null) {
                                        // getString throws JSONException when "datas" is missing;
                                        // the outer catch turns that into a file log line and a
                                        // toast.
                                        String data = dataMap.getString("datas");
                                        if ("1".equals(data)) {
                                            try {
                                                SokectHandler socket = SokectHandler.instanceSokect();
                                                String stuId = SharePreferenceUtil.getUid();
                                                JSONObject param = new JSONObject();
                                                // The join request carries the stored uid, the fixed
                                                // userType 2 and the room id.
                                                param.put("userId", stuId);
                                                param.put("userType", 2);
                                                param.put("roomId", roomId);
                                                socket.emit("join", param);
                                                socket.eventListener("join", new Emitter.Listener() {
                                                    @Override
                                                    public void call(Object... args) {
                                                    }
                                                });
                                                Log.i("TAG", "wifi连上");
                                                String gradeName = SharePreferenceUtil.getValue(MyApplication.getContext(), "gradeNameJR");
                                                String className = SharePreferenceUtil.getValue(MyApplication.getContext(), "classNameJR");
                                                // The chosen grade, class and room are copied to the
                                                // jr-prefixed keys, which record the class actually
                                                // joined; every connection-loss listener clears them
                                                // again.
                                                SharePreferenceUtil.putValue(MyApplication.getContext(), "jrGradeNameJR", gradeName);
                                                SharePreferenceUtil.putValue(MyApplication.getContext(), "jrClassNameJR", className);
                                                SharePreferenceUtil.putValue(MyApplication.getContext(), "jrRoomIdJR", roomId);
                                            } catch (JSONException e) {
                                                Log.e("", "join node: ", e);
                                                // If building the join request fails, the jr keys
                                                // are cleared. The unlock, listener and heartbeat
                                                // steps below still run.
                                                SharePreferenceUtil.putValue(MyApplication.getContext(), "jrGradeNameJR", "");
                                                SharePreferenceUtil.putValue(MyApplication.getContext(), "jrClassNameJR", "");
                                                SharePreferenceUtil.putValue(MyApplication.getContext(), "jrRoomIdJR", "");
                                                ToastUtil.showText("连接node服务器异常");
                                            }

                                            // 解锁
                                            EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));
                                            // Any player or lock screen left from an earlier
                                            // session is dismissed before the current status is
                                            // requested.
                                            EventBus.getDefault().post(new EventBusBean("SCREEN_UNLOCK"));

                                            // 监听各种情况
                                            getSyncScreenToStuStatus();
                                            // getSyncScreenToStuStatus, called just above,
                                            // registers the reply listener before this call sends
                                            // the request, so the reply has a handler when it
                                            // arrives. That reply in turn sets off the lock-status
                                            // query.
                                            getSyncScreenStuStatus();
                                            emitJoinTmp();
                                            listenerStartQuicklyAnswered();
                                            listenerSendPraise();
                                            listenerSendQuestion();
                                            listenerStartTalk();
                                            listenerLockScreen();
                                            listenerExcellentHomework();
                                            listenerSyncScreenToStu();
                                            listenerDisconnectStudent();
                                            // Registering the disconnect listener also clears
                                            // sendHeartbeat and any pending heartbeat ticks. The
                                            // heartbeat is restarted a few lines below, so it must
                                            // come after this call.
                                            getSocketDisconnectListener();
                                            getSocketReconnectListener();
                                            getSocketConnectTimeoutListener();
                                            getSocketConnectErrorListener();
                                            // 停止重连
                                            SharePreferenceUtil.putValue(MyApplication.getContext(), "isJrRoom", "1");
                                            // Dropping pending ticks leaves a single heartbeat
                                            // chain. Dropping queued reconnect messages stops
                                            // further rejoin attempts now that the join has
                                            // succeeded.
                                            sendHeartHandler.removeCallbacksAndMessages(null);
                                            reConnectHandler.removeCallbacksAndMessages(null);
                                            // With isReConnect true, a later connection loss can
                                            // queue another rejoin through reConnectHandler.
                                            isReConnect = true;
                                            sendHeartbeat = true;
                                            // sendHeartbeat must already be true here, because the
                                            // first tick checks it right away.
                                            sendHeartbeat();
                                            ListenerHeartbeatStatus();
                                            ToastUtil.showText("加入课堂成功！");
                                            FileUtil.writeLogTpPath(DateUtil.getNowdataToStr() + "加入课堂成功！:isReConnect=" + isReConnect + "\n");
                                            EventBus.getDefault().post(new EventBusBean("CANCEL_POP"));
                                        } else {
                                            // With both flags false before the disconnect, any
                                            // reconnect message queued afterwards finds
                                            // isReConnect false and does nothing.
                                            isReConnect = false;
                                            sendHeartbeat = false;
                                            disConnected();
                                            FileUtil.writeLogTpPath(DateUtil.getNowdataToStr() + "该教室暂无老师！:isReConnect=" + isReConnect + "\n");
                                            ToastUtil.showText("该教室暂无老师！");
                                        }
                                    } else {
                                        // A JSON null first argument ends here with a file log
                                        // line and a toast.
                                        FileUtil.writeLogTpPath(DateUtil.getNowdataToStr() + "连接node服务器异常！:isReConnect=" + isReConnect + "\n");
                                        ToastUtil.showText("连接node服务器异常");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                FileUtil.writeLogTpPath(DateUtil.getNowdataToStr() + "连接node服务器异常！:isReConnect=" + isReConnect + e.getMessage() + "\n");
                                ToastUtil.showText("连接node服务器异常");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 出题socket监听
     */
    public static void listenerSendQuestion() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        // The question event carries a test paper id in "datas". A non-empty id opens the
        // interactive answer sheet with it as the testPaperId extra.
        sokectHandler.eventListener("sendQuestion", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A missing argument, a non-JSONObject argument or a missing "datas"
                            // field all fall into the generic catch and show a toast.
                            JSONObject dataMap = (JSONObject) args[0];
                            String homeworkId = dataMap.getString("datas");
                            // An empty id shows a parameter-error toast instead of opening the
                            // sheet.
                            if (homeworkId != null && !"".equals(homeworkId)) {
                                Intent intent = new Intent(BaseActivity.getActivity(),
                                        InteractAnswerSheetQuestionActivity.class);
                                intent.putExtra("testPaperId", homeworkId);
                                ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                            } else {
                                ToastUtil.showText("出题参数异常");
                            }
                        } catch (Exception e) {
                            ToastUtil.showText("SOCKET监听异常");
                        }
                    }
                });
            }
        });
    }

    /**
     * 讨论socket通知监听
     */
    public static void listenerStartTalk() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        // The startTalk payload is not read; the event only opens the group discussion screen.
        sokectHandler.eventListener("startTalk", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent intent = new Intent(BaseActivity.getActivity(), DiscussGrpActivity.class);
                            ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                        } catch (Exception e) {
                            ToastUtil.showText("SOCKET监听异常");
                        }
                    }
                });
            }
        });
    }


    /**
     * 停止讨论socket通知监听
     */
    public static void listenerStopTalk() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        // stopTalk is passed on as a STOP_TALK EventBus message for any subscriber to handle.
        sokectHandler.eventListener("stopTalk", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EventBus.getDefault().post(new EventBusBean("STOP_TALK"));
                        } catch (Exception e) {
                            ToastUtil.showText("SOCKET监听异常");
                        }
                    }
                });
            }
        });
    }

    /**
     * 讨论socket内容监听
     */
    public static void listenerTalkContent() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        // The "datas" string of each talkContent event is passed unchanged as the TALK_CONTENT
        // payload. On failure the toast includes the exception text.
        sokectHandler.eventListener("talkContent", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject dataMap = (JSONObject) args[0];
                            String content = dataMap.getString("datas");
                            EventBus.getDefault().post(new EventBusBean("TALK_CONTENT", content));
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showText("SOCKET监听异常" + e.toString());
                        }
                    }
                });
            }
        });
    }

    /**
     * 抢答socket通知监听
     */
    public static void listenerStartQuicklyAnswered() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        // Opens the race screen for a quick-answer round. Errors here are only logged, not shown
        // as a toast.
        sokectHandler.eventListener("startQuicklyAnswered", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.i("TAG", "监听到抢答请求");
                            Intent intent = new Intent(BaseActivity.getActivity(), RaceActivity.class);
                            ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                        } catch (Exception e) {
                            Log.i("TAG", "SOCKET监听异常");
                            Log.e("TAG", e.toString());
                        }
                    }
                });
            }
        });
    }

    /**
     * 课堂表扬socket通知监听
     */
    public static void listenerSendPraise() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();
        // "datas" holds the praised user names as one string, which is passed to
        // ExpressionActivity as userNames.
        sokectHandler.eventListener("sendPraise", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject dataMap = (JSONObject) args[0];
                            String userNames = dataMap.getString("datas");
                            Intent intent = new Intent(BaseActivity.getActivity(), ExpressionActivity.class);
                            intent.putExtra("userNames", userNames);
                            ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                        } catch (Exception e) {
                            ToastUtil.showText("SOCKET监听异常");
                        }
                    }
                });
            }
        });
    }

    /**
     * 发送抢答请求
     */
    public static void emitQuicklyAnswered() {
        // Sends the student's quick answer with the room, user id and user name read from
        // preferences. Any exception is dropped with no log or toast.
        try {
            SokectHandler sokectHandler = SokectHandler.instanceSokect();
            JSONObject params = new JSONObject();
            String userId = SharePreferenceUtil.getUserId();
            String userName = SharePreferenceUtil.getName();
            String roomId = SharePreferenceUtil.getRoomId();
            params.put("roomId", roomId);
            params.put("userId", userId);
            params.put("userName", userName);
            sokectHandler.emit("quicklyAnswered", params);
        } catch (Exception e) {

        }
    }

    /**
     * 课堂锁屏socket通知监听
     */
    public static void listenerLockScreen() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        // Lock events carry no data used here; each one starts LockScreenActivity.
        sokectHandler.eventListener("lockScreen", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent intent = new Intent(BaseActivity.getActivity(), LockScreenActivity.class);
                            ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                        } catch (Exception e) {
                            ToastUtil.showText("SOCKET监听异常");
                        }
                    }
                });
            }
        });
    }

    /**
     * 课堂解屏socket通知监听
     */
    public static void listenerSolutionScreen() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        // Unlocking is left to the subscribers of SCREEN_UNLOCK; this listener only posts that
        // message.
        sokectHandler.eventListener("solutionScreen", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EventBus.getDefault().post(new EventBusBean("SCREEN_UNLOCK"));
                        } catch (Exception e) {
                            Log.i("TAG", "SOCKET监听异常" + e.toString());
                        }
                    }
                });
            }
        });
    }

    /**
     * 踢掉stu
     */
    public static void listenerDisconnectStudent() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        // Being removed by the teacher only posts the unlock and player-close messages. This
        // listener does not touch the socket or the reconnect flags.
        sokectHandler.eventListener("disconnectStudent", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EventBus.getDefault().post(new EventBusBean("SCREEN_UNLOCK"));
                            EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));
                        } catch (Exception e) {
                            Log.i("TAG", "SOCKET监听异常" + e.toString());
                        }
                    }
                });
            }
        });
    }

    /**
     * 优秀作业通知socket监听
     */
    public static void listenerExcellentHomework() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        // Handled the same way as sendPraise: the names in "datas" open ExpressionActivity.
        sokectHandler.eventListener("excellentHomework", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            JSONObject dataMap = (JSONObject) args[0];
                            String userNames = dataMap.getString("datas");
                            Intent intent = new Intent(BaseActivity.getActivity(), ExpressionActivity.class);
                            intent.putExtra("userNames", userNames);
                            ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                        } catch (Exception e) {
                            ToastUtil.showText("SOCKET监听异常");
                        }
                    }
                });
            }
        });
    }

    /**
     * 同屏socket通知监听
     */
    public static void listenerSyncScreenToStu() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();

        // Screen sync starting and stopping share this event. A non-empty "datas" string is the
        // stream path for SmartPlayer, while a missing, null or empty value closes the player.
        sokectHandler.eventListener("syncScreenToStu", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ShowPopPrasiceWindow showPopPrasiceWindow = null;
                        try {
                            JSONObject dataMap = (JSONObject) args[0];
                            // 首先判断是否有数据通知
                            if (dataMap.has("datas") && !dataMap.isNull("datas")) {
                                // This local videoPath hides the static field, so live sync events
                                // never change the cached value that lisenerLockScreenStatus
                                // reads.
                                String videoPath = dataMap.getString("datas");
                                if (videoPath != null && !"".equals(videoPath)) {
                                    Intent intent = new Intent(BaseActivity.getActivity(), SmartPlayer.class);
                                    intent.putExtra("videoPath", videoPath);
                                    ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                                } else {
                                    EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));
                                }
                            } else {
                                EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));
                            }
                        } catch (Exception e) {
                            Log.e("=======", "syncScreenToStu: ", e);
                            if (showPopPrasiceWindow != null) {
                                showPopPrasiceWindow.canclePopUpWindow();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 查询学生同屏状态请求
     */
    public static void getSyncScreenStuStatus() {
        // Sends the sync-status query for the room from getRoomId(). The reply is handled by the
        // listener that getSyncScreenToStuStatus registers, so that method must run first.
        try {
            JSONObject params = new JSONObject();
            String roomId = SharePreferenceUtil.getRoomId();
            params.put("roomId", roomId);
            SokectHandler sokectHandler = SokectHandler.instanceSokect();
            sokectHandler.emit("getSyncScreenToStuStatus", params);
        } catch (Exception e) {
            Log.i("SocketUtil", e.toString());
        }
    }

    /**
     * Returns SokectHandler's own connection state; none of the flags here are checked.
     */
    public static boolean isConnected() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();
        return sokectHandler.isConnected();
    }

    /**
     * Permanent disconnect. With isReConnect false, every later reconnect message is ignored, and
     * the false heartbeat flag ends the heartbeat loop at its next tick.
     */
    public static void disConnected() {
        isReConnect = false;
        sendHeartbeat = false;
        SokectHandler sokectHandler = SokectHandler.instanceSokect();
        sokectHandler.disConnect();
    }

    /**
     * Disconnect that keeps isReConnect true, so a reconnect message queued by a connection-loss
     * listener still leads to a rejoin attempt.
     */
    public static void disConnectedAndReConnect() {
        isReConnect = true;
        sendHeartbeat = false;
        SokectHandler sokectHandler = SokectHandler.instanceSokect();
        sokectHandler.disConnect();
    }

    /**
     * 学生同屏要获取状态结果
     */
    public static void getSyncScreenToStuStatus() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();
        // The reply's "datas" must be an array of at least two elements: index 0 becomes state and
        // index 1 becomes videoPath. For example, ["0", ""] later closes the player. A shorter
        // array throws, and only a toast is shown.
        sokectHandler.eventListener("getSyncScreenToStuStatus", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject dataMap = (JSONObject) args[0];
                            JSONArray dataArray = dataMap.getJSONArray("datas");
                            state = dataArray.get(0).toString();
                            videoPath = dataArray.get(1).toString();
                            // The lock-status listener is registered before its request is sent,
                            // and only after state and videoPath are stored, because that listener
                            // reads both fields.
                            lisenerLockScreenStatus();
                            getLockScreenStatus();
                        } catch (Exception e) {
                            ToastUtil.showText("SOCKET监听异常");
                        }
                    }
                });
            }
        });
    }

    /**
     * 查询是否锁屏
     */
    public static void getLockScreenStatus() {
        try {
            JSONObject params = new JSONObject();
            String roomId = SharePreferenceUtil.getRoomId();
            params.put("roomId", roomId);
            SokectHandler sokectHandler = SokectHandler.instanceSokect();
            sokectHandler.emit("getLockScreenStatus", params);
        } catch (Exception e) {
            Log.i("SocketUtil", e.toString());
        }
    }

    /**
     * 学生锁屏要获取状态结果
     */
    public static void lisenerLockScreenStatus() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();
        // Handles the lock-status reply in two steps. First the cached sync values pick the player
        // action: state "0" or an empty path closes it, otherwise SmartPlayer opens with the path.
        // Then a "datas" value of "1" opens the lock screen and any other value unlocks.
        sokectHandler.eventListener("getLockScreenStatus", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if ("0".equals(state)) {
                                Log.e("SocketUtil", "没有同屏信息");
                                EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));
                            } else if (videoPath != null && !"".equals(videoPath)) {
                                Intent intent = new Intent(BaseActivity.getActivity(), SmartPlayer.class);
                                intent.putExtra("videoPath", videoPath);
                                ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                            } else {
                                EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));
                            }


                            // If this part throws, the player step above has already run; only the
                            // lock decision is skipped, and a toast is shown.
                            JSONObject dataMap = (JSONObject) args[0];
                            // This local state hides the field of the same name, so the field
                            // keeps the cached sync value.
                            String state = dataMap.getString("datas");
                            if ("1".equals(state)) {
                                Intent intentLock = new Intent(BaseActivity.getActivity(), LockScreenActivity.class);
                                ActivityUtil.toActivity(BaseActivity.getActivity(), intentLock);
                            } else {
                                EventBus.getDefault().post(new EventBusBean("SCREEN_UNLOCK"));
                            }
                        } catch (Exception e) {
                            ToastUtil.showText("SOCKET监听异常");
                        }
                    }
                });
            }
        });
    }

    /**
     * 断开连接监听
     */
    public static void getSocketDisconnectListener() {
        // These two lines run when the listener is registered, not when a disconnect happens. They
        // stop any heartbeat that is already running at that moment.
        sendHeartbeat = false;
        sendHeartHandler.removeCallbacksAndMessages(null);
        SokectHandler sokectHandler = SokectHandler.instanceSokect();
        // On disconnect the jr keys are cleared and the screen-state, unlock and player-close
        // messages are posted. sendHeartbeat is not changed here.
        sokectHandler.eventListener("disconnect", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("socketDisConnect", "Disconnect");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrGradeNameJR", "");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrClassNameJR", "");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrRoomIdJR", "");
                        FileUtil.writeLogTpPath(DateUtil.getNowdataToStr() + "socketDisConnect:isReConnect=" + isReConnect + "\n");
                        EventBus.getDefault().post(new EventBusBean("SCREEN_STATE"));
                        EventBus.getDefault().post(new EventBusBean("SCREEN_UNLOCK"));
                        EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));
                        // One rejoin attempt is queued 3000 ms later. Once a rejoin succeeds, the
                        // join path clears reConnectHandler, dropping any other queued attempts.
                        reConnectHandler.sendEmptyMessageDelayed(0, 3000);
                    }
                });
            }
        });
    }

    /**
     * 连接错误监听
     */
    public static void getSocketConnectErrorListener() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();
        // Same cleanup as the disconnect listener, but the retry waits 10000 ms.
        sokectHandler.eventListener("connect_error", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("socketDisConnect", "ConnectError");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrGradeNameJR", "");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrClassNameJR", "");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrRoomIdJR", "");
                        FileUtil.writeLogTpPath(DateUtil.getNowdataToStr() + "socketConnectError::isReConnect=" + isReConnect + "\n");
                        EventBus.getDefault().post(new EventBusBean("SCREEN_STATE"));
                        EventBus.getDefault().post(new EventBusBean("SCREEN_UNLOCK"));
                        EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));
                        reConnectHandler.sendEmptyMessageDelayed(0, 10000);
                    }
                });
            }
        });
    }

    /**
     * 连接超时监听
     */
    public static void getSocketConnectTimeoutListener() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();
        // Timeout handling matches connect_error, including the 10000 ms retry delay.
        sokectHandler.eventListener("connect_timeout", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("socketDisConnect", "ConnectTimeout");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrGradeNameJR", "");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrClassNameJR", "");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrRoomIdJR", "");
                        FileUtil.writeLogTpPath(DateUtil.getNowdataToStr() + "socketConnectTimeout:isReConnect=" + isReConnect + "\n");
                        EventBus.getDefault().post(new EventBusBean("SCREEN_STATE"));
                        EventBus.getDefault().post(new EventBusBean("SCREEN_UNLOCK"));
                        EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));
                        reConnectHandler.sendEmptyMessageDelayed(0, 10000);
                    }
                });
            }
        });
    }

    /**
     * 重新连接监听
     */
    public static void getSocketReconnectListener() {
        SokectHandler sokectHandler = SokectHandler.instanceSokect();
        // socket.io's own reconnect event is handled like a disconnect: the joined-class data is
        // cleared, and a rejoin through isTeacherOnline is queued 3000 ms later.
        sokectHandler.eventListener("reconnect", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("socketDisConnect", "SocketReconnect");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrGradeNameJR", "");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrClassNameJR", "");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrRoomIdJR", "");
                        FileUtil.writeLogTpPath(DateUtil.getNowdataToStr() + "socketSocketReconnect:isReConnect=" + isReConnect + "\n");
                        EventBus.getDefault().post(new EventBusBean("SCREEN_STATE"));
                        EventBus.getDefault().post(new EventBusBean("SCREEN_UNLOCK"));
                        EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));
                        reConnectHandler.sendEmptyMessageDelayed(0, 3000);
                    }
                });
            }
        });
    }

    /**
     * 重连
     */
    public static synchronized void socketDisConnected() {
        // Synchronized on the class, so overlapping reconnect messages run one at a time. Nothing
        // happens unless isReConnect is true and roomIdJR is non-empty.
        if (isReConnect) {
            String roomId = SharePreferenceUtil.getValue(MyApplication.getContext(), "roomIdJR");
            if (roomId != null && !"".equals(roomId)) {
                // 监听
                listenerIsTeacherOnline();

                // The isTeacherOnline listener is registered above, before connecting and sending
                // the query, so the reply has a handler; a teacher-online reply then drives the
                // full join.
                try {
                    JSONObject params = new JSONObject();
                    params.put("roomId", roomId);
                    SokectHandler sokectHandler = SokectHandler.instanceSokect();
                    sokectHandler.connect();
                    sokectHandler.emit("isTeacherOnline", params);

                } catch (Exception e) {
                    // Failures are written to the file log and shown as a toast; no retry is
                    // queued from here.
                    Log.i("SocketUtil", e.toString());
                    FileUtil.writeLogTpPath(DateUtil.getNowdataToStr() + "连接node服务器异常！:isReConnect=" + isReConnect + e.getMessage() + "\n");
                    ToastUtil.showText("连接node服务器异常");
                }
            }
        }
    }

}
