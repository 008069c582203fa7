/*
 * Hosts a three-tab pager of conversation, teacher and group lists above a container in which a
 * chat fragment can be opened. The SegmentTabLayout and the ViewPager each update the other
 * through listeners, so the selected tab and page match. initChatView writes the chat parameters
 * into the activity's intent extras, sets the title bar and places a ChatFragment in the
 * container. For a group chat it first asks the server for the user's group nickname and group
 * name, and attaches the fragment only when the request ends. The right-side back control resets
 * the title bar and removes that fragment.
 */
package com.example.administrator.studentsclient.activity.homework.interact;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.application.MyApplication;
import com.example.administrator.studentsclient.bean.parentstudy.NikeNameInGroup;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.fragment.homework.interact.ConversationListFragment;
import com.example.administrator.studentsclient.ui.fragment.homework.interact.InteractGroupFragment;
import com.example.administrator.studentsclient.ui.fragment.homework.interact.InteractTeahcerFragment;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.hyphenate.easeui.ui.EaseChatFragment;

import com.example.administrator.studentsclient.activity.common.BaseActivity;
import huanxin.ui.ChatFragment;

import java.util.ArrayList;

public class InteractActivity extends BaseActivity {


    /**
     * Fragments behind the pager, in the same order as mTitles; the adapter reads its count and
     * items from this list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Resolved when the activity instance is constructed, one title per fragment.
     */
    private final String[] mTitles = {UiUtil.getString(R.string.fragment_message),
            UiUtil.getString(R.string.fragment_teacher), UiUtil.getString(R.string.fragment_group)};
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.sliding_layout)
    SegmentTabLayout slidingLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.title_right)
    RelativeLayout titleRight;
    @BindView(R.id.transverse_line_v)
    View transverseLineV;
    @BindView(R.id.back_tv_right)
    TextView backTvRight;
    @BindView(R.id.right_image)
    ImageView right_image;
    private MyPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interact);
        // ADJUST_RESIZE shrinks the window when the soft keyboard opens, so the chat input stays
        // visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Clearing first keeps the list at exactly three entries if initView runs again.
        mFragments.clear();
        mFragments.add(new ConversationListFragment());
        mFragments.add(new InteractTeahcerFragment());
        mFragments.add(new InteractGroupFragment());

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        slidingLayout.setTabData(mTitles);
        // A tap on a tab moves the pager, and onPageSelected below moves the tab, so the two match
        // whether the user taps or swipes.
        slidingLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                slidingLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.setCurrentItem(0);
    }

    public void initChatView(String userId, int chatType) {
        getIntent().putExtra("userId", userId);
        getIntent().putExtra("chatType", chatType);//聊天类型，单聊或者群聊
        getIntent().putExtra("nameStr", SharePreferenceUtil.getName());//自己的名字
        getIntent().putExtra("headImg", SharePreferenceUtil.getHeadUrl());//自己的头像
        // The stored name sets both the title and the extra it goes into: groupName for type 2,
        // otherName for any other type.
        String name = SharePreferenceUtil.getValue(MyApplication.getContext(), userId + "_name");
        if (StringUtil.isNotEmpty(name, false)) {
            if (chatType == 2) {
                getIntent().putExtra("groupName", SharePreferenceUtil.getValue(MyApplication.getContext(), userId + "_name"));
            } else {
                getIntent().putExtra("otherName", SharePreferenceUtil.getValue(MyApplication.getContext(), userId + "_name"));
            }
            title_tv.setText(name);
            titleRight.setVisibility(View.VISIBLE);
            transverseLineV.setVisibility(View.VISIBLE);
        } else {
            // With no stored name, the title falls back to the generic text and the right-side
            // controls are hidden.
            title_tv.setText(R.string.Teacher_and_student_interaction);
            titleRight.setVisibility(View.GONE);
            transverseLineV.setVisibility(View.GONE);
        }

        // EaseMob chatsdk
        chatFragment = new ChatFragment();

        // A group chat waits for the nickname request before attaching the fragment; other types
        // attach it at once.
        if (chatType == 2) {
            getInGroupNikeName(userId, chatFragment);
        } else {
            getIntent().putExtra("nameStr", SharePreferenceUtil.getName());//自己的名字
            chatFragment.setArguments(getIntent().getExtras());
            // commitAllowingStateLoss lets the replace run even after the activity state has been
            // saved, where commit would throw.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, chatFragment).commitAllowingStateLoss();
        }


        // The listener reads the chatFragment field at click time, so it clears the history of the
        // fragment most recently created.
        right_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chatFragment.emptyHistory();
            }
        });
    }

    /**
     * Most recently created chat fragment; the clear-history listener uses it, and the right-side
     * back control removes it.
     */
    private ChatFragment chatFragment;

    /**
     * Asks the server for the user's group nickname. On success, non-empty groupName and nickname
     * values from the response override the groupName and nameStr extras. In all three outcomes
     * the fragment is then attached with the current extras, so a failed or offline request still
     * opens the chat with the locally stored names.
     */
    private void getInGroupNikeName(String groupId, final EaseChatFragment chatFragment) {
        new HttpImpl().getInGroupNikeName(SharePreferenceUtil.getHuanxinUser(), groupId, new HttpInterface() {
            @Override
            public void success(String response) {
                NikeNameInGroup bean = new Gson().fromJson(response, NikeNameInGroup.class);
                // A failed meta or missing data leaves the extras that initChatView set unchanged.
                if (bean.getMeta().isSuccess()) {
                    if (bean.getData() != null) {
                        if (!TextUtils.isEmpty(bean.getData().getGroupName())) {
                            getIntent().putExtra("groupName", bean.getData().getGroupName());
                        }
                        if (!TextUtils.isEmpty(bean.getData().getNickname())) {
                            getIntent().putExtra("nameStr", bean.getData().getNickname());
                        }

                    }
                }
                // The request ends asynchronously, so the transaction is skipped if the activity
                // has started finishing in the meantime.
                if (!isFinishing()){
                    chatFragment.setArguments(getIntent().getExtras());
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, chatFragment).commitAllowingStateLoss();
                }
            }

            @Override
            public void fail(String msg) {
                if (!isFinishing()){
                    chatFragment.setArguments(getIntent().getExtras());
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, chatFragment).commitAllowingStateLoss();
                }
            }

            @Override
            public void netError() {
                if (!isFinishing()){
                    chatFragment.setArguments(getIntent().getExtras());
                    getSupportFragmentManager().beginTransaction().replace(R.id.container, chatFragment).commitAllowingStateLoss();
                }
            }

        });
    }


    /**
     * Viewpager的Adapter
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Pages come directly from mFragments by position, and titles come from mTitles at the
         * same position.
         */
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid only while position is below mTitles.length, which holds as long as mFragments
            // has three entries.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @OnClick({R.id.back_tv, R.id.back_tv_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.back_tv_right:
                // Puts the title bar into the same state initChatView uses when no name is stored,
                // then detaches the chat fragment if one was ever created.
                title_tv.setText(R.string.Teacher_and_student_interaction);
                titleRight.setVisibility(View.GONE);
                transverseLineV.setVisibility(View.GONE);
                // chatFragment is null until initChatView first runs; after a removal it still
                // refers to the detached fragment.
                if (chatFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(chatFragment).commitAllowingStateLoss();

                }
                break;
        }
    }
}
