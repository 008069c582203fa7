// Stand-in for Hyphenate EaseUI's EaseChatFragment, the chat service's screen that is not rebuilt: shows
// that chat is not available here and keeps no history.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class EaseChatFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText("聊天服务不可用");
        return view;
    }

    public void emptyHistory() {
    }
}
