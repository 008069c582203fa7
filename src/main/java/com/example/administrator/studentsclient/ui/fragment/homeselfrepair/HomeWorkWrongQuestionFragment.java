/*
 * Shows a student's wrong-answer work in two modes picked by a tab: homework whose wrong questions
 * are listed per homework (type 1), and image homework whose question images, chapter and question
 * numbers are shown for one selected item (type 0). The host activity supplies the subjects
 * through onGetSubjectList, which picks the first subject and loads the type-1 homework list.
 * Subject, time-range and chapter filters each reset paging and reload the current tab through
 * refreshHomeworkList. A successful refresh of a homework list selects its first item and chains a
 * second request: the wrong-question list for type 1 or the answer-sheet detail for type 0. Each
 * mode keeps its own page counter, first-load flag and the filters of its last successful load, so
 * switching tabs reloads only when those filters changed.
 */
package com.example.administrator.studentsclient.ui.fragment.homeselfrepair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeselfrepair.MyWrongBookActivity;
import com.example.administrator.studentsclient.activity.homeselfrepair.WrongQuestionDetailsActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.SeeHaveDoneWorkAnswerActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.studentsclient.activity.homework.wrongtopic.OutwardBoundActivity;
import com.example.administrator.studentsclient.adapter.homeselfrepair.WrongHomeworkListAdapter;
import com.example.administrator.studentsclient.adapter.homeselfrepair.WrongQuestionListAdapter;
import com.example.administrator.studentsclient.adapter.personal.ImagePagerAdapter;
import com.example.administrator.studentsclient.bean.common.PopCommonBean;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homeselfrepair.GetHomeworkListBean;
import com.example.tablayout.lib.TabEntity;
import com.example.administrator.studentsclient.bean.homework.excellenhomework.ExcellentHomeworkAnswerSheetBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ExamWrongBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.KnowledgeListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.interfaces.IGetSubjectListener;
import com.example.administrator.studentsclient.interfaces.ILoadingDialogListener;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.common.HackyViewPager;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopCommonWindow;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.CommonTabLayout;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.CustomTabEntity;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements three callbacks: the subject listener the host activity calls with the subject list,
 * the item click callback shared by both homework list adapters, and the operation callback of the
 * wrong-question list adapter.
 */
public class HomeWorkWrongQuestionFragment extends BaseFragment implements IGetSubjectListener, WrongHomeworkListAdapter.OnWrongHomeworkItemClickListener, WrongQuestionListAdapter.WrongQuestionOperationListener {

    /**
     * Cached fragment handed out by getInstance; onDestroyView sets it back to null, so the next
     * getInstance call builds a new fragment.
     */
    private static HomeWorkWrongQuestionFragment instance;
    /**
     * Supplied by the host and may stay null, so every show and close call on it is null-checked;
     * requests still run without it.
     */
    private ILoadingDialogListener loadingDialogListener;

    /**
     * Returns the cached fragment, creating one when none exists yet or when the previous one's
     * view was destroyed.
     */
    public static HomeWorkWrongQuestionFragment getInstance() {
        if (instance == null) {
            instance = new HomeWorkWrongQuestionFragment();
        }
        return instance;
    }

    public void setLoadingDialogListener(ILoadingDialogListener loadingDialogListener) {
        this.loadingDialogListener = loadingDialogListener;
    }

