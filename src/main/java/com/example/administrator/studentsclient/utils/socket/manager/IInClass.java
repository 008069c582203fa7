/*
 * Declares the in-class socket contract between the screens and the socket layer. InClassRequest
 * lists the outgoing actions: login and logout, teacher controls such as screen sync, questions,
 * discussion, screen lock, praise and quick answer, plus the student's quick answer and a test
 * chat message. InClassResponse is the callback side, with one method per reply or pushed notice.
 * Every callback payload is a raw String, so each listener parses its own data. The login call is
 * the only request that takes a callback object, so results for all later requests are delivered
 * outside the request methods themselves.
 */
package com.example.administrator.studentsclient.utils.socket.manager;

import android.support.annotation.NonNull;

/**
 * Has no members of its own. It only groups the request interface and the response class, so both
 * are referenced as IInClass.InClassRequest and IInClass.InClassResponse.
 */
public interface IInClass {

    interface InClassRequest{
        // 通过socket 登录
        void loginSocket(String userName, String token, String uai, @NonNull InClassResponse response);

        // socket登出
        void logoutSocket();

        // 获取个人信息
        void getUserInfo(String username, int type, String friend_group_id);

        // 老师向学生发送同屏请求，Url是屏幕同屏采集视频路径
        void syncStudentScreen(String videoUrl);

        // 老师结束同屏请求
        void endStudentScreen(String videoUrl);

        // 老师向大屏发送同屏请求
        void syncBigScreen(String videoUrl);

        // 老师取消大屏同屏请求
        void endBigScreen(String videoUrl);

        // 老师发送题目 table_id 作业的id
        void sendQuestion(String table_id);

        // 老师发送自由讨论请求
        void startTalk();

        // 老师发送结束自由讨论请求
        void endTalk();

        // 老师发送课堂讨论内容
        void sendTalkContent(String content);

        // 老师发送锁屏
        void lockStudentScreen();

        // 老师发送解锁
        void unlockStudentScreen();

        // 老师发送表扬
        void sendPraise(String user_ids);

        // 老师发送抢答
        void sendQuicklyAnswer(int count);

        // 老师发送停止抢答
        void stopQuicklyAnswer();

        // 老师发送获取抢答列表请求
        void getQuicklyAnsweredList();

        // 老师发送获取在线学生列表请求
        void getOnLineStudentList();

        // 老师获得教室状态
        void getTeacherInClassState();

        // 学生发送抢答
        void sendStudentQuicklyAnswer(String userId, String userName);

        // 发送消息测试
        void sendMessage(String from,String to,String message);
    }

    /**
     * A class rather than an interface: every callback has an empty default body. A listener,
     * usually an anonymous subclass, overrides only the events it handles and silently ignores the
     * rest. Methods ending in Back are documented as replies to this client's own requests, and
     * those ending in Notify as messages pushed about other members' actions. listenerLoginBack is
     * the only callback with an extra argument, a boolean saying whether login succeeded, passed
     * alongside the raw response text.
     */
    class InClassResponse {

        /**
         * 登陆返回
         *
         * @param response 登陆结果信息
         */
        public void listenerLoginBack(boolean isLogin, String response) {

        }

        /**
         * 学生加入课堂通知
         *
         * @param response 用户信息
         */
        public void listenerJoinInNotify(String response) {

        }

        /**
         * 学生退出通知
         *
         * @param response 用户信息
         */
        public void listenerExitNotify(String response) {

        }

        /**
         * 取个人信息请求返回
         *
         * @param response 个人信息
         */
        public void listenerGetUserInfoBack(String response) {

        }

        /**
         * 老师向学生发送同屏请求返回
         */
        public void listenerSyncStudentScreenBack(String response) {

        }

        /**
         * 老师向学生发送同屏通知
         *
         * @param response 同屏通知信息
         */
        public void listenerSyncStudentScreenNotify(String response) {

        }

        /**
         * 老师结束同屏请求返回
         */
        public void listenerEndStudentScreenBack(String response) {

        }

        /**
         * 老师结束同屏通知
         *
         * @param response 结束同屏通知信息
         */
        public void listenerEndStudentScreenNotify(String response) {
        }

