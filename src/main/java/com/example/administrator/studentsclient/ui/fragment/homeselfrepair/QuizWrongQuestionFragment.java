/*
 * Shows homeworks that contain wrong questions and, beside them, the wrong questions of one chosen
 * homework, inside the host MyWrongBookActivity. Subject tabs, a time-range popup and a chapter
 * picked in GetChapterActivity filter the homework list. The host pushes subjects in through
 * onGetSubjectList, which starts the first load. A refreshing homework request clears the question
 * list and, on success, fetches the questions of the first homework; clicking a homework fetches
 * its questions instead. Both lists page through pull-to-refresh and load-more, and an optional
 * loading dialog is opened before requests and closed when each request chain ends.
 */
package com.example.administrator.studentsclient.ui.fragment.homeselfrepair;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeselfrepair.MyWrongBookActivity;
import com.example.administrator.studentsclient.activity.homeselfrepair.WrongQuestionDetailsActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.studentsclient.activity.homework.wrongtopic.OutwardBoundActivity;
import com.example.administrator.studentsclient.adapter.homeselfrepair.WrongHomeworkListAdapter;
import com.example.administrator.studentsclient.adapter.homeselfrepair.WrongQuestionListAdapter;
import com.example.administrator.studentsclient.bean.common.PopCommonBean;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homeselfrepair.GetHomeworkListBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ExamWrongBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.KnowledgeListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.interfaces.IGetSubjectListener;
import com.example.administrator.studentsclient.interfaces.ILoadingDialogListener;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopCommonWindow;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.example.tablayout.lib.SegmentTabLayout;
import com.example.tablayout.lib.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 重点巩固的错题
 */
