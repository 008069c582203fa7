/*
 * Shows a time-filtered, paged list of exams that have wrong answers and, for the selected exam, a
 * paged list of wrong questions for one subject chosen from a tab bar. getExamList loads exam
 * pages. On a refresh it clears the subject tabs and the question list, selects the first exam and
 * its first subject, and chains into getWrongQuestionList. That method reads the shared examId,
 * subjectId and wrongQuestionPageNum fields at call time. Clicking an exam, selecting a subject
 * tab or choosing a time range updates those fields, resets paging and reloads. A host-supplied
 * loading-dialog listener is opened before each request and closed when the load chain finishes.
 */
package com.example.administrator.studentsclient.ui.fragment.homeselfrepair;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homeselfrepair.WrongQuestionDetailsActivity;
import com.example.administrator.studentsclient.activity.homework.wrongtopic.OutwardBoundActivity;
import com.example.administrator.studentsclient.adapter.homeselfrepair.WrongExamListAdapter;
import com.example.administrator.studentsclient.adapter.homeselfrepair.WrongQuestionListAdapter;
import com.example.administrator.studentsclient.bean.common.PopCommonBean;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homeselfrepair.GetWrongExamListBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ExamWrongBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.KnowledgeListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.interfaces.ILoadingDialogListener;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopCommonWindow;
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
 * 考试列表下的错题
 **/

