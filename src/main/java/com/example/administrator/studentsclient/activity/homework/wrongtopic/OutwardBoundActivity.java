/*
 * Runs a practice session of extension questions for the knowledge points and subject passed in
 * the intent. It fetches the questions, keeps those whose useFlag is "1", and shows each one as a
 * ViewPager page backed by a WrongTopicDevelopmentFragment, with a timer and a question counter in
 * the header. Answers are shared through the static map and sortAnswerBeanMap, both keyed by page
 * index, and through mAnswerStateList; the second map and the state list are also published
 * through DataHolder and cleared in onDestroy. Submission goes from a button tap to commitHomeWork
 * for confirmation, then to commitHomework, which builds a ParentHWSubmitBean and opens
 * CorrectsPagerByOwnActivity for a result.
 */
package com.example.administrator.studentsclient.activity.homework.wrongtopic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.CorrectsPagerByOwnActivity;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerStateBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.KnowledgeListBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.OutwardBoundBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentHWSubmitBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentResBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.fragment.homework.wrongbook.WrongTopicDevelopmentFragment;
import com.example.administrator.studentsclient.ui.view.ShowPopPromptingWindow;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopAnswerStateWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPromptCommonWindow;
import com.example.administrator.studentsclient.utils.DataHolder;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.TimerUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import com.example.administrator.studentsclient.activity.common.BaseActivity;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 错题拓展本
 */

public class OutwardBoundActivity extends BaseActivity {

    /**
     * The views below are injected by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.question_type_name_tv)
    TextView questionTypeNameTv;
    @BindView(R.id.topic_list_vp)
    ViewPager topicListVp;
    @BindView(R.id.answer_time_tv)
    TextView answerTimeTv;
    @BindView(R.id.current_topic_num_tv)
    TextView currentTopicNumTv;
    @BindView(R.id.total_topic_num_tv)
    TextView totalTopicNumTv;
    /**
     * Each place in this class that shows or hides commitBtnLl or nextTopicLl sets the other to
     * the opposite state, so at most one of the two buttons is visible after any such change.
     */
    @BindView(R.id.commit_btn_ll)
    LinearLayout commitBtnLl;
    @BindView(R.id.no_data_ll)
    View noDataLl;
    @BindView(R.id.next_topic_ll)
    LinearLayout nextTopicLl;
    /**
     * Overlay shown while the commit button is disabled. setSubmitTv gives it a touch listener
     * that consumes every touch, so taps do not reach the views under it.
     */
    @BindView(R.id.no_enable_v)
    View noEnableV;
    private LoadingDialog loadingDialog;
    /**
     * Kept questions in server order. A question's index here is also its pager position and its
     * string key in map and sortAnswerBeanMap.
     */
    private List<OutwardBoundBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Fragment that next-question, jump and save calls go to. getItem sets it to each new
     * fragment, and setPrimaryItem sets it again to the page the pager makes current.
     */
    private WrongTopicDevelopmentFragment wrongTopicDevelopmentFragment;
    /**
     * For each page index, one option list per small question, in small-question order, as built
     * by getData.
     */
    public Map<String, List<List<ParentResBean.SelectBean>>> sortAnswerBeanMap;
    /**
     * Static, so every instance shares it, and onCreate replaces it with an empty map. Each value
     * holds the flattened option beans whose checked flags commitHomework reads.
     */
    public static Map<String, ParentResBean> map;
    /**
     * One entry per kept question, with one AnswerBean per small question. checkAllIsAnswer reads
     * the checked flags and the selected images from it.
     */
    private List<AnswerStateBean> mAnswerStateList;
    private ShowPopAnswerStateWindow answerStateWindow;
    private ShowPopPromptingWindow noAnswerWindow;
    private ShowPopPromptingWindow allDoneWindow;
    private LoadingDialog commitDialog;
    /**
     * Start time as text, sent with the submission. The millisecond value below is used for the
     * total time passed as testAllTime.
     */
    private String answerStartTime;
    private String errorQuestionBankId;
    private long answerStartLongTime;
    /**
     * Started only after a successful fetch, and it writes the running time into answerTimeTv.
     * onDestroy removes its callbacks.
     */
    private TimerUtil timerUtil = new TimerUtil();
    private int subjectId;
    private OutwardBoundBean listBean;
    /**
     * Knowledge points from the intent, passed unchanged to getOutwardBound.
     */
    private ArrayList<KnowledgeListBean> knowledgeCode;
    private ShowPopPromptCommonWindow promptCommonWindow;