public class QuizWrongQuestionFragment extends BaseFragment implements IGetSubjectListener
        , WrongHomeworkListAdapter.OnWrongHomeworkItemClickListener, WrongQuestionListAdapter.WrongQuestionOperationListener {

    /**
     * Shared instance handed out by getInstance; onDestroyView sets it back to null, so the next
     * getInstance call builds a fresh fragment.
     */
    private static QuizWrongQuestionFragment instance;
    @BindView(R.id.wrong_question_time_tv)
    TextView wrongQuestionTimeTv;
    @BindView(R.id.homework_list_lv)
    ListView homeworkListLv;
    @BindView(R.id.homework_list_srl)
    SmartRefreshLayout homeworkListSrl;
    @BindView(R.id.no_data_ll)
    LinearLayout homeworkNoDataLl;
    @BindView(R.id.wrong_question_list_lv)
    ListView wrongQuestionListLv;
    @BindView(R.id.wrong_question_list_srl)
    SmartRefreshLayout wrongQuestionListSrl;
    @BindView(R.id.wrong_question_no_data_ll)
    LinearLayout wrongQuestionNoDataLl;
    @BindView(R.id.wrong_question_subject_stl)
    SegmentTabLayout wrongQuestionSubjectStl;
    @BindView(R.id.selection_section_tv)
    TextView selectionSectionTv;
    @BindView(R.id.clear_chapter_iv)
    ImageView clearChapterIv;
    private Unbinder unbinder;
    private List<SubjectBean.DataBean> mSubjectList;
    /**
     * -1 means no subject has arrived from the host yet; the chapter picker stays disabled until
     * onGetSubjectList or a tab selection sets a real id.
     */
    private int subjectId = -1;
    /**
     * Matches the second popup entry, because initDate numbers the time options from 1 in array
     * order, so one_month gets id 2.
     */
    private String timeId = "2";
    /**
     * Filled from the GetChapterActivity result; reset to "" whenever the chapter is cleared or
     * the subject tab changes.
     */
    private String textBookId = "";
    private String chapterId = "";
    private WrongHomeworkListAdapter mWrongHomeworkListAdapter;
    private WrongQuestionListAdapter mWrongQuestionListAdapter;
    private List<GetHomeworkListBean.DataBean.ListBean> wrongHomeworkList;
    /**
     * One-based page of the homework list; load-more increments it before the request, and fail or
     * netError decrement it again.
     */
    private int homeworkPageNum = 1;
    private List<ExamWrongBean.DataBean.ListBean> wrongQuestionList;
    /**
     * Homework whose wrong questions are listed; set from the first homework after a refresh or
     * from a clicked homework.
     */
    private String homeworkId;
    /**
     * One-based page of the wrong question list, kept the same way as homeworkPageNum.
     */
    private int wrongQuestionPageNum = 1;
    /**
     * Optional; every use checks for null, so the fragment works without a dialog.
     */
    private ILoadingDialogListener loadingDialogListener;
    private ShowPopCommonWindow showPopMonthWindow;
    private List<PopCommonBean> conditionList;
    /**
     * Labels are read when the field is initialised; their order fixes the condition ids built in
     * initDate.
     */
    private String[] month = {UiUtil.getString(R.string.one_week), UiUtil.getString(R.string.one_month), UiUtil.getString(R.string.three_month), UiUtil.getString(R.string.half_year)
            , UiUtil.getString(R.string.one_year)};

    /**
     * Creates the fragment lazily on first call and returns the same object until onDestroyView
     * clears it.
     */
    public static QuizWrongQuestionFragment getInstance() {
        if (instance == null) {
            instance = new QuizWrongQuestionFragment();
        }
        return instance;
    }

    /**
     * Set by the host; requests only show and close the dialog through this listener.
     */
    public void setLoadingDialogListener(ILoadingDialogListener loadingDialogListener) {
        this.loadingDialogListener = loadingDialogListener;
    }

    /**
     * Left empty; loading begins when the host delivers subjects to onGetSubjectList.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Left empty; refreshHomeWorkData is the public entry for reloading questions.
     */
    @Override
    public void refreshData(Object... objString) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_wrong_question, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Lists are created before initView because the adapters are built around these same
        // instances, which later callbacks clear and refill.
        wrongHomeworkList = new ArrayList<>();
        wrongQuestionList = new ArrayList<>();
        // Builds conditionList for the time popup; it is only read when the time label is tapped.
        initDate();
        initView();
        return view;
    }

    /**
     * The host must be MyWrongBookActivity; the cast throws ClassCastException for any other
     * context. Registering here lets the activity call onGetSubjectList later.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MyWrongBookActivity myWrongBookActivity = (MyWrongBookActivity) context;
        myWrongBookActivity.setClassroomSubjectListener(this);
    }


    private void initView() {
        setSmartRefreshLayoutStyle(homeworkListSrl);
        // Pull-to-refresh always restarts at page 1; getWrongHomeworkList shows the dialog itself.
        homeworkListSrl.setOnRefreshListener(new OnRefreshListener() {//刷新作业列表
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                homeworkPageNum = 1;
                getWrongHomeworkList(true);
            }
        });

        // The page is advanced before the call; a failed load-more subtracts it again so the same
        // page is retried next time.
        homeworkListSrl.setOnLoadmoreListener(new OnLoadmoreListener() {//加载作业列表
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                homeworkPageNum++;
                getWrongHomeworkList(false);
            }
        });

        setSmartRefreshLayoutStyle(wrongQuestionListSrl);
        // getWrongQuestionList never opens the dialog, so these listeners open it before calling.
        wrongQuestionListSrl.setOnRefreshListener(new OnRefreshListener() {//刷新错题
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                wrongQuestionPageNum = 1;
                if (loadingDialogListener != null) {
                    loadingDialogListener.onShowDialog();
                }
                getWrongQuestionList(true);
            }
        });

        wrongQuestionListSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                wrongQuestionPageNum++;
                if (loadingDialogListener != null) {
                    loadingDialogListener.onShowDialog();
                }
                getWrongQuestionList(false);
            }
        });

        // The 1 passed here is the same value later given to setWrongHomeworkList.
        mWrongHomeworkListAdapter = new WrongHomeworkListAdapter(getActivity(), wrongHomeworkList, 1);
        homeworkListLv.setAdapter(mWrongHomeworkListAdapter);
        mWrongHomeworkListAdapter.setOnWrongHomeworkItemClickListener(this);
        mWrongQuestionListAdapter = new WrongQuestionListAdapter(getActivity(), wrongQuestionList);
        wrongQuestionListLv.setAdapter(mWrongQuestionListAdapter);
        mWrongQuestionListAdapter.setOperationListener(this);
        // Tab positions follow the subject array built in onGetSubjectList.
        wrongQuestionSubjectStl.setOnTabSelectListener(subjectOnTabSelectListener);
    }

    /**
     * Load-more runs only when the user pulls up, and never when the rows do not fill the list.
     */
    private void setSmartRefreshLayoutStyle(SmartRefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
    }
    /**
     * Handles the three filter controls: time label, chapter picker and clear-chapter icon.
     */
    @OnClick({R.id.wrong_question_time_tv,R.id.selection_section_tv, R.id.clear_chapter_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wrong_question_time_tv:
                showExamTimePop();
                break;
            case R.id.selection_section_tv:
                // Needs a known subject, since GetChapterActivity receives subjectId; the click
                // guard is keyed by the string, so it is independent of the clear icon's key.
                if (PreventContinuousClicksUtils.isClickable("selection_section_tv") && -1 != subjectId) {
                    Intent intentToChapter = new Intent(getActivity(), GetChapterActivity.class);
                    intentToChapter.putExtra("subjectId", subjectId);
                    // Request code 0 is the only case onActivityResult acts on.
                    startActivityForResult(intentToChapter, 0);
                }
                break;
            // Clearing the chapter also clears textBookId, then reloads homeworks from page 1,
            // which in turn clears and refetches the questions.
            case R.id.clear_chapter_iv:
                if (PreventContinuousClicksUtils.isClickable("clear_chapter_click")) {
                    selectionSectionTv.setText(UiUtil.getString(R.string.selection_section));
                    chapterId = "";
                    clearChapterIv.setVisibility(View.GONE);
                    textBookId = "";
                    homeworkPageNum = 1;
                    getWrongHomeworkList(true);
                }
                break;
        }
    }

    /**
     * Acts whenever data is non-null; resultCode is not checked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {
            switch (requestCode) {
                case 0://选择教材
                    String chapterName = data.getStringExtra("chapterName");
                    // With no chapterName the chapter filter is reset, but textBookId is still
                    // copied from the result and may be null if that extra is absent.
                    if (null == chapterName) {
                        selectionSectionTv.setText(UiUtil.getString(R.string.selection_section));
                        chapterId = "";
                        clearChapterIv.setVisibility(View.GONE);
                    } else {
                        selectionSectionTv.setText(chapterName);
                        chapterId = data.getStringExtra("chapterId");
                        clearChapterIv.setVisibility(View.VISIBLE);
                    }
                    textBookId = data.getStringExtra("textBookId");
                    // Any new chapter choice restarts paging and reloads both lists.
                    homeworkPageNum = 1;
                    getWrongHomeworkList(true);
                    break;
            }
        }
    }

    /**
     * Copies the list, selects the first subject and reloads. For an empty list nothing changes,
     * so subjectId and the tabs keep their earlier state.
     */
    @Override
    public void onGetSubjectList(List<SubjectBean.DataBean> subjectList) {
        mSubjectList = new ArrayList<>();
        mSubjectList.addAll(subjectList);
        if (mSubjectList.size() > 0) {
            subjectId = mSubjectList.get(0).getSubjectId();
            // Tab titles line up by index with mSubjectList, which the tab listener relies on.
            String[] subjects = new String[subjectList.size()];
            for (int i = 0; i < subjectList.size(); i++) {
                SubjectBean.DataBean bean = subjectList.get(i);
                subjects[i] = bean.getExamSubjectName();
            }
            // Tab data is skipped if the activity is gone or finishing, while the load below still
            // runs.
            if (null != getActivity() && !getActivity().isFinishing()) {
                wrongQuestionSubjectStl.setTabData(subjects);
            }
            homeworkPageNum = 1;
            getWrongHomeworkList(true);
        }
    }

    /**
     * 获取包含错题的作业列表
     */
    private void getWrongHomeworkList(boolean isRefresh) {

        // The dialog opens here for every homework request and stays open through the chained
        // question request on refresh.
        if (loadingDialogListener != null) {
            loadingDialogListener.onShowDialog();
        }
        // Clears the old questions at once, so a refresh never shows questions from a homework
        // that may no longer be listed.
        if (isRefresh) {
            clearWrongQuestionList();
        }
        // Sends the current time, subject, textbook, chapter and page filters together with the
        // fixed 1 and "1" arguments.
        new HttpImpl().getWrongHomeworkList(new HttpInterface() {
            @Override
            public void success(String response) {
                // True when the dialog is already closed or its closing is passed to
                // getWrongQuestionList; prevents a second close. Example: refresh returns 3
                // homeworks, so the first one's questions are fetched and that call closes the
                // dialog.
                boolean dialogHandled = false;
                if (StringUtil.isNotEmpty(response, true)) {
                    GetHomeworkListBean bean = new Gson().fromJson(response, GetHomeworkListBean.class);
                    // If meta is missing or unsuccessful, the list is left as it was but the views
                    // and refresh states below are still updated.
                    if (null != bean && null != bean.getMeta() && bean.getMeta().isSuccess()
                            && null != bean.getData() && null != bean.getData().getList()) {
                        // Refresh replaces the list; load-more appends the new page to the
                        // existing rows.
                        if (isRefresh) {
                            if (wrongHomeworkList == null) {
                                wrongHomeworkList = new ArrayList<>();
                            } else {
                                wrongHomeworkList.clear();
                            }
                            // Called with 0, the index of the first homework whose questions are
                            // fetched below.
                            mWrongHomeworkListAdapter.refreshSelectedPosition(0);
                        }
                        wrongHomeworkList.addAll(bean.getData().getList());
                        mWrongHomeworkListAdapter.setWrongHomeworkList(wrongHomeworkList, 1);
                        //获取第一份作业的错题
                        if (isRefresh) {
                            // On refresh the first homework becomes current and its questions are
                            // loaded from page 1.
                            if (wrongHomeworkList.size() > 0) {
                                homeworkId = wrongHomeworkList.get(0).getHomeworkId();
                                wrongQuestionPageNum = 1;
                                getWrongQuestionList(true);
                                dialogHandled = true;
                            } else {//作业为空
                                // The question list was emptied before the request, so this shows
                                // the empty question view when no homework matches.
                                setNoDataView(null != wrongQuestionList && wrongQuestionList.size() > 0, wrongQuestionNoDataLl, wrongQuestionListLv);
                                //关闭dialog
                                cancelDialog();
                                dialogHandled = true;
                            }
                        }
                    }
                    // Runs for any non-blank response, valid or not, so the empty view always
                    // matches the list contents.
                    setNoDataView(wrongHomeworkList != null && wrongHomeworkList.size() > 0, homeworkNoDataLl, homeworkListLv);
                    isEnableExamLoadMore();
                    if (homeworkListSrl != null) {
                        homeworkListSrl.finishLoadmore();
                        homeworkListSrl.finishRefresh(false);
                    }
                } else {
                    // A blank response ends both refresh and load-more states and leaves the list
                    // as it was.
                    smartRefreshLayoutSetting(homeworkListSrl);
                }
                if (!dialogHandled) {
                    //关闭dialog
                    cancelDialog();
                }
            }

            @Override
            public void fail(String message) {
                // Refresh always requests page 1, so only load-more has an increment to undo.
                if (!isRefresh) {
                    homeworkPageNum--;
                }
                setNoDataView(wrongHomeworkList != null && wrongHomeworkList.size() > 0, homeworkNoDataLl, homeworkListLv);
                isEnableExamLoadMore();
                smartRefreshLayoutSetting(homeworkListSrl);
                //关闭dialog
                cancelDialog();
            }

            @Override
            public void netError() {
                if (!isRefresh) {
                    homeworkPageNum--;
                }
                setNoDataView(wrongHomeworkList != null && wrongHomeworkList.size() > 0, homeworkNoDataLl, homeworkListLv);
                isEnableExamLoadMore();
                smartRefreshLayoutSetting(homeworkListSrl);
                //关闭dialog
                cancelDialog();
            }
        }, timeId, subjectId, 1, "1", textBookId, chapterId, homeworkPageNum);
    }

    /**
     * Keeps the same list instance, because the adapter is handed this object and later code adds
     * to it.
     */
    private void clearWrongQuestionList() {
        if (null == wrongQuestionList) {
            wrongQuestionList = new ArrayList<>();
        } else {
            wrongQuestionList.clear();
        }
        mWrongQuestionListAdapter.setWrongQuestionList(wrongQuestionList);
    }

    /**
     * 获取错题
     */
    private void getWrongQuestionList(boolean isRefresh) {
        // Callers open the dialog beforehand; every callback path below closes it.
        new HttpImpl().getWrongQuestionListByHomework(new HttpInterface() {
            @Override
            public void success(String response) {
                // A blank response leaves the lists and the views as they were.
                if (StringUtil.isNotEmpty(response, true)) {
                    ExamWrongBean bean = new Gson().fromJson(response, ExamWrongBean.class);
                    if (null != bean && null != bean.getMeta() && bean.getMeta().isSuccess()
                            && null != bean.getData() && null != bean.getData().getList()) {
                        // Refresh replaces the rows; load-more appends the next page.
                        if (isRefresh) {
                            if (wrongQuestionList == null) {
                                wrongQuestionList = new ArrayList<>();
                            } else {
                                wrongQuestionList.clear();
                            }
                        }
                        wrongQuestionList.addAll(bean.getData().getList());
                        mWrongQuestionListAdapter.setWrongQuestionList(wrongQuestionList);
                        // After a refresh the list scrolls back to the first question.
                        if (isRefresh) {
                            if (null != wrongQuestionListLv) {
                                wrongQuestionListLv.setSelection(0);
                            }
                        }
                    }
                    // Shows the list when it has rows and the empty view otherwise, even when the
                    // response failed validation.
                    setNoDataView(null != wrongQuestionList && wrongQuestionList.size() > 0, wrongQuestionNoDataLl, wrongQuestionListLv);
                    isEnableWrongQuestionLoadMore();
                    if (wrongQuestionListSrl != null) {
                        wrongQuestionListSrl.finishLoadmore();
                        wrongQuestionListSrl.finishRefresh(false);
                    }
                    //关闭dialog
                    cancelDialog();
                } else {
                    smartRefreshLayoutSetting(wrongQuestionListSrl);
                    cancelDialog();
                }
            }

            @Override
            public void fail(String message) {
                // Only a load-more advanced the page, so only then is it rolled back.
                if (!isRefresh) {
                    wrongQuestionPageNum--;
                }
                setNoDataView(null != wrongQuestionList && wrongQuestionList.size() > 0, wrongQuestionNoDataLl, wrongQuestionListLv);
                isEnableWrongQuestionLoadMore();
                smartRefreshLayoutSetting(wrongQuestionListSrl);
                //关闭dialog
                cancelDialog();
            }

            @Override
            public void netError() {
                if (!isRefresh) {
                    wrongQuestionPageNum--;
                }
                setNoDataView(null != wrongQuestionList && wrongQuestionList.size() > 0, wrongQuestionNoDataLl, wrongQuestionListLv);
                isEnableWrongQuestionLoadMore();
                smartRefreshLayoutSetting(wrongQuestionListSrl);
                //关闭dialog
                cancelDialog();
            }
        }, homeworkId, wrongQuestionPageNum);
    }

    /**
     * Closes the dialog through the optional listener; a no-op when none is set.
     */
    private void cancelDialog() {
        if (loadingDialogListener != null) {
            loadingDialogListener.onCloseDialog();
        }
    }

    /**
     * homeworkType is ignored; a click makes that homework current and reloads its questions from
     * page 1.
     */
    @Override
    public void onHomeworkItemClick(int homeworkType, GetHomeworkListBean.DataBean.ListBean itemData) {
        if (null != itemData) {
            homeworkId = itemData.getHomeworkId();
            wrongQuestionPageNum = 1;
            if (loadingDialogListener != null) {
                loadingDialogListener.onShowDialog();
            }
            getWrongQuestionList(true);
        }
    }

    /**
     * Passes the answer, analysis path, option data, content and the fields of the tapped question
     * to the details screen; itemData is read without a null check.
     */
    @Override
    public void onItemClick(String content, ExamWrongBean.DataBean.ListBean itemData) {
        Intent intent = new Intent(getActivity(), WrongQuestionDetailsActivity.class);
        intent.putExtra("wrong_question_target", 1);
        intent.putExtra("my_answer", itemData.getKsdanr());
        intent.putExtra("question_analysis_path", itemData.getQuestionAnalysisPathStr());
        intent.putParcelableArrayListExtra("options_info_with_blobs", (ArrayList) itemData.getOptionsInfoWithBLOBs());
        intent.putExtra("wrong_question_ksdatplj", itemData.getKsdatplj());
        intent.putExtra("wrong_question_content", content);
        startActivity(intent);
    }

    /**
     * 巩固练习
     */
    @Override
    public void refreshRetrainingVolume(ArrayList<KnowledgeListBean> lists, String questionBankId, int subjectId) {
        // Opens the practice screen with the question's knowledge list, question bank id and
        // subject, awaiting a result under WRONG_QUESTION_REQUEST_CODE.
        Intent intent = new Intent(mContext, OutwardBoundActivity.class);
        intent.putParcelableArrayListExtra("knowledgeCode", lists);
        intent.putExtra("error_question_bank_id", questionBankId);
        intent.putExtra("subjectid", subjectId);
        startActivityForResult(intent, Constants.WRONG_QUESTION_REQUEST_CODE);
    }

    /**
     * Despite the parameter name, true shows the list and hides the empty layout, and false does
     * the reverse. Callers pass "list has items". Null views are ignored, as after unbinding.
     */
    private void setNoDataView(boolean isShowNoData, LinearLayout noneLl, ListView listView) {
        if (noneLl != null && listView != null) {
            if (isShowNoData) {
                listView.setVisibility(View.VISIBLE);
                noneLl.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                noneLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ends both the refresh and load-more animations in their failed state.
     */
    private void smartRefreshLayoutSetting(SmartRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Load-more is enabled only while the homework list has rows; e.g. an empty first page turns
     * it off until a refresh brings items.
     */
    private void isEnableExamLoadMore() {
        boolean hasItems = wrongHomeworkList != null && wrongHomeworkList.size() > 0;
        if (homeworkListSrl != null) {
            homeworkListSrl.setEnableLoadmore(hasItems);
        }
    }

    /**
     * Same rule for the question list: no rows, no load-more.
     */
    private void isEnableWrongQuestionLoadMore() {
        boolean hasItems = wrongQuestionList != null && wrongQuestionList.size() > 0;
        if (wrongQuestionListSrl != null) {
            wrongQuestionListSrl.setEnableLoadmore(hasItems);
        }
    }
    /**
     * Gives the options ids 1 to 5 in array order, so one_week is 1 and one_year is 5, as the
     * popup comment expects.
     */
    private void initDate(){
        conditionList = new ArrayList<>();
        for (int i=0;i<month.length;i++){
            PopCommonBean popCommonBean = new PopCommonBean(month[i],i+1);
            conditionList.add(popCommonBean);
        }
    }

    /**
     * 刷新当前作业的错题列表
     */
    public void refreshHomeWorkData(){
        // Restarts question paging for the current homework; unlike the other callers it opens no
        // dialog, though the request still closes it when done.
        wrongQuestionPageNum = 1;
        getWrongQuestionList(true);
    }


    /**
     * 展示时间类型选择条件框
     */
    private void showExamTimePop() {
        // A new popup is built on each tap; choosing an option closes it, updates the label and
        // timeId, then reloads homeworks from page 1.
        showPopMonthWindow = new ShowPopCommonWindow(getActivity(),conditionList, new ShowPopCommonWindow.OnSelectCondition(){
            @Override
            public void onSelectCondition(String conditionName, int conditionId) {
                showPopMonthWindow.canclePopUpWindow();
                wrongQuestionTimeTv.setText(conditionName);
                /**
                 *  近一周传1，近一月传2，近三月传3，
                 *  半年传4，一年传5
                 */
                timeId = String.valueOf(conditionId);
                // A new time range invalidates loaded pages, so paging restarts and the question
                // list is cleared by the refresh.
                homeworkPageNum = 1;
                getWrongHomeworkList(true);
            }
        },Constants.POP_SHOW_CONTENT_COLUMNS);
        showPopMonthWindow.showAtLocationPopupWindow();
    }

    @Override
    public void onDestroyView() {
        // Unbinds the views and clears the shared instance, so later view checks see null and
        // getInstance makes a new fragment.
        super.onDestroyView();
        unbinder.unbind();
        instance = null;
    }

    /**
     * Maps the tab position to the subject at the same index in mSubjectList; out-of-range
     * positions are ignored.
     */
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            if (mSubjectList != null && position < mSubjectList.size()) {
                subjectId = mSubjectList.get(position).getSubjectId();
                // A new subject drops the chapter and textbook filters, since they belong to the
                // previous subject, then reloads from page 1.
                selectionSectionTv.setText(UiUtil.getString(R.string.selection_section));
                chapterId = "";
                clearChapterIv.setVisibility(View.GONE);
                textBookId = "";
                homeworkPageNum = 1;
                getWrongHomeworkList(true);
            }
        }

        // Reselecting the current tab does not reload.
        @Override
        public void onTabReselect(int position) {

        }
    };


}
