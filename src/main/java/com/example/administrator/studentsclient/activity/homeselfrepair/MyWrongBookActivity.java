/*
 * Shows the wrong-question book as three wrong-question pages (homework, quiz and exam) in a pager
 * that the user cannot swipe, kept in step with a radio group. onCreate binds the views, then
 * initView builds the fragment list and links the pager and radio group both ways, then
 * getSubjectList shows the loading dialog and requests the subject list. The fragments show and
 * hide the shared loading dialog through this activity, and subject lists reach them only through
 * the listeners passed to the setters. Both the back text and the hardware back key set the same
 * result code before finishing.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.interfaces.IGetSubjectListener;
import com.example.administrator.studentsclient.interfaces.ILoadingDialogListener;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.common.NoScrollViewPager;
import com.example.administrator.studentsclient.ui.fragment.homeselfrepair.ExamWrongQuestionFragment;
import com.example.administrator.studentsclient.ui.fragment.homeselfrepair.HomeWorkWrongQuestionFragment;
import com.example.administrator.studentsclient.ui.fragment.homeselfrepair.QuizWrongQuestionFragment;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the page-change listener so a selected page checks its radio button, and as the
 * loading-dialog listener that the three fragments call.
 */
public class MyWrongBookActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ILoadingDialogListener {
    @BindView(R.id.my_wrong_question_book_vp)
    NoScrollViewPager mWrongQuestionVp;
    @BindView(R.id.exam_wrong_question_type_rg)
    RadioGroup mWrongQuestionTypeRg;

    //数据缓存list
    private List<BaseFragment> mFragments;
    /**
     * Created in initView. onShowDialog skips a null dialog but onCloseDialog calls it directly,
     * so it must exist before any fragment or request closes the dialog.
     */
    private LoadingDialog loadingDialog;



    /**  ViewPage+TabLayout+Fragment标题栏*/
    private int[] tabs = new int[]{
            R.string.Everyday_problems,
            R.string.classroom_test,
            R.string.Exam_wrong_question
    };

    // 各fragment用于显示的科目列表
    private List<SubjectBean.DataBean> subjectList;

    /**
     * Stays null until its setter is called; a successful subject fetch hands the list only to
     * listeners that are set at that moment.
     */
    private IGetSubjectListener homeworkSubjectListener;                        // 每日一题

    private IGetSubjectListener classroomSubjectListener;                       // 课堂测验

    private IGetSubjectListener selfCreateSubjectListener;                      // 自建

    public void setHomeworkSubjectListener(IGetSubjectListener homeworkSubjectListener) {
        this.homeworkSubjectListener = homeworkSubjectListener;
    }

    public void setClassroomSubjectListener(IGetSubjectListener classroomSubjectListener) {
        this.classroomSubjectListener = classroomSubjectListener;
    }

    public void setSelfCreateSubjectListener(IGetSubjectListener selfCreateSubjectListener) {
        this.selfCreateSubjectListener = selfCreateSubjectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wrong_book);
        ButterKnife.bind(this);

        // Starting with an empty list means a successful fetch clears and refills this same object
        // rather than creating a new one.
        subjectList = new ArrayList<>();