    /**
     * Reads the intent extras, sets up the shared structures, then starts the fetch. initView must
     * run before OnListPost because OnListPost shows loadingDialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outward_bound);
        ButterKnife.bind(this);
        // The maps and the state list must exist before OnListPost, because its success callback
        // fills them.
        map = new HashMap<>();
        sortAnswerBeanMap = new HashMap<>();
        mAnswerStateList = new ArrayList<>();
        // Both start values are taken when the screen is created, before loading ends, so the
        // loading time counts toward the answer time.
        answerStartTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        answerStartLongTime = System.currentTimeMillis();
        // Falls back to 0 when the intent has no subjectid extra.
        subjectId = getIntent().getIntExtra("subjectid",0);
        errorQuestionBankId = getIntent().getStringExtra("error_question_bank_id");
        knowledgeCode = getIntent().getParcelableArrayListExtra("knowledgeCode");
        initView();
        OnListPost();
    }

    private void initView() {
        // loadingDialog covers the fetch and page jumps, and commitDialog covers the submission.
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        commitDialog = new LoadingDialog(this, getString(R.string.submit_now), false);
    }

    /**
     * Fetches the questions for knowledgeCode and subjectId. On success it fills dataBeanList,
     * map, sortAnswerBeanMap and mAnswerStateList and then sets up the pager. On fail or netError
     * it only shows a toast, and every path cancels loadingDialog.
     */
    private void OnListPost() {
        loadingDialog.showDialog();
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getOutwardBound(knowledgeCode, subjectId, new HttpInterface() {
            @Override
            public void success(String requst) {
                // 展示列表
                listBean = new Gson().fromJson(requst,OutwardBoundBean.class);
                // The page is built only when the response parses, meta reports success and data
                // is present. Otherwise the toast below is shown and the pager stays without an
                // adapter.
                if (listBean != null && listBean.getMeta() != null && listBean.getMeta().isSuccess() && listBean.getData() != null){
                    for (OutwardBoundBean.DataBean dataBean : listBean.getData()){
                        // The key is the size of the kept list minus one, taken right after the
                        // add. If the server returns flags "1", "0", "1", the kept questions get
                        // keys "0" and "1", and getData uses the same index for sortAnswerBeanMap.
                        if (dataBean.getUseFlag().equals("1")){
                            dataBeanList.add(dataBean);
                            map.put(String.valueOf(dataBeanList.size() - 1), getData(dataBean, dataBeanList.size() - 1));
                        }

                    }
                    // Published after the loop, when every kept question has its entry.
                    DataHolder.getInstance().setSortAnswerBeanMap(sortAnswerBeanMap);
                    // ViewPager keeps up to two pages alive on each side of the current one, so
                    // nearby fragments stay in memory.
                    topicListVp.setOffscreenPageLimit(2);
                    // getCount reads dataBeanList, so the adapter is set only after the filtering
                    // loop has filled that list.
                    topicListVp.setAdapter(new AnswerPagerAdapter(getSupportFragmentManager()));
                    topicListVp.setCurrentItem(0);
                    // The listener is added after setCurrentItem(0), so it does not fire for the
                    // first page. updateQuestionInfo fills the header for page 0 instead.
                    topicListVp.addOnPageChangeListener(new PageListener());

                    timerUtil.beginTimer(answerTimeTv);

                    // With no kept questions, the empty-state view is shown and the header is left
                    // as it is.
                    if (dataBeanList != null && dataBeanList.size() > 0) {
                        noDataLl.setVisibility(View.GONE);
                        updateQuestionInfo();
                    } else {
                        noDataLl.setVisibility(View.VISIBLE);
                    }

                    // A single question has no later page for onPageSelected to react to, so the
                    // commit button replaces the next button here.
                    if (null != dataBeanList && dataBeanList.size() == 1) {
                        nextTopicLl.setVisibility(View.GONE);
                        commitBtnLl.setVisibility(View.VISIBLE);
                    }

                    // 答题状态列表
                    if (null != dataBeanList){
                        // Builds one state entry per kept question, with pageIndex equal to its
                        // pager position. Each option record becomes an unchecked AnswerBean with
                        // that record's id. An empty kept list gives an empty state list.
                        for (int j = 0; j < dataBeanList.size(); j++) {
                            OutwardBoundBean.DataBean dataBean = dataBeanList.get(j);
                            AnswerStateBean answerStateBean = new AnswerStateBean();
                            answerStateBean.setQuestionTypeName(dataBean.getQuestionChildTypeName());
                            // The question type goes into both questionCode and questionTypeId.
                            // checkAllIsAnswer compares questionCode against the type codes.
                            answerStateBean.setQuestionCode(dataBean.getQuestionType());
                            answerStateBean.setQuestionNum(dataBean.getQuestionNum());
                            answerStateBean.setPageIndex(j);
                            answerStateBean.setQuestionTypeId(dataBean.getQuestionType());
                            List<AnswerStateBean.AnswerBean> answerBeanList = new ArrayList<>();
                            for (int i = 0; i < dataBean.getOptionsInfoWithBLOBs().size(); i++) {
                                AnswerStateBean.AnswerBean bean = new AnswerStateBean.AnswerBean();
                                bean.setChecked(false);
                                bean.setPosition(i);
                                bean.setQuestionOptionsId(dataBean.getOptionsInfoWithBLOBs().get(i).getId());
                                answerBeanList.add(bean);
                            }
                            answerStateBean.setHomeworkExerciseInfo(answerBeanList);
                            mAnswerStateList.add(answerStateBean);
                            DataHolder.getInstance().setWrongAnswerStateList(mAnswerStateList);
                        }
                    }
                }else {
                    ToastUtil.showText(getString(R.string.failure_to_get_title));
                }
                loadingDialog.cancelDialog();

            }

            @Override
            public void fail(String reqInfo) {
                ToastUtil.showText(getString(R.string.failure_to_get_title));
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                ToastUtil.showText(getString(R.string.failure_to_get_title));
                loadingDialog.cancelDialog();
            }
        });
    }


