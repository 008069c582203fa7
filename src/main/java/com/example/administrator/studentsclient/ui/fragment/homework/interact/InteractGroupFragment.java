/*
 * Lists the chat groups the signed-in user belongs to, as held by the Hyphenate chat client, and
 * opens a group chat when one is tapped. onCreateView builds a plain ListView around the adapter
 * and fills it at once, and each later refreshData call repeats the same reload.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.interact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.example.administrator.studentsclient.activity.homework.interact.InteractActivity;
import com.example.administrator.studentsclient.adapter.homework.interact.InteractGrpAdapter;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动-群组：环信中已加入的群；点一个群打开群聊。
 */
public class InteractGroupFragment extends BaseFragment {
    /**
     * Backs both the adapter and the click handler, so row position i always means groups.get(i);
     * the list is refilled in place and never replaced.
     */
    private final List<EMGroup> groups = new ArrayList<>();
    private InteractGrpAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        adapter = new InteractGrpAdapter(getContext(), groups);
        listView.setAdapter(adapter);
        // The host must be InteractActivity or the cast throws; the group id goes with 2, where
        // the teacher list passes 1.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((InteractActivity) getActivity()).initChatView(groups.get(position).getGroupId(), 2);
            }
        });
        lazyLoad();
        return listView;
    }

    @Override
    protected void lazyLoad() {
        // Returns until onCreateView has built the adapter, so a reload requested before the view
        // exists is skipped.
        if (adapter == null) {
            return;
        }
        groups.clear();
        groups.addAll(EMClient.getInstance().groupManager().getAllGroups());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshData(Object... args) {
        lazyLoad();
    }
}
