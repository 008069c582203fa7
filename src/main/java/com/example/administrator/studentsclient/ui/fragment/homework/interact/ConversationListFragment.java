/*
 * Lists the chat conversations held by the EMClient chat manager in a plain ListView. Each row
 * shows the name stored under "<id>_name" in preferences, or the conversation id when that name is
 * empty. Tapping a row hands that conversation's id and kind to the host InteractActivity.
 * lazyLoad and refreshData rebuild the list, and both do nothing until onCreateView has created
 * the adapter.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.interact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.administrator.studentsclient.activity.homework.interact.InteractActivity;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动-消息：环信中的会话，名字取自 "<id>_name"（没有时显示 id）；点一个会话继续单聊或群聊。
 */
public class ConversationListFragment extends BaseFragment {
    /**
     * Kept in the same order as the adapter's rows, so a clicked position indexes straight into
     * it.
     */
    private final List<EMConversation> conversations = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The host activity must be an InteractActivity, or this cast throws. Group
                // conversations are passed as 2 and all others as 1.
                EMConversation conversation = conversations.get(position);
                ((InteractActivity) getActivity()).initChatView(conversation.conversationId(), conversation.isGroup() ? 2 : 1);
            }
        });
        // Fills the list right after the adapter exists. A call made before this point returns
        // early.
        lazyLoad();
        return listView;
    }

    @Override
    protected void lazyLoad() {
        // The adapter is created in onCreateView, so a refresh before the view exists does
        // nothing.
        if (adapter == null) {
            return;
        }
        // Both lists are cleared and refilled in one pass, so they stay the same length and order.
        conversations.clear();
        conversations.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
        adapter.clear();
        for (EMConversation conversation : conversations) {
            String name = SharePreferenceUtil.getValue(getContext(), conversation.conversationId() + "_name");
            // When no usable name is stored, the id itself is shown: a conversation "1001" with no
            // "1001_name" value appears as "1001".
            adapter.add(StringUtil.isNotEmpty(name, false) ? name : conversation.conversationId());
        }
    }

    @Override
    public void refreshData(Object... args) {
        lazyLoad();
    }
}