    /**
     * 把题目转换成答题选项数据
     *
     * @param detailBean
     */
    private ParentResBean getData(OutwardBoundBean.DataBean detailBean, int index) {
        // Builds the answer bean for one question. As a side effect, it stores the
        // per-small-question option lists in sortAnswerBeanMap under index. selectCount is the
        // number of option records, which commitHomework uses as the count of small questions.
        ParentResBean itemAnswerBean = new ParentResBean();
        ParentResBean.SelectBean selectBean;
        List<List<ParentResBean.SelectBean>> sortAnswerBeanList = new ArrayList<>();
        itemAnswerBean.setType(detailBean.getQuestionType());
        itemAnswerBean.setQuestionNum(detailBean.getQuestionNum());
        itemAnswerBean.setSelectCount(detailBean.getOptionsInfoWithBLOBs().size());
        itemAnswerBean.setQuestionBankId(String.valueOf(detailBean.getQuestionBankId()));
        // Types 51, 54 and 53 get a title item and up to ten lettered options, A to J. Each option
        // is added only if its text is non-empty, so a record with text in A to D gives a title
        // plus four options.
        if ("51".equals(detailBean.getQuestionType()) || "54".equals(detailBean.getQuestionType()) || "53".equals(detailBean.getQuestionType())) {// 选择题1 选择题2 填空题
            if (detailBean.getOptionsInfoWithBLOBs() != null && detailBean.getOptionsInfoWithBLOBs().size() != 0) {
                OutwardBoundBean.DataBean.OptionsInfoWithBLOBsBean answerBean;
                for (int i = 0; i < detailBean.getOptionsInfoWithBLOBs().size(); i++) {// 有多少小题
                    answerBean = detailBean.getOptionsInfoWithBLOBs().get(i);
                    List<ParentResBean.SelectBean> itemDetailList = new ArrayList<>();
                    // title
                    if (!TextUtils.isEmpty(answerBean.getOptionInfo())) {
                        selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionInfo());
                        selectBean.setItemType("title");
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        itemDetailList.add(selectBean);
                    }
                    // 选择选项
                    if (!TextUtils.isEmpty(answerBean.getOptionA())) {
                        selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionA());
                        selectBean.setItemType("option");
                        // An option ID is the small-question index followed by the option letter,
                        // for example "2C" for option C of the third small question.
                        // commitHomework strips the leading index to get the letter back.
                        selectBean.setOptionID(i + "A");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionB())) {
                        selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionB());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "B");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionC())) {
                        selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionC());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "C");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionD())) {
                        selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionD());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "D");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionE())) {
                        selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionE());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "E");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionF())) {
                        selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionF());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "F");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionG())) {
                        selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionG());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "G");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionH())) {
                        selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionH());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "H");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionI())) {
                        selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionI());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "I");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        itemDetailList.add(selectBean);
                    }
                    if (!TextUtils.isEmpty(answerBean.getOptionJ())) {
                        selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionJ());
                        selectBean.setItemType("option");
                        selectBean.setOptionID(i + "J");
                        selectBean.setQuestionId(i);
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        itemDetailList.add(selectBean);
                    }
                    // One list is added per record, in record order, so a list's position in
                    // sortAnswerBeanList is the small-question index i used in its option IDs.
                    sortAnswerBeanList.add(itemDetailList);
                }
                // The flattened list holds the same SelectBean objects as the nested lists, so a
                // checked flag set through either structure is seen through the other.
                itemAnswerBean.setSelectBeanList(allItemSelectBeanList(sortAnswerBeanList));
            }

        } else if ("52".equals(detailBean.getQuestionType())) { // 判断题选项是”是“和”否“
            // Type 52 ignores the lettered fields and always gives each record exactly two
            // options, 是 and 否, after an optional title.
            if (detailBean.getOptionsInfoWithBLOBs() != null && detailBean.getOptionsInfoWithBLOBs().size() != 0) {
                OutwardBoundBean.DataBean.OptionsInfoWithBLOBsBean answerBean;
                for (int i = 0; i < detailBean.getOptionsInfoWithBLOBs().size(); i++) {// 有多少小题
                    answerBean = detailBean.getOptionsInfoWithBLOBs().get(i);
                    List<ParentResBean.SelectBean> itemDetailList = new ArrayList<>();
                    // title
                    if (!TextUtils.isEmpty(answerBean.getOptionInfo())) {
                        selectBean = new ParentResBean.SelectBean();
                        selectBean.setContent(answerBean.getOptionInfo());
                        selectBean.setItemType("title");
                        selectBean.setQuestionOptionsId(answerBean.getId());
                        itemDetailList.add(selectBean);
                    }
                    // 判断题的题干的选项是确定的
                    selectBean = new ParentResBean.SelectBean();
                    // The option text is an HTML paragraph, like the option text that comes from
                    // the server.
                    selectBean.setContent("<p>是</p>");
                    selectBean.setItemType("option");
                    // True/false options use the digits 0 (是) and 1 (否) instead of letters, so
                    // small question 3 gets "30" and "31". After the leading index is stripped,
                    // the submitted answer is "0" or "1".
                    selectBean.setOptionID(i + "0");
                    selectBean.setQuestionId(i);
                    selectBean.setQuestionOptionsId(answerBean.getId());
                    itemDetailList.add(selectBean);

                    selectBean = new ParentResBean.SelectBean();
                    selectBean.setContent("<p>否</p>");
                    selectBean.setItemType("option");
                    selectBean.setOptionID(i + "1");
                    selectBean.setQuestionId(i);
                    selectBean.setQuestionOptionsId(answerBean.getId());
                    itemDetailList.add(selectBean);
                    sortAnswerBeanList.add(itemDetailList);
                }
                itemAnswerBean.setSelectBeanList(allItemSelectBeanList(sortAnswerBeanList));
            }

        }
        // Stored for every question. A type outside 51 to 54 gets an empty list here, and its bean
        // is returned without a select list being set.
        sortAnswerBeanMap.put(String.valueOf(index), sortAnswerBeanList);
        return itemAnswerBean;
    }

    /**
     * 全部的数据
     */
    private List<ParentResBean.SelectBean> allItemSelectBeanList(List<List<ParentResBean.SelectBean>> sortAnswerBeanList) {
        // Joins the per-small-question lists in order into one list. Empty input gives an empty
        // list.
        List<ParentResBean.SelectBean> allItemSelectBeanList = new ArrayList<>();
        for (List<ParentResBean.SelectBean> selectBeanList : sortAnswerBeanList) {
            allItemSelectBeanList.addAll(selectBeanList);
        }
        return allItemSelectBeanList;
    }

    private void updateQuestionInfo() {
        // Fills the header for page 0 with question number 1 and the subtype name. It reads
        // dataBeanList.get(0), so it runs only after the size check above.
        questionTypeNameTv.setText(String.format(UiUtil.getString(R.string.topic_num), String.valueOf(1), dataBeanList.get(0).getQuestionChildTypeName()));
        currentTopicNumTv.setText(String.valueOf(1));
        totalTopicNumTv.setText(String.valueOf(dataBeanList.size()));
    }

    /**
     * Handles back, the answer-state popup, next question and commit. Each tap on the popup or
     * commit button must pass its own repeat-click key.
     */
    @OnClick({R.id.tv_back, R.id.answer_state_list_ll, R.id.next_topic_ll, R.id.commit_btn_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Leaving goes through a confirmation window rather than finishing at once.
                back(UiUtil.getString(R.string.give_up_the_answer));
                break;
            case R.id.answer_state_list_ll: // 答题状态
                if (PreventContinuousClicksUtils.isClickable("answer_state_list_ll_click")) {
                    // A new popup is built on each allowed tap, so it always shows the current
                    // mAnswerStateList.
                    answerStateWindow = new ShowPopAnswerStateWindow(this, mAnswerStateList,UiUtil.getString(R.string.outward), new ShowPopAnswerStateWindow.OnAnswerStateItemClickListener() {
                        @Override
                        public void OnAnswerStateItemClick(int bigQuestionNum, int smallQuestionNum) {
                            // 大题的position和小题的position
                            answerStateWindow.canclePopUpWindow();
                            loadingDialog.showDialog();
                            if (null != topicListVp) {
                                topicListVp.setCurrentItem(bigQuestionNum, true);
                                if (null != wrongTopicDevelopmentFragment) {
                                    wrongTopicDevelopmentFragment.setCurrentSmallQuestion(smallQuestionNum);
                                }
                            }
                            loadingDialog.cancelDialog();
                        }
                    }, new ShowPopAnswerStateWindow.OnCommitClickListener() {
                        @Override
                        public void OnCommitClick() {
                            answerStateWindow.canclePopUpWindow();
                            // Submitting from the popup goes through the same confirmation prompts
                            // as the commit button. It skips the commit button's repeat-click key
                            // and does not call setSubmitTv(false) first.
                            commitHomeWork(view);
                        }
                    }, true);
                    answerStateWindow.showAtLocationPopupWindow();
                }
                break;
            case R.id.next_topic_ll: {
                // Type 54, 51 or 52 with more than one option record moves to the next small
                // question inside the fragment. Otherwise, and always for type 53, it moves one
                // page. On the last page, ViewPager clamps the too-large index, so the page stays.
                if (null != topicListVp && null != dataBeanList && dataBeanList.size() > 0 && dataBeanList.get(topicListVp.getCurrentItem()) != null) {// 下一题
                    OutwardBoundBean.DataBean topicDetailBean = dataBeanList.get(topicListVp.getCurrentItem());
                    if ("54".equals(topicDetailBean.getQuestionType()) || "51".equals(topicDetailBean.getQuestionType()) || "52".equals(topicDetailBean.getQuestionType())) {
                        if (dataBeanList.get(topicListVp.getCurrentItem()).getOptionsInfoWithBLOBs().size() > 1) {// 如果有多个小题
                            if (null != wrongTopicDevelopmentFragment) {
                                wrongTopicDevelopmentFragment.setNextSmallQuestion();
                            }
                        } else {
                            topicListVp.setCurrentItem(topicListVp.getCurrentItem() + 1, true);
                        }
                    } else if ("53".equals(topicDetailBean.getQuestionType())){
                            topicListVp.setCurrentItem(topicListVp.getCurrentItem() + 1, true);
                        }
                }
            }
            break;

            case R.id.commit_btn_ll:// 交卷
                // The repeat-click key here is separate from the ones used by the answer-state
                // popup and the two prompts.
                if (PreventContinuousClicksUtils.isClickable("outward_bound_submit_tv")) {
                    // The commit button is disabled once the repeat-click check lets the tap through.
                    // It is enabled again when either prompt is cancelled or when there is no question data.
                    setSubmitTv(false);
                    commitHomeWork(view);
                }
                break;
        }
    }

    /**
     * 交卷
     *
     * @param view
     */
    private void commitHomeWork(View view) {
        // saveValue on the current fragment runs first, before the answer check and the submission
        // build read the shared answer state.
        if (null != wrongTopicDevelopmentFragment) {
            wrongTopicDevelopmentFragment.saveValue();
        }
        // With no map, the exit prompt is shown instead of a submit prompt, and the commit button
        // is enabled again.
        if (map == null) {
            back(UiUtil.getString(R.string.no_question));
            setSubmitTv(true);
        } else {
            // checkAllIsAnswer returns true when something is unanswered, so this branch warns
            // with answerpop before submitting. The two branches differ only in the message and
            // the repeat-click key. Confirming submits, and cancelling enables the button again.
            if (checkAllIsAnswer()) {
                noAnswerWindow = new ShowPopPromptingWindow(this, Constants.NOT_OUTSIDE_TOUCHABLE, getString(R.string.answerpop), new ShowPopPromptingWindow.PromptingInterface() {
                    @Override
                    public void prompting() {
                        noAnswerWindow.canclePopUpWindow();
                        if (PreventContinuousClicksUtils.isClickable("item_bank_not_done_question_commit")) {
                            commitDialog.showDialog();
                            commitHomework();
                        }
                    }
                }, new ShowPopPromptingWindow.CancelInterface() {
                    @Override
                    public void cancel() {

                        noAnswerWindow.canclePopUpWindow();
                        setSubmitTv(true);

                    }
                });
                noAnswerWindow.showAtLocationPopupWindow(view);
            } else {
                allDoneWindow = new ShowPopPromptingWindow(this, Constants.NOT_OUTSIDE_TOUCHABLE, UiUtil.getString(R.string.is_confirm_submit), new ShowPopPromptingWindow.PromptingInterface() {
                    @Override
                    public void prompting() {
                        allDoneWindow.canclePopUpWindow();
                        if (PreventContinuousClicksUtils.isClickable("item_bank_finish_commit")) {
                            commitDialog.showDialog();
                            commitHomework();
                        }
                    }
                }, new ShowPopPromptingWindow.CancelInterface() {
                    @Override
                    public void cancel() {
                        allDoneWindow.canclePopUpWindow();
                        setSubmitTv(true);

                    }
                });
                allDoneWindow.showAtLocationPopupWindow(view);
            }
        }

    }

    /**
     * With true, it enables the button and hides the overlay. With false, it disables the button
     * and shows the overlay, which then swallows touches.
     */
    private void setSubmitTv(boolean isEnabled) {
        commitBtnLl.setEnabled(isEnabled);
        if (isEnabled) {
            noEnableV.setVisibility(View.GONE);
        } else {
            noEnableV.setVisibility(View.VISIBLE);
            noEnableV.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * Every result is first forwarded to the current fragment, and this runs only when a fragment
     * reference exists. When the result code is WRONG_QUESTION_RESULT_CODE, that code is passed up
     * to the caller and this screen closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (wrongTopicDevelopmentFragment != null){
            wrongTopicDevelopmentFragment.onActivityResult(requestCode, resultCode, data);

            if (Constants.WRONG_QUESTION_RESULT_CODE == resultCode){
                setResult(Constants.WRONG_QUESTION_RESULT_CODE);
                finish();
            }
        }

    }
    /**
     * Supplies one fragment per kept question and receives the fragment's callbacks for moving to
     * the next page and switching between the next and commit buttons.
     */
    class AnswerPagerAdapter extends FragmentPagerAdapter implements WrongTopicDevelopmentFragment.OnLastQuestionCallback{

        public AnswerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return dataBeanList == null ? 0 : dataBeanList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only for positions that have no fragment yet.
            // That may be a neighbouring page built offscreen, which is why setPrimaryItem resets
            // the field to the visible page.
            wrongTopicDevelopmentFragment = new WrongTopicDevelopmentFragment();
            Bundle bundle = new Bundle();
            // The index string matches the page's key in map and sortAnswerBeanMap. The cast needs
            // DataBean to be Serializable at runtime.
            bundle.putSerializable("detailBean", (Serializable) dataBeanList.get(position));
            bundle.putString("index", String.valueOf(position));
            bundle.putString("homework_id", errorQuestionBankId);
            wrongTopicDevelopmentFragment.setArguments(bundle);
            wrongTopicDevelopmentFragment.setOnLastQuestionCallback(this);
            return wrongTopicDevelopmentFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // ViewPager calls this for the current page, so the field follows the visible
            // fragment. That fragment is asked isLastSmallQuestion each time.
            wrongTopicDevelopmentFragment = (WrongTopicDevelopmentFragment) object;
            if (null != wrongTopicDevelopmentFragment) {
                wrongTopicDevelopmentFragment.isLastSmallQuestion();
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void onLastQuestionCallback() {
            // Sent by the fragment after its last small question, and it moves the pager one page
            // forward.
            if (null != topicListVp) {
                topicListVp.setCurrentItem(topicListVp.getCurrentItem() + 1, true);
            }
        }

        @Override
        public void onShowCommitBtnCallback(int index,int smallQuestionIndex) {
            // Starts by showing the next button. It switches to commit only on the last page at
            // its last record. For example, with 3 pages and 4 records on the last question, index
            // 2 and smallQuestionIndex 3 show commit.
            nextTopicLl.setVisibility(View.VISIBLE);
            commitBtnLl.setVisibility(View.GONE);

            if (dataBeanList != null && (index == dataBeanList.size() - 1) && dataBeanList.get(index) != null && dataBeanList.get(index).getOptionsInfoWithBLOBs() != null &&(dataBeanList.get(index).getOptionsInfoWithBLOBs().size() == smallQuestionIndex + 1)) {// 最后一题
                nextTopicLl.setVisibility(View.GONE);
                commitBtnLl.setVisibility(View.VISIBLE);
            }
            Log.e("debug", dataBeanList.get(index).getQuestionCode() + "ss");
            // Type 53 on the last page always shows commit, whatever the small-question index.
            if (dataBeanList != null && (index == dataBeanList.size() - 1) && dataBeanList.get(index).getQuestionType() != null && dataBeanList.get(index).getQuestionType().equals("53")) {// 最后一题
                nextTopicLl.setVisibility(View.GONE);
                commitBtnLl.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Only onPageSelected does work. It updates the header and decides which button shows.
     */
    class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int index) {
            // Header text uses the one-based page number, so index 2 shows question 3.
            questionTypeNameTv.setText(String.format(UiUtil.getString(R.string.topic_num), String.valueOf(index + 1), dataBeanList.get(index).getQuestionChildTypeName()));
            currentTopicNumTv.setText(String.valueOf(index + 1));
            totalTopicNumTv.setText(String.valueOf(dataBeanList.size()));
            // The last page shows commit unless it is type 54, 51 or 52 with more than one record.
            // In that case next stays visible and the fragment is asked isLastSmallQuestion.
            if (dataBeanList != null && ((index + 1) == dataBeanList.size())) {
                nextTopicLl.setVisibility(View.GONE);
                commitBtnLl.setVisibility(View.VISIBLE);
                OutwardBoundBean.DataBean topicDetailBean = dataBeanList.get(index);
                if (("54".equals(topicDetailBean.getQuestionType()) || "51".equals(topicDetailBean.getQuestionType()) || "52".equals(topicDetailBean.getQuestionType())) && topicDetailBean.getOptionsInfoWithBLOBs() != null && topicDetailBean.getOptionsInfoWithBLOBs().size() > 1) {// 有多个小题
                    nextTopicLl.setVisibility(View.VISIBLE);
                    commitBtnLl.setVisibility(View.GONE);
                    if (null != wrongTopicDevelopmentFragment) {
                        wrongTopicDevelopmentFragment.isLastSmallQuestion();
                    }
                }
            } else {
                // Any page before the last shows the next button.
                nextTopicLl.setVisibility(View.VISIBLE);
                commitBtnLl.setVisibility(View.GONE);
            }


        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }



    /**
     * 交卷，返回
     */

    private void commitHomework() {
        // Builds the submission locally, copies the chosen images, and opens the correction
        // screen. No network request is made here.
        setSubmitTv(false);
        commitDialog.showDialog();
        ArrayList<String> files = new ArrayList<>();
        // 做题总用时
        long answerAllLongTime = System.currentTimeMillis() - answerStartLongTime;
        // 提交作业
        ParentHWSubmitBean parentHWSubmitBean = new ParentHWSubmitBean();
        parentHWSubmitBean.setSubjectId(String.valueOf(subjectId));
        parentHWSubmitBean.setErrorQuestionBankId(errorQuestionBankId);
        parentHWSubmitBean.setStudentNo(SharePreferenceUtil.getStudentNo());
        parentHWSubmitBean.setSchoolId(String.valueOf(SharePreferenceUtil.getSchoolId()));
        parentHWSubmitBean.setUid(SharePreferenceUtil.getUid());
        // The title is the fixed prefix followed by the current time in yyyyMMddHHmmss form.
        parentHWSubmitBean.setParentTitle("错题拓展" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        parentHWSubmitBean.setPaperType(5);
        parentHWSubmitBean.setAnswerStartTime(answerStartTime);
        parentHWSubmitBean.setAnswerEndTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        parentHWSubmitBean.setClassId(String.valueOf(SharePreferenceUtil.getClassId()));

        List<ParentHWSubmitBean.QuestionInfoList> questionInfoList = new ArrayList<>();
        // Collects one "questionNum," per image of a type 53 question, so two images on question 4
        // add "4,4,".
        StringBuffer stringBuffer = new StringBuffer();
        // Walks keys "0" up to size minus one. These match the kept indices because OnListPost
        // added the keys one after another from 0.
        for (int i = 0; i < map.size(); i++) {
            ParentResBean parentResBean = map.get(String.valueOf(i));
            if (null != parentResBean) {
                List<String> selectId = getSelectVal(parentResBean.getSelectBeanList());
                List<String> subImgFile = parentResBean.getSubjectBean();
                // key is the index into dataBeanList for the same question, used to read each
                // record's id and reference answer.
                int key = i;
                // Choice and true/false questions add one entry per small question. selectCount is
                // the number of option records.
                if ("51".equals(parentResBean.getType()) || "54".equals(parentResBean.getType()) || "52".equals(parentResBean.getType())) {
                    for (int j = 0; j < parentResBean.getSelectCount(); j++) {
                        ParentHWSubmitBean.QuestionInfoList questionInfo = new ParentHWSubmitBean.QuestionInfoList();
                        questionInfo.setQuestionBankId(parentResBean.getQuestionBankId());
                        if (parentResBean.getSelectBeanList() != null && parentResBean.getSelectBeanList().size() != 0) {
                            // The option ID, the reference answer and the type are read from the
                            // kept question at the same position as the map key.
                            questionInfo.setQuestionOptionsId(String.valueOf(dataBeanList.get(key).getOptionsInfoWithBLOBs().get(j).getId()));
                            questionInfo.setQuestionAnswer(String.valueOf(dataBeanList.get(key).getOptionsInfoWithBLOBs().get(j).getQuestionAnswer()));
                            questionInfo.setQuestionType(String.valueOf(dataBeanList.get(key).getQuestionType()));
                        }


                        StringBuffer sb = new StringBuffer();
                        for (int k = 0; k < selectId.size(); k++) {
                            // Collects the checked option IDs that belong to small question j and
                            // drops their leading index, so checked "1B" and "1D" give the
                            // answer "BD" for j = 1, and "30" gives "0" for a true/false item.
                            String optionId = selectId.get(k);
                            if (optionId.length() > 1 && optionId.substring(0, optionId.length() - 1).equals(String.valueOf(j))) {
                                sb.append(optionId.substring(optionId.length() - 1));
                            }
                        }
                        questionInfo.setAnswer(sb.toString());

                        questionInfo.setQuestionNum(parentResBean.getQuestionNum());
                        // Every entry is sent with a question score of "0".
                        questionInfo.setQuestionScore("0");

                        questionInfoList.add(questionInfo);
                    }
                } else if ("53".equals(parentResBean.getType())) {
                    // pics is made once per question and the same list is set on each of its
                    // entries, so each entry carries all of that question's images.
                    List<String> pics = new ArrayList<>();
                    for (int j = 0; j < parentResBean.getSelectCount(); j++) {
                        ParentHWSubmitBean.QuestionInfoList questionInfo = new ParentHWSubmitBean.QuestionInfoList();
                        questionInfo.setQuestionBankId(parentResBean.getQuestionBankId());
                        if (parentResBean.getSelectBeanList() != null && parentResBean.getSelectBeanList().size() != 0) {
                            questionInfo.setQuestionOptionsId(String.valueOf(dataBeanList.get(key).getOptionsInfoWithBLOBs().get(j).getId()));
                            questionInfo.setQuestionAnswer(String.valueOf(dataBeanList.get(key).getOptionsInfoWithBLOBs().get(j).getQuestionAnswer()));
                            questionInfo.setQuestionType(String.valueOf(dataBeanList.get(key).getQuestionType()));
                        }

                        questionInfo.setQuestionNum(parentResBean.getQuestionNum());
                        questionInfo.setStudentScore(0);
                        questionInfo.setQuestionScore("0");
                        // Images are copied only for the first record, so each image is copied
                        // once per question.
                        if (j == 0) {
                            if (null != subImgFile){
                                for (String filePath: subImgFile) {
                                    stringBuffer.append(parentResBean.getQuestionNum() + ",");
                                    File chooseFile = new File(filePath);
                                    // Each copy is named by the current time in milliseconds and its
                                    // position in files, and placed in the homework folder for
                                    // errorQuestionBankId. The copy is compressed, and the original
                                    // file is not changed.
                                    File file = new File(FileUtil.getHomeworkFilesPath(errorQuestionBankId) + File.separator + System.currentTimeMillis() + "_" + files.size() + ".png");
                                    FileUtil.copyFile(chooseFile.getAbsolutePath(), file.getAbsolutePath());
                                    FileUtil.compressImg(file, this);
                                    files.add(file.getAbsolutePath());
                                    pics.add(file.getAbsolutePath());
                                }
                            }

                        }
                        questionInfo.setPics(pics);
                        questionInfoList.add(questionInfo);
                    }

                }
            }
        }

        parentHWSubmitBean.setQuestionNumList(stringBuffer.toString());
        parentHWSubmitBean.setQuestionInfoList(questionInfoList);
        // The dialog is hidden and the button enabled before leaving, because this method returns
        // as soon as the next screen starts.
        commitDialog.cancelDialog();
        setSubmitTv(true);

        // Passes the submission bean, the copied file paths, the elapsed time and type 2. The
        // result comes back to onActivityResult.
        Intent intent = new Intent(this, CorrectsPagerByOwnActivity.class);
        intent.putExtra("errorQuestionBankId", errorQuestionBankId);
        intent.putExtra("type", 2);
        intent.putExtra("files", files);
        intent.putExtra("testAllTime", answerAllLongTime);
        intent.putExtra("data", parentHWSubmitBean);
        startActivityForResult(intent, Constants.WRONG_QUESTION_REQUEST_CODE);

    }

    /**
     * 获取用户选中的值
     */
    private List<String> getSelectVal(List<ParentResBean.SelectBean> selectBeans) {
        // Returns the option IDs of the checked beans, in list order. A null or empty list gives
        // an empty result.
        List<String> ids = new ArrayList<>();
        if (selectBeans != null && selectBeans.size() != 0) {
            for (Iterator<ParentResBean.SelectBean> iter = selectBeans.iterator(); iter.hasNext(); ) {
                ParentResBean.SelectBean element = iter.next();
                if (element.isChecked()) {
                    ids.add(element.getOptionID());
                }
            }
        }
        return ids;
    }


    /**
     * 判断所有的都选中
     */
    private boolean checkAllIsAnswer() {
        // Returns true as soon as one question is unanswered. Types 54, 51 and 52 need every
        // AnswerBean checked, and every other type needs at least one selected image. For example,
        // a fully checked type 51 question followed by a type 53 question with no images gives
        // true. An empty state list gives false.
        boolean no_answer = false;
        for (AnswerStateBean answerStateBean : mAnswerStateList) {
            if ("54".equals(answerStateBean.getQuestionCode()) || "51".equals(answerStateBean.getQuestionCode()) || "52".equals(answerStateBean.getQuestionCode())) {

                for (AnswerStateBean.AnswerBean answerBean : answerStateBean.getHomeworkExerciseInfo()) {
                    if (!answerBean.isChecked()) {
                        no_answer = true;
                        break;
                    }
                }

                if (no_answer) {
                    break;
                }
            } else {
                if (answerStateBean.getSelectedImages() == null || answerStateBean.getSelectedImages().size() <= 0) {
                    no_answer = true;
                    break;
                }
            }
        }
        return no_answer;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is never passed to super.onKeyDown. It opens the exit prompt unless one of
        // the two submit prompts is showing, and all other keys go to super.
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!(null != noAnswerWindow && noAnswerWindow.isShow()) && !(null != allDoneWindow && allDoneWindow.isShow())) {
                back(UiUtil.getString(R.string.give_up_the_answer));
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }


    // 提示，是否退出
    private void back(String content) {
        // Each call builds a new confirmation window. Confirming finishes the activity and closes
        // the window.
        promptCommonWindow = new ShowPopPromptCommonWindow(this, Constants.POP_ALL, content, new ShowPopPromptCommonWindow.ExitInterface() {
            @Override
            public void exit() {
                OutwardBoundActivity.this.finish();
                promptCommonWindow.canclePopUpWindow();
            }
        });
        promptCommonWindow.showAtLocationPopupWindow();
    }

    @Override
    protected void onDestroy() {
        // Cancels the submit dialog and the timer callbacks. It then clears both DataHolder
        // references so they are not held after this screen is gone.
        if (null != commitDialog) {
            commitDialog.cancelDialog();
        }
        if (timerUtil != null) {
            timerUtil.removeCallbacks();
        }
        DataHolder.getInstance().setWrongAnswerStateList(null);
        DataHolder.getInstance().setSortAnswerBeanMap(null);
        super.onDestroy();
    }
}
