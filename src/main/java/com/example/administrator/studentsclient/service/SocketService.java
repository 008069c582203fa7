/*
 * Bound service that logs the student into the in-class socket and turns the teacher's socket
 * notifications into app actions. A client binds, gets the service from SocketBinder, then calls
 * login. On the first call, login builds the single shared InClassResponse callback and passes it,
 * with the stored uid and password, to InClassUtil. Each callback parses its JSON with the shared
 * Gson into a response body, then either opens an activity from the current BaseActivity or posts
 * an EventBusBean tag for subscribers. The service keeps no connection state of its own, and
 * logout only delegates to InClassUtil.
 */
package com.example.administrator.studentsclient.service;

import android.app.Service;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.daniulive.smartplayer.SmartPlayer;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.interact.DiscussGrpActivity;
import com.example.administrator.studentsclient.activity.homework.interact.InteractAnswerSheetQuestionActivity;
import com.example.administrator.studentsclient.activity.joinclass.LockScreenActivity;
import com.example.administrator.studentsclient.activity.personal.ExpressionActivity;
import com.example.administrator.studentsclient.activity.personal.RaceActivity;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.common.EventBusBean;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.socket.manager.IInClass;
import com.example.administrator.studentsclient.utils.socket.manager.InClassUtil;
import com.google.gson.Gson;
import com.valtetia.im.ImStatus;
import com.valtetia.im.packets.GetRoomStatusRespBody;
import com.valtetia.im.packets.LoginRespBody;
import com.valtetia.im.packets.TeacherQuicklyAnsweredNotifyRespBody;
import com.valtetia.im.packets.TeacherSendPraiseNotifyRespBody;
import com.valtetia.im.packets.TeacherSendQuestionNotifyRespBody;
import com.valtetia.im.packets.TeacherStartTalkNotifyRespBody;
import com.valtetia.im.packets.TeacherSyncStudentsRespBody;
import com.valtetia.im.packets.TeacherTalkContentNotifyRespBody;

import org.greenrobot.eventbus.EventBus;

public class SocketService extends Service {
    /**
     * Built once by initClassResponse and then reused, so every later login passes this same
     * callback object to InClassUtil.
     */
    private IInClass.InClassResponse responseListener;//socket连接的回调
    private Gson gson = new Gson();

