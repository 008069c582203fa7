/*
 * Hosts a two-tab search screen with a course search page and a knowledge-point search page, both
 * built for the grade id in the launching intent. Typing a query and tapping the search text
 * reveals the tab strip and pager, calls setScanScroll(true), and passes the same query to both
 * page fragments. Clearing the field empties both fragments and hides the tabs again. onCreate
 * must bind views before initData, because initData reads the pager's id to find restored
 * fragments. initData must also fill the lists before initView attaches the adapter that reads
 * them.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.ui.fragment.resource.ResourceExcellentSearchFragment;
import com.example.administrator.studentsclient.ui.fragment.resource.ResourceExcellentSearchKnowledgeFragment;
import com.example.tablayout.lib.widget.CustomViewPager;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SlidingTabLayout;

import java.util.ArrayList;

public class ResourceExcellentSearchActivity extends BaseActivity {


    @BindView(R.id.excellent_search_back_tv)
    TextView backTv;
    @BindView(R.id.excellent_search_et)
    EditText searchEt;
    @BindView(R.id.excellent_search_tv)
    TextView searchTv;
    @BindView(R.id.excellent_search_tabLayout)
    SlidingTabLayout slidingLayout;
    @BindView(R.id.excellent_search_vp_view)
    CustomViewPager viewpager;
    @BindView(R.id.excellent_search_tabLayout_rl)
    RelativeLayout searchTabRl;
    /**
     * Page order is fixed: index 0 is the course search fragment and index 1 the knowledge-point
     * one. The casts in onViewClicked and the text watcher depend on this order, and mTitles must
     * follow it too.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final ArrayList<String > mTitles = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_excellent_search);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // Set to true in onViewClicked only after a non-empty search, so the pager keeps this
        // setting until the first search.
        viewpager.setScanScroll(false);
        viewpager.setAdapter(mAdapter);
        slidingLayout.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
        searchEt.addTextChangedListener(textWatcher);
    }

    private void initData() {
        // May be null when the launching intent lacks the extra; it is passed unchanged to both
        // new fragments.
        String gradeId = getIntent().getStringExtra("gradeId");
        mTitles.add(UiUtil.getString(R.string.get_excellent_course));
        mTitles.add(UiUtil.getString(R.string.resources_excellent_knowledge_point));
        mFragments.clear();
        // After recreation the FragmentManager has already restored the pages, and the adapter
        // reuses those instead of calling getItem. Taking them here keeps mFragments pointing at
        // the attached instances that searchRefresh and clearData must reach.
        Fragment restoredCourse = findPagerFragment(0);
        Fragment restoredKnowledge = findPagerFragment(1);
        mFragments.add(restoredCourse != null ? restoredCourse : ResourceExcellentSearchFragment.newInstance(gradeId));
        mFragments.add(restoredKnowledge != null ? restoredKnowledge : ResourceExcellentSearchKnowledgeFragment.newInstance(gradeId));
    }

    private Fragment findPagerFragment(int position) {
        // Builds the tag FragmentPagerAdapter gives its pages from the container id and the item
        // id, which by default is the position. For example, a pager with id 42 at position 1
        // gives android:switcher:42:1.
        return getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewpager.getId() + ":" + position);
    }

    @OnClick({R.id.excellent_search_back_tv, R.id.excellent_search_et, R.id.excellent_search_tv})
    public void onViewClicked(View view) {
        // Clicks on the edit text are bound here too but match no case, so they do nothing.
        switch (view.getId()) {
            case R.id.excellent_search_back_tv:
                finish();
                break;
            case R.id.excellent_search_tv:
                Log.i("excellent", "搜索内容 ： " + searchEt.getText().toString());
                // An empty query shows a toast and leaves the tabs and pager as they are.
                if (StringUtil.isNotEmpty(searchEt.getText().toString(),false)){
                    searchTabRl.setVisibility(View.VISIBLE);
                    viewpager.setVisibility(View.VISIBLE);
                    viewpager.setScanScroll(true);
                    String classicOrKnowledgeName = searchEt.getText().toString();
                    ResourceExcellentSearchFragment fragment = (ResourceExcellentSearchFragment) mFragments.get(0);
                    // Both pages receive the same query, and each fragment is passed itself as the
                    // first argument.
                    fragment.searchRefresh(fragment,classicOrKnowledgeName);
                    ResourceExcellentSearchKnowledgeFragment knowledgefragment = (ResourceExcellentSearchKnowledgeFragment) mFragments.get(1);
                    knowledgefragment.searchRefresh(knowledgefragment,classicOrKnowledgeName);
                } else {
                    ToastUtil.showText(getString(R.string.get_excellent_knowledge_not_empty));
                }
                break;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        private MyPagerAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);//页卡标题
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("edit text watcher", "输入结束");
            // Only a fully empty field resets the screen; TextUtils.isEmpty counts a space as
            // text, so typing a single space leaves the results shown.
            if (TextUtils.isEmpty(searchEt.getText().toString())){
                ResourceExcellentSearchFragment fragment = (ResourceExcellentSearchFragment) mFragments.get(0);
                fragment.clearData();
                ResourceExcellentSearchKnowledgeFragment knowledgefragment = (ResourceExcellentSearchKnowledgeFragment) mFragments.get(1);
                knowledgefragment.clearData();
                searchTabRl.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
            }
        }
    };
}