    /**
     * Subject tabs; their titles are set in onGetSubjectList and each tab position indexes the
     * same position in mSubjectList.
     */
    @BindView(R.id.wrong_question_subject_stl)
    SegmentTabLayout mSubjectStl;
    @BindView(R.id.wrong_question_time_tv)
    TextView wrongQuestionTimeTv;
    @BindView(R.id.bank_homework_list_lv)
    ListView bankHomeworkListLv;
    @BindView(R.id.wrong_question_list_lv)
    ListView wrongQuestionListLv;
    @BindView(R.id.homework_type_ctl)
    CommonTabLayout homeworkTypeStl;
    @BindView(R.id.card_no_data_ll)
    LinearLayout cardHomeworkNoDataLl;
    @BindView(R.id.card_homework_rl)
    RelativeLayout cardHomeworkRl;
    @BindView(R.id.selection_section_tv)
    TextView selectionSectionTv;
    @BindView(R.id.card_homework_info_no_data_ll)
    LinearLayout cardHomeworkInfoNoDataLl;
    @BindView(R.id.image_homework_ll)
    LinearLayout imageHomeworkLl;
    @BindView(R.id.bank_homework_list_srl)
    SmartRefreshLayout bankHomeworkListSrl;
    @BindView(R.id.wrong_question_list_srl)
    SmartRefreshLayout wrongQuestionListSrl;
    @BindView(R.id.card_homework_list_lv)
    ListView cardHomeworkListLv;
    @BindView(R.id.card_homework_list_srl)
    SmartRefreshLayout cardHomeworkListSrl;
    @BindView(R.id.wrong_question_section_tv)
    TextView wrongQuestionSectionTv;
    @BindView(R.id.clear_chapter_iv)
    ImageView clearChapterIv;
    @BindView(R.id.img_current_num_tv)
    TextView imgCurrentNumTv;
    @BindView(R.id.img_hacky_pager)
    HackyViewPager imgHackyPager;
    @BindView(R.id.bank_no_data_ll)
    LinearLayout bankHomeworkNoDataLl;
    @BindView(R.id.wrong_question_no_data_ll)
    LinearLayout wrongQuestionNoDataLl;
    @BindView(R.id.wrong_question_num_list_lv)
    ListView wrongQuestionNumListLv;
    /**
     * Copy of the host's subject list; it stays null until onGetSubjectList runs, and until then
     * subject tab taps are ignored.
     */
    private List<SubjectBean.DataBean> mSubjectList;
    /**
     * Bank and image homework lists use the same adapter class, told apart by the type value 1 or
     * 0 passed when they are built.
     */
    private WrongHomeworkListAdapter mBankHomeworkListAdapter;
    private WrongHomeworkListAdapter mCardHomeworkListAdapter;
    private WrongQuestionListAdapter mWrongQuestionListAdapter;
    private Unbinder unbinder;
    /**
     * -1 means no subject is known yet; the chapter picker will not open while it holds -1.
     */
    private int subjectId = -1;
    /**
     * Filters used by the last successful type-1 load; the homework-type tab listener compares
     * them with the current filters to decide whether switching back needs a reload.
     */
    private int lastBankSubjectId = -1;
    /**
     * Same record as lastBankSubjectId, but for the image homework (type 0) list.
     */
    private int lastCardSubjectId = -1;
    /**
     * Time-range id sent with every homework list request; it takes the id of the chosen popup
     * option, and ids run 1 to 5 in month order, so "2" is the second option.
     */
    private String timeId = "2";
    private String lastBankTimeId = "2";
    private String lastCardTimeId = "2";
    /**
     * Textbook and chapter filters from the chapter picker; both are emptied when the subject
     * changes or the chapter is cleared, and empty means no chapter filter.
     */
    private String textBookId = "";
    private String chapterId = "";
    private String lastBankChapterId = "";
    private String lastCardChapterId = "";
    /**
     * Homework whose wrong questions are listed; set to the first bank item after a refresh or to
     * the item the user taps.
     */
    private String bankHomeworkId;
    /**
     * Image homework whose answer sheet is shown; also passed to the answer viewer opened from the
     * explanation button.
     */
    private String cardHomeworkId;
    /**
     * Time options for the popup, built once in initDate.
     */
    private List<PopCommonBean> conditionList;
    private ShowPopCommonWindow showPopMonthWindow;
    /**
     * 1 while the bank tab is active and 0 for the image tab; written by the tab listener and by
     * the loaders before they send a request.
     */
    private int homeworkType = 1;
    private ImagePagerAdapter imagePagerAdapter;
    /**
     * Index of the image shown in the pager; only the previous and next buttons move it because
     * pager swiping is turned off, and every answer-sheet load resets it to 0.
     */
    private int curImgPosition = 0;
    /**
     * Question image URLs of the selected image homework, shared with imagePagerAdapter and turned
     * into the preview list when the image area is tapped.
     */
    private List<Object> wrongQuestionImageList = new ArrayList<>();
    private List<GetHomeworkListBean.DataBean.ListBean> bankWrongHomeworkList;
    private List<GetHomeworkListBean.DataBean.ListBean> cardWrongHomeworkList;
    private List<ExamWrongBean.DataBean.ListBean> wrongQuestionList;
    /**
     * Page counters: reset to 1 on refresh, increased before a load-more request and decreased
     * again when that request fails, so the same page is asked for next time.
     */
    private int bankHomeworkPageNum = 1;
    private int cardHomeworkPageNum = 1;
    private int wrongQuestionPageNum = 1;
    /**
     * Labels are read once when the fragment object is built; their order fixes the time ids 1 to
     * 5 assigned in initDate.
     */
    private String[] month = {UiUtil.getString(R.string.one_week), UiUtil.getString(R.string.one_month), UiUtil.getString(R.string.three_month), UiUtil.getString(R.string.half_year), UiUtil.getString(R.string.one_year)};
    private String[] homeworkTypeData = {UiUtil.getString(R.string.question_title), UiUtil.getString(R.string.image_homework)};
    /**
     * True until the first successful load of each list, which makes the first switch to a tab
     * always load it.
     */
    private boolean isFirstLoadBankList = true;
    private boolean isFirstLoadCardList = true;
    /**
     * Uploaded answer from the answer sheet; when empty, the explanation button shows a toast
     * instead of opening the viewer, and it is cleared before each new image homework is loaded.
     */
    private String correctExplanation;
    /**
     * Chapter name and comma-separated question numbers of the selected image homework, displayed
     * by getWorkInfo once its answer sheet arrives.
     */
    private String chapterStr;
    private String questionNumStr;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_work_wrong_question, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The lists are created before initView because the adapters are built over these exact
        // instances and later updates refill them in place.
        bankWrongHomeworkList = new ArrayList<>();
        cardWrongHomeworkList = new ArrayList<>();
        wrongQuestionList = new ArrayList<>();
        // Builds the time options; it has to run before the time popup can be shown.
        initDate();
        initView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment can only be attached to MyWrongBookActivity; any other host
        // throws ClassCastException here.
        MyWrongBookActivity myWrongBookActivity = (MyWrongBookActivity) context;
        // Registers for the subject list, which is what starts the first load.
        myWrongBookActivity.setHomeworkSubjectListener(this);
    }

    /**
     * Loading starts from onGetSubjectList, not from this hook.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {

    }

    private void initView() {
        // Each refresh layout gets the same header, footer and load-more rules before its
        // listeners are added.
        setSmartRefreshLayoutStyle(bankHomeworkListSrl);
        // Pull-to-refresh restarts the bank list at page 1; a successful refresh then reselects
        // the first homework and reloads its wrong questions.
        bankHomeworkListSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                bankHomeworkPageNum = 1;
                homeworkType = 1;
                getWrongHomeworkList(true, homeworkType, bankHomeworkPageNum);
            }
        });
        // Load-more asks for the next page; homeworkListFail undoes the increment if the request
        // fails.
        bankHomeworkListSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                bankHomeworkPageNum++;
                homeworkType = 1;
                getWrongHomeworkList(false, homeworkType, bankHomeworkPageNum);
            }
        });
        setSmartRefreshLayoutStyle(cardHomeworkListSrl);
        // Refreshing the image list also clears the explanation, chapter and question-number
        // values so those of the previous first item are not shown.
        cardHomeworkListSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                cardHomeworkPageNum = 1;
                correctExplanation = "";
                chapterStr = "";
                questionNumStr = "";
                homeworkType = 0;
                getWrongHomeworkList(true, homeworkType, cardHomeworkPageNum);
            }
        });
        cardHomeworkListSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                cardHomeworkPageNum++;
                homeworkType = 0;
                getWrongHomeworkList(false, homeworkType, cardHomeworkPageNum);
            }
        });
        setSmartRefreshLayoutStyle(wrongQuestionListSrl);
        // The wrong-question list pages within the homework held in bankHomeworkId.
        wrongQuestionListSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                wrongQuestionPageNum = 1;
               getWrongQuestionList(true);
            }
        });
        wrongQuestionListSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                wrongQuestionPageNum++;
                getWrongQuestionList(false);
            }
        });
        // The third argument tells the adapter which homework type it lists, and the same value
        // comes back in onHomeworkItemClick.
        mBankHomeworkListAdapter = new WrongHomeworkListAdapter(getActivity(), bankWrongHomeworkList, 1);
        bankHomeworkListLv.setAdapter(mBankHomeworkListAdapter);
        mBankHomeworkListAdapter.setOnWrongHomeworkItemClickListener(this);
        mCardHomeworkListAdapter = new WrongHomeworkListAdapter(getActivity(), cardWrongHomeworkList, 0);
        cardHomeworkListLv.setAdapter(mCardHomeworkListAdapter);
        mCardHomeworkListAdapter.setOnWrongHomeworkItemClickListener(this);
        mWrongQuestionListAdapter = new WrongQuestionListAdapter(getActivity(), wrongQuestionList);
        wrongQuestionListLv.setAdapter(mWrongQuestionListAdapter);
        mWrongQuestionListAdapter.setOperationListener(this);
        // Subject tab changes go through subjectOnTabSelectListener, which clears the chapter
        // filter and reloads.
        mSubjectStl.setOnTabSelectListener(subjectOnTabSelectListener);
        initHomeworkTypeView();
        // The pager shares wrongQuestionImageList; swiping is disabled so the page can only change
        // through previousImg and nextImg, which keeps curImgPosition in step with the pager.
        imagePagerAdapter = new ImagePagerAdapter(getChildFragmentManager(), wrongQuestionImageList);
        imgHackyPager.setNoScroll(true);
        imgHackyPager.setAdapter(imagePagerAdapter);
        imgHackyPager.setCurrentItem(0);
        imgHackyPager.setClickable(false);
    }

    /**
     * Tab 0 stands for homeworkType 1 (bank homework) and tab 1 for homeworkType 0 (image
     * homework).
     */
    private void initHomeworkTypeView() {
        ArrayList<CustomTabEntity> tabEntitys = new ArrayList<>();
        for (String aHomeworkTypeData : homeworkTypeData) {
            CustomTabEntity customTabEntity = new TabEntity(aHomeworkTypeData);
            tabEntitys.add(customTabEntity);
        }
        homeworkTypeStl.setTabData(tabEntitys);
        homeworkTypeStl.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Bank mode shows the homework list and its wrong-question list; image mode shows
                // its homework list and the image detail area instead.
                if (position == 0) {
                    homeworkType = 1;
                    bankHomeworkListSrl.setVisibility(View.VISIBLE);
                    cardHomeworkListSrl.setVisibility(View.GONE);
                    wrongQuestionListSrl.setVisibility(View.VISIBLE);
                    cardHomeworkRl.setVisibility(View.GONE);
                } else {
                    homeworkType = 0;
                    bankHomeworkListSrl.setVisibility(View.GONE);
                    cardHomeworkListSrl.setVisibility(View.VISIBLE);
                    wrongQuestionListSrl.setVisibility(View.GONE);
                    cardHomeworkRl.setVisibility(View.VISIBLE);
                }
                // Reload rule: if the bank list last loaded with subject 5, time "2" and no
                // chapter, and the time was later changed to "3" while the image tab was showing,
                // switching back sees "2" differ from "3" and reloads page 1; if nothing changed,
                // no request is sent and the old list stays.
                if (position == 0) {
                    if (isFirstLoadBankList) {
                        bankHomeworkPageNum = 1;
                        getWrongHomeworkList(true, homeworkType, bankHomeworkPageNum);
                    } else {
                        if (lastBankSubjectId != subjectId || !lastBankTimeId.equals(timeId) || !lastBankChapterId.equals(chapterId)) {
                            bankHomeworkPageNum = 1;
                            getWrongHomeworkList(true, homeworkType, bankHomeworkPageNum);
                        }
                    }
                } else {
                    if (isFirstLoadCardList) {
                        correctExplanation = "";
                        chapterStr = "";
                        questionNumStr = "";
                        cardHomeworkPageNum = 1;
                        getWrongHomeworkList(true, homeworkType, cardHomeworkPageNum);
                    } else {
                        if (lastCardSubjectId != subjectId || !lastCardTimeId.equals(timeId) || !lastCardChapterId.equals(chapterId)) {
                            correctExplanation = "";
                            chapterStr = "";
                            questionNumStr = "";
                            cardHomeworkPageNum = 1;
                            getWrongHomeworkList(true, homeworkType, cardHomeworkPageNum);
                        }
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Auto load-more is off, and load-more is also off while the content does not fill the view,
     * so the footer appears only when the user drags past a full list.
     */
    private void setSmartRefreshLayoutStyle(SmartRefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
    }

    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Taps before the subject list arrives, or at a position beyond it, change nothing.
            if (mSubjectList == null) {
                return;
            }
            if (position >= mSubjectList.size()) {
                return;
            }
            // A new subject clears the chapter and textbook, since the chapter picker is opened
            // per subject, then reloads whichever tab is current.
            subjectId = mSubjectList.get(position).getSubjectId();
            selectionSectionTv.setText(UiUtil.getString(R.string.selection_section));
            chapterId = "";
            clearChapterIv.setVisibility(View.GONE);
            textBookId = "";
            refreshHomeworkList();
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    /**
     * Picks the mode from the visible tab rather than from homeworkType, and restarts that list at
     * page 1; the null check skips the call when no view is bound, because ButterKnife's unbind
     * sets bound fields to null.
     */
    private void refreshHomeworkList() {
        if (homeworkTypeStl != null) {
            if (homeworkTypeStl.getCurrentTab() == 0) {
                homeworkType = 1;
                bankHomeworkPageNum = 1;
                getWrongHomeworkList(true, homeworkType, bankHomeworkPageNum);
            } else {
                homeworkType = 0;
                correctExplanation = "";
                chapterStr = "";
                questionNumStr = "";
                cardHomeworkPageNum = 1;
                getWrongHomeworkList(true, homeworkType, cardHomeworkPageNum);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, bound views are null, which is why later callbacks check views before
        // touching them.
        unbinder.unbind();
        // Clearing the cache makes getInstance build a new fragment next time.
        instance = null;
    }

    /**
     * Shows the list when the flag is true and the empty-state layout when it is false; callers
     * pass whether the list holds any items.
     */
    private void setNoDataView(boolean isShowNoData, LinearLayout noneLl, ListView listView) {
        if (noneLl == null || listView == null) {
            return;
        }
        if (isShowNoData) {
            listView.setVisibility(View.VISIBLE);
            noneLl.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noneLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends both a refresh and a load-more in the failed state; used on failure paths and skipped
     * when the view is gone.
     */
    private void smartRefreshLayoutSetting(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishLoadmore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * Load-more is enabled only while the list holds items, so an empty list can only be pulled to
     * refresh.
     */
    private void isEnableHomeworkLoadMore(List<GetHomeworkListBean.DataBean.ListBean> WrongHomeworkList, SmartRefreshLayout homeworkListSrl) {
        boolean hasData = WrongHomeworkList != null && WrongHomeworkList.size() > 0;
        if (homeworkListSrl != null) {
            homeworkListSrl.setEnableLoadmore(hasData);
        }
    }

    private void isEnableWrongQuestionLoadMore() {
        boolean hasData = wrongQuestionList != null && wrongQuestionList.size() > 0;
        if (wrongQuestionListSrl != null) {
            wrongQuestionListSrl.setEnableLoadmore(hasData);
        }
    }

    /**
     * Each option gets id i + 1, so the five labels map to ids 1 to 5.
     */
    private void initDate() {
        conditionList = new ArrayList<>();
        for (int i = 0; i < month.length; i++) {
            PopCommonBean popCommonBean = new PopCommonBean(month[i], (i + 1));
            conditionList.add(popCommonBean);
        }
    }

    private void showHomeworkTimePop() {
        // The window is kept in a field so the selection callback can close it; picking an option
        // updates the label, stores its id as timeId and reloads the current tab from page 1.
        showPopMonthWindow = new ShowPopCommonWindow(getActivity(), conditionList, new ShowPopCommonWindow.OnSelectCondition() {
            @Override
            public void onSelectCondition(String conditionName, int conditionId) {
                showPopMonthWindow.canclePopUpWindow();
                wrongQuestionTimeTv.setText(conditionName);
                timeId = String.valueOf(conditionId);
                refreshHomeworkList();
            }
        }, Constants.POP_SHOW_CONTENT_COLUMNS);
        showPopMonthWindow.showAtLocationPopupWindow();
    }

    @OnClick({R.id.click_view_fl, R.id.previous_img_btn, R.id.next_img_btn, R.id.wrong_question_time_tv, R.id.selection_section_tv, R.id.clear_chapter_iv, R.id.correct_explanation_ll, R.id.outward_bound_training_ll, R.id.micro_class_explain_ll})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.click_view_fl:
                // Each button uses its own key with PreventContinuousClicksUtils, so rapid repeat
                // taps on one button are dropped without blocking the others.
                if (PreventContinuousClicksUtils.isClickable("task_audio_click_view_fl")) {
                    if (wrongQuestionImageList.size() > 0) {
                        // Converts the image list to URL strings, turning null entries into empty
                        // strings, and opens the preview at the page the pager is showing.
                        String[] urls = new String[wrongQuestionImageList.size()];
                        for (int i = 0; i < wrongQuestionImageList.size(); i++) {
                            if (wrongQuestionImageList.get(i) != null) {
                                urls[i] = wrongQuestionImageList.get(i).toString();
                            } else {
                                urls[i] = "";
                            }
                        }
                        onHomeworkDetailImgClick(imgHackyPager.getCurrentItem(), urls);
                    }
                }
                break;
            case R.id.wrong_question_time_tv:
                showHomeworkTimePop();
                break;
            case R.id.previous_img_btn:
                previousImg();
                break;
            case R.id.next_img_btn:
                nextImg();
                break;
            // The chapter picker opens only once a subject is known; its result comes back with
            // request code 0 and is handled in onActivityResult.
            case R.id.selection_section_tv:
                if (PreventContinuousClicksUtils.isClickable("selection_section_tv")) {
                    if (-1 != subjectId) {
                        Intent intentToChapter = new Intent(getActivity(), GetChapterActivity.class);
                        intentToChapter.putExtra("subjectId", subjectId);
                        startActivityForResult(intentToChapter, 0);
                    }
                }
                break;
            case R.id.clear_chapter_iv:
                if (PreventContinuousClicksUtils.isClickable("clear_chapter_click")) {
                    selectionSectionTv.setText(UiUtil.getString(R.string.selection_section));
                    chapterId = "";
                    clearChapterIv.setVisibility(View.GONE);
                    textBookId = "";
                    refreshHomeworkList();
                }
                break;
            case R.id.correct_explanation_ll:
                if (PreventContinuousClicksUtils.isClickable("correct_explanation_ll")) {
                    // With no uploaded answer a toast is shown; otherwise the answer viewer opens
                    // for the current image homework and the student number stored in preferences.
                    if (TextUtils.isEmpty(correctExplanation)) {
                        ToastUtil.showText(UiUtil.getString(R.string.no_correct_explanation));
                    } else {
                        Intent myAnswerIntent = new Intent(getActivity(), SeeHaveDoneWorkAnswerActivity.class);
                        myAnswerIntent.putExtra("answer_target", 1);
                        myAnswerIntent.putExtra("homework_type", 0);
                        myAnswerIntent.putExtra("title", 1);
                        myAnswerIntent.putExtra("homework_id", cardHomeworkId);
                        myAnswerIntent.putExtra("student_no", SharePreferenceUtil.getStudentNo());
                        // Request code 507 has no case in onActivityResult, so its result is
                        // ignored there.
                        startActivityForResult(myAnswerIntent, 507);
                    }
                }
                break;
            case R.id.outward_bound_training_ll:
                if (PreventContinuousClicksUtils.isClickable("outward_bound_training_ll")) {
                }
                break;
            case R.id.micro_class_explain_ll:
                if (PreventContinuousClicksUtils.isClickable("micro_class_explain_ll")) {
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data are handled, and only request code 0 from the chapter
        // picker.
        if (data != null) {
            switch (requestCode) {
                case 0:
                    String chapterName = data.getStringExtra("chapterName");
                    // No chapter name in the result resets the chapter filter and hides the clear
                    // button; otherwise the chosen chapter and its id are stored.
                    if (chapterName == null) {
                        selectionSectionTv.setText(UiUtil.getString(R.string.selection_section));
                        chapterId = "";
                        clearChapterIv.setVisibility(View.GONE);
                    } else {
                        selectionSectionTv.setText(chapterName);
                        chapterId = data.getStringExtra("chapterId");
                        clearChapterIv.setVisibility(View.VISIBLE);
                    }
                    // The textbook id is read from the result in both branches and, like the
                    // chapter, is sent with the next homework list request.
                    textBookId = data.getStringExtra("textBookId");
                    refreshHomeworkList();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onGetSubjectList(List<SubjectBean.DataBean> subjectList) {
        // The list is copied so later changes to the caller's list do not affect tab lookups; an
        // empty list leaves the subject unchanged and sends no request.
        mSubjectList = new ArrayList<>();
        mSubjectList.addAll(subjectList);
        if (mSubjectList.size() > 0) {
            subjectId = mSubjectList.get(0).getSubjectId();
            String[] subjects = new String[subjectList.size()];
            for (int i = 0; i < subjectList.size(); i++) {
                SubjectBean.DataBean bean = subjectList.get(i);
                subjects[i] = bean.getExamSubjectName();
            }
            // Tab titles are set only while the activity is still running.
            if (getActivity() != null && !getActivity().isFinishing()) {
                mSubjectStl.setTabData(subjects);
            }
            // A new subject list always loads the bank homework list first, at page 1.
            homeworkType = 1;
            bankHomeworkPageNum = 1;
            getWrongHomeworkList(true, homeworkType, bankHomeworkPageNum);
        }
    }

    /**
     * The final homeworkType parameter, not the field of the same name, is what the callbacks
     * read, so a response fills the list that asked for it even if the tab changed meanwhile.
     */
    private void getWrongHomeworkList(final boolean isRefresh, final int homeworkType, int pageNum) {
        if (loadingDialogListener != null) {
            loadingDialogListener.onShowDialog();
        }
        new HttpImpl().getWrongHomeworkList(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, true)) {
                    GetHomeworkListBean bean = new Gson().fromJson(response, GetHomeworkListBean.class);
                    // A response counts as success only when its meta reports success and it
                    // carries a list; anything else goes through homeworkListFail.
                    if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData() != null && bean.getData().getList() != null) {
                        if (1 == homeworkType) {//题库作业
                            // On success the current filters are recorded as the last loaded ones
                            // for this mode, which the tab-switch reload rule compares against.
                            isFirstLoadBankList = false;
                            lastBankSubjectId = subjectId;
                            lastBankTimeId = timeId;
                            lastBankChapterId = chapterId;
                            getBankHomeworkListSuccess(isRefresh, bean.getData().getList());
                        } else {//拍照作业
                            isFirstLoadCardList = false;
                            lastCardSubjectId = subjectId;
                            lastCardTimeId = timeId;
                            lastCardChapterId = chapterId;
                            getCardHomeworkListSuccess(isRefresh, bean.getData().getList());
                        }
                    } else {
                        homeworkListFail(isRefresh, homeworkType);
                    }
                } else {
                    homeworkListFail(isRefresh, homeworkType);
                }
            }

            @Override
            public void fail(String message) {
                homeworkListFail(isRefresh, homeworkType);
            }

            @Override
            public void netError() {
                homeworkListFail(isRefresh, homeworkType);
            }
        }, timeId, subjectId, homeworkType, "0", textBookId, chapterId, pageNum);
    }

    /**
     * Rolls back the page counter only for load-more; for example a failed load of bank page 3
     * sets bankHomeworkPageNum back to 2, while a failed refresh keeps it at 1.
     */
    private void homeworkListFail(boolean isRefresh, int homeworkType) {
        if (!isRefresh) {
            if (1 == homeworkType) {
                bankHomeworkPageNum--;
            } else {
                cardHomeworkPageNum--;
            }
        }
        getHomeworkListFail(homeworkType);
    }

    /**
     * Existing items stay on screen: the empty view appears only if the list already had none, and
     * the dialog is closed.
     */
    private void getHomeworkListFail(int homeworkType) {
        if (1 == homeworkType) {
            setNoDataView(bankWrongHomeworkList != null && bankWrongHomeworkList.size() > 0, bankHomeworkNoDataLl, bankHomeworkListLv);
            isEnableHomeworkLoadMore(bankWrongHomeworkList, bankHomeworkListSrl);
            smartRefreshLayoutSetting(bankHomeworkListSrl);
        } else {
            setNoDataView(cardWrongHomeworkList != null && cardWrongHomeworkList.size() > 0, cardHomeworkNoDataLl, cardHomeworkListLv);
            isEnableHomeworkLoadMore(cardWrongHomeworkList, cardHomeworkListSrl);
            smartRefreshLayoutSetting(cardHomeworkListSrl);
        }
        cancelDialog();
    }

    /**
     * A refresh replaces the list and resets the adapter's selection to the first row; load-more
     * appends and closes the dialog at once, since no follow-up request is made.
     */
    private void getBankHomeworkListSuccess(boolean isRefresh, List<GetHomeworkListBean.DataBean.ListBean> wrongHomeworkList) {
        if (isRefresh) {
            if (bankWrongHomeworkList == null) {
                bankWrongHomeworkList = new ArrayList<>();
            } else {
                bankWrongHomeworkList.clear();
            }
            mBankHomeworkListAdapter.refreshSelectedPosition(0);
        } else {
            cancelDialog();
        }
        bankWrongHomeworkList.addAll(wrongHomeworkList);
        mBankHomeworkListAdapter.setWrongHomeworkList(bankWrongHomeworkList, 1);
        // After a refresh with items, the first homework's wrong questions are loaded and that
        // request closes the dialog; an empty refresh clears the question list and closes the
        // dialog here.
        if (isRefresh) {
            if (bankWrongHomeworkList.size() > 0) {
                bankHomeworkId = bankWrongHomeworkList.get(0).getHomeworkId();
                wrongQuestionPageNum = 1;
                getWrongQuestionList(true);
            } else {
                if (wrongQuestionList == null) {
                    wrongQuestionList = new ArrayList<>();
                } else {
                    wrongQuestionList.clear();
                }
                mWrongQuestionListAdapter.setWrongQuestionList(wrongQuestionList);
                setNoDataView(wrongQuestionList != null && wrongQuestionList.size() > 0, wrongQuestionNoDataLl, wrongQuestionListLv);
                cancelDialog();
            }
        }
        // Updates the empty view and load-more state from the whole list, then ends both loading
        // states.
        setNoDataView(bankWrongHomeworkList != null && bankWrongHomeworkList.size() > 0, bankHomeworkNoDataLl, bankHomeworkListLv);
        isEnableHomeworkLoadMore(bankWrongHomeworkList, bankHomeworkListSrl);
        if (bankHomeworkListSrl != null) {
            bankHomeworkListSrl.finishLoadmore();
            bankHomeworkListSrl.finishRefresh(false);
        }
    }

    /**
     * Same flow as the bank list, except the follow-up request is getWorkInfo for the first image
     * homework.
     */
    private void getCardHomeworkListSuccess(boolean isRefresh, List<GetHomeworkListBean.DataBean.ListBean> wrongHomeworkList) {
        if (isRefresh) {
            if (cardWrongHomeworkList == null) {
                cardWrongHomeworkList = new ArrayList<>();
            } else {
                cardWrongHomeworkList.clear();
            }
            mCardHomeworkListAdapter.refreshSelectedPosition(0);
        } else {
            // On load-more the image area's empty state is refreshed from the images already
            // loaded, since the selected item does not change.
            setCardNoDataView();
            cancelDialog();
        }
        cardWrongHomeworkList.addAll(wrongHomeworkList);
        mCardHomeworkListAdapter.setWrongHomeworkList(cardWrongHomeworkList, 0);
        if (isRefresh) {
            if (cardWrongHomeworkList.size() > 0) {
                // The first item's chapter and question numbers are stored before getWorkInfo
                // runs, because its success handler reads them.
                cardHomeworkId = cardWrongHomeworkList.get(0).getHomeworkId();
                chapterStr = cardWrongHomeworkList.get(0).getTextNodeName();
                questionNumStr = cardWrongHomeworkList.get(0).getQuestionNumStr();
                getWorkInfo();
            } else {
                // An empty refresh clears the pager images so no pictures from the previous list
                // remain.
                if (wrongQuestionImageList == null) {
                    wrongQuestionImageList = new ArrayList<>();
                } else {
                    wrongQuestionImageList.clear();
                }
                if (imagePagerAdapter != null) {
                    imagePagerAdapter.setUrlList(wrongQuestionImageList);
                    imagePagerAdapter.notifyDataSetChanged();
                }
                setCardNoDataView();
                cancelDialog();
            }
        }
        setNoDataView(cardWrongHomeworkList != null && cardWrongHomeworkList.size() > 0, cardHomeworkNoDataLl, cardHomeworkListLv);
        isEnableHomeworkLoadMore(cardWrongHomeworkList, cardHomeworkListSrl);
        if (cardHomeworkListSrl != null) {
            cardHomeworkListSrl.finishLoadmore();
            cardHomeworkListSrl.finishRefresh(false);
        }
    }

    /**
     * The homework id and page number are read from the fields when the request is built, so
     * callers set them first.
     */
    private void getWrongQuestionList(final boolean isRefresh) {
        if (loadingDialogListener != null) {
            loadingDialogListener.onShowDialog();
        }
        new HttpImpl().getWrongQuestionListByHomework(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, true)) {
                    ExamWrongBean bean = new Gson().fromJson(response, ExamWrongBean.class);
                    if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() && bean.getData() != null && bean.getData().getList() != null) {
                        // A refresh clears the list before adding the page; load-more appends to
                        // it.
                        if (isRefresh) {
                            if (wrongQuestionList == null) {
                                wrongQuestionList = new ArrayList<>();
                            } else {
                                wrongQuestionList.clear();
                            }
                        }
                        wrongQuestionList.addAll(bean.getData().getList());
                        if (mWrongQuestionListAdapter != null) {
                            mWrongQuestionListAdapter.setWrongQuestionList(wrongQuestionList);
                        }
                        // After a refresh the list scrolls back to its first row.
                        if (isRefresh && wrongQuestionListLv != null) {
                            wrongQuestionListLv.setSelection(0);
                        }
                    }
                    // Runs for any non-empty response, including one whose meta reports failure,
                    // in which case the current list is kept.
                    setNoDataView(wrongQuestionList != null && wrongQuestionList.size() > 0, wrongQuestionNoDataLl, wrongQuestionListLv);
                    isEnableWrongQuestionLoadMore();
                    if (wrongQuestionListSrl != null) {
                        wrongQuestionListSrl.finishLoadmore();
                        wrongQuestionListSrl.finishRefresh(false);
                    }
                } else {
                    // An empty response body ends the refresh or load-more in the failed state
                    // without changing the list.
                    smartRefreshLayoutSetting(wrongQuestionListSrl);
                }
                cancelDialog();
            }

            @Override
            public void fail(String message) {
                // Only a failed load-more rolls the page counter back.
                if (!isRefresh) {
                    wrongQuestionPageNum--;
                }
                setNoDataView(wrongQuestionList != null && wrongQuestionList.size() > 0, wrongQuestionNoDataLl, wrongQuestionListLv);
                isEnableWrongQuestionLoadMore();
                smartRefreshLayoutSetting(wrongQuestionListSrl);
                cancelDialog();
            }

            @Override
            public void netError() {
                if (!isRefresh) {
                    wrongQuestionPageNum--;
                }
                setNoDataView(wrongQuestionList != null && wrongQuestionList.size() > 0, wrongQuestionNoDataLl, wrongQuestionListLv);
                isEnableWrongQuestionLoadMore();
                smartRefreshLayoutSetting(wrongQuestionListSrl);
                cancelDialog();
            }
        }, bankHomeworkId, wrongQuestionPageNum);
    }

    /**
     * Loads the answer sheet of cardHomeworkId and fills the image pager, the page counter, the
     * explanation, the chapter text and the question-number list.
     */
    private void getWorkInfo() {
        if (loadingDialogListener != null) {
            loadingDialogListener.onShowDialog();
        }
        new HttpImpl().getItemAnswerDetail(cardHomeworkId, 0, new HttpInterface() {
            @Override
            public void success(String response) {
                ExcellentHomeworkAnswerSheetBean answerSheetBean = new Gson().fromJson(response, ExcellentHomeworkAnswerSheetBean.class);
                if (answerSheetBean != null && answerSheetBean.getData() != null) {
                    if (answerSheetBean.getData().getQuestions() != null && !answerSheetBean.getData().getQuestions().isEmpty()) {
                        // The whole questions string is split on commas into image URLs; for
                        // example "a,b,c" gives three images, and the counter then shows page 1 of
                        // 3.
                        String[] questionUrls = answerSheetBean.getData().getQuestions().substring(0, answerSheetBean.getData().getQuestions().length()).split(",");
                        if (wrongQuestionImageList == null) {
                            wrongQuestionImageList = new ArrayList<>();
                        } else {
                            wrongQuestionImageList.clear();
                        }
                        wrongQuestionImageList.addAll(Arrays.asList(questionUrls));
                        imagePagerAdapter.setUrlList(wrongQuestionImageList);
                        imagePagerAdapter.notifyDataSetChanged();
                        if (wrongQuestionImageList != null && wrongQuestionImageList.size() > 0) {
                            if (imgHackyPager != null) {
                                imgHackyPager.setCurrentItem(0);
                            }
                        }
                        curImgPosition = 0;
                        if (imgCurrentNumTv != null) {
                            imgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), wrongQuestionImageList.size() > 0 ? 1 : 0, wrongQuestionImageList.size()));
                        }
                        // The explanation is replaced only when the sheet has an uploaded answer;
                        // otherwise it keeps the value the caller set, which callers clear
                        // beforehand.
                        if (answerSheetBean.getData().getUploadAnswer() != null && !answerSheetBean.getData().getUploadAnswer().isEmpty()) {
                            correctExplanation = answerSheetBean.getData().getUploadAnswer().substring(0, answerSheetBean.getData().getUploadAnswer().length());
                        }
                    } else {
                        // A sheet with no questions empties the pager and shows 0 of 0, leaving
                        // the explanation as it was.
                        if (wrongQuestionImageList == null) {
                            wrongQuestionImageList = new ArrayList<>();
                        } else {
                            wrongQuestionImageList.clear();
                        }
                        imagePagerAdapter.setUrlList(wrongQuestionImageList);
                        imagePagerAdapter.notifyDataSetChanged();
                        curImgPosition = 0;
                        if (imgCurrentNumTv != null) {
                            imgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), 0, 0));
                        }
                    }
                    // The chapter falls back to the R.string.noting text when the stored chapter
                    // string is empty.
                    if (wrongQuestionSectionTv != null) {
                        if (!TextUtils.isEmpty(chapterStr)) {
                            wrongQuestionSectionTv.setText(chapterStr);
                        } else {
                            wrongQuestionSectionTv.setText(UiUtil.getString(R.string.noting));
                        }
                    }
                    if (wrongQuestionNumListLv != null && getActivity() != null) {
                        // Question numbers are split on commas into a plain list adapter; for
                        // example "1,3,7" shows three rows, and an empty string removes the
                        // adapter.
                        if (!TextUtils.isEmpty(questionNumStr)) {
                            List<String> list=new ArrayList<>(Arrays.asList(questionNumStr.split(",")));
                            ArrayAdapter arrayAdapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,list);
                            wrongQuestionNumListLv.setAdapter(arrayAdapter);
                        } else {
                            wrongQuestionNumListLv.setAdapter(null);
                        }
                    }
                }
                // The image area's empty state follows the image list after every successful
                // response; on fail or network error only the dialog is closed and the previous
                // images stay.
                setCardNoDataView();
                cancelDialog();
            }

            @Override
            public void fail(String message) {
                cancelDialog();
            }

            @Override
            public void netError() {
                cancelDialog();
            }
        });
    }

    /**
     * The choice depends only on whether images are loaded, not on the homework list.
     */
    private void setCardNoDataView() {
        if (cardHomeworkInfoNoDataLl == null || imageHomeworkLl == null) {
            return;
        }
        if (wrongQuestionImageList != null && wrongQuestionImageList.size() > 0) {
            imageHomeworkLl.setVisibility(View.VISIBLE);
            cardHomeworkInfoNoDataLl.setVisibility(View.GONE);
        } else {
            cardHomeworkInfoNoDataLl.setVisibility(View.VISIBLE);
            imageHomeworkLl.setVisibility(View.GONE);
        }
    }

    private void cancelDialog() {
        if (loadingDialogListener != null) {
            loadingDialogListener.onCloseDialog();
        }
    }

    /**
     * The adapter's type value decides which detail to load: type 1 reloads the wrong questions of
     * the tapped homework from page 1, and type 0 clears the explanation, stores the tapped item's
     * chapter and numbers, and loads its answer sheet.
     */
    @Override
    public void onHomeworkItemClick(int homeworkType, GetHomeworkListBean.DataBean.ListBean itemData) {
        if (itemData != null) {
            if (1 == homeworkType) {
                bankHomeworkId = itemData.getHomeworkId();
                wrongQuestionPageNum = 1;
                getWrongQuestionList(true);
            } else {
                cardHomeworkId = itemData.getHomeworkId();
                correctExplanation = "";
                chapterStr = itemData.getTextNodeName();
                questionNumStr = itemData.getQuestionNumStr();
                getWorkInfo();
            }
        }
    }

    /**
     * Opens the question details with the answer, analysis path, options and content of the tapped
     * question; the cast requires getOptionsInfoWithBLOBs to hold an ArrayList of Parcelable
     * items.
     */
    @Override
    public void onItemClick(String content, ExamWrongBean.DataBean.ListBean itemData) {
        Intent intent = new Intent(getActivity(), WrongQuestionDetailsActivity.class);
        intent.putExtra("wrong_question_target", 1);
        intent.putExtra("my_answer", itemData.getKsdanr());
        intent.putExtra("question_analysis_path", itemData.getQuestionAnalysisPathStr());
        intent.putParcelableArrayListExtra("options_info_with_blobs", (ArrayList<? extends Parcelable>) itemData.getOptionsInfoWithBLOBs());
        intent.putExtra("wrong_question_ksdatplj", itemData.getKsdatplj());
        intent.putExtra("wrong_question_content", content);
        startActivity(intent);
    }

    /**
     * Opens the training screen with the chosen knowledge points, the wrong question's bank id and
     * the subject, for a result under Constants.WRONG_QUESTION_REQUEST_CODE; onActivityResult
     * above acts only on request code 0.
     */
    @Override
    public void refreshRetrainingVolume(ArrayList<KnowledgeListBean> lists, String questionBankId, int subjectId) {
        Intent intent = new Intent(mContext, OutwardBoundActivity.class);
        intent.putParcelableArrayListExtra("knowledgeCode", lists);//要选择的知识点集合
        intent.putExtra("error_question_bank_id", questionBankId);//错题id errorQuestionBankId
        intent.putExtra("subjectid", subjectId);
        startActivityForResult(intent, Constants.WRONG_QUESTION_REQUEST_CODE);
    }

    /**
     * Wraps each URL in a LocalMedia that records its index, then opens the library's external
     * preview at pos; an empty array opens nothing.
     */
    public void onHomeworkDetailImgClick(final int pos, String[] urls) {
        if (urls.length > 0) {
            List<LocalMedia> localMediaList = new ArrayList<>();
            for (int i = 0; i < urls.length; i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(urls[i]);
                localMedia.setPosition(i);
                localMediaList.add(localMedia);
            }
            PictureSelector.create(this).externalPicturePreview(pos, localMediaList);
        }
    }

    /**
     * At the first image a toast is shown; otherwise the pager moves back one. For example with
     * three images at index 2, it moves to index 1 and the counter reads 2 of 3.
     */
    private void previousImg() {
        if (curImgPosition <= 0) {
            ToastUtil.showText(UiUtil.getString(R.string.first_img));
        } else {
            curImgPosition--;
            imgHackyPager.setCurrentItem(curImgPosition);
            imgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), curImgPosition + 1, wrongQuestionImageList.size()));
        }

    }

    /**
     * With no images, size - 1 is -1, so any position counts as last and only the toast appears;
     * otherwise the pager moves forward one and the counter is updated.
     */
    private void nextImg() {
        if (curImgPosition >= wrongQuestionImageList.size() - 1) {
            ToastUtil.showText(UiUtil.getString(R.string.last_img));
        } else {
            curImgPosition++;
            imgHackyPager.setCurrentItem(curImgPosition);
            imgCurrentNumTv.setText(String.format(UiUtil.getString(R.string.number), curImgPosition + 1, wrongQuestionImageList.size()));
        }
    }

    /**
     * Reloads only the wrong questions of the current bank homework from page 1; the homework list
     * itself is not requested again.
     */
    public void refreshHomeWorkData() {
        wrongQuestionPageNum = 1;
      getWrongQuestionList(true);
    }

}