    /**
     * Passed unchanged as the login type on every loginSocket call; nothing in this class ever
     * reassigns it.
     */
    private String type = "2";//登录类型

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind creates a new SocketBinder, but every one of them returns this same service
        // instance from getService.
        return new SocketBinder();
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
    }

    /**
     * Lets a bound client in the same process reach the service's public methods, such as login
     * and logout, directly.
     */
    public class SocketBinder extends Binder {
        public SocketService getService() {
            return SocketService.this;
        }
    }

    /**
     * Socket登录
     */
    public void login() {
        // login may run before any callback exists, so the listener is built first and loginSocket
        // never gets a null listener.
        if (responseListener == null) {
            initClassResponse();
        }
        // The uid and password are read from preferences at call time, so new credentials take
        // effect on the next login call.
        InClassUtil.getInstance().loginSocket(SharePreferenceUtil.getUid(), SharePreferenceUtil.getUserPassword(), type, responseListener);
    }

    /**
     * Socket退出登录
     */
    public void logout() {
        // Only forwards to InClassUtil; responseListener is kept, so a later login reuses it
        // without rebuilding.
        InClassUtil.getInstance().logoutSocket();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 上课socket回调
     */
    private void initClassResponse() {
        // Repeats the guard in login, so calling this twice cannot replace a listener that
        // InClassUtil already holds.
        if (responseListener == null) {
            responseListener = new IInClass.InClassResponse() {
                //登录后响应
                @Override
                public void listenerLoginBack(boolean login, String jsonBack) {
                    // Each override calls super first, so whatever the base InClassResponse does
                    // still runs before this class's handling.
                    super.listenerLoginBack(login, jsonBack);
                    // Only the code field decides the outcome: C10007 takes the success branch,
                    // and any other code takes the clearing branch.
                    LoginRespBody respBody = gson.fromJson(jsonBack, LoginRespBody.class);
                    if (respBody.getCode() == ImStatus.C10007.getCode()) {//登录成功
                        // The class chosen before login is stored under the plain JR keys and is
                        // copied to the jr-prefixed keys only once login succeeds.
                        String roomId = SharePreferenceUtil.getValue(MyApplication.getContext(), "roomIdJR");//房间ID
                        String gradeName = SharePreferenceUtil.getValue(MyApplication.getContext(), "gradeNameJR");//年级名称
                        String className = SharePreferenceUtil.getValue(MyApplication.getContext(), "classNameJR");//班级名称
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrGradeNameJR", gradeName);
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrClassNameJR", className);
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrRoomIdJR", roomId);
                        //重置屏幕状态、关闭同屏、屏幕解锁、结束讨论、结束抢答
                        EventBus.getDefault().post(new EventBusBean("SCREEN_STATE"));
                        // These tags are posted in order, so any subscriber sees the reset
                        // requests before the new state query is sent.
                        EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));
                        EventBus.getDefault().post(new EventBusBean("SCREEN_UNLOCK"));
                        EventBus.getDefault().post(new EventBusBean("STOP_TALK"));
                        EventBus.getDefault().post(new EventBusBean("STOP_QUICKLY_ANSWER"));
                        //查询教师上课状态
                        InClassUtil.getInstance().getTeacherInClassState();
                        // The toast text comes from the same status constant that was matched, so
                        // the message always fits the success branch.
                        ToastUtil.showText(ImStatus.C10007.getText());
                    } else {//其他情况，清空班级信息并提示
                        // On failure the jr-prefixed keys are set to empty strings, so no class
                        // from an earlier successful login stays recorded.
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrGradeNameJR", "");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrClassNameJR", "");
                        SharePreferenceUtil.putValue(MyApplication.getContext(), "jrRoomIdJR", "");
                        ToastUtil.showText(ImStatus.C10008.getText());
                    }
                }

                //开始同屏
                @Override
                public void listenerSyncStudentScreenNotify(String jsonBack) {
                    super.listenerSyncStudentScreenNotify(jsonBack);
                    // Parsed on every notify; the payload must carry a non-empty videoPath to
                    // start playback.
                    TeacherSyncStudentsRespBody syncStudentsRespBody = gson.fromJson(jsonBack, TeacherSyncStudentsRespBody.class);
                    // A missing data object or an empty path closes any running player instead of
                    // opening one, so a broken notify never leaves an old stream showing.
                    if (syncStudentsRespBody.getData() == null || TextUtils.isEmpty(syncStudentsRespBody.getData().getVideoPath())) {
                        EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));
                        ToastUtil.showText("师生同屏异常。");
                    } else {
                        // The current BaseActivity serves as the launch context, because the
                        // service itself starts no activities here.
                        Intent intent = new Intent(BaseActivity.getActivity(), SmartPlayer.class);
                        intent.putExtra("videoPath", syncStudentsRespBody.getData().getVideoPath());
                        ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                    }
                }

                //结束同屏
                @Override
                public void listenerEndStudentScreenNotify(String jsonBack) {
                    super.listenerEndStudentScreenNotify(jsonBack);
                    EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));
                }

                //发题
                @Override
                public void listenerSendQuestionNotify(String jsonBack) {
                    super.listenerSendQuestionNotify(jsonBack);
                    // Only the homework id is read from the payload; it becomes the testPaperId
                    // extra for the answer sheet screen.
                    TeacherSendQuestionNotifyRespBody sendQuestionNotifyRespBody = gson.fromJson(jsonBack, TeacherSendQuestionNotifyRespBody.class);
                    // Null data or an empty id shows a toast and opens nothing, so the answer
                    // sheet never starts without a paper id.
                    if (sendQuestionNotifyRespBody.getData() == null || TextUtils.isEmpty(sendQuestionNotifyRespBody.getData().getHomeworkId())) {
                        ToastUtil.showText("出题参数异常");
                    } else {
                        Intent intent = new Intent(BaseActivity.getActivity(), InteractAnswerSheetQuestionActivity.class);
                        intent.putExtra("testPaperId", sendQuestionNotifyRespBody.getData().getHomeworkId());//下发的试卷ID
                        ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                    }
                }

                //开始讨论
                @Override
                public void listenerStartTalkNotify(String jsonBack) {
                    super.listenerStartTalkNotify(jsonBack);
                    TeacherStartTalkNotifyRespBody startTalkNotifyRespBody = gson.fromJson(jsonBack, TeacherStartTalkNotifyRespBody.class);
                    // Only the presence of data is checked; no field of it is read or passed on to
                    // the discussion screen.
                    if (startTalkNotifyRespBody.getData() == null) {
                        ToastUtil.showText("发起讨论异常");
                    } else {
                        Intent intent = new Intent(BaseActivity.getActivity(), DiscussGrpActivity.class);
                        ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                    }
                }

                //结束讨论
                @Override
                public void listenerStopTalkNotify(String jsonBack) {
                    super.listenerStopTalkNotify(jsonBack);
                    // Ending the discussion is only broadcast; this service starts and closes no
                    // activity for it.
                    EventBus.getDefault().post(new EventBusBean("STOP_TALK"));
                }

                //讨论的内容
                @Override
                public void listenerTalkContentNotify(String jsonBack) {
                    super.listenerTalkContentNotify(jsonBack);
                    // The message text must be non-empty; it travels as the second argument of the
                    // TALK_CONTENT event.
                    TeacherTalkContentNotifyRespBody talkContentNotifyRespBody = gson.fromJson(jsonBack, TeacherTalkContentNotifyRespBody.class);
                    if (talkContentNotifyRespBody.getData() == null || TextUtils.isEmpty(talkContentNotifyRespBody.getData().getTalkContent())) {
                        ToastUtil.showText("讨论内容异常");
                    } else {
                        // Subscribers get the raw talk content string; no sender or other field is
                        // forwarded.
                        EventBus.getDefault().post(new EventBusBean("TALK_CONTENT", talkContentNotifyRespBody.getData().getTalkContent()));
                    }
                }

                //锁屏
                @Override
                public void listenerLockScreenNotify(String jsonBack) {
                    super.listenerLockScreenNotify(jsonBack);
                    // The lock notify payload is not parsed; any such notify opens the lock
                    // screen.
                    Intent intent = new Intent(BaseActivity.getActivity(), LockScreenActivity.class);
                    ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                }

                //解屏
                @Override
                public void listenerUnLockScreenNotify(String jsonBack) {
                    super.listenerUnLockScreenNotify(jsonBack);
                    // Unlocking is only a posted event, so it relies on a subscriber to close the
                    // lock screen.
                    EventBus.getDefault().post(new EventBusBean("SCREEN_UNLOCK"));
                }

                //表扬名单
                @Override
                public void listenerSendPraiseNotify(String jsonBack) {
                    super.listenerSendPraiseNotify(jsonBack);
                    // userNames is passed to ExpressionActivity as one string, exactly as
                    // received.
                    TeacherSendPraiseNotifyRespBody sendPraiseNotifyRespBody = gson.fromJson(jsonBack, TeacherSendPraiseNotifyRespBody.class);
                    // Null data or empty names shows an error toast and opens no praise screen.
                    if (sendPraiseNotifyRespBody.getData() == null || TextUtils.isEmpty(sendPraiseNotifyRespBody.getData().getUserNames())) {
                        ToastUtil.showText("表扬名单异常");
                    } else {
                        Intent intent = new Intent(BaseActivity.getActivity(), ExpressionActivity.class);
                        intent.putExtra("userNames", sendPraiseNotifyRespBody.getData().getUserNames());
                        ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                    }
                }

                //开始抢答
                @Override
                public void listenerStartQuicklyAnsweredNotify(String jsonBack) {
                    super.listenerStartQuicklyAnsweredNotify(jsonBack);
                    TeacherQuicklyAnsweredNotifyRespBody quicklyAnsweredNotifyRespBody = gson.fromJson(jsonBack, TeacherQuicklyAnsweredNotifyRespBody.class);
                    // As with starting a discussion, only non-null data is required, and nothing
                    // from it reaches RaceActivity.
                    if (quicklyAnsweredNotifyRespBody.getData() == null) {
                        ToastUtil.showText("开始抢答异常");
                    } else {
                        Intent intent = new Intent(BaseActivity.getActivity(), RaceActivity.class);
                        ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                    }
                }

                //结束抢答
                @Override
                public void listenerStopQuicklyAnsweredNotify(String jsonBack) {
                    super.listenerStopQuicklyAnsweredNotify(jsonBack);
                    // STOP_QUICKLY_ANSWER is the same tag that login success and both exit notices
                    // also post.
                    EventBus.getDefault().post(new EventBusBean("STOP_QUICKLY_ANSWER"));
                }

                //学生发送抢答消息 返回
                @Override
                public void listenerStudentSendQuicklyAnswerBack(String jsonBack) {
                    // The reply to the student's own race answer gets no handling beyond the base
                    // class.
                    super.listenerStudentSendQuicklyAnswerBack(jsonBack);
                }

                //教师退出班级通知
                @Override
                public void listenerTeacherExitClassNotify(String jsonBack) {
                    // This teacher exit notice and listenerExitNotify below post the same four
                    // tags in the same order.
                    super.listenerTeacherExitClassNotify(jsonBack);
                    //1：屏幕解锁；2：关闭同屏；3：抢答解锁；4：讨论发言解锁；
                    EventBus.getDefault().post(new EventBusBean("SCREEN_UNLOCK"));
                    EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));
                    EventBus.getDefault().post(new EventBusBean("STOP_QUICKLY_ANSWER"));
                    EventBus.getDefault().post(new EventBusBean("STOP_TALK"));
                }

                //退出通知
                @Override
                public void listenerExitNotify(String jsonBack) {
                    // Posts exactly the same four events as the teacher exit notice, so both exits
                    // leave the student in the same reset state.
                    super.listenerExitNotify(jsonBack);
                    //1：屏幕解锁；2：关闭同屏；3：抢答解锁；4：讨论发言解锁；
                    EventBus.getDefault().post(new EventBusBean("SCREEN_UNLOCK"));
                    EventBus.getDefault().post(new EventBusBean("SMART_PLAYER_CLOSE"));
                    EventBus.getDefault().post(new EventBusBean("STOP_QUICKLY_ANSWER"));
                    EventBus.getDefault().post(new EventBusBean("STOP_TALK"));
                }

                //响应学生主动查询老师上课状态
                @Override
                public void listenerGetTeacherStateBack(String jsonBack) {
                    super.listenerGetTeacherStateBack(jsonBack);
                    // Handles the reply to the getTeacherInClassState call sent after a successful
                    // login, so state that was already running on reconnect is restored.
                    GetRoomStatusRespBody getRoomStatusRespBody = gson.fromJson(jsonBack, GetRoomStatusRespBody.class);
                    // A null data or null roomStatus shows one toast and restores nothing.
                    if (getRoomStatusRespBody.getData() == null || getRoomStatusRespBody.getData().getRoomStatus() == null) {
                        ToastUtil.showText("获取教师同屏状态异常");
                    } else {
                        // Each flag is checked on its own, so one reply can start several screens
                        // in turn: sync, race, discussion, then lock. For example, isSyncToStu
                        // true with an empty path skips the player but still checks the other
                        // three flags.
                        if (getRoomStatusRespBody.getData().getRoomStatus().isSyncToStu() && !TextUtils.isEmpty(getRoomStatusRespBody.getData().getRoomStatus().getSyncVideoPath())) {
                            //教师同屏
                            Intent intent = new Intent(BaseActivity.getActivity(), SmartPlayer.class);
                            intent.putExtra("videoPath", getRoomStatusRespBody.getData().getRoomStatus().getSyncVideoPath());
                            ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                        }
                        // This check runs whether or not the sync block above started the player.
                        if (getRoomStatusRespBody.getData().getRoomStatus().isQuicklyAnswered()) {
                            //抢答
                            Intent intent = new Intent(BaseActivity.getActivity(), RaceActivity.class);
                            ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                        }
                        // As with the flags above, no payload is passed; DiscussGrpActivity opens
                        // with an empty intent.
                        if (getRoomStatusRespBody.getData().getRoomStatus().isTalking()) {
                            //讨论
                            Intent intent = new Intent(BaseActivity.getActivity(), DiscussGrpActivity.class);
                            ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                        }
                        // Checked last, so when several flags are set, the lock screen is the last
                        // activity started.
                        if (getRoomStatusRespBody.getData().getRoomStatus().isLockStudents()) {
                            //锁屏
                            Intent intent = new Intent(BaseActivity.getActivity(), LockScreenActivity.class);
                            ActivityUtil.toActivity(BaseActivity.getActivity(), intent);
                        }
                    }
                }
            };
        }
    }
}
