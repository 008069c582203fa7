/*
 * Shows one practice question, chosen by the index argument, either for answering
 * (is_answer_target true) or as a read-only result. Question types "51", "52" and "54" go through
 * the objective path. If there are several groups of small questions, each group gets a
 * TopicAnswerInfoFragment page in a ViewPager. A single group is shown as a list from
 * SortTopicAnswerAdapter. Type "53" shows the stem and the reference answer, a right/wrong
 * self-mark, and one answer image from the palette, camera or gallery. Saved answers are read back
 * from SinglePointBreachAnswerActivity.map and DataHolder on creation, and written back to both by
 * saveVal and the answer-state helpers when the page is hidden. The host follows paging through
 * OnLastQuestionCallback.
 */
package com.example.administrator.studentsclient.ui.fragment.syncpractice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.PaletteActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ShowImgActivity;
import com.example.administrator.studentsclient.activity.homework.singlepointbreach.SinglePointBreachAnswerActivity;
import com.example.administrator.studentsclient.adapter.homework.dailyhomework.SortTopicAnswerAdapter;
import com.example.administrator.studentsclient.adapter.homework.excellenthomework.NewAnserGridAdapter;
import com.example.administrator.studentsclient.adapter.personal.NoteImgAdapter;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.homework.AnswerStateBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.OutwardBoundBean;
import com.example.administrator.studentsclient.bean.parentstudy.ParentResBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.fragment.homework.dailyhomework.TopicAnswerInfoFragment;
import com.example.administrator.studentsclient.ui.view.homework.SpacesItemDecoration;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopPracticeAnalysisWindow;
import com.example.administrator.studentsclient.utils.DataHolder;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.ScreenUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.URLImageParser;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Receives answered/unanswered notices from the single-group SortTopicAnswerAdapter through
 * OnAnswerThisQuestion, and creates the pager adapter that handles the same notices for
 * multi-group pages.
 */
public class SyncPracticeAnswerFragment extends BaseFragment implements SortTopicAnswerAdapter.OnAnswerThisQuestionCallback {

    @BindView(R.id.stem_ll)
    LinearLayout stemLl;
    @BindView(R.id.topic_detail_wv)
    WebView topicDetailWv;
    @BindView(R.id.answer_correct_rb)
    RadioButton answerCorrectRb;
    @BindView(R.id.answer_error_rb)
    RadioButton answerErrorRb;
    @BindView(R.id.answer_rg)
    RadioGroup answerRg;
    @BindView(R.id.view_analysis_tv)
    TextView viewAnalysisTv;
    @BindView(R.id.minor_topic_rv)
    RecyclerView minorTopicRv;
    @BindView(R.id.upload_answer_ll)
    LinearLayout uploadAnswerLl;
    @BindView(R.id.minor_topic_vp)
    ViewPager minorTopicVp;
    @BindView(R.id.correct_answer_tv)
    TextView correctAnswerTv;
    @BindView(R.id.your_answer_tv)
    TextView yourAnswerTv;
    @BindView(R.id.answer_ll)
    LinearLayout answerLl;
    @BindView(R.id.explain_tv)
    TextView explainTv;
    @BindView(R.id.short_topic_detail_tv)
    TextView shortTopicDetailTv;
    @BindView(R.id.answer_img_srv)
    SwipeMenuRecyclerView answerImgSrv;
    @BindView(R.id.commit_answer_img_smrv)
    SwipeMenuRecyclerView commitAnswerImgSmrv;
    @BindView(R.id.short_topic_detail_wv)
    WebView shortTopicDetailWv;
    @BindView(R.id.short_answer_sv)
    ScrollView shortAnswerSv;
    @BindView(R.id.short_topic_detail_ll)
    LinearLayout shortTopicDetailLl;

