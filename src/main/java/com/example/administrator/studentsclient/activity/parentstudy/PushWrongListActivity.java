/*
 * Hosts three pages (parent group volume, wrong-question redo, wrong-question expansion) and keeps
 * them filtered by one shared subject and date range. onCreate requests the subject list, sets a
 * default date range, then builds the pages with the current subject id and dates. Later changes
 * to the subject tab, the picked range or the clear button update the shared fields subjectId,
 * fromDate and toDate. Each change then calls refreshAllFragment, which pushes those fields into
 * all three fragments.
 */
package com.example.administrator.studentsclient.activity.parentstudy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.fragment.parentstudy.ErrorExpandingFragment;
import com.example.administrator.studentsclient.ui.fragment.parentstudy.ParentGroupFragment;
import com.example.administrator.studentsclient.ui.fragment.parentstudy.RedoErrorFragment;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowSelectorTimePopupWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Describe:众组家长的学习
 */

public class PushWrongListActivity extends BaseActivity {

    @BindView(R.id.segment_tablayout)
    SegmentTabLayout segmentTablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.push_wrong_time_tv)
    TextView timeTv;
    @BindView(R.id.push_wrong_clear_time_iv)
    ImageView clearTimeIv;
    ParentGroupFragment parentGroupFragment;
    /**
     * Current range ends in display form; fragments are created with these values and refreshed
     * with them on every filter change.
     */
    private String fromDate;
    private String toDate;
    /**
     * Year, month and day parts of the current range, kept only to preselect the same range when
     * the time picker is reopened.
     */
    private String startDayAty;
    private String startMonthAty;
    private String startYearAty;
    private String endDayAty;
    private String endMonthAty;
    private String endYearAty;
    RedoErrorFragment redoErrorFragment;
    ErrorExpandingFragment errorExpandingFragment;
    // segmentTablayout的标题
    String[] sTitles;
    /**
     * Built in initView in a fixed order (parent group, redo, expansion); refreshAllFragment and
     * the pager adapter both rely on that index order.
     */
    ArrayList<Fragment> mFragments;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * Result of splitting the picker's combined time string; index 0 is the start date and index 1
     * the end date.
     */
    private String[] times;
    /**
     * Read from the "paper_status" intent extra (0 when absent) and handed unchanged to each
     * fragment's newInstance.
     */
    int paperStatus;
    @BindView(R.id.subject_list_stl)
    SegmentTabLayout subjectListStl;
    // 科目id
    private int subjectId;
    // 科目List
    private List<SubjectBean.DataBean> mSubjectBeanList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_wrong_list);
        ButterKnife.bind(this);
        // The list must exist before getSubjectData so the callback can append to it. The subject
        // request is sent before initView, so the fragments start with subjectId 0 until the list
        // arrives and refreshAllFragment updates them.
        mSubjectBeanList=new ArrayList<>();
        getSubjectData();
        initDate();
        initView();
    }

    /**
     * 修改默认时间
     */
    private void initDate() {
        // Sets the default range: today, formatted with the time_format string, back to
        // DateUtil.get3MonthBefore(). Also used by the clear button to restore this default.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault());
        toDate = simpleDateFormat.format(new Date());
        fromDate = DateUtil.get3MonthBefore();

        // Expects both strings to split into three '-'-separated parts in year, month, day order;
        // fewer parts would make the index reads below throw.
        String fromDate1[] = fromDate.split("-");
        String toDate1[] = toDate.split("-");
        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
        timeTv.setText(showTime);

        startYearAty = fromDate1[0];
        startMonthAty = fromDate1[1];
        startDayAty = fromDate1[2];
        endYearAty = toDate1[0];
        endMonthAty = toDate1[1];
        endDayAty = toDate1[2];

    }

    private void initView() {
        // getString resolves to the Activity's resource lookup here; the three titles must stay in
        // the same order as the fragments added to mFragments.
        paperStatus = getIntent().getIntExtra("paper_status", 0);
        sTitles = new String[]{getString(R.string.Parents_group_volume), getString(R.string.Wrong_redo),
                getString(R.string.The_wrong_question_to_expand)};
        parentGroupFragment = ParentGroupFragment.newInstance(subjectId,fromDate, toDate, paperStatus);
        redoErrorFragment = RedoErrorFragment.newInstance(subjectId,fromDate, toDate, paperStatus);
        errorExpandingFragment = ErrorExpandingFragment.newInstance(subjectId,fromDate, toDate, paperStatus);
        mFragments = new ArrayList<>();
        mFragments.add(parentGroupFragment);
        mFragments.add(redoErrorFragment);
        mFragments.add(errorExpandingFragment);
        segmentTablayout.setTabData(sTitles);
        segmentTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps all three fragments alive, so a refresh also
        // reaches pages that are off-screen.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens the tab given by the "select_tab" intent extra, defaulting to the first page.
        viewPager.setCurrentItem(getIntent() != null ? getIntent().getIntExtra("select_tab",
                0) : 0);
        // 设置科目TabLayout的点击事件
        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);
    }

    @OnClick({R.id.tv_back, R.id.push_wrong_time_tv, R.id.push_wrong_clear_time_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.push_wrong_time_tv:
                setTime();
                break;
            // Hides the clear icon, restores the default three-month range and refreshes the
            // pages; the selected subject is kept.
            case R.id.push_wrong_clear_time_iv:
                clearTimeIv.setVisibility(View.GONE);
                initDate();
                refreshAllFragment();
                break;
            default:
                break;
        }
    }

    /**
     * Serves the prebuilt fragment instances from mFragments rather than creating new ones, so
     * getItem and refreshAllFragment act on the same objects.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(android.support.v4.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from sTitles, which is indexed by the same positions as mFragments.
            return sTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * 选择时间
     */
    private void setTime() {
        // The picker opens preset to the stored start and end parts; its callback replaces them
        // with the user's choice.
        showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(PushWrongListActivity.this,
                new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String starYear, String starMonth,
                                            String startDay, String endYear, String endMonth, String endDay) {

                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;
                        // The combined string is split on a space, e.g. "start end" gives fromDate
                        // "start" and toDate "end".
                        times = time.split(" ");
                        fromDate = times[0];
                        toDate = times[1];
                        refreshAllFragment();
                        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
                        timeTv.setText(showTime);
                        // The clear icon is only shown once a custom range has been picked, and
                        // the picker is closed after the new range is applied.
                        clearTimeIv.setVisibility(View.VISIBLE);
                        showSelectorTimePopupWindow.cancelPopWindow();
                    }

                }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
        showSelectorTimePopupWindow.showPopWindow();
    }

    /**
     * 刷新所有
     */
    private void refreshAllFragment() {
        // Skips the refresh when initView has not built the pages yet, e.g. if the subject list
        // arrives first. The casts follow the add order: 0 parent group, 1 redo, 2 expansion.
        if (mFragments != null && mFragments.size() == 3) {
            ParentGroupFragment fragment1 = (ParentGroupFragment) mFragments.get(0);
            fragment1.refreshParameter(fragment1,subjectId, fromDate, toDate);
            RedoErrorFragment redoErrorFragment = (RedoErrorFragment) mFragments.get(1);
            redoErrorFragment.refreshParameter(redoErrorFragment,subjectId, fromDate, toDate);
            ErrorExpandingFragment errorExpandingFragment = (ErrorExpandingFragment) mFragments.get(2);
            errorExpandingFragment.refreshParameter(errorExpandingFragment,subjectId, fromDate, toDate);
        }
    }

    /**
     * 获取科目数据
     */
    private void getSubjectData() {
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String result) {
                // Only a non-empty body with a non-empty data list has any effect. An empty list,
                // fail and netError all leave subjectId at 0 and the subject tabs without titles.
                if (StringUtil.isNotEmpty(result, false)) {
                   SubjectBean subjectBean = new Gson().fromJson(result, SubjectBean.class);
                    if (subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                        mSubjectBeanList.addAll(subjectBean.getData());
                        // The first subject becomes the default selection, matching tab 0 of the
                        // subject tab bar built below.
                        subjectId= subjectBean.getData().get(0).getSubjectId();
                        refreshAllFragment();
                        String[] mTitles = new String[mSubjectBeanList.size()];
                        for (int i = 0; i < mSubjectBeanList.size(); i++) {
                            SubjectBean.DataBean subjectListBean = mSubjectBeanList.get(i);
                            mTitles[i] = subjectListBean.getExamSubjectName();
                        }
                        // Tab titles are not set once the activity is finishing, since the
                        // response can come back after the user has left.
                        if (!isFinishing()) {
                            subjectListStl.setTabData(mTitles);
                        }
                    }
                }
            }
            @Override
            public void fail(String result) {
            }
            @Override
            public void netError() {
            }
        }, "0");
    }
    /**
     * Maps the tapped subject tab to the subject at the same index; the bounds check ignores taps
     * beyond the loaded list.
     */
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            if (mSubjectBeanList != null && position < mSubjectBeanList.size()) {
                subjectId = mSubjectBeanList.get(position).getSubjectId();
                // 这里刷新fragment (推送错题,错题重做,错题拓展)
                refreshAllFragment();
            }
        }
        @Override
        public void onTabReselect(int position) {
        }
    };
}
