/*
 * Shows a self-test as swipeable pages, one fragment per question taken from the set held in
 * DataHolder, and on submission turns the answers kept in the static map into a submission bean
 * for a correction screen. onCreate records the start time and builds the pager, and initView and
 * PageListener keep the position label, type title and previous/next/commit buttons in step with
 * the current page. Submitting first asks the current fragment to save, checks every position for
 * an answer and confirms through a popup. commitHomework then walks positions 0 to listSize-1,
 * reads each entry of map by its position string and flattens it into QuestionInfoList rows before
 * starting CorrectsPagerByOwnActivity and finishing.
 */
package com.example.administrator.studentsclient.activity.homework.owncheck;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.CorrectsPagerByOwnActivity;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.OutwardBoundBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentHWSubmitBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentResBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.fragment.homework.wrongbook.WrongTopicDevelopmentFragment;
import com.example.administrator.studentsclient.ui.view.ShowPopPromptingWindow;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.utils.DataHolder;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 功    能:自我检测详情
 */

public class SelfTestDetailActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.tv_percent)
    TextView tvPercent;


    private OutwardBoundBean listBean;
    private List<OutwardBoundBean.DataBean> dataBeanList = new ArrayList<>();
    private AnswerPagerAdapter mAdapter;
    /**
     * Keyed by question position as a decimal string ("0", "1", ...), the form commitHomework and
     * checkAllIsAnswer use to look entries up and the form getItem passes to each fragment as
     * "index". It is static and replaced by an empty HashMap in each onCreate.
     */
    public static Map<String, ParentResBean> map;//存放数据

    /**
     * Paths of picture answers gathered across all questions in commitHomework and sent to the
     * correction screen as the "files" extra.
     */
    private ArrayList<String> files = null;
    /**
     * Starting page from the "index" extra, defaulting to 0.
     */
    private int index = 0;
    /**
     * Stays 0 when the data list is null, and then the loops in commitHomework and
     * checkAllIsAnswer run no iterations.
     */
    private int listSize = 0;
    private ShowPopPromptingWindow allDoneWindow;
    /**
     * Points first at the fragment most recently built in getItem, then at the visible one once
     * setPrimaryItem runs; submitting and onActivityResult both call into it.
     */
    private WrongTopicDevelopmentFragment wrongTopicDevelopmentFragment;
    private LoadingDialog dialog;
    /**
     * Milliseconds since the epoch at onCreate; testAllTime is the elapsed time up to commit.
     */
    private long testStartTime;
    private long testAllTime;
    private int subjectId ;
    private String subjectName ;
    private String answerStartTime ;//答题开始时间
    private ShowPopPromptingWindow noAnswerWindow;

    /**
     * Rebuilt on each commit click from map's keys; Integer.valueOf throws NumberFormatException
     * for any key that is not a decimal integer.
     */
    List<Integer> keyList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_test_detail);
        ButterKnife.bind(this);
        // Reset before initView so the static map holds only answers given in this instance.
        map = new HashMap<>();
        testStartTime=System.currentTimeMillis();//记录考试开始时间
        initView();

    }

    private void initView() {
        // Paired with answerEndTime, which is formatted the same way when commitHomework builds
        // the submission.
        answerStartTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        tvTitle.setText(UiUtil.getString(R.string.own_check));
        // The question list comes from the DataHolder singleton rather than the intent;
        // dataBeanList, the pager count and listSize all read it.
        listBean = DataHolder.getInstance().getSelfTestData();
        dataBeanList = listBean.getData();
        index = getIntent().getIntExtra("index", 0);
        subjectId = getIntent().getIntExtra("subjectid", 0);
        subjectName = getIntent().getStringExtra("subjectname");

        if (listBean.getData() != null) {
            listSize = listBean.getData().size();
        }

        // On the last page commit replaces next; with 5 questions and index 4, index + 1 equals 5,
        // so commit is shown.
        if (index + 1 == listBean.getData().size()) {
            tvNext.setVisibility(View.GONE);
            tvCommit.setVisibility(View.VISIBLE);
        } else {
            tvNext.setVisibility(View.VISIBLE);
            tvCommit.setVisibility(View.GONE);
        }

        if (index == 0) {
            tvUp.setVisibility(View.GONE);
        } else {
            tvUp.setVisibility(View.VISIBLE);
        }

        mAdapter = new AnswerPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        // The start page is set before the listener is added, so the labels for it come from the
        // lines below, not from onPageSelected.
        viewPager.setCurrentItem(index);
        viewPager.addOnPageChangeListener(new PageListener());
        if (listBean.getData() != null && listBean.getData().size() > 0) {
            tvSmallTitle.setText(String.valueOf(index + 1) + " . " + listBean.getData().get(index).getQuestionTypeName());
            tvPercent.setText(String.valueOf(index + 1) + "/" + listBean.getData().size());
        }
        // A single-question set always opens on its only page, which is also the last, so commit
        // is shown.
        if (listBean.getData() != null && listBean.getData().size() == 1) {
            tvNext.setVisibility(View.GONE);
            tvCommit.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.tv_back, R.id.tv_commit, R.id.tv_next, R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_up:
                // tvUp is hidden on page 0 and tvNext on the last page, so these moves stay inside
                // the page range.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                break;
            case R.id.tv_next:
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                break;

            case R.id.tv_commit://提交答案
                // Each confirm path uses its own key, so the submit button and the two popup
                // confirms are throttled separately.
                if (PreventContinuousClicksUtils.isClickable("start_self_test_submit")){
                keyList = new ArrayList<>();
                // Runs on the primary fragment before map is read, so the current page's state is
                // saved before the keys and answers are collected.
                wrongTopicDevelopmentFragment.saveValue();
                // With no map there is nothing to submit; the popup from back finishes the
                // activity when dismissed and break ends the case.
                if(map==null){
                    back(UiUtil.getString(R.string.no_question));
                    break;
                }
                for (String s : map.keySet()
                        ) {
                    keyList.add(Integer.valueOf(s));
                }

                // checkAllIsAnswer returns true when at least one question is unanswered;
                // confirming this warning still submits.
                if (checkAllIsAnswer()) {//没有全部作答
                    //提交之前判断题目是否全部答完
                    noAnswerWindow = new ShowPopPromptingWindow(this,
                            Constants.NOT_OUTSIDE_TOUCHABLE, UiUtil.getString(R.string.answerpop),
                            new ShowPopPromptingWindow.PromptingInterface() {
                                @Override
                                public void prompting() {
                                    noAnswerWindow.canclePopUpWindow();
                                    if (PreventContinuousClicksUtils.isClickable("self_test_not_done_question_commit")){
                                        //提交中
                                        commitHomework();
                                    }
                                }
                            }, new ShowPopPromptingWindow.CancelInterface() {
                        @Override
                        public void cancel() {
                            noAnswerWindow.canclePopUpWindow();
                        }
                    });
                    noAnswerWindow.showAtLocationPopupWindow(view);
                    // Returning here keeps the all-done popup below from also being shown.
                    return;
                }
                allDoneWindow = new ShowPopPromptingWindow(this,
                        Constants.NOT_OUTSIDE_TOUCHABLE, UiUtil.getString(R.string.is_confirm_submit),
                        new ShowPopPromptingWindow.PromptingInterface() {
                            @Override
                            public void prompting() {
                                allDoneWindow.canclePopUpWindow();
                                if (PreventContinuousClicksUtils.isClickable("self_test_commit_finish_commit")){
                                    commitHomework();
                                }
                            }
                        }, new ShowPopPromptingWindow.CancelInterface() {
                    @Override
                    public void cancel() {
                        allDoneWindow.canclePopUpWindow();
                    }
                });
                allDoneWindow.showAtLocationPopupWindow(view);

                }
                break;
        }
    }

    //提示框取消是否返回
    private void back(String s) {

        // The exit callback closes this activity, so dismissing the prompt returns to the previous
        // screen.
        ShowPopPromptCommonWindow promptCommonWindow = new ShowPopPromptCommonWindow(this,
                Constants.POP_ALL, s, new ShowPopPromptCommonWindow.ExitInterface() {
            @Override
            public void exit() {
                finish();
            }
        });
        promptCommonWindow.showAtLocationPopupWindow();
    }

    /**
     * Builds the submission entirely from local state, with no network call, then hands it to the
     * correction screen and finishes with START_TESTING_DETAIL_RESULT_CODE.
     */
    private void commitHomework() {
        dialog = new LoadingDialog(this,
                getString(R.string.loading_now)
                , true);
        dialog.showDialog();
        //上传文件的绝对路径
        files = new ArrayList<>();

        ParentHWSubmitBean parentHWSubmitBean = new ParentHWSubmitBean();
        parentHWSubmitBean.setSubjectId(String.valueOf(subjectId));
        parentHWSubmitBean.setStudentNo(SharePreferenceUtil.getStudentNo());
        parentHWSubmitBean.setSchoolId(String.valueOf(SharePreferenceUtil.getSchoolId()));
        parentHWSubmitBean.setUid(SharePreferenceUtil.getUid());
        // The title joins the fixed prefix, the subject name in brackets and a 14-digit
        // yyyyMMddHHmmss stamp of the submit time.
        parentHWSubmitBean.setParentTitle("自我检测(" + subjectName + ")" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        parentHWSubmitBean.setPaperType(2);
        parentHWSubmitBean.setAnswerStartTime(answerStartTime);
        parentHWSubmitBean.setAnswerEndTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        parentHWSubmitBean.setClassId(String.valueOf(SharePreferenceUtil.getClassId()));
        parentHWSubmitBean.setBehavior("selfTest");


        List<ParentHWSubmitBean.QuestionInfoList> questionInfoList = new ArrayList<>();
        // Gets one "questionNum," per picture answer; a question numbered 3 with two pictures adds
        // "3,3,". The result is sent as questionNumList.
        StringBuffer stringBuffer = new StringBuffer();
        // Looks up keys "0" to listSize-1. A position with no entry is skipped by the null check
        // below, so it adds no QuestionInfoList.
        for (int i = 0; i < listSize; i++) {
            ParentResBean parentResBean = map.get(String.valueOf(i));

            if (parentResBean != null) {

                // Option IDs of the checked choices, in list order; empty when none are checked or
                // the list is null.
                List<String> selectId = getSelectVal(parentResBean.getSelectBeanList());
                //图片类型题目
                List<String> subImgFile = parentResBean.getSubjectBean();
                int key=i;


                // Per the existing comment these types are choice questions; each yields
                // selectCount rows, row j matched to option info j.
                if ("51".equals(parentResBean.getType()) || "54".equals(parentResBean.getType())|| "52".equals(parentResBean.getType())) {//选择题
                    for (int j = 0; j < parentResBean.getSelectCount(); j++) {

                        ParentHWSubmitBean.QuestionInfoList infoList = new ParentHWSubmitBean.QuestionInfoList();

                        infoList.setQuestionBankId(parentResBean.getQuestionBankId());
                        if (parentResBean.getSelectBeanList() != null && parentResBean.getSelectBeanList().size() != 0) {
                            // key equals the position i, so map positions must line up with the
                            // data list; j indexes OptionsInfoWithBLOBs, so selectCount must not
                            // exceed its size. The correct-answer fields are set only when the
                            // question has select beans.
                            infoList.setQuestionOptionsId(listBean.getData().get(key).getOptionsInfoWithBLOBs().get(j).getId());//题目ID
                            infoList.setQuestionAnswer(String.valueOf(listBean.getData().get(key).getOptionsInfoWithBLOBs().get(j).getQuestionAnswer()));//正确答案
                            infoList.setQuestionType(String.valueOf(listBean.getData().get(key).getQuestionType()));//题目类型
                        }
                        StringBuffer b = new StringBuffer();
                        for (int k = 0; k < selectId.size(); k++) {
                            // Collects every checked id whose leading index is j, then drops that
                            // index. For example, with j = 1, "1B" yields "B".
                            String optionId = selectId.get(k);
                            // The prefix check skips one-character IDs, since they hold no index
                            // before the letter.
                            if (optionId.length() > 1 && optionId.substring(0, optionId.length() - 1).equals(String.valueOf(j))) {
                                b.append(optionId.substring(optionId.length() - 1));
                            }
                        }
                        infoList.setAnswer(b.toString());//学生答题答案
                        infoList.setQuestionNum(parentResBean.getQuestionNum());
                        // Question score is sent as "0"; this screen does no scoring.
                        infoList.setQuestionScore("0");//总分
                        questionInfoList.add(infoList);//挨着存  selectCount个
                    }

                } else if ("53".equals(parentResBean.getType())) {//填空题
                    // One pics list per question, shared by all its rows, so every row of a
                    // fill-in question carries the same pictures.
                    List<String> pics = new ArrayList<>();
                    for (int j = 0; j < parentResBean.getSelectCount(); j++) {

                        ParentHWSubmitBean.QuestionInfoList infoList = new ParentHWSubmitBean.QuestionInfoList();

                        infoList.setQuestionBankId(parentResBean.getQuestionBankId());
                        if (parentResBean.getSelectBeanList() != null && parentResBean.getSelectBeanList().size() != 0) {
                            infoList.setQuestionOptionsId(listBean.getData().get(key).getOptionsInfoWithBLOBs().get(j).getId());//题目ID
                            infoList.setQuestionAnswer(String.valueOf(listBean.getData().get(key).getOptionsInfoWithBLOBs().get(j).getQuestionAnswer()));//正确答案
                            infoList.setQuestionType(String.valueOf(listBean.getData().get(key).getQuestionType()));//题目类型
                        }
                        infoList.setQuestionNum(parentResBean.getQuestionNum());
                        infoList.setStudentScore(0);//得分
                        infoList.setQuestionScore("0");//总分


                        // Pictures are gathered only at j == 0, so each is added once per question
                        // rather than once per blank; with selectCount 0 no row is built and no
                        // pictures are added.
                        if (j == 0) {
                            //此填空题中有图片
                            //题目编号存下来
                            for (int m = 0; m < subImgFile.size(); m++) {

                                stringBuffer.append(parentResBean.getQuestionNum() + ",");

                                // files collects paths for the whole test, while pics holds only
                                // this question's.
                                files.add(subImgFile.get(m));
                                pics.add(subImgFile.get(m));
                            }
                        }
                        infoList.setPics(pics);
                        questionInfoList.add(infoList);//挨着存 n个
                    }

                }


            }
        }


        parentHWSubmitBean.setQuestionNumList(stringBuffer.toString());
        parentHWSubmitBean.setQuestionInfoList(questionInfoList);
        // The dialog is closed right after it was shown, since all the work above runs on this
        // thread.
        dialog.cancelDialog();
        //这个界面是批改页面
        Intent intent2 = new Intent(SelfTestDetailActivity.this, CorrectsPagerByOwnActivity.class);
        intent2.putExtra("type",1);
        intent2.putExtra("files", files);//图片文件地址
        // Time from onCreate to this submit, in milliseconds.
        testAllTime = System.currentTimeMillis() - testStartTime;
        intent2.putExtra("testAllTime", testAllTime);//做题总用时
        intent2.putExtra("data", parentHWSubmitBean);//提交作业信息

        startActivity(intent2);
        // The result is set before finish so the caller receives the result code.
        setResult(Constants.START_TESTING_DETAIL_RESULT_CODE);
        finish();



    }

    /**
     * Returns the option IDs of the checked beans in order; the list is never null and is empty
     * for a null or empty input.
     */
    private List<String> getSelectVal(List<ParentResBean.SelectBean> selectBeans) {
        List<String> ids = new ArrayList<>();

        if (selectBeans != null && selectBeans.size() != 0) {
            Iterator<ParentResBean.SelectBean> iter = selectBeans.iterator();
            while (iter.hasNext()) {
                ParentResBean.SelectBean bean = iter.next();
                if (bean.isChecked()) {
                    ids.add(bean.getOptionID());
                }
            }
        }

        return ids;
    }

    class AnswerPagerAdapter extends FragmentPagerAdapter {
        public AnswerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // No data means zero pages, so the pager shows nothing.
            return dataBeanList == null ? 0 : dataBeanList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public Fragment getItem(int position) {

            // 每创建一个Fragment我们都给它传一个Bean过去，同时把position传过去，方便以后回掉查看答案
            wrongTopicDevelopmentFragment = new WrongTopicDevelopmentFragment();
            Bundle bundle = new Bundle();
            // The cast needs each DataBean to implement Serializable, otherwise it throws
            // ClassCastException; the position goes as a string in the same form as map's keys.
            bundle.putSerializable("detailBean", (Serializable) dataBeanList.get(position));
            bundle.putString("index", String.valueOf(position));
            wrongTopicDevelopmentFragment.setArguments(bundle);

            return wrongTopicDevelopmentFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // getItem may also build neighbouring pages the pager preloads, so the reference is
            // reset here to the fragment actually on screen.
            wrongTopicDevelopmentFragment = (WrongTopicDevelopmentFragment) object;

            super.setPrimaryItem(container, position, object);
        }
    }


    class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


        }

        @Override
        public void onPageSelected(int position) {
            // Applies the same label and button rules as initView whenever the user swipes or taps
            // up or next.
            tvPercent.setText(String.valueOf(position + 1) + "/" + dataBeanList.size());
            tvSmallTitle.setText((position + 1) + ". " + dataBeanList.get(position).getQuestionTypeName());
            if ((position + 1) == listBean.getData().size()) {
                tvNext.setVisibility(View.GONE);
                tvCommit.setVisibility(View.VISIBLE);
            } else {
                tvNext.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.GONE);
            }

            if (position == 0) {
                tvUp.setVisibility(View.GONE);
            } else {
                tvUp.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }


    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the visible question fragment.
        wrongTopicDevelopmentFragment.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Sends the SELF_TEST_TIME event through HttpImpl with an empty value; the success, fail and
     * network-error callbacks all ignore the outcome.
     */
    public void setAccessTimer(){
        HttpImpl http = new HttpImpl();
        http.setAccessTimer(new HttpInterface() {
            @Override
            public void success(String data) {

            }

            @Override
            public void fail(String data) {

            }

            @Override
            public void netError() {

            }
        },Constants.SELF_TEST_TIME,"");
    }
    /**
     * Returns true if any position from 0 to listSize-1 lacks an answer; the loop does not stop
     * early, so it checks all of them.
     */
    private  boolean checkAllIsAnswer(){
        boolean no_answer = false;
        for (int i = 0; i < listSize; i++) {
              // Walks every question position, so a question with no entry counts as
              // unanswered.
              ParentResBean bean = map.get(String.valueOf(i));
              if(bean==null){
                  no_answer = true;
              }else {

                  List<String> selectId = getSelectVal(bean.getSelectBeanList());
                  //图片类型题目
                  List<String> subImgFile = bean.getSubjectBean();
                  // A question counts as answered if it has at least one checked option or at
                  // least one picture; a fill-in answered only with a picture passes.
                  if((selectId ==null ||(selectId!=null && selectId.size()==0))&&(subImgFile ==null||(subImgFile!=null && subImgFile.size()==0))){//选择题,填空题没有作答
                     no_answer = true;
                  }
              }

        }
        return no_answer;
    }
}