    /**
     * Host callback set through setOnLastQuestionCallback; setNextSmallQuestion calls it without a
     * null check, so it must be set before that method is used.
     */
    private OnLastQuestionCallback mOnLastQuestionCallback;
    /**
     * Question data from the "detailBean" argument; its question type picks which layout initView
     * builds.
     */
    private OutwardBoundBean.DataBean topicDetailBean;
    /**
     * Small-question groups read from DataHolder's sort-answer map under index; a size above one
     * selects the ViewPager, exactly one selects the RecyclerView.
     */
    private List<List<ParentResBean.SelectBean>> sortAnswerBeanList;
    private boolean isAnswerTarget;//是否是目标(作答和解析界面)
    private Unbinder unbinder;
    /**
     * Paths of attached answer images for a type "53" question; the palette, camera and gallery
     * handlers stop adding once it holds one entry.
     */
    private List<String> answerImageData;
    /**
     * Key into SinglePointBreachAnswerActivity.map and DataHolder's maps. Integer.valueOf also
     * turns it into a position in the answer-state list, so it must be a decimal string.
     */
    private String index;
    /**
     * Set once the view is inflated; setUserVisibleHint checks it.
     */
    protected boolean isCreate = false;
    private String knowledgeCode;
    /**
     * Saved answer entry taken from SinglePointBreachAnswerActivity.map; while it is null, saveVal
     * writes nothing.
     */
    private ParentResBean itemAnswerBean;
    private int smallQuestionNum = 0;//拿到当前选定的小题
    /**
     * Last page fragment made by the pager adapter, corrected to the displayed page in
     * setPrimaryItem.
     */
    private TopicAnswerInfoFragment topicAnswerInfoFragment;
    private NewAnserGridAdapter answerImgAdapter;
    /**
     * LocalMedia entries kept alongside answerImageData, used for image preview and as the
     * gallery's preselection.
     */
    private List<LocalMedia> selectList;
    /**
     * Holds the single submitted answer image shown in result mode; rebuilt each time the
     * subjective result view is set up.
     */
    private List<Object> commitAnswerList;
    private String subjectiveQuestionsScore = "2";//0:错误,1:正确,2:未批阅

