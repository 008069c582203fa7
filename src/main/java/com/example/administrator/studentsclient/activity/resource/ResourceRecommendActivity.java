/*
 * Shows recommended resources as a tabbed pager, with one ResourceRecommendFragment per resource
 * type, filtered by a chosen subject. onCreate creates the loading dialog and builds a fixed list
 * of four resource types with subject id 0, then wires the pager; it also requests the subject
 * list. Tapping the subject label opens ChooseSbjActivity for a result. The returned subject id is
 * pushed into every fragment, and the selected page and its neighbours are reloaded. The adapter
 * reads the two lists directly, so they must stay the same length and in the same order.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.parentstudy.ChooseSbjActivity;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.resource.ResourceTypeBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.fragment.resource.ResourceRecommendFragment;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.tablayout.lib.SlidingTabLayout;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ResourceRecommendActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp_view)
    ViewPager vpView;
    @BindView(R.id.chose_sub_TextView)
    TextView choseSubTextView;
    /**
     * Parallel to resourceRecommendFragmentList: index i holds the type whose name titles page i.
     */
    private List<ResourceTypeBean.DataBean> resourceTypeList;
    private List<ResourceRecommendFragment> resourceRecommendFragmentList;
    private ShowPopSubjectWindow showPopSubjectWindow;
    /**
     * Stays 0 until a subject is picked, and is also the fallback when the returned data has no
     * subjectid extra.
     */
    private int subjectId = 0;
    /**
     * Index of the selected page. It starts at 0 to match the pager's first page and changes only
     * in onPageSelected.
     */
    private int currentPosition =0;
    SubjectBean subjectBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_recommend);
        ButterKnife.bind(this);
        initData();
        getSubjectData();

    }


    /***
     * @see #初始化数据
     */
    private void initData() {
        resourceRecommendFragmentList = new ArrayList<>();
        resourceTypeList = new ArrayList<>();
        // The dialog must exist before setData runs, because every fragment built there is handed
        // it through refreshData.
        dialog = new LoadingDialog(ResourceRecommendActivity.this, getString(R.string.loading_now), true);
        subjectId = 0;
        setData();
    }

    /***
     * @see #初始化控件
     */
    private void initView() {
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        vpView.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(vpView);
        // Each call to initView, which follows every rebuild of the lists, attaches a new adapter
        // and one more listener; the extra listeners all write the same position.
        vpView.addOnPageChangeListener(onPageChangeListener);
    }

    /***
     * @see #刷新数据
     */
    private void refreshData() {
        // Every fragment gets the new subject id, including pages that are not on screen.
        for (ResourceRecommendFragment resourceRecommendFragment : resourceRecommendFragmentList) {
            resourceRecommendFragment.setSubjectId(subjectId).refreshData(dialog);
        }

        // After that, refreshDatas runs on the selected page and its direct neighbours. With four
        // pages and currentPosition 2 it reloads pages 2, 1 and 3; at position 0 it reloads 0 and
        // 1; at position 3 it reloads 3 and 2.
        resourceRecommendFragmentList.get(currentPosition).refreshDatas();
        if (currentPosition == 0) { //如果当前页是第一页，就刷新当前页和它的右边页
            resourceRecommendFragmentList.get(currentPosition + 1).refreshDatas();
        } else if (currentPosition == resourceRecommendFragmentList.size() - 1) {//  如果当前页是最后一页，就刷新当前页和它的左边页
            resourceRecommendFragmentList.get(currentPosition - 1).refreshDatas();
        } else { //如果不是第一页也不是最后一页，就刷刷新当前，他的左边页，他的右边页
            resourceRecommendFragmentList.get(currentPosition - 1).refreshDatas();
            resourceRecommendFragmentList.get(currentPosition + 1).refreshDatas();
        }

    }

    // 记录当前所在页
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /***
     * @see #获取资源分类
     */
    private void getResourceType() {
        dialog.showDialog();
        HttpImpl http = new HttpImpl();
        http.getResourceType(new HttpInterface() {
            @Override
            public void success(String str) {
                Gson gson = new Gson();
                ResourceTypeBean resourceTypeBean = gson.fromJson(str, ResourceTypeBean.class);
                if (resourceTypeBean != null && resourceTypeBean.getMeta() != null && resourceTypeBean.getMeta().isSuccess() && resourceTypeBean.getData() != null) {
                    if (resourceTypeBean.getData().size() < 1) {
                        dialog.cancelDialog();
                    } else {
                        resourceTypeList.clear();
                        resourceRecommendFragmentList.clear();
                        for (ResourceTypeBean.DataBean resourceTypeData : resourceTypeBean.getData()) {
                            resourceTypeList.add(resourceTypeData);
                            ResourceRecommendFragment resourceRecommendFragment = new ResourceRecommendFragment().setResourceTypeId(resourceTypeData.getResourceTypeId());
                            resourceRecommendFragment.setSubjectId(subjectId).refreshData(dialog);
                            resourceRecommendFragmentList.add(resourceRecommendFragment);
                        }
                        dialog.cancelDialog();
                        initView();
                    }
                } else {
                    setData();
                    dialog.cancelDialog();
                }
            }

            @Override
            public void fail(String str) {
                setData();
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                setData();
                dialog.cancelDialog();
            }
        });
    }

    public class PagerAdapter extends FragmentPagerAdapter {
        private PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return resourceRecommendFragmentList != null ? resourceRecommendFragmentList.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            //依次获取碎片，如果当前要显示的碎片不存在就会调用getItem方法创建一个并返回
            return resourceRecommendFragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The pager may hand back a fragment restored by the FragmentManager; keep the list in step with it.
            ResourceRecommendFragment fragment = (ResourceRecommendFragment) super.instantiateItem(container, position);
            // Writing the fragment back by position keeps refreshData, which walks this list,
            // aimed at the fragment the pager actually shows.
            resourceRecommendFragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are looked up at the same index as the fragments, so resourceTypeList must be
            // at least as long as the fragment list.
            return resourceTypeList.get(position).getResourceTypeName();
        }
    }

    private void setData() {
        // Names and ids are paired by index and the loop runs over the names, so both arrays must
        // stay the same length.
        String[] resourceTypeName = {"课件", "微课", "教案学案", "同步练习"};
        String[] resourceTypeId = {"168", "171", "169", "170"};

        // Both lists are cleared and refilled together, then initView builds a fresh adapter over
        // them.
        resourceTypeList.clear();
        resourceRecommendFragmentList.clear();
        for (int i = 0; i < resourceTypeName.length; i++) {
            ResourceTypeBean.DataBean data = new ResourceTypeBean.DataBean();
            data.setResourceTypeName(resourceTypeName[i]);
            data.setResourceTypeId(resourceTypeId[i]);
            resourceTypeList.add(data);
            ResourceRecommendFragment resourceRecommendFragment = new ResourceRecommendFragment().setResourceTypeId(data.getResourceTypeId());
            // Each new fragment is given the current subjectId and the shared loading dialog
            // before the pager attaches it.
            resourceRecommendFragment.setSubjectId(subjectId).refreshData(dialog);
            resourceRecommendFragmentList.add(resourceRecommendFragment);
        }
        initView();
    }

    /**
     * @param tabs
     * @param leftDip
     * @param rightDip
     *          使Indicator的宽度可以任意控制
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads TabLayout's private mTabStrip field by reflection; if the field does not exist,
        // the method prints the exception and returns without changing anything.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dp to pixels with the system display density: leftDip 8 at density 2.0 gives 16
        // px, and the int cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,leftDip ,Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip's width, less the
            // margins set below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of returned data is checked, not requestCode or resultCode, so any
        // result that carries an Intent updates the label and refreshes.
        if (data != null){
            subjectId = data.getIntExtra("subjectid", 0);
            String subject = data.getStringExtra("subjectname");
            choseSubTextView.setText(subject);
            refreshData();
        }
    }

    private void selectSubject(View v){
        Intent intent=new Intent(getActivity(),ChooseSbjActivity.class);
        intent.putExtra("subject_type", Constants.RESOURCE_RECOMMENDMENT);
        startActivityForResult(intent, 0);
    }

    @OnClick({R.id.back_tv, R.id.chose_sub_TextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.chose_sub_TextView:  //选择
                selectSubject(view);
                break;
            default:
                break;
        }
    }

    //获取学科列表
    private void getSubjectData() {
        HttpImpl http = new HttpImpl();
        // Requests the subject list with the argument "0" and keeps the parsed result in
        // subjectBean only when the response text is non-empty. Failures and network errors leave
        // subjectBean unchanged.
        http.getSubjectlistBySid(new HttpInterface() {

            @Override
            public void success(String str) {
                if (StringUtil.isNotEmpty(str, false)) {
                    Gson gson = new Gson();
                    subjectBean = gson.fromJson(str, SubjectBean.class);
                }
            }

            @Override
            public void fail(String str) {
            }

            @Override
            public void netError() {
            }
        }, "0");
    }
}
