/*
 * Singleton that implements the in-class requests by turning each call into a protocol request
 * body and sending it with a command constant through a single SocketManager. getInstance builds
 * the instance once and registers it with the default EventBus, so a LOGOUT_CLASS event handled on
 * the main thread disconnects the socket. loginSocket creates the SocketManager on first use and
 * connects. Until then, every request method shows a "join the class first" toast instead of
 * sending. Room-scoped bodies read the room id from SharePreferenceUtil at call time, so later
 * requests use whatever room is stored then.
 */
package com.example.administrator.studentsclient.utils.socket.manager;

import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.Toast;

import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.common.EventBusBean;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.valtetia.im.packets.ChatBody;
import com.valtetia.im.packets.Command;
import com.valtetia.im.packets.GetRoomStatusReqBody;
import com.valtetia.im.packets.StudentQuicklyAnsweredReqBody;
import com.valtetia.im.packets.TeacherBigScreenJoinReqBody;
import com.valtetia.im.packets.TeacherEndSyncStudentsReqBody;
import com.valtetia.im.packets.TeacherEndTalkReqBody;
import com.valtetia.im.packets.TeacherGetOnlineStudentsListReqBody;
import com.valtetia.im.packets.TeacherGetQuicklyAnsweredListReqBody;
import com.valtetia.im.packets.TeacherLockStudentsScreenReqBody;
import com.valtetia.im.packets.TeacherQuicklyAnsweredReqBody;
import com.valtetia.im.packets.TeacherSendPraiseReqBody;
import com.valtetia.im.packets.TeacherSendQuestionReqBody;
import com.valtetia.im.packets.TeacherStartTalkReqBody;
import com.valtetia.im.packets.TeacherStopQuicklyAnsweredReqBody;
import com.valtetia.im.packets.TeacherSyncStudentsReqBody;
import com.valtetia.im.packets.TeacherTalkContentReqBody;
import com.valtetia.im.packets.TeacherUnLockStudentsScreenReqBody;
import com.valtetia.im.packets.UserReqBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InClassUtil implements IInClass.InClassRequest{
    /**
     * Set once by getInstance; nothing in this class clears it.
     */
    private static InClassUtil inClassUtil;
    /**
     * Null until the first loginSocket, and every request method checks it before sending.
     * logoutSocket disconnects but keeps the object, so after a logout the requests pass the null
     * check again.
     */
    private SocketManager socketManager;
    private String userId;
    private final String TAG = "socket_manager";


    /**
     * synchronized so two threads arriving first cannot create two instances. It also prevents
     * registering with EventBus twice, which greenrobot EventBus rejects with an exception.
     */
    public static synchronized InClassUtil getInstance() {
        if (inClassUtil == null) {
            inClassUtil = new InClassUtil();
            // Registration happens right after creation, so the LOGOUT_CLASS handler is active for
            // anyone who has obtained the instance.
            EventBus.getDefault().register(inClassUtil);
        }
        return inClassUtil;
    }

    /**
     * 退出课堂（退出登录、网络变化时发出）：登出socket
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean bean) {
        // Other event types are ignored. The constant is the receiver of equals, so a null type
        // does not throw.
        if ("LOGOUT_CLASS".equals(bean.getType())) {
            logoutSocket();
        }
    }

    /**
     * 登出socket
     */
    @Override
    public void logoutSocket(){
        // With no manager yet, logout does nothing.
        if (socketManager != null) {
            socketManager.isReconnect(false);
            socketManager.disConnect();
        }
    }

    /**
     * 登录 socket
     *
     * @param account         账号
     * @param pwd             密码
     * @param type            类型
     * @param inClassResponse 回调接口
     */
    @Override
    public void loginSocket(String account, String pwd, String type, @NonNull IInClass.InClassResponse inClassResponse) {

        // Only the first call's response object is kept. Later logins reuse the existing manager,
        // and a new inClassResponse passed here is not handed to it.
        if (socketManager == null) {
            socketManager = new SocketManager(inClassResponse);
        }
        userId = account;
        // Connects with the three given strings plus the stored room id, e.g. a stored room 12 is
        // sent as "12".
        socketManager.connect(account, pwd, type, getRoomId());
    }

    /**
     * 获取用户信息
     *
     * @param userId        用户id
     * @param type          请求类型
     * @param friendGroupId 好友分组 id
     */
    @Override
    public void getUserInfo(String userId, int type, String friendGroupId) {
        if (socketManager == null) {
            // The toast uses the application context, so no Activity is needed. The request is
            // dropped, not queued. Toast.makeText needs a Looper thread, so these methods are
            // meant for the main thread while no manager exists.
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "获取用户信息");
            // The room id travels with the user query, as in every request body this class builds
            // except the chat message.
            UserReqBody reqBody = new UserReqBody(userId, type, friendGroupId,getRoomId());
            socketManager.sendMessage(Command.COMMAND_GET_USER_REQ, reqBody);
        }
    }

    /**
     * 老师向学生发送同屏请求
     *
     * @param url 同屏路径
     */
    @Override
    public void syncStudentScreen(String url) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "开始师生同屏");
            TeacherSyncStudentsReqBody reqBody = new TeacherSyncStudentsReqBody(getRoomId(), url);
            socketManager.sendMessage(Command.COMMAND_TEACHER_SYNC_STUDENT_REQ, reqBody);
        }
    }

    /**
     * 老师向大屏发送同屏请求
     *
     * @param url 同屏路径
     */
    @Override
    public void syncBigScreen(String url) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "开始大屏同屏");
            TeacherBigScreenJoinReqBody reqBody = new TeacherBigScreenJoinReqBody(getRoomId(), url);
            socketManager.sendMessage(Command.COMMAND_BIGSCREEN_JOIN_REQ, reqBody);
        }
    }

    /**
     * 老师结束师生同屏
     *
     * @param url 同屏路径
     */
    @Override
    public void endStudentScreen(String url) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "结束师生同屏");
            TeacherEndSyncStudentsReqBody reqBody = new TeacherEndSyncStudentsReqBody(getRoomId(), url);
            socketManager.sendMessage(Command.COMMAND_TEACHER_END_SYNC_STUDENT_REQ, reqBody);
        }
    }

    /**
     * 老师结束大屏同屏
     *
     * @param url 同屏路径
     */
    @Override
    public void endBigScreen(String url) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "结束大屏同屏");
            TeacherBigScreenJoinReqBody reqBody = new TeacherBigScreenJoinReqBody(getRoomId(), url);
            socketManager.sendMessage(Command.COMMAND_BIGSCREEN_END_JOIN_REQ, reqBody);
        }
    }

    /**
     * 老师发送题目
     *
     * @param homeworkId 作业id
     */
    @Override
    public void sendQuestion(String homeworkId) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "发送题目");
            TeacherSendQuestionReqBody reqBody = new TeacherSendQuestionReqBody(getRoomId(), homeworkId);
            socketManager.sendMessage(Command.COMMAND_TEACHER_SEND_QUESTION_REQ, reqBody);
        }
    }

    /**
     * 老师开始课堂讨论
     */
    @Override
    public void startTalk() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "开始讨论");
            // Requests with no payload still send a body holding just the room id.
            TeacherStartTalkReqBody reqBody = new TeacherStartTalkReqBody(getRoomId());
            socketManager.sendMessage(Command.COMMAND_TEACHER_START_TALK_REQ, reqBody);
        }
    }

    /**
     * 老师结束课堂讨论
     */
    @Override
    public void endTalk() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "结束讨论");
            TeacherEndTalkReqBody reqBody = new TeacherEndTalkReqBody(getRoomId());
            socketManager.sendMessage(Command.COMMAND_TEACHER_STOP_TALK_REQ, reqBody);
        }
    }

    /**
     * 老师发表讨论内容
     *
     * @param talkContent 讨论内容
     */
    @Override
    public void sendTalkContent(String talkContent) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "发送讨论内容");
            TeacherTalkContentReqBody reqBody = new TeacherTalkContentReqBody(getRoomId(), talkContent);
            socketManager.sendMessage(Command.COMMAND_TEACHER_TALK_REQ, reqBody);
        }
    }

    /**
     * 老师锁屏
     */
    @Override
    public void lockStudentScreen() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "锁屏发送请求");
            TeacherLockStudentsScreenReqBody reqBody = new TeacherLockStudentsScreenReqBody(getRoomId());
            socketManager.sendMessage(Command.COMMAND_TEACHER_LOCK_STUDENTS_REQ, reqBody);
        }
    }

    /**
     * 老师发送解屏请求
     */
    @Override
    public void unlockStudentScreen() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "解锁发送请求");
            TeacherUnLockStudentsScreenReqBody reqBody = new TeacherUnLockStudentsScreenReqBody(getRoomId());
            socketManager.sendMessage(Command.COMMAND_TEACHER_UNLOCK_STUDENTS_REQ, reqBody);
        }
    }

    /**
     * 老师发送表扬
     *
     * @param studentList 表扬的学生
     */
    @Override
    public void sendPraise(String studentList) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "发送表扬请求");
            // studentList is passed through as one String, so any joining of several ids is left
            // to the caller.
            TeacherSendPraiseReqBody reqBody = new TeacherSendPraiseReqBody(getRoomId(), studentList);
            socketManager.sendMessage(Command.COMMAND_TEACHER_SEND_PRAISE_REQ, reqBody);
        }
    }

    /**
     * 老师发送抢答请求
     *
     * @param maxCount 最大数量
     */
    @Override
    public void sendQuicklyAnswer(int maxCount) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "发送抢答请求");
            // maxCount goes out as given; no range or zero check happens here.
            TeacherQuicklyAnsweredReqBody reqBody = new TeacherQuicklyAnsweredReqBody(getRoomId(), maxCount);
            socketManager.sendMessage(Command.COMMAND_TEACHER_SEND_START_QUICKLY_ANSWERED_REQ, reqBody);
        }
    }

    /**
     * 老师发送停止抢答请求
     */
    @Override
    public void stopQuicklyAnswer() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "发送停止抢答请求");
            TeacherStopQuicklyAnsweredReqBody reqBody = new TeacherStopQuicklyAnsweredReqBody(getRoomId());
            socketManager.sendMessage(Command.COMMAND_TEACHER_SEND_STOP_QUICKLY_ANSWERED_REQ, reqBody);
        }
    }

    /**
     * 老师发送获得抢答列表请求
     */
    @Override
    public void getQuicklyAnsweredList() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "取得抢答列表请求");
            TeacherGetQuicklyAnsweredListReqBody reqBody = new TeacherGetQuicklyAnsweredListReqBody(getRoomId());
            socketManager.sendMessage(Command.COMMAND_TEACHER_GET_QUICKLY_ANSWERED_LIST_REQ, reqBody);
        }
    }

    /**
     * 老师发送获得在线学生列表请求
     */
    @Override
    public void getOnLineStudentList() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "取得在线学生列表请求");
            TeacherGetOnlineStudentsListReqBody reqBody = new TeacherGetOnlineStudentsListReqBody(getRoomId());
            socketManager.sendMessage(Command.COMMAND_TEACHER_GET_ONLINE_STUDENTS_LIST_REQ, reqBody);
        }
    }

    /**
     * 学生发送抢答
     *
     * @param studentId   学生id
     * @param studentName 学生名
     */
    @Override
    public void sendStudentQuicklyAnswer(String studentId, String studentName) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "学生抢答请求");
            // The caller supplies the student's id and name; they are not taken from the account
            // given at login.
            StudentQuicklyAnsweredReqBody reqBody = new StudentQuicklyAnsweredReqBody(getRoomId(), studentId, studentName);
            socketManager.sendMessage(Command.COMMAND_STUDENT_SEND_START_QUICKLY_ANSWERED_REQ, reqBody);
        }
    }

    /**
     * 获得教室状态
     */
    @Override
    public void getTeacherInClassState() {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "获取教师同屏状态");
            GetRoomStatusReqBody reqBody = new GetRoomStatusReqBody(getRoomId());
            socketManager.sendMessage(Command.COMMAND_GET_ROOM_STATUS_REQ, reqBody);
        }
    }

    /**
     * 发送消息
     */
    @Override
    public void sendMessage(String from,String to,String message) {
        if (socketManager == null) {
            Toast.makeText(MyApplication.getInstance(), "请先加入课堂", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "获取用户信息");
            ChatBody reqBody = new ChatBody().setFrom(from).setTo("admin").setMsgType(0)
                    .setChatType(1).setGroup_id("100").setContent(message);
            // Unlike the other requests, the chat body carries no room id.
            socketManager.sendMessage(Command.COMMAND_CHAT_REQ, reqBody);
        }
    }


    private String getRoomId() {
        // Read fresh on every call and converted with String.valueOf, so a stored numeric id 12
        // becomes "12".
        return String.valueOf(SharePreferenceUtil.getRoomId());
    }
}