    /**
     * Intentionally empty; the view is filled directly in onCreateView.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void refreshData(Object... objects) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sync_practice_answer, container, false);
        unbinder = ButterKnife.bind(this, view);
        isActiviy = true;
        isCreate = true;
        // Both lists must exist before initView, because refreshData appends restored paths to
        // selectList and may replace answerImageData.
        selectList = new ArrayList<>();
        answerImageData = new ArrayList<>();
        // getArguments() must not be null: every argument is read without a check, and a missing
        // int or boolean falls back to 0 or false.
        topicDetailBean = (OutwardBoundBean.DataBean) getArguments().getSerializable("detailBean");
        index = getArguments().getString("index");
        knowledgeCode = getArguments().getString("knowledge_code");
        //拿到当前选定的小题
        smallQuestionNum = getArguments().getInt("small_question_num");
        // True builds the answering view with analysis and upload controls; false builds the
        // read-only result view.
        isAnswerTarget = getArguments().getBoolean("is_answer_target");
        initView();
        return view;
    }

    private void initView() {
        // Restores saved state first, so the view setup below sees the saved groups, images and
        // score.
        refreshData();
        // In result mode the right/wrong buttons only show the stored mark and cannot be toggled.
        answerCorrectRb.setClickable(isAnswerTarget);
        answerErrorRb.setClickable(isAnswerTarget);
        if (isAnswerTarget) {//作答/解析
            answerLl.setVisibility(View.GONE);
            explainTv.setVisibility(View.VISIBLE);
            viewAnalysisTv.setVisibility(View.VISIBLE);
            uploadAnswerLl.setVisibility(View.VISIBLE);
            commitAnswerImgSmrv.setVisibility(View.GONE);
        } else {//结果
            explainTv.setVisibility(View.GONE);
            viewAnalysisTv.setVisibility(View.GONE);
            uploadAnswerLl.setVisibility(View.GONE);
            commitAnswerImgSmrv.setVisibility(View.VISIBLE);
            // In result mode, objective types show the correct answer and the student's answer. A
            // single-option question always uses option 0. Otherwise the option at
            // smallQuestionNum is used when in range: with three options and smallQuestionNum 1,
            // option 1 is shown. When the index is out of range, nothing is set.
            if (topicDetailBean != null && ("54".equals(topicDetailBean.getQuestionType())
                    || "51".equals(topicDetailBean.getQuestionType())
                    || "52".equals(topicDetailBean.getQuestionType()))) {
                answerLl.setVisibility(View.VISIBLE);
                if (topicDetailBean != null && topicDetailBean.getOptionsInfoWithBLOBs() != null) {
                    if (topicDetailBean.getOptionsInfoWithBLOBs().size() == 1) {
                        setAnswer(topicDetailBean.getOptionsInfoWithBLOBs().get(0).getQuestionAnswer(),
                                topicDetailBean.getOptionsInfoWithBLOBs().get(0).getStudentAnswer());
                    } else if (topicDetailBean.getOptionsInfoWithBLOBs().size() > smallQuestionNum) {
                        setAnswer(topicDetailBean.getOptionsInfoWithBLOBs().get(smallQuestionNum).getQuestionAnswer(),
                                topicDetailBean.getOptionsInfoWithBLOBs().get(smallQuestionNum).getStudentAnswer());
                    }
                }
            } else {
                answerLl.setVisibility(View.GONE);
            }
        }
        // Any type other than "51", "52", "53" or "54", or a null bean, gets no question body.
        if (topicDetailBean != null && ("54".equals(topicDetailBean.getQuestionType())
                || "51".equals(topicDetailBean.getQuestionType())
                || "52".equals(topicDetailBean.getQuestionType()))) {
            initObjectiveQuestionView();
        } else if (topicDetailBean != null && "53".equals(topicDetailBean.getQuestionType())) {
            initSubjectiveQuestionsView();
        }
    }

    private void initObjectiveQuestionView() {
        // With a null or empty group list, neither branch runs and no answer area is made visible.
        if (sortAnswerBeanList != null && sortAnswerBeanList.size() > 1) {
            initProblem();
            minorTopicRv.setVisibility(View.GONE);
            shortAnswerSv.setVisibility(View.GONE);
            minorTopicVp.setVisibility(View.VISIBLE);
            //问题是：setOffscreenPageLimit(int limit) 的 limit 默认值是 1，保持当前页面的左右各1个页面处于后台不会被销毁。
            minorTopicVp.setOffscreenPageLimit(2);
            // The adapter keeps the same list object as this fragment, so the pages and saveVal
            // see the same selections.
            AnswerPagerAdapter answerPagerAdapter = new AnswerPagerAdapter(getChildFragmentManager(),
                    sortAnswerBeanList);
            minorTopicVp.setAdapter(answerPagerAdapter);
            // The start page is set before the listener is added, so onPageSelected does not fire
            // for it; initView has already shown the answer for that page.
            minorTopicVp.setCurrentItem(smallQuestionNum);
            // From here on, each page change updates the shown answers and reports the page to the
            // host.
            minorTopicVp.addOnPageChangeListener(new PageListener());
        } else if (sortAnswerBeanList != null && sortAnswerBeanList.size() == 1) {
            // The single group's option HTML replaces the stem in the shared stem WebView.
            initSingleSelectProblem();
            minorTopicVp.setVisibility(View.GONE);
            shortAnswerSv.setVisibility(View.GONE);
            minorTopicRv.setVisibility(View.VISIBLE);
            // Default item params are full width and wrap height, so every option row fills the
            // list's width.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            manager.setOrientation(LinearLayout.VERTICAL);
            minorTopicRv.setLayoutManager(manager);

            minorTopicRv.addItemDecoration(new SpacesItemDecoration(ScreenUtil.dip2px(getActivity(), 20),
                    ScreenUtil.dip2px(getActivity(), 5)));
            SortTopicAnswerAdapter sortTopicAnswerAdapter = new SortTopicAnswerAdapter(getActivity(),
                    sortAnswerBeanList.get(0),
                    "single",
                    false,
                    isAnswerTarget);
            sortTopicAnswerAdapter.setOnAnswerThisQuestionCallback(this);
            minorTopicRv.setAdapter(sortTopicAnswerAdapter);
        }
    }

    private void initSubjectiveQuestionsView() {
        // Subjective questions use only the scroll view; both objective containers are hidden.
        minorTopicVp.setVisibility(View.GONE);
        minorTopicRv.setVisibility(View.GONE);
        shortAnswerSv.setVisibility(View.VISIBLE);
        initProblem();
        initSubjectiveQuestions();
        if (isAnswerTarget) {
            // The saved score is restored before the listener is attached, so restoring does not
            // itself trigger a save. Any value other than "0" or "1" leaves both buttons
            // unchecked.
            if ("0".equals(subjectiveQuestionsScore)) {
                answerRg.check(R.id.answer_error_rb);
            } else if ("1".equals(subjectiveQuestionsScore)) {
                answerRg.check(R.id.answer_correct_rb);
            } else {
                answerRg.clearCheck();
            }
            answerRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // An unmatched id, such as -1 after clearCheck, keeps the current score but
                    // still saves it.
                    switch (checkedId) {
                        case R.id.answer_correct_rb://正确
                            subjectiveQuestionsScore = "1";
                            break;
                        case R.id.answer_error_rb://错误
                            subjectiveQuestionsScore = "0";
                            break;
                    }
                    saveSubjectiveQuestionsAnswer();
                }
            });
            answerImgAdapter = new NewAnserGridAdapter(getActivity(), answerImageData);
            // Uses a one-column grid, so attached images stack vertically.
            answerImgSrv.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
            answerImgSrv.setSwipeItemClickListener(new SwipeItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    Intent intent = new Intent(getActivity(), ShowImgActivity.class);
                    // The tapped path is passed to ShowImgActivity as "picUrl" for full-screen
                    // viewing.
                    intent.putExtra("picUrl", answerImageData.get(position));
                    startActivity(intent);
                }
            });
            answerImgSrv.setAdapter(answerImgAdapter);

            answerImgAdapter.setOnClickListener(new NewAnserGridAdapter.OnClickListener() {
                @Override
                public void onClick(int position) {//查看图片
                    // Preview goes through selectList, so it only works while that list mirrors
                    // answerImageData.
                    if (selectList != null && selectList.size() > 0) {
                        PictureSelector.create(getActivity()).externalPicturePreview(position, selectList);
                    }
                }

                @Override
                public void removeItem(String path) {
                    // The path is removed from both lists, dropping only the first LocalMedia with
                    // that path, and the shared answer state is updated at once.
                    answerImageData.remove(path);
                    for (LocalMedia localMedia : selectList) {
                        if (localMedia.getPath().equals(path)) {
                            selectList.remove(localMedia);
                            break;
                        }
                    }
                    answerImgAdapter.notifyDataSetChanged();
                    saveSubjectiveQuestionsAnswer();
                }
            });
        } else {
            // In result mode, the stored mark comes from the first option's right/wrong flag, and
            // the submitted image comes from its student answer.
            if (topicDetailBean.getOptionsInfoWithBLOBs() != null && topicDetailBean.getOptionsInfoWithBLOBs().size() > 0) {
                if ("0".equals(topicDetailBean.getOptionsInfoWithBLOBs().get(0).getRightWrongFlg())) {
                    answerRg.check(R.id.answer_error_rb);
                } else if ("1".equals(topicDetailBean.getOptionsInfoWithBLOBs().get(0).getRightWrongFlg())) {
                    answerRg.check(R.id.answer_correct_rb);
                } else {
                    answerRg.clearCheck();
                }
                String studentAnswerImg = topicDetailBean.getOptionsInfoWithBLOBs().get(0).getStudentAnswer();
                if (!TextUtils.isEmpty(studentAnswerImg)) {
                    // The list is reused and cleared so it holds exactly the one submitted image.
                    if (commitAnswerList == null) {
                        commitAnswerList = new ArrayList<>();
                    } else {
                        commitAnswerList.clear();
                    }
                    commitAnswerList.add(studentAnswerImg);
                    NoteImgAdapter commitAnswerImgAdapter = new NoteImgAdapter(getActivity(), commitAnswerList,
                            new NoteImgAdapter.OnRemoveListener() {
                                @Override
                                public void onRemove(int pos) {
                                }
                            },
                            new NoteImgAdapter.OnItemClickLitener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    // Repeated taps within PreventContinuousClicksUtils' window
                                    // for this key are ignored, so only one preview opens.
                                    if (PreventContinuousClicksUtils.isClickable("practice_image_commit_img")) {
                                        imgItemClick(commitAnswerList, position);
                                    }
                                }
                            });
                    // A three-column grid that does not scroll by itself, so it scrolls inside the
                    // outer ScrollView.
                    final GridLayoutManager imgLayoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    };
                    commitAnswerImgSmrv.setLayoutManager(imgLayoutManager);
                    commitAnswerImgSmrv.setHasFixedSize(true);
                    commitAnswerImgSmrv.setAdapter(commitAnswerImgAdapter);
                }
            }
        }
    }

    private void imgItemClick(List<Object> imgData, int position) {
        // Each entry must be a String, because of the cast. Every entry gets the tapped position,
        // and the preview opens at that position.
        List<LocalMedia> mSelectList = new ArrayList<>();
        for (Object url : imgData) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath((String) url);
            localMedia.setPosition(position);
            mSelectList.add(localMedia);
        }
        // 图片预览
        PictureSelector.create(getActivity()).externalPicturePreview(position, mSelectList);
    }

    private void setAnswer(String questionAnswer, String studentAnswer) {
        // Formats both lines from string resources. An empty or null student answer is shown with
        // the R.string.noting text instead.
        correctAnswerTv.setText(String.format(UiUtil.getString(R.string.practice_correct_answer), questionAnswer));
        if (TextUtils.isEmpty(studentAnswer)) {
            studentAnswer = UiUtil.getString(R.string.noting);
        }
        yourAnswerTv.setText(String.format(UiUtil.getString(R.string.practice_your_answer), studentAnswer));
    }

    public void setCurrentSmallQuestion(int position) {
        // minorTopicVp is null before binding and after unbind, when the call does nothing.
        // Otherwise it scrolls smoothly to the page.
        if (minorTopicVp != null) {
            minorTopicVp.setCurrentItem(position, true);
        }
    }

    public void setNextSmallQuestion() {
        if (minorTopicVp != null) {
            // The last page is measured against the option count, not the pager count. With three
            // options, page 2 calls the host and page 0 moves to page 1.
            if (minorTopicVp.getCurrentItem() == (topicDetailBean.getOptionsInfoWithBLOBs().size() - 1)) {
                //提交
                mOnLastQuestionCallback.onLastQuestionCallback();
            } else {
                minorTopicVp.setCurrentItem(minorTopicVp.getCurrentItem() + 1, true);
            }
        }
    }

    public void isLastSmallQuestion() {
        // Sends this question's index and the current page to the host, which decides whether to
        // offer the commit button. Nothing is sent when there is no callback, no bound pager or no
        // groups.
        if (mOnLastQuestionCallback != null && minorTopicVp != null && sortAnswerBeanList != null) {
            mOnLastQuestionCallback.onShowCommitBtnCallback(Integer.valueOf(index), minorTopicVp.getCurrentItem());
        }
    }

    public void setOnLastQuestionCallback(OnLastQuestionCallback mOnLastQuestionCallback) {
        this.mOnLastQuestionCallback = mOnLastQuestionCallback;
    }

    /**
     * Attached only in the multi-group ViewPager setup.
     */
    class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Uses the same option choice as initView, with the page position in place of
            // smallQuestionNum. In answer mode answerLl is hidden, so the updated text is not
            // visible.
            if (topicDetailBean != null && topicDetailBean.getOptionsInfoWithBLOBs() != null) {
                if (topicDetailBean.getOptionsInfoWithBLOBs().size() == 1) {
                    setAnswer(topicDetailBean.getOptionsInfoWithBLOBs().get(0).getQuestionAnswer(),
                            topicDetailBean.getOptionsInfoWithBLOBs().get(0).getStudentAnswer());
                } else if (topicDetailBean.getOptionsInfoWithBLOBs().size() > position) {
                    setAnswer(topicDetailBean.getOptionsInfoWithBLOBs().get(position).getQuestionAnswer(),
                            topicDetailBean.getOptionsInfoWithBLOBs().get(position).getStudentAnswer());
                }
            }
            // The host is told about every page change, so it can show the commit button on the
            // last page.
            if (mOnLastQuestionCallback != null) {
                mOnLastQuestionCallback.onShowCommitBtnCallback(Integer.valueOf(index), position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private void initProblem() {
        StringBuilder questionSb = new StringBuilder();
        // The stem HTML is trimmed before use; an empty or null content gives an empty stem.
        if (!TextUtils.isEmpty(topicDetailBean.getQuestionContent())) {
            questionSb.append(topicDetailBean.getQuestionContent().trim());
        }
        // Type 53 shows the stem only if visible text is left after removing tags, newlines and
        // &nbsp;. For example, "<p>&nbsp;</p>\n" strips to "" and the stem is hidden. The WebView
        // still loads the unstripped HTML.
        if (topicDetailBean != null && "53".equals(topicDetailBean.getQuestionType())) {//简答题
            // Only a local copy is stripped for the emptiness test; questionSb keeps the HTML that
            // gets loaded.
            String questionContent = questionSb.toString();
            //提取文字：
            String reg = "<[^>]*>|\\n|&nbsp;";
            if (!TextUtils.isEmpty(questionContent)) {
                Pattern pattern = Pattern.compile(reg);
                questionContent = pattern.matcher(questionContent).replaceAll("");
            }
            if (!TextUtils.isEmpty(questionContent)) {
                stemLl.setVisibility(View.VISIBLE);
                setWebData(questionSb);
            } else {
                stemLl.setVisibility(View.GONE);
            }
        } else {
            // Non-"53" types always show the stem block, even with empty content.
            stemLl.setVisibility(View.VISIBLE);
            setWebData(questionSb);
        }
    }

    private void setWebData(StringBuilder questionSb) {
        topicDetailWv.setVisibility(View.VISIBLE);
        String questionStr = questionSb.toString();
        topicDetailWv.getSettings().setDefaultTextEncodingName("UTF-8");
        WebSettings settings = topicDetailWv.getSettings();
        //设置WebView的字体，所谓字体大小应该是指普通字体的大小，启动的时候整体网页已经放大了。默认值100
        settings.setTextZoom(100);
        settings.setSupportZoom(true);
        // With a null base URL the page loads as about:blank, so images in the HTML need absolute
        // URLs to appear.
        topicDetailWv.loadDataWithBaseURL(null, questionStr, "text/html", "UTF-8", null);
    }

    private void setShortWebData(StringBuilder questionSb) {
        // Only the WebView variant of the reference answer is shown; the TextView is hidden.
        shortTopicDetailTv.setVisibility(View.GONE);
        shortTopicDetailWv.setVisibility(View.VISIBLE);
        String questionStr = questionSb.toString();
        shortTopicDetailWv.getSettings().setDefaultTextEncodingName("UTF-8");
        WebSettings settings = shortTopicDetailWv.getSettings();
        //设置WebView的字体，所谓字体大小应该是指普通字体的大小，启动的时候整体网页已经放大了。默认值100
        settings.setTextZoom(100);
        settings.setSupportZoom(true);
        shortTopicDetailWv.loadDataWithBaseURL(null, questionStr, "text/html", "UTF-8", null);
    }

    private void initSingleSelectProblem() {
        StringBuilder shortAnswerSb = new StringBuilder();
        if (topicDetailBean != null && topicDetailBean.getOptionsInfoWithBLOBs() != null
                && topicDetailBean.getOptionsInfoWithBLOBs().size() > 0) {
            // Appends every non-empty option HTML in list order, with no separator, into one
            // document. With no options, an empty page is loaded.
            for (OutwardBoundBean.DataBean.OptionsInfoWithBLOBsBean answerBean : topicDetailBean.getOptionsInfoWithBLOBs()) {
                if (answerBean != null && !TextUtils.isEmpty(answerBean.getOptionInfo())) {
                    shortAnswerSb.append(answerBean.getOptionInfo());
                }
            }
        }
        setWebData(shortAnswerSb);
    }

    private void initSubjectiveQuestions() {
        StringBuilder shortAnswerSb = new StringBuilder();
        if (topicDetailBean != null && topicDetailBean.getOptionsInfoWithBLOBs() != null
                && topicDetailBean.getOptionsInfoWithBLOBs().size() > 0) {
            for (OutwardBoundBean.DataBean.OptionsInfoWithBLOBsBean answerBean : topicDetailBean.getOptionsInfoWithBLOBs()) {
                if (answerBean != null && !TextUtils.isEmpty(answerBean.getOptionInfo())) {
                    shortAnswerSb.append(answerBean.getOptionInfo());
                }
            }
        }
        String shortAnswerStr = shortAnswerSb.toString();
        // Html.fromHtml has no table support, so any table markup goes to the WebView. Everything
        // else goes to a TextView, where URLImageParser loads the inline images.
        if (shortAnswerStr.contains("<table")) {
            setShortWebData(shortAnswerSb);
        } else {
            shortTopicDetailTv.setVisibility(View.VISIBLE);
            shortTopicDetailWv.setVisibility(View.GONE);
            shortTopicDetailTv.setText(Html.fromHtml(shortAnswerStr, new URLImageParser(shortTopicDetailTv), null));
        }
    }

    @OnClick({R.id.palette, R.id.picture, R.id.photo, R.id.view_analysis_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.palette:
                // Each image source refuses once an image is attached, which caps a subjective
                // answer at one image.
                if (answerImageData.size() >= 1) {
                    ToastUtil.showText(UiUtil.getString(R.string.upload_up_to_one_pic));
                } else {
                    Intent paletteIntent = new Intent(getActivity(), PaletteActivity.class);
                    // knowledgeCode goes to the palette under the "homework_id" extra. The result
                    // is recognised by result code in onActivityResult.
                    paletteIntent.putExtra("homework_id", knowledgeCode);
                    startActivityForResult(paletteIntent, Constants.START_PALETTE_REQUEST_CODE);
                }
                break;
            case R.id.picture:
                if (answerImageData.size() >= 1) {
                    ToastUtil.showText(UiUtil.getString(R.string.upload_up_to_one_pic));
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.photograph_focusing_accurate));
                    // The camera result comes back under Constants.TAKE_PHOTO and is appended to
                    // the current images.
                    PictureSelector.create(getActivity()).openCamera(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .forResult(Constants.TAKE_PHOTO);
                }
                break;
            case R.id.photo:
                if (answerImageData.size() >= 1) {
                    ToastUtil.showText(UiUtil.getString(R.string.upload_up_to_one_pic));
                    return;
                }
                // The gallery opens with the current selection preselected and compression on. Its
                // result under CHOOSE_REQUEST replaces the earlier images.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)
                        .selectionMedia(selectList)
                        .compress(true)
                        .maxSelectNum(1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;

            case R.id.view_analysis_tv:
                // Opens a popup with the question analysis, anchored at the tapped view.
                if (topicDetailBean != null) {
                    ShowPopPracticeAnalysisWindow analysisWindow = new ShowPopPracticeAnalysisWindow
                            (getActivity(), topicDetailBean.getQuestionAnalysis());
                    analysisWindow.showAtLocationPopupWindow(view);
                }
                break;
            default:
                break;
        }
    }

    class AnswerPagerAdapter extends FragmentPagerAdapter implements TopicAnswerInfoFragment.OnIsHaveAnswerCallback{
        /**
         * Same list object as the fragment's sortAnswerBeanList; each page receives one inner
         * list.
         */
        private List<List<ParentResBean.SelectBean>> tempSortAnswerBeanList;

        private AnswerPagerAdapter(FragmentManager fm,
                                   List<List<ParentResBean.SelectBean>> sortAnswerBeanList) {
            super(fm);
            tempSortAnswerBeanList = sortAnswerBeanList;
        }

        @Override
        public int getCount() {
            return tempSortAnswerBeanList == null ? 0 : tempSortAnswerBeanList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter only calls this for pages not already in the manager. The
            // neighbouring pages kept alive by the offscreen limit are made here too, so this
            // field may point at a page that is not shown.
            topicAnswerInfoFragment = new TopicAnswerInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("current_page", position);
            bundle.putBoolean("is_answer_target", isAnswerTarget);
            bundle.putInt("total_page", tempSortAnswerBeanList != null ? tempSortAnswerBeanList.size() : 0);
            // The inner list is cast to Serializable for the Bundle, so its runtime class must
            // implement Serializable.
            bundle.putSerializable("item_detail_bean", (Serializable) tempSortAnswerBeanList.get(position));
            topicAnswerInfoFragment.setOnIsHaveAnswerCallback(this);
            topicAnswerInfoFragment.setArguments(bundle);
            return topicAnswerInfoFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Points the field at the page actually on screen, replacing whatever getItem last
            // produced.
            topicAnswerInfoFragment = (TopicAnswerInfoFragment) object;
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void onIsHaveAnswerCallback(int position, boolean isHaveAnswer, String questionOptionsId) {
            // Marks small question position of this question as answered or not in DataHolder's
            // answer state. With index "2" and position 1, entry 2's exercise item 1 is updated,
            // but only when its option id matches, so a mismatched ordering changes nothing.
            List<AnswerStateBean> mAnswerStateList = DataHolder.getInstance().getAnswerStateList();
            if (mAnswerStateList != null && mAnswerStateList.size() > Integer.valueOf(index)) {
                List<AnswerStateBean.AnswerBean> list = mAnswerStateList.get(Integer.valueOf(index)).getHomeworkExerciseInfo();
                if (list != null && list.size() > position) {
                    if (questionOptionsId.equals(list.get(position).getQuestionOptionsId())) {
                        list.get(position).setChecked(isHaveAnswer);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results are matched by request code. The palette result is matched
        // later by result code, whatever the request code.
        switch (requestCode) {
            //拍照
            case Constants.TAKE_PHOTO:
                // Only the first returned path is added, and only if the file exists. All returned
                // entries are appended to selectList.
                if (PictureSelector.obtainMultipleResult(data) != null
                        && PictureSelector.obtainMultipleResult(data).size() != 0) {
                    File file = new File(PictureSelector.obtainMultipleResult
                            (data).get(0).getPath());
                    if (file.exists()) {
                        answerImageData.add(file.getPath());
                        if (selectList == null) {
                            selectList = new ArrayList<>();
                        }
                        selectList.addAll(PictureSelector.obtainMultipleResult(data));
                        answerImgAdapter.notifyDataSetChanged();
                        saveSubjectiveQuestionsAnswer();
                    }
                }
                break;

            //照片
            case PictureConfig.CHOOSE_REQUEST:
                // A new gallery pick replaces the old images. selectList becomes the returned
                // list.
                if (data != null) {
                    //重新选择先清空原先照片
                    answerImageData.clear();
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() != 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            // The size check runs before each add, so at most one path is kept.
                            // With two picks, the first is added and a toast reports the limit at
                            // the second.
                            if (answerImageData.size() >= 1) {
                                ToastUtil.showText(UiUtil.getString(R.string.upload_up_to_one_pic));
                                break;
                            }
                            File choseFile = new File(selectList.get(i).getPath());
                            try {
                                answerImageData.add(choseFile.getPath());
                                answerImgAdapter.notifyDataSetChanged();
                                saveSubjectiveQuestionsAnswer();
                            } catch (Exception e) {
                                ToastUtil.showText(UiUtil.getString(R.string.upload_image_damage));
                            }
                        }
                    }
                }
                break;
        }
        if (resultCode == Constants.START_PALETTE_RESULT_CODE) {//画笔
            if (data != null) {
                String imagePath = data.getStringExtra("save_image_path");
                if (TextUtils.isEmpty(imagePath)) {
                    ToastUtil.showText(UiUtil.getString(R.string.palette_save_fail));
                } else {
                    // A path already attached is ignored, so the same drawing is never added
                    // twice. The file must exist on disk before it is added to both lists and
                    // saved.
                    if (answerImageData != null && !answerImageData.contains(imagePath)) {
                        File paletteFile = new File(imagePath);
                        if (paletteFile.exists()) {
                            answerImageData.add(paletteFile.getPath());
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(imagePath);
                            selectList.add(localMedia);
                            answerImgAdapter.notifyDataSetChanged();
                            saveSubjectiveQuestionsAnswer();
                        }
                    }
                }
            }
        }
    }

    private void refreshData() {
        // Restores saved state only under SinglePointBreachAnswerActivity with an entry for index.
        // Otherwise itemAnswerBean and sortAnswerBeanList stay null, so no objective answers
        // appear and saveVal writes nothing.
        if (getActivity() instanceof SinglePointBreachAnswerActivity) {
            if (SinglePointBreachAnswerActivity.map == null || SinglePointBreachAnswerActivity.map.get(index) == null) {
                return;
            }
            itemAnswerBean = SinglePointBreachAnswerActivity.map.get(index);
            sortAnswerBeanList = (List) DataHolder.getInstance().getSortAnswerBeanMap().get(index);

            // For subjective questions, the saved image paths, their LocalMedia mirror and the
            // self-mark score are restored. A null path list becomes an empty one.
            if ("53".equals(itemAnswerBean.getType())) {
                answerImageData = itemAnswerBean.getSubjectBean();
                if (answerImageData == null) {
                    answerImageData = new ArrayList<>();
                }
                for (String path : answerImageData) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(path);
                    selectList.add(localMedia);
                }
                subjectiveQuestionsScore = itemAnswerBean.getSubjectiveQuestionsScore();
            }
        }
    }

    private List<ParentResBean.SelectBean> allItemSelectBeanList() {
        // Flattens the groups in order: groups [a, b] and [c] give [a, b, c]. A null or empty
        // group list gives an empty list.
        List<ParentResBean.SelectBean> allItemSelectBeanList = new ArrayList<>();
        if (sortAnswerBeanList != null && sortAnswerBeanList.size() > 0) {
            for (List<ParentResBean.SelectBean> selectBeanList : sortAnswerBeanList) {
                allItemSelectBeanList.addAll(selectBeanList);
            }
        }
        return allItemSelectBeanList;
    }

    public void saveVal() {
        if (topicDetailBean != null && itemAnswerBean != null) {
            // Only types "51" and "54" store flattened selections. "53" stores images and score,
            // both in the saved entry and in the answer state.
            if ("51".equals(topicDetailBean.getQuestionType())
                    || "54".equals(topicDetailBean.getQuestionType())) {
                itemAnswerBean.setSelectBeanList(allItemSelectBeanList());
            } else if ("53".equals(topicDetailBean.getQuestionType())) {
                itemAnswerBean.setSubjectBean(answerImageData);
                itemAnswerBean.setSubjectiveQuestionsScore(subjectiveQuestionsScore);
                saveSubjectiveQuestionsAnswer();
            }
            // The updated entry is put back into the shared map under index, for later reads by
            // refreshData.
            if (getActivity() instanceof SinglePointBreachAnswerActivity) {
                SinglePointBreachAnswerActivity.map.put(index, itemAnswerBean);
            }
        }
    }

    private void saveSubjectiveQuestionsAnswer() {
        // Copies the current images and score into the answer-state entry at index. This happens
        // only if that entry's type id and question number equal this question's, so an entry for
        // another question is left untouched.
        List<AnswerStateBean> mAnswerStateList = DataHolder.getInstance().getAnswerStateList();
        if (mAnswerStateList != null && mAnswerStateList.size() > Integer.valueOf(index)) {
            AnswerStateBean answerStateBean = mAnswerStateList.get(Integer.valueOf(index));
            if (answerStateBean.getQuestionTypeId().equals(topicDetailBean.getQuestionType())
                    && answerStateBean.getQuestionNum().equals(topicDetailBean.getQuestionNum())) {
                answerStateBean.setSelectedImages(answerImageData);
                answerStateBean.setSubjectiveQuestionsScore(subjectiveQuestionsScore);
            }
        }
    }

    @Override
    public void OnAnswerThisQuestion(boolean isHaveAnswe, String questionOptionsId) {
        // Single-group case: there is only one exercise item, so item 0 is updated, and only when
        // its option id matches.
        List<AnswerStateBean> mAnswerStateList = DataHolder.getInstance().getAnswerStateList();
        if (mAnswerStateList != null && mAnswerStateList.size() > Integer.valueOf(index)) {
            List<AnswerStateBean.AnswerBean> list = mAnswerStateList.get(Integer.valueOf(index))
                    .getHomeworkExerciseInfo();
            if (list != null && list.size() > 0) {
                if (questionOptionsId.equals(list.get(0).getQuestionOptionsId())) {
                    list.get(0).setChecked(isHaveAnswe);
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 页面不可见或尚未创建时保存作答
        if ((!isVisibleToUser || !isCreate) && index != null && isAnswerTarget) {
            // Before the first onCreateView, index is still null, so nothing is saved. In practice
            // the save runs when an answering page becomes hidden.
            saveVal();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound views, which is why setCurrentSmallQuestion and
        // setNextSmallQuestion check minorTopicVp for null.
        unbinder.unbind();
        super.onDestroyView();
    }

    public interface OnLastQuestionCallback {
        /**
         * Called when the next small question is requested while the pager is on the last option's
         * page.
         */
        void onLastQuestionCallback();

        /**
         * Receives this question's index and the current page on each page change and from
         * isLastSmallQuestion.
         */
        void onShowCommitBtnCallback(int index, int currentSubjectDetail);
    }
}
