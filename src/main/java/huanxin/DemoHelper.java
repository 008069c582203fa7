/*
 * A lazily created singleton. getInstance is synchronized, so concurrent first calls still share
 * one instance. logout just forwards the flag and callback to EMClient, with nothing kept here.
 */
package huanxin;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * 环信聊天的帮助类：退出登录
 */
public class DemoHelper {
    private static DemoHelper instance;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * 退出环信登录
     *
     * @param unbindDeviceToken 是否解绑推送
     * @param callback          结果回调
     */
    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }
}
