/*
 * Shows the teachers saved in preferences and opens a one-to-one chat with the tapped one.
 * lazyLoad fills teacherUids and the adapter's display strings side by side, so row i shows the
 * name for teacherUids.get(i), while a click uses the uid itself.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 互动-老师：登录时保存的任课老师，名字取自 "<uid>_name"（没有时显示 uid）；点一位老师打开与他的单聊。
 */
public class InteractTeahcerFragment extends BaseFragment {
    private final List<String> teacherUids = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getContext());
        // The adapter gets its own list, separate from teacherUids, so both must be cleared and
        // refilled together to keep rows aligned with uids.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((InteractActivity) getActivity()).initChatView(teacherUids.get(position), 1);
            }
        });
        lazyLoad();
        return listView;
    }

    @Override
    protected void lazyLoad() {
        // Skips the reload until onCreateView has created the adapter.
        if (adapter == null) {
            return;
        }
        teacherUids.clear();
        teacherUids.addAll(SharePreferenceUtil.getTeacherUidList());
        adapter.clear();
        for (String uid : teacherUids) {
            // The name is read under the uid plus "_name": uid "t01" reads key "t01_name", and if
            // that value is empty the row shows "t01" instead.
            String name = SharePreferenceUtil.getValue(getContext(), uid + "_name");
            adapter.add(StringUtil.isNotEmpty(name, false) ? name : uid);
        }
    }

    @Override
    public void refreshData(Object... args) {
        lazyLoad();
    }
}