        // initView must run first: it creates loadingDialog, which getSubjectList shows at once
        // and the request callbacks close.
        initView();
        getSubjectList();
    }

    // 初始化绑定fragment，添加点击事件，设置缓存fragment个数，添加fragment，初始化当前fragment，并开启缓存的fragment
    private void initView() {

        loadingDialog = new LoadingDialog(MyWrongBookActivity.this, UiUtil.getString(R.string.loading_now), true);

        //展示三个Fragment
        mFragments = new ArrayList<>();
        // Insertion order fixes the page indices (0 homework, 1 quiz, 2 exam) that the
        // radio-button switch, onPageSelected and tabs all rely on.
        mFragments.add(HomeWorkWrongQuestionFragment.getInstance());
        mFragments.add(QuizWrongQuestionFragment.getInstance());
        mFragments.add(ExamWrongQuestionFragment.getInstance());
        // 每日一题
        HomeWorkWrongQuestionFragment.getInstance().setLoadingDialogListener(this);
        // 课堂测验
        QuizWrongQuestionFragment.getInstance().setLoadingDialogListener(this);
        // 考试错题
        ExamWrongQuestionFragment.getInstance().setLoadingDialogListener(this);

        //设置禁止滑动
        mWrongQuestionVp.setNoScroll(true);
        //设置缓存的fargment个数
        mWrongQuestionVp.setOffscreenPageLimit(mFragments.size());

        // The adapter reads mFragments when it is queried, so the list has to be filled before
        // this call.
        mWrongQuestionVp.setAdapter(new MyAdapter(getSupportFragmentManager()));
        mWrongQuestionVp.addOnPageChangeListener(this);
        // The link runs both ways: a checked button moves the pager, and the page change checks
        // the same button again. RadioGroup.check does nothing for an id that is already checked,
        // so the two listeners do not bounce back and forth.
        mWrongQuestionTypeRg.setOnCheckedChangeListener(onCheckedChangeListener);
        // 设置滑动效果
        mWrongQuestionVp.setPageTransformer(false, new MyPagerTransition());
    }

    @OnClick({R.id.back_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back_tv:
                // The caller gets the same result code here as from the hardware back key in
                // onKeyDown.
                setResult(Constants.RESULT_WRONG_QUESTION_BOOK_CODE);
                finish();
                break;
        }
    }

    /**
     * Turns a checked button into a pager index. Because swiping is disabled, this listener is the
     * only way pages change.
     */
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                //导航fragment跳转
                case R.id.homework_wrong_question_rb:
                    mWrongQuestionVp.setCurrentItem(0);
                    break;
                case R.id.quiz_wrong_question_rb:
                    mWrongQuestionVp.setCurrentItem(1);
                    break;
                case R.id.exam_wrong_question_rb:
                    mWrongQuestionVp.setCurrentItem(2);
                    break;
                case R.id.self_created_wng_question_rb:
                    mWrongQuestionVp.setCurrentItem(3);
                    break;
            }
        }
    };

    /**  fragment 滑动事件*/
    class MyPagerTransition implements ViewPager.PageTransformer{
        /**
         * The smallest scale a page reaches at the edge of a transition, so it never shrinks to
         * zero.
         */
        private static final float MIN_SCALE = 0.05f;
//        重写transformPage方法，transformPage方法在滑动页面时会不断调用
        @Override
        public void transformPage(@NonNull View page, float position) {
            // Scale falls linearly from 1 at the centre to MIN_SCALE at one page away, e.g.
            // position -0.5 gives 0.05 + 0.95 × 0.5 = 0.525.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            // A page more than one width away is fully off screen, so it is made transparent.
            if (position > 1 || position < -1) {
                page.setAlpha(0);
            } else {
                //当position在（-1，0）之间或者(0，1）之间View做自身大小的缩放
                if (position <= 0) {
                    // For a page leaving to the left, opacity follows position, e.g. -0.25 gives
                    // alpha 0.75, and it scales by the same factor as the entering page.
                    page.setAlpha(1 + position);
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                } else if (position <= 1) {
                    // For a page entering from the right, opacity rises as position falls toward
                    // 0, e.g. 0.25 gives alpha 0.75.
                    page.setAlpha(1 - position);
                    page.setScaleX(scaleFactor);
                    page.setScaleY(scaleFactor);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps the new page index back to its radio button so the tab bar matches programmatic
        // page changes.
        switch (position) {
            case 0:
                mWrongQuestionTypeRg.check(R.id.homework_wrong_question_rb);
                break;
            case 1:
                mWrongQuestionTypeRg.check(R.id.quiz_wrong_question_rb);
                break;
            case 2:
                mWrongQuestionTypeRg.check(R.id.exam_wrong_question_rb);
                break;
            case 3:
                mWrongQuestionTypeRg.check(R.id.self_created_wng_question_rb);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // 内部类，指向list，获取标题和item内容
    class MyAdapter extends FragmentStatePagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment object already held in mFragments rather than creating a new
            // one.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Reports 0 pages if the list has not been built yet.
            return mFragments == null ? 0 : mFragments.size();
        }


        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages.
            return FragmentStatePagerAdapter.POSITION_NONE;
        }
        // 显示标题
        @Override
        public CharSequence getPageTitle(int position) {

            // Indexes tabs by page position, so tabs must hold at least as many entries as
            // mFragments.
            return UiUtil.getString(tabs[position]);
        }
    }

    /**
     * 获取科目列表
     * */
    private void getSubjectList() {
        // The dialog is shown before the request so it covers the wait.
        onShowDialog();

        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                // An empty response or an unsuccessful meta leaves the previous list untouched.
                // fail and netError only close the loading dialog.
                if (StringUtil.isNotEmpty(response, true)) {
                    // bean.getMeta() is used without a null check in the next line, so the
                    // response must contain a meta object.
                    SubjectBean bean = new Gson().fromJson(response, SubjectBean.class);
                    // 获取科目列表
                    if (bean.getMeta().isSuccess() && bean.getData() != null) {
                        // 初始化
                        if (subjectList == null) {
                            subjectList = new ArrayList<>();
                        } else {
                            // Clearing and refilling keeps the same list object that earlier
                            // listeners may already hold, instead of handing out a new one.
                            subjectList.clear();
                        }
                        subjectList.addAll(bean.getData());

                        // 给每日一题科目进行赋值
                        if (homeworkSubjectListener != null) {
                            // Both listeners get the activity's own subjectList object, not a
                            // separate list each.
                            homeworkSubjectListener.onGetSubjectList(subjectList);
                        }

                        // 给课堂测验科目进行赋值
                        if (classroomSubjectListener != null) {
                            classroomSubjectListener.onGetSubjectList(subjectList);
                        }
                    }
                }
            }

            @Override
            public void fail(String message) {
                // On failure the dialog closes first, then a toast appears only when the server
                // message is not blank.
                onCloseDialog();
                if (StringUtil.isNotEmpty(message, true)) {
                    Toast.makeText(MyWrongBookActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void netError() {
                onCloseDialog();
            }
        }, "1");
    }

    // 显示loading
    @Override
    public void onShowDialog() {
        // Guarding on isShowing keeps repeated calls from several fragments from opening a second
        // dialog.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }
    }

    // 关闭loading
    @Override
    public void onCloseDialog() {
        loadingDialog.cancelDialog();
    }


    // 重写onActivityResult，resultCode为301时刷新当前选中的错题列表
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code WRONG_QUESTION_RESULT_CODE triggers a refresh, and only the page
        // whose radio button is checked reloads. Any other code, or the self-created button being
        // checked, refreshes nothing.
        if (Constants.WRONG_QUESTION_RESULT_CODE == resultCode) {
            switch (mWrongQuestionTypeRg.getCheckedRadioButtonId()) {
                //导航fragment跳转
                case R.id.homework_wrong_question_rb:
                    HomeWorkWrongQuestionFragment.getInstance().refreshHomeWorkData();
                    break;
                case R.id.quiz_wrong_question_rb:
                    QuizWrongQuestionFragment.getInstance().refreshHomeWorkData();
                    break;
                case R.id.exam_wrong_question_rb:
                    ExamWrongQuestionFragment.getInstance().refreshHomeWorkData();
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like back_tv: it sets the same result and finishes. Every other key
        // gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Constants.RESULT_WRONG_QUESTION_BOOK_CODE);
            this.finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
