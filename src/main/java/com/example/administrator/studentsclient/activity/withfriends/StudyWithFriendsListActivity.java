/*
 * Shows the signed-in student's friends and returns the tapped friend to the caller as an activity
 * result. onCreate binds the views, then initView attaches the adapter before initData starts the
 * request, so the response always has an adapter to fill. refreshData fetches the friends for the
 * stored student id, parses the JSON with Gson, keeps the rows in list and shows none_ll when
 * there are none. A tap puts that row's position, studentNoTwo, name and head image URL into an
 * Intent, sets result code 1 and finishes, which is the code StudyWithOthersActivity waits for.
 */
package com.example.administrator.studentsclient.activity.withfriends;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.withfriends.StudyWithFriendAdapter;
import com.example.administrator.studentsclient.bean.withfriends.HisFriendsBean;
import com.example.administrator.studentsclient.bean.withfriends.MyFriendListBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * 我的好友列表
 */
public class StudyWithFriendsListActivity extends BaseActivity {

    /**
     * These four views are set by StudyWithFriendsListActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, and cleared again by its unbind.
     */
    @BindView(R.id.frienfRcy)
    RecyclerView frienfRcy;
    @BindView(R.id.none_ll)
    RelativeLayout noneLl;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    private StudyWithFriendAdapter adapter;
    private List<HisFriendsBean.DataBean> friendsBeanList;
    /**
     * Rows from the latest successful response. The click listener reads from it by adapter
     * position, so it must hold the same data that was given to the adapter.
     */
    private List<MyFriendListBean.DataBean> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studywithfriendslist);
        // Must run after setContentView and before initView, because initView uses the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        frienfRcy.setLayoutManager(linearLayoutManager);
        // Created here, before initData, so that both setiClickItemListener and the later setList
        // call have an adapter to act on.
        adapter = new StudyWithFriendAdapter(this);
        frienfRcy.setAdapter(adapter);

        titleTv.setText("好友列表");

    }

    private void initData() {
        refreshData();
        adapter.setiClickItemListener(new StudyWithFriendAdapter.IClickItemListener() {
            @Override
            public void clickItemMethod(int pos) {
                // The tap is handled only when BaseActivity's isFastClick returns true.
                if (isFastClick()) {
                    Intent intent = new Intent();
                    intent.putExtra("position", pos);
                    intent.putExtra("studentNoTwo",list.get(pos).getStudentNoTwo());
                    intent.putExtra("studentNoTwoName",list.get(pos).getStudentNoTwoName());
                    intent.putExtra("headImageUrl",list.get(pos).getHeadImageUrl());
                    // Result code 1 is used instead of RESULT_OK.
                    // StudyWithOthersActivity.onActivityResult checks for resultCode == 1 and
                    // reads the studentNoTwo, studentNoTwoName and headImageUrl extras.
                    setResult(1, intent);
                    finish();
                }
            }
        });
    }

    private void refreshData() {
        new HttpImpl().getMyFriends(new HttpInterface() {
            @Override
            public void success(String t) {
                try {
                    Gson gson = new Gson();
                    MyFriendListBean friendsBean = gson.fromJson(t, MyFriendListBean.class);
                    // The list field and the adapter both receive the same list returned by
                    // getData.
                    list = friendsBean.getData();
                    adapter.setList(friendsBean.getData());

                    // If getData returns null, size() throws. The catch below then logs the error
                    // and leaves none_ll as it was.
                    if (list.size() == 0) {
                        noneLl.setVisibility(View.VISIBLE);
                    } else {
                        noneLl.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    Log.e("StudyWithFriendsListAct", "e:" + e);
                }

            }

            @Override
            public void fail(String msg) {
                // fail and netError show the same network-failure toast and leave the current list
                // unchanged.
                ToastUtil.showText("网络连接失败");
            }

            @Override
            public void netError() {
                ToastUtil.showText("网络连接失败");
            }
        }, SharePreferenceUtil.getStudentTeacherId());
    }

    /**
     * Back finishes without calling setResult, so the caller gets RESULT_CANCELED and does not
     * request any friend's scores.
     */
    @OnClick(R.id.back_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                if (isFastClick()) {
                    finish();
                }
                break;
        }
    }
}