public class ExamWrongQuestionFragment extends BaseFragment implements WrongExamListAdapter.OnWrongExamItemClickListener
  ,WrongQuestionListAdapter.WrongQuestionOperationListener {

    /**
     * Views bound by ButterKnife in onCreateView and released in onDestroyView; the request
     * callbacks null-check several of them because a response can arrive after unbinding.
     */
    @BindView(R.id.wrong_question_time_tv)
    TextView wrongQuestionTimeTv;
    @BindView(R.id.exam_list_lv)
    ListView examListLv;
    @BindView(R.id.no_data_ll)
    LinearLayout examNoDataLl;
    @BindView(R.id.exam_list_srl)
    SmartRefreshLayout examListSrl;
    @BindView(R.id.wrong_question_subject_stl)
    SegmentTabLayout wrongQuestionSubjectStl;
    @BindView(R.id.wrong_question_num_tv)
    TextView wrongQuestionNumTv;
    @BindView(R.id.wrong_question_rl)
    RelativeLayout wrongQuestionRl;
    @BindView(R.id.wrong_question_list_lv)
    ListView wrongQuestionListLv;
    @BindView(R.id.wrong_question_no_data_ll)
    LinearLayout wrongQuestionNoDataLl;
    @BindView(R.id.wrong_question_list_srl)
    SmartRefreshLayout wrongQuestionListSrl;
    private Unbinder unbinder;
    private WrongExamListAdapter mWrongExamListAdapter;
    private WrongQuestionListAdapter mWrongQuestionListAdapter;
    /**
     * Holds every exam page loaded so far; the exam adapter receives this same list, and a refresh
     * clears it rather than replacing it.
     */
    private List<GetWrongExamListBean.DataBean.ListBean> wrongExamList;
    private List<ExamWrongBean.DataBean.ListBean> wrongQuestionList;
    private List<PopCommonBean> conditionList;
    /**
     * Time-range id sent with the exam request; initDate numbers the ranges from 1 by position, so
     * "3" starts the screen on the third entry of month.
     */
    private String timeId = "3";
    /**
     * 1-based page index for the exam request: refreshes reset it to 1, load-more increments it,
     * and a failed load-more rolls it back.
     */
    private int examPageNum = 1;
    private static ExamWrongQuestionFragment instance;
    /**
     * Exam whose wrong questions are requested; set from the first exam on refresh or from a
     * clicked exam.
     */
    private String examId;
    /**
     * Time-range labels, resolved from string resources when the fragment is constructed; index i
     * becomes condition id i+1 in initDate.
     */
    private String[] month = {UiUtil.getString(R.string.one_week), UiUtil.getString(R.string.one_month),
            UiUtil.getString(R.string.three_month), UiUtil.getString(R.string.half_year),
            UiUtil.getString(R.string.one_year)};
    private ShowPopCommonWindow showPopMonthWindow;

    /**
     * Returns the cached fragment, creating it on the first call; onDestroyView clears the cache
     * so the next call builds a fresh fragment.
     */
    public static ExamWrongQuestionFragment getInstance() {
        if (instance == null) {
            instance = new ExamWrongQuestionFragment();
        }
        return instance;
    }

    /**
     * Optional; when null, requests run without any dialog being shown or closed.
     */
    private ILoadingDialogListener loadingDialogListener;

    public void setLoadingDialogListener(ILoadingDialogListener loadingDialogListener) {
        this.loadingDialogListener = loadingDialogListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_wrong_question, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The lists are created before initView because the adapters are constructed with these
        // exact list objects, and clearSubjectList needs mSubjectList.
        wrongExamList = new ArrayList<>();
        wrongQuestionList = new ArrayList<>();
        mSubjectList = new ArrayList<>();

        // Order matters: initDate fills conditionList for the time picker, and initView creates
        // both adapters, which the first getExamList response dereferences through
        // refreshSelectedPosition and clearWrongQuestionList.
        initDate();
        initView();
        getExamList(true);

        return view;
    }


    private void initView() {
        setSmartRefreshLayoutStyle(examListSrl);
        setSmartRefreshLayoutStyle(wrongQuestionListSrl);
        //刷新与加载更多监听器
        examListSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from the first page; getExamList(true) then replaces
                // the list instead of appending.
                examPageNum = 1;
                getExamList(true);
            }
        });

        examListSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page and appends it; a failed request undoes
                // the page increment.
                examPageNum++;
                getExamList(false);
            }
        });

        wrongQuestionListSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refreshing the question list keeps the current examId and subjectId and reloads
                // only page 1.
                wrongQuestionPageNum = 1;
                getWrongQuestionList(true);
            }
        });

        wrongQuestionListSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page; on failure getWrongQuestionList rolls the
                // counter back.
                wrongQuestionPageNum++;
                getWrongQuestionList(false);
            }
        });

        mWrongExamListAdapter = new WrongExamListAdapter(getActivity(), wrongExamList);
        examListLv.setAdapter(mWrongExamListAdapter);
        mWrongExamListAdapter.setOnWrongExamItemClickListener(this);

        mWrongQuestionListAdapter = new WrongQuestionListAdapter(getActivity(), wrongQuestionList);
        wrongQuestionListLv.setAdapter(mWrongQuestionListAdapter);
        mWrongQuestionListAdapter.setOperationListener(this);
        wrongQuestionSubjectStl.setOnTabSelectListener(subjectOnTabSelectListener);
    }

    /**
     * Both refresh layouts get the same header and footer, and load-more only starts from a manual
     * pull-up.
     */
    private void setSmartRefreshLayoutStyle(SmartRefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setEnableAutoLoadmore(false);//是否启用列表惯性滑动到底部时自动加载更多
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);//是否在列表不满一页时候开启上拉加载功能
    }

    /**
     * The only bound click opens the time-range picker.
     */
    @OnClick(R.id.wrong_question_time_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wrong_question_time_tv:
                showExamTimePop();
                break;
            default:
                break;
        }
    }

    /**
     * 获取考试列表数据
     *
     * @param isRefresh
     */
    private void getExamList(final boolean isRefresh) {
        // The dialog is opened here, but on a refresh that finds a subject it stays open until the
        // chained getWrongQuestionList call closes it.
        if (null != loadingDialogListener) {
            loadingDialogListener.onShowDialog();
        }
        HttpImpl http = new HttpImpl();
        http.getWrongExamList(new HttpInterface() {
            @Override
            public void success(String response) {
                // A null or blank body skips parsing entirely: both refresh indicators finish as
                // failed, the dialog closes, and the list is left as it was.
                if (StringUtil.isNotEmpty(response, true)) {
                    GetWrongExamListBean bean = new Gson().fromJson(response, GetWrongExamListBean.class);
                    // Parsing happens first, but all UI changes wait on this check, so a response
                    // that arrives after the activity starts finishing only closes the dialog.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess() &&
                                bean.getData() != null && null != bean.getData().getList()) {
                            // A refresh resets the subject selection, the tabs, the count row and
                            // the question list before the new exams are shown, so nothing from
                            // the previous exam remains.
                            if (isRefresh) {
                                subjectId = -1;
                                clearSubjectList();
                                clearWrongQuestionList();
                                if (null == wrongExamList) {
                                    wrongExamList = new ArrayList<>();
                                } else {
                                    wrongExamList.clear();
                                }
                            }
                            // On load-more this appends; for example, with 10 exams shown, a page
                            // of 10 more makes the list 20, and the selection is unchanged.
                            wrongExamList.addAll(bean.getData().getList());
                            // The selection goes back to the first exam only on refresh, which
                            // matches the exam whose questions are loaded then; load-more pages
                            // keep the current selection.
                            if (isRefresh) {
                                mWrongExamListAdapter.refreshSelectedPosition(0);
                            }
                            mWrongExamListAdapter.setWrongExamList(wrongExamList);
                            // Only a refresh with at least one exam picks a subject. Example: if
                            // the first exam has error-book entries for subjects A and B,
                            // subjectId becomes A's id, A's error count is shown, and page 1 of
                            // A's questions is requested.
                            if (isRefresh && wrongExamList.size() > 0) {
                                examId = wrongExamList.get(0).getExamId();
                                if (null != wrongExamList.get(0).getErrorbookVoList() && wrongExamList.get(0).getErrorbookVoList().size() > 0) {
                                    subjectId = wrongExamList.get(0).getErrorbookVoList().get(0).getSubjectId();
                                    wrongQuestionPageNum = 1;
                                    getWrongQuestionList(true);
                                } else {
                                    // With no error-book entries there is no follow-up request, so
                                    // the dialog is closed here instead.
                                    cancelDialog();
                                }
                                if (null != wrongExamList.get(0).getErrorbookVoList() && wrongExamList.get(0).getErrorbookVoList().size() > 0) {
                                    wrongQuestionRl.setVisibility(View.VISIBLE);
                                    wrongQuestionNumTv.setText(String.valueOf(wrongExamList.get(0).getErrorbookVoList().get(0).getErrorCount()));
                                }
                                // Builds the tabs from the first exam's entries, in the same order
                                // used for subjectId and the count.
                                refreshSubjectList(wrongExamList.get(0).getErrorbookVoList());
                            } else {
                                cancelDialog();
                            }
                        } else {
                            cancelDialog();
                        }
                    } else {
                        cancelDialog();
                    }
                    // Passing true shows the list and hides the empty view; the flag is true
                    // whenever at least one exam is held.
                    setNoDataView((wrongExamList != null && wrongExamList.size() > 0), examNoDataLl, examListLv);
                    // Load-more is allowed only while the list is non-empty, so an empty screen
                    // offers only pull-to-refresh.
                    isEnableExamLoadMore();
                    if (examListSrl != null) {
                        examListSrl.finishLoadmore();
                        // Both indicators are ended because the same callback serves refresh and
                        // load-more.
                        examListSrl.finishRefresh(false);
                    }
                } else {
                    smartRefreshLayoutSetting(examListSrl);
                    cancelDialog();
                }
            }

            @Override
            public void fail(String message) {
                // Example: a load-more for page 3 that fails puts the counter back to 2, so the
                // next pull-up retries page 3; refresh failures and page 1 are left alone.
                if (!isRefresh && examPageNum > 1) {
                    examPageNum--;
                }
                // The list and empty view are recomputed from what is already held, so a failed
                // load-more keeps the earlier pages visible.
                setNoDataView((wrongExamList != null && wrongExamList.size() > 0), examNoDataLl, examListLv);
                isEnableExamLoadMore();
                smartRefreshLayoutSetting(examListSrl);
                cancelDialog();
            }

            @Override
            public void netError() {
                if (!isRefresh && examPageNum > 1) {
                    examPageNum--;
                }
                setNoDataView((wrongExamList != null && wrongExamList.size() > 0), examNoDataLl, examListLv);
                isEnableExamLoadMore();
                smartRefreshLayoutSetting(examListSrl);
                cancelDialog();
            }
        }, timeId, examPageNum);
    }

    /**
     * 清空科目数据
     */
    private void clearSubjectList() {
        // Recreates the list if it is missing; the count row is made INVISIBLE, not GONE, so it
        // keeps its space in the layout.
        if (null == mSubjectList) {
            mSubjectList = new ArrayList<>();
        } else {
            mSubjectList.clear();
        }
        if (null != wrongQuestionSubjectStl) {
            wrongQuestionSubjectStl.clearAllViews();
        }
        wrongQuestionNumTv.setText("");
        wrongQuestionRl.setVisibility(View.INVISIBLE);
    }

    /**
     * 根据考试列表获取科目信息
     *
     * @param errorBookVoListBeanList
     */
    private void refreshSubjectList(List<GetWrongExamListBean.DataBean.ListBean.ErrorbookVoListBean> errorBookVoListBeanList) {

        // Appends to mSubjectList rather than replacing it, so callers clear it first; tab i then
        // maps to mSubjectList entry i and to error-book entry i of the same exam.
        if (errorBookVoListBeanList != null) {
            for (GetWrongExamListBean.DataBean.ListBean.ErrorbookVoListBean errorbookVoListBean : errorBookVoListBeanList) {
                SubjectBean.DataBean subjectBean = new SubjectBean.DataBean();
                subjectBean.setSubjectId(errorbookVoListBean.getSubjectId());
                subjectBean.setExamSubjectName(errorbookVoListBean.getSubjectName());
                mSubjectList.add(subjectBean);
            }
        }
        // With no entries, the tab bar keeps the empty state left by clearSubjectList.
        if (mSubjectList != null && mSubjectList.size() > 0) {
            String[] subjects = new String[mSubjectList.size()];
            for (int i = 0; i < mSubjectList.size(); i++) {
                SubjectBean.DataBean subjectDataBean = mSubjectList.get(i);
                subjects[i] = subjectDataBean.getExamSubjectName();
            }

            if (getActivity() != null && !getActivity().isFinishing()) {
                if (subjects.length > 0) {
                    wrongQuestionSubjectStl.refreshTabData(subjects);
                }
            }
        }
    }

    /**
     * 获取错题列表数据
     *
     * @param isRefresh
     */
    private void getWrongQuestionList(final boolean isRefresh) {
        // The request uses examId, subjectId and wrongQuestionPageNum as they stand when it is
        // sent; when a clicked exam has no subjects, subjectId is still -1.
        if (null != loadingDialogListener) {
            loadingDialogListener.onShowDialog();
        }
        HttpImpl http = new HttpImpl();
        http.getWrongQuestionListByExam(new HttpInterface() {
            @Override
            public void success(String data) {
                if (StringUtil.isNotEmpty(data, true)) {
                    // Unlike getExamList, this success path falls through to the list, load-more
                    // and dialog updates even when the activity is finishing or the response is
                    // unsuccessful.
                    ExamWrongBean bean = new Gson().fromJson(data, ExamWrongBean.class);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (bean != null && bean.getMeta() != null && bean.getMeta().isSuccess()
                                && bean.getData() != null && null != bean.getData().getList()) {
                            // A refresh replaces the questions; a load-more appends the new page
                            // to those already shown.
                            if (isRefresh) {
                                if (null == wrongQuestionList) {
                                    wrongQuestionList = new ArrayList<>();
                                } else {
                                    wrongQuestionList.clear();
                                }
                            }
                            wrongQuestionList.addAll(bean.getData().getList());
                            if (null != mWrongQuestionListAdapter) {
                                mWrongQuestionListAdapter.setWrongQuestionList(wrongQuestionList);
                            }
                            // After a refresh the list scrolls back to the top, so a new subject
                            // or exam does not open mid-list.
                            if (isRefresh && null != wrongQuestionListLv) {
                                wrongQuestionListLv.setSelection(0);
                            }
                        }
                    }
                    setNoDataView((wrongQuestionList != null && wrongQuestionList.size() > 0), wrongQuestionNoDataLl, wrongQuestionListLv);
                    isEnableWrongQuestionLoadMore();
                    if (wrongQuestionListSrl != null) {
                        wrongQuestionListSrl.finishLoadmore();
                        wrongQuestionListSrl.finishRefresh(false);
                    }
                    // Closes the dialog on every non-empty response, including the one chained
                    // from getExamList.
                    cancelDialog();
                } else {
                    smartRefreshLayoutSetting(wrongQuestionListSrl);
                    cancelDialog();
                }
            }

            @Override
            public void fail(String message) {
                // Same rollback rule as the exam list: only a failed load-more past page 1
                // decrements the page.
                if (!isRefresh && wrongQuestionPageNum > 1) {
                    wrongQuestionPageNum--;
                }
                setNoDataView((wrongQuestionList != null && wrongQuestionList.size() > 0), wrongQuestionNoDataLl, wrongQuestionListLv);
                isEnableWrongQuestionLoadMore();
                smartRefreshLayoutSetting(wrongQuestionListSrl);
                cancelDialog();
            }

            @Override
            public void netError() {
                if (!isRefresh && wrongQuestionPageNum > 1) {
                    wrongQuestionPageNum--;
                }
                setNoDataView((wrongQuestionList != null && wrongQuestionList.size() > 0), wrongQuestionNoDataLl, wrongQuestionListLv);
                isEnableWrongQuestionLoadMore();
                smartRefreshLayoutSetting(wrongQuestionListSrl);
                cancelDialog();
            }
        }, examId, subjectId, wrongQuestionPageNum);
    }

    /**
     * Closes the dialog only when a host listener is set.
     */
    private void cancelDialog() {
        if (loadingDialogListener != null) {
            loadingDialogListener.onCloseDialog();
        }
    }

    /**
     * Pushes an empty list to the adapter at once, so the old exam's questions vanish before the
     * new request returns; the adapter must already exist.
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
     * 点击考试列表的item
     */
    @Override
    public void onExamItemClick(GetWrongExamListBean.DataBean.ListBean itemData) {
        // Does the same reset as an exam-list refresh, but for the clicked exam. If that exam has
        // no error-book entries, subjectId stays -1, the count row stays hidden, and questions are
        // still requested.
        if (null != itemData) {
            clearSubjectList();
            clearWrongQuestionList();
            examId = itemData.getExamId();
            subjectId = -1;
            if (null != itemData.getErrorbookVoList() && itemData.getErrorbookVoList().size() > 0) {
                subjectId = itemData.getErrorbookVoList().get(0).getSubjectId();
                wrongQuestionRl.setVisibility(View.VISIBLE);
                wrongQuestionNumTv.setText(String.valueOf(itemData.getErrorbookVoList().get(0).getErrorCount()));
            }
            refreshSubjectList(itemData.getErrorbookVoList());
            wrongQuestionPageNum = 1;
            getWrongQuestionList(true);
        }
    }

    /**
     * 点击错题list的item
     */
    @Override
    public void onItemClick(String content, ExamWrongBean.DataBean.ListBean itemData) {
        // Opens the detail screen with the question's answer data and the content string from the
        // adapter; target value 1 is passed as given.
        Intent intent = new Intent(getActivity(), WrongQuestionDetailsActivity.class);
        intent.putExtra("wrong_question_target", 1);
        intent.putExtra("my_answer", itemData.getKsdanr());
        intent.putExtra("question_analysis_path", itemData.getQuestionAnalysisPathStr());
        intent.putParcelableArrayListExtra("options_info_with_blobs",
                (ArrayList) itemData.getOptionsInfoWithBLOBs());
        intent.putExtra("wrong_question_ksdatplj", itemData.getKsdatplj());
        intent.putExtra("wrong_question_content", content);

        startActivity(intent);
    }

    @Override
    public void refreshRetrainingVolume(ArrayList<KnowledgeListBean> lists, String questionBankId, int subjectId) {
        // Passes the knowledge list, bank id and subject id to the retraining screen and waits for
        // a result under WRONG_QUESTION_REQUEST_CODE.
        Intent intent = new Intent(mContext, OutwardBoundActivity.class);
        //将数组放入
        intent.putParcelableArrayListExtra("knowledgeCode", lists);
        //将当前筛选的错题本id，集合添加
        intent.putExtra("error_question_bank_id", questionBankId);
        intent.putExtra("subjectid", subjectId);
        startActivityForResult(intent, Constants.WRONG_QUESTION_REQUEST_CODE);
    }

    /**
     * Switches exactly one of the list and its empty view to VISIBLE; if either view is already
     * unbound, nothing changes.
     */
    private void setNoDataView(boolean isShowNoData, LinearLayout noneLl, ListView listView) {
        if (null != noneLl && null != listView) {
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
     * Ends both indicators as failed; used by the empty-body, fail and netError paths.
     */
    private void smartRefreshLayoutSetting(SmartRefreshLayout refreshLayout) {
        if (null != refreshLayout) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 是否允许上拉加载
     */
    private void isEnableExamLoadMore() {
        // Load-more follows whether any exam is held; it is re-evaluated after every response.
        boolean isEnableLoadMore = (wrongExamList != null && wrongExamList.size() > 0);
        if (null != examListSrl) {
            examListSrl.setEnableLoadmore(isEnableLoadMore);
        }
    }

    /**
     * 是否允许上拉加载
     */
    private void isEnableWrongQuestionLoadMore() {
        // Same rule for questions: an empty result turns off pull-up until a refresh brings data.
        boolean isEnableLoadMore = (wrongQuestionList != null && wrongQuestionList.size() > 0);
        if (null != wrongQuestionListSrl) {
            wrongQuestionListSrl.setEnableLoadmore(isEnableLoadMore);
        }
    }

    /**
     * Builds the picker entries: month[0] gets id 1 and month[4] gets id 5, and that id later
     * becomes timeId.
     */
    private void initDate() {
        conditionList = new ArrayList<>();
        for (int i = 0; i < month.length; i++) {
            PopCommonBean popCommonBean = new PopCommonBean(month[i], i + 1);
            conditionList.add(popCommonBean);
        }
    }

    /**
     * A new popup is built on each click; choosing a range closes it, shows the label, stores the
     * id and reloads exams from page 1, which also resets subjects and questions.
     */
    private void showExamTimePop() {
        showPopMonthWindow = new ShowPopCommonWindow(getActivity(), conditionList, new ShowPopCommonWindow.OnSelectCondition() {
            @Override
            public void onSelectCondition(String conditionName, int conditionId) {
                showPopMonthWindow.canclePopUpWindow();
                wrongQuestionTimeTv.setText(conditionName);
                timeId = String.valueOf(conditionId);
                examPageNum = 1;
                getExamList(true);
            }
        }, Constants.POP_SHOW_CONTENT_COLUMNS);
        showPopMonthWindow.showAtLocationPopupWindow();
    }

    /**
     * Subjects of the selected exam, kept in tab order so a tab position can be turned into a
     * subject id.
     */
    private List<SubjectBean.DataBean> mSubjectList;
    /**
     * -1 marks that no subject has been chosen; a refresh or exam click resets it before choosing
     * a new one.
     */
    private int subjectId = -1;

    /**
     * Turns a tab position into a subject. Example: position 1 takes the second entry's subject id
     * and shows the selected exam's second error count, then reloads page 1 of that subject's
     * questions.
     */
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            if (mSubjectList != null && position < mSubjectList.size()) {
                subjectId = mSubjectList.get(position).getSubjectId();
                wrongQuestionPageNum = 1;
                if (null != mWrongExamListAdapter) {
                    GetWrongExamListBean.DataBean.ListBean itemData = mWrongExamListAdapter.getSelectedItemData();
                    // The count is read from the adapter's selected exam and is updated only if
                    // that exam has an entry at this position.
                    if (null != itemData && position < itemData.getErrorbookVoList().size()) {
                        wrongQuestionRl.setVisibility(View.VISIBLE);
                        wrongQuestionNumTv.setText(String.valueOf(itemData.getErrorbookVoList().get(position).getErrorCount()));
                    }
                }
                getWrongQuestionList(true);
            }
        }

        @Override
        public void onTabReselect(int position) {

        }
    };
    /**
     * 1-based page index for the question request; every change of exam, subject or time range
     * resets it.
     */
    private int wrongQuestionPageNum = 1;


    /**
     * Reloads page 1 of the current exam and subject without touching the exam list or tabs.
     */
    public void refreshHomeWorkData() {
        wrongQuestionPageNum = 1;
        getWrongQuestionList(true);
    }

    /**
     * Loading starts in onCreateView, so the lazy-load hook does nothing here.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views; instance is cleared so getInstance does not return
        // this fragment again.
        unbinder.unbind();
        instance = null;
    }
}
