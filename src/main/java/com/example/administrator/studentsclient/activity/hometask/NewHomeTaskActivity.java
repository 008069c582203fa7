/*
 * Shows homework in two swipeable pages, each backed by a NewHomeTaskFragment, and lets the user
 * filter both pages by subject. onCreate binds the layout, starts an asynchronous subject-list
 * request, then reads the starting subject and tab from the intent and builds the fragments and
 * pager. The segment tab bar and the ViewPager keep each other in step through their listeners.
 * Picking a subject in the popup stores its id in subjectId and pushes it to both fragments
 * through refreshAllFragments.
 */
package com.example.administrator.studentsclient.activity.hometask;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.fragment.hometask.NewHomeTaskFragment;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业（新）
 */

public class NewHomeTaskActivity extends BaseActivity {


  /**
   * Segmented tab bar whose tab positions match the ViewPager's pages.
   */
  @BindView(R.id.home_task_stl)
  SegmentTabLayout mTaskTl;
  @BindView(R.id.home_task_vp)
  ViewPager mTaskVp;
  @BindView(R.id.task_chose_subject_tv) TextView mTaskChoseSubjectTv;
  @BindView(R.id.task_finish_state_tv)
  TextView mTaskFinishStateTv;
  /**
   * Tab titles. Index i labels page i, so this array must match mFragmentList in length and order.
   */
  private String[] mTitleList;
  private List<NewHomeTaskFragment> mFragmentList;
  /**
   * Set only when the subject request succeeds with data. Until then it stays null, and it is
   * handed to the subject popup as it is.
   */
  private List<SubjectBean.DataBean> mSubjectBeanList;
  private ShowPopSubjectWindow showPopSubjectWindow;
  /**
   * Subject filter handed to the fragments. It starts from the subject_id extra, which defaults to
   * 0 when absent.
   */
  private int subjectId = 0;
  private int taskFinishState = 0;
  private List<SubjectBean.DataBean> mTaskStateList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_new_home_task);
    // Binding must come before initData, which writes to the bound views.
    ButterKnife.bind(this);
    // The result arrives later through the callback, and initData does not wait for it.
    getSubjectList();
    initData();
  }

  private void initData() {
    subjectId = getIntent().getIntExtra("subject_id", 0);
    // The label starts as the subject_name extra. A missing extra gives null, which TextView shows
    // as empty.
    mTaskChoseSubjectTv.setText(getIntent().getStringExtra("subject_name"));
    mTitleList = new String[]{UiUtil.getString(R.string.home_task_preview_task), UiUtil.getString(R.string.home_task_review_task)};
    mFragmentList = new ArrayList<>();
    mTaskStateList = new ArrayList<>();
    dialog = new LoadingDialog(this, getString(R.string.loading_now), true);
    // Page 0 gets the fragment created with "2" and page 1 the one created with "3". Both start
    // with the same subjectId.
    NewHomeTaskFragment newHomeTaskFragment2 = NewHomeTaskFragment.newInstance("2", subjectId);
    NewHomeTaskFragment newHomeTaskFragment3 = NewHomeTaskFragment.newInstance("3", subjectId);
    mFragmentList.add(newHomeTaskFragment2);
    mFragmentList.add(newHomeTaskFragment3);
    // Called last because the tab bar and the adapter read mTitleList and mFragmentList.
    initView();
  }

  private void initView() {
    mTaskTl.setTabData(mTitleList);
    mTaskTl.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        mTaskVp.setCurrentItem(position);
      }
      @Override
      public void onTabReselect(int position) {
      }
    });

    PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
    mTaskVp.setAdapter(pagerAdapter);
    // With two pages, a limit of 2 keeps both fragments alive, so neither page's view is torn down
    // while the other is shown.
    mTaskVp.setOffscreenPageLimit(2);
    mTaskVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Keeps the tab bar in step after a swipe. A tab click calls setCurrentItem, which selects
        // the page and ends up here with the same position.
        mTaskTl.setCurrentTab(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // A task_target of 0, or a missing one, opens page 0. Any other value, for example 1 or 5,
    // opens page 1.
    if(getIntent() != null){
      if(getIntent().getIntExtra("task_target", 0) == 0){
        mTaskVp.setCurrentItem(0);
      }else
        mTaskVp.setCurrentItem(1);
    }
  }

  /**
   * Handles the back button and the subject label. Each tap on the label builds a fresh popup.
   */
  @OnClick({R.id.back_tv, R.id.task_chose_subject_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.back_tv:
        finish();
        break;
      case R.id.task_chose_subject_tv:
        // The popup receives mSubjectBeanList as it is at click time. Both callbacks store the
        // chosen id, set the label, refresh both pages and close the popup.
        showPopSubjectWindow = new ShowPopSubjectWindow( NewHomeTaskActivity.this,
            mSubjectBeanList,
            new ShowPopSubjectWindow.OnSelectSubject() {
              @Override
              public void onSelectSubject(int subject, String examSubjectName) {
                subjectId = subject;
                mTaskChoseSubjectTv.setText(examSubjectName);
                refreshAllFragments();
                showPopSubjectWindow.canclePopUpWindow();
              }
            },
            new ShowPopSubjectWindow.OnAllSubject() {
              @Override
              public void onAllSubject(int subject, String all) {
                subjectId = subject;
                mTaskChoseSubjectTv.setText(all);
                refreshAllFragments();
                showPopSubjectWindow.canclePopUpWindow();
              }
            });
        showPopSubjectWindow.showPopupWindow(view);
        break;
      default:
        break;
    }
  }
  private void getSubjectList() {
    // The list is stored only for a non-empty body whose meta reports success and whose data is
    // non-null. fail and netError leave mSubjectBeanList unchanged.
    new HttpImpl().getSubjectlistBySid(new HttpInterface() {
      @Override
      public void success(String content) {
        if (StringUtil.isNotEmpty(content, false)) {
          SubjectBean subjectBean = gson.fromJson(content, SubjectBean.class);
          if (subjectBean.getMeta().isSuccess()) {
            if (subjectBean.getData() != null) {
              mSubjectBeanList = subjectBean.getData();
            }
          }
        }
      }

      @Override
      public void fail(String content) {

      }

      @Override
      public void netError() {

      }
    },"1");
  }
  /**
   * 刷新所有的fragment页面
   */
  private void refreshAllFragments() {
    // mFragmentList is null only before initData has run. After that, each fragment gets
    // refreshItemData with the current subjectId, in page order.
    if (mFragmentList != null) {
      for (NewHomeTaskFragment newHomeTaskFragment : mFragmentList) {
        newHomeTaskFragment.refreshItemData(subjectId);
      }
    }
  }

  /**
   * Serves pages straight from mFragmentList, so adapter positions map one to one onto that list
   * and onto mTitleList.
   */
  public class PagerAdapter extends FragmentPagerAdapter {
    private PagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      // Reports no pages while the list has not been built.
      return mFragmentList != null ? mFragmentList.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
      return mFragmentList.get(position);
    }
    @Override
    public CharSequence getPageTitle(int position) {
      // position must be below mTitleList.length, which is 2.
      return mTitleList[position];
    }
  }
}
