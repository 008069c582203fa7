package huanxin.ui;

import com.hyphenate.easeui.ui.EaseChatFragment;

/**
 * 课堂讨论与互动的聊天页：参数（userId、chatType 等）由宿主页面通过 setArguments 传入，聊天本身在环信界面中。
 */
public class ChatFragment extends EaseChatFragment {
}
