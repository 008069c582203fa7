package huanxin.ui;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * 聊天页面：参数（会话对象等）由宿主页面的intent传入
 */
public class ChatFragment extends EaseChatFragment {
}
