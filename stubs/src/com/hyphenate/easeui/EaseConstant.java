// Stand-in for Hyphenate EaseUI's EaseConstant: the chat switch the login answer sets.
package com.hyphenate.easeui;

public class EaseConstant {
    public static int HUANXIN_SWITCH;
}