        /**
         * 老师大屏同屏请求返回
         */
        public void listenerSyncBigScreenBack(String response) {
        }

        /**
         * 老师大屏同屏通知
         *
         * @param response 大屏通知消息
         */
        public void listenerSyncBigScreenNotify(String response) {
        }

        /**
         * 老师结束大屏同屏请求返回
         */
        public void listenerEndBigScreenBack(String response) {
        }

        /**
         * 老师结束大屏同屏通知
         *
         * @param response 大屏结束同屏通知信息
         */
        public void listenerEndBigScreenNotify(String response) {
        }

        /**
         * 老师发送题目请求返回
         */
        public void listenerSendQuestionBack(String response) {
        }

        /**
         * 老师发送习题通知
         *
         * @param response 老师发送题目通知消息
         */
        public void listenerSendQuestionNotify(String response) {
        }

        /**
         * 老师开始课堂讨论返回
         */
        public void listenerStartTalkBack(String response) {
        }

        /**
         * 老师开始课堂讨论通知
         *
         * @param response 老师开始讨论信息
         */
        public void listenerStartTalkNotify(String response) {

        }

        /**
         * 老师结束讨论返回
         */
        public void listenerStopTalkBack(String response) {
        }

        /**
         * 老师结束讨论通知
         *
         * @param response 老师结束讨论信息
         */
        public void listenerStopTalkNotify(String response) {

        }

        /**
         * 老师讨论返回
         */
        public void listenerTalkContentBack(String response) {
        }

        /**
         * 老师发表讨论通知
         *
         * @param response 发表讨论内容
         */
        public void listenerTalkContentNotify(String response) {
        }


        /**
         * 老师发送锁屏返回
         */
        public void listeneLockScreenBack(String response) {
        }

        /**
         * 老师发送锁屏通知
         *
         * @param response 锁屏消息
         */
        public void listenerLockScreenNotify(String response) {
        }


        /**
         * 老师发送解锁屏信息返回
         */
        public void listenerUnLockScreenBack(String response) {
        }

        /**
         * 老师发送解锁屏消息通知
         *
         * @param response 解锁屏消息
         */
        public void listenerUnLockScreenNotify(String response) {
        }

        /**
         * 老师发送表扬返回
         */
        public void listenerSendPraiseBack(String response) {
        }

        /**
         * 老师发送表扬通知
         *
         * @param response 老师发送表扬信息
         */
        public void listenerSendPraiseNotify(String response) {
        }


        /**
         * 老师开始抢答返回
         */
        public void listenerStartQuicklyAnsweredBack(String response) {
        }

        /**
         * 老师开始抢答通知
         *
         * @param response 老师抢答信息
         */
        public void listenerStartQuicklyAnsweredNotify(String response) {
        }

        /**
         * 老师停止抢答返回
         */
        public void listenerStopQuicklyAnsweredBack(String response) {
        }

        /**
         * 老师停止抢答通知
         *
         * @param response 老师停止抢答信息
         */
        public void listenerStopQuicklyAnsweredNotify(String response) {
        }


        /**
         * 老师发送获得抢答列表返回
         */
        public void listenerGetQuicklyAnsweredListBack(String response) {
        }

        /**
         * 老师发送获得在线学生列表返回
         */
        public void listenerGetOnlineStudentBack(String response) {
        }

        /**
         * 学生发送抢答返回
         */
        public void listenerStudentSendQuicklyAnswerBack(String response) {
        }

        /**
         * 学生发送抢答通知
         *
         * @param response 学生抢答通知
         */
        public void listenerStudentSendQuicklyAnswerNotify(String response) {
        }

        /**
         * 老师退出通知
         *
         * @param response 退出通知
         */
        public void listenerTeacherExitClassNotify(String response) {
        }

        /**
         * 班级大屏退出通知
         *
         * @param response 退出通知
         */
        public void listenerBigScreenExitClassNotify(String response) {
        }

        /**
         * 获得目前同屏状态的请求返回
         */
        public void listenerGetSyncStateBack(String response) {
        }

        /**
         * 获得老师是否在线的状态的请求返回
         */
        public void listenerGetTeacherStateBack(String response) {
        }


    }




}
