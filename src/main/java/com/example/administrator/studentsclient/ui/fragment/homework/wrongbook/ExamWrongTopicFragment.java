/*
 * Shows the student's wrong exam questions as a paged, pull-to-refresh list filtered by subject,
 * severity level, date range and either a chapter or a knowledge point. On creation it loads the
 * subject tabs and the severity tabs in two independent requests, and the first list load runs
 * only once both have succeeded, using the first subject and the first severity range as defaults.
 * Every filter change resets paging to page 1 and calls initData. initData also refreshes the
 * rehearsal count and numbers each list request so late answers to older requests are dropped.
 * Chapter and knowledge picks come back through onActivityResult.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.wrongbook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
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
import com.example.administrator.studentsclient.activity.homeselfrepair.WrongQuestionDetailsActivity;
import com.example.administrator.studentsclient.activity.homeselfrepair.WrongQuestionRevisingActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetKnowledgeActivity;
import com.example.administrator.studentsclient.adapter.homework.wrongtopic.WrongTopicHomeworkAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.ExamWrongBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.GetRehearsalBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.GetSeriousLevelBean;
import com.example.administrator.studentsclient.http.HttpCallback;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowSelectorTimePopupWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 描述：考试错题
 */

public class ExamWrongTopicFragment extends BaseFragment {
    @BindView(R.id.subject_list_stl)
    SegmentTabLayout subjectListStl;
    @BindView(R.id.loss_rate_list_stl)
    SegmentTabLayout lossRateStl;
    @BindView(R.id.class_space_time_tv)
    TextView timeTv;
    @BindView(R.id.condition_take_up_ll)
    LinearLayout conditionTakeUpLl;
    @BindView(R.id.pack_up_iv)
    ImageView packUpIv;
    @BindView(R.id.tv_pack_up)
    TextView packUpTv;
    @BindView(R.id.rehearsal_number_tv)
    TextView rehearsalNumberTv;
    @BindView(R.id.refresh_class_courseware_lv)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;
    @BindView(R.id.class_space_chapter_tv)
    TextView chapterTv;
    @BindView(R.id.class_space_clear_chapter_iv)
    ImageView clearChapterIv;
    @BindView(R.id.class_space_knowledge_tv)
    TextView knowledgeTv;
    @BindView(R.id.class_space_clear_knowledge_iv)
    ImageView clearKnowledgeIv;
    @BindView(R.id.class_space_clear_time_iv)
    ImageView clearTimeIv;
    /**
     * The adapter is built over examWrongList; filter resets later replace that field with a new
     * list, so each reset also hands the new list to setDatas.
     */
    private WrongTopicHomeworkAdapter listAdapter;
    /**
     * Rows shown so far across all loaded pages; page 1 replaces them and later pages append. The
     * click handlers read this field at click time, so a position indexes the current list.
     */
    private List<ExamWrongBean.DataBean.ListBean> examWrongList;
    /**
     * Subjects in tab order; a subject tab position indexes straight into this list.
     */
    private List<SubjectBean.DataBean> subjectList;
    /**
     * Severity levels in tab order; each entry supplies the min/max pair sent with the list
     * request.
     */
    private List<GetSeriousLevelBean.DataBean> getSeriousLevelList;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * Parts of the chosen range, passed back to the time picker so it reopens on the current
     * range.
     */
    private String startYearAty,startMonthAty,startDayAty;//起始日期
    private String endYearAty,endMonthAty,endDayAty;//结束日期
    /**
     * Range bounds sent with both the list request and the rehearsal request; set by initDate or
     * by the time picker.
     */
    public String fromDate;//开始时间
    public String toDate;//结束时间
    /**
     * The two halves of the picker's space-separated result string.
     */
    private String[] times;
    /**
     * Stays 0 until the subject list loads; while it is 0 the chapter and knowledge pickers refuse
     * to open.
     */
    private int subjectId = 0;//科目Id
    /**
     * One-based page number sent with the list request; load-more raises it before the request and
     * failures step it back.
     */
    private int curPage = 1;
    // Numbers each list request, so only the answer to the latest one updates the rows.
    private int listRequestSeq;
    /**
     * Last parsed list response, kept only between parsing and filling the rows.
     */
    private ExamWrongBean listBean;
    /**
     * Together with isGetLossRateListSuccess this decides which startup request triggers the first
     * list load: the one that finishes second sees the other flag already true.
     */
    private boolean isGetSubjectListSuccess;//是否在查询科目id成功情况下查询
    private boolean isGetLossRateListSuccess;
    /**
     * Severity range of the selected level, sent as strings; both are null until the severity list
     * loads.
     */
    private String mSeriousMin,mSeriousMax;//习题严重程度
    /**
     * A pick sets one of chapterId and knowledgeId and clears the other to an empty string; before
     * any pick both are null.
     */
    private String chapterId;
    private String knowledgeId;
    /**
     * Shared loading dialog; initData shows it only when it is not already visible, so overlapping
     * requests don't stack dialogs.
     */
    private LoadingDialog dialog;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exam_wrong_topic, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The lists are created before initView because the adapter and the startup callbacks
        // write into them.
        examWrongList = new ArrayList<>();
        subjectList = new ArrayList<>();
        getSeriousLevelList = new ArrayList<>();
        initView();
        return view;
    }

    /**
     * Sets the empty filter labels, wires paging gestures to the refresh layout, builds the
     * adapter and its click handlers, starts both startup requests, sets the default date range
     * and attaches the tab listeners.
     */
    private void initView() {
        chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
        knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
        clearChapterIv.setVisibility(View.INVISIBLE);
        clearKnowledgeIv.setVisibility(View.INVISIBLE);
        dialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Load-more runs only on the user's pull, and never while the rows are shorter than the
        // screen.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1, which makes the success handler replace
                // the rows rather than append.
                curPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request; if the request fails, reductionPageNum
                // undoes the step, e.g. 2 goes back to 1.
                curPage++;
                initData();
            }
        });
        listAdapter = new WrongTopicHomeworkAdapter(getActivity(), examWrongList);
        listView.setAdapter(listAdapter);
        getSubjectList();
        getLossRateList();
        initDate();
        listAdapter.setOnWrongTopicListener(new WrongTopicHomeworkAdapter.OnWrongTopicListener() {
            @Override
            public void onItemClick(String content, int pos) {
                Intent intent = new Intent(getActivity(), WrongQuestionDetailsActivity.class);
                intent.putExtra("wrong_question_target", 1);
                intent.putExtra("my_answer", examWrongList.get(pos).getKsdanr());
                intent.putExtra("question_analysis_path", examWrongList.get(pos).getQuestionAnalysisPathStr());
                // The cast needs the options list to be an ArrayList at runtime, otherwise it
                // throws ClassCastException.
                intent.putParcelableArrayListExtra("options_info_with_blobs", (ArrayList<? extends Parcelable>) examWrongList.get(pos).getOptionsInfoWithBLOBs());
                intent.putExtra("wrong_question_ksdatplj", examWrongList.get(pos).getKsdatplj());
                intent.putExtra("wrong_question_content", content);
                startActivity(intent);
            }

            @Override
            public void onRevisedClick(int position) {
                ExamWrongBean.DataBean.ListBean revisedData = examWrongList.get(position);
                Intent intent = new Intent(getActivity(), WrongQuestionRevisingActivity.class);
                intent.putExtra("question_bank_info_id", revisedData.getQuestionBankId());
                intent.putExtra("correct_content", revisedData.getCorrectContent());
                intent.putExtra("examination_questions_type", 0);
                intent.putExtra("correct_content_id", revisedData.getCorrectContentId());
                // Request code 301 has no case in onActivityResult, so that result falls through
                // to default and nothing reloads here.
                startActivityForResult(intent, 301);
            }
        });
        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);
        lossRateStl.setOnTabSelectListener(lossRateOnTabSelectListener);
    }

    /**
     * Resets the range to the last month: toDate is now, formatted with the time_format pattern,
     * and fromDate comes from DateUtil.
     */
    private void initDate() {
        //结束时间
        SimpleDateFormat formatter = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        toDate = formatter.format(curDate);
        //默认当前时间的一个月前
        fromDate = DateUtil.get1MonthBefore();
        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
        timeTv.setText(showTime);

        // Each date is split on "-" into year, month and day for the picker, so both strings must
        // hold at least three dash-separated parts or index 2 throws.
        String[] fromDateStr = fromDate.split("-");
        String[] toDateStr = toDate.split("-");

        timeTv.setText(showTime);
        startYearAty = fromDateStr[0];
        startMonthAty = fromDateStr[1];
        startDayAty = fromDateStr[2];
        endYearAty = toDateStr[0];
        endMonthAty = toDateStr[1];
        endDayAty = toDateStr[2];
    }

    //装配科目数据
    private void getSubjectList() {
        // Fills the subject tabs. A successful, non-empty answer makes the first subject the
        // default and, if severity levels are already loaded, starts the first list load at page
        // 1. Empty answers, meta failures, fail and netError change nothing, so subjectId stays 0.
        HttpImpl http = new HttpImpl();
        http.getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    SubjectBean subjectBean = gson.fromJson(response, SubjectBean.class);
                    if (subjectBean.getMeta().isSuccess() && subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                        isGetSubjectListSuccess = true;
                        subjectList.addAll(subjectBean.getData());
                        // subjectId is assigned before the flag check so the first list request
                        // already carries it.
                        subjectId = subjectBean.getData().get(0).getSubjectId();
                        if (isGetLossRateListSuccess) {
                            curPage = 1;
                            initData();
                        }
                        // Tab titles are built from the whole list in order, so tab position i
                        // maps to subjectList.get(i).
                        String[] subjects=new String[subjectList.size()];
                        for(int i=0;i<subjectList.size();i++){
                            SubjectBean.DataBean bean=subjectList.get(i);
                            subjects[i]=bean.getExamSubjectName();
                        }
                        // Tab text is set only while the host activity is alive, since the answer
                        // can arrive after it finishes.
                        if(getActivity()!=null&&!getActivity().isFinishing()){
                            subjectListStl.setTabData(subjects);
                        }
                    }
                }
            }
            @Override
            public void fail(String message) {

            }

            @Override
            public void netError() {

            }
        }, "1");
    }
    private void getLossRateList(){
        // Fills the severity tabs the same way the subject tabs are filled, with the first level's
        // range as the default.
        HttpImpl.getSeriousLevel("0", new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    GetSeriousLevelBean getSeriousLevelBean = gson.fromJson(response, GetSeriousLevelBean.class);
                    if (getSeriousLevelBean.getMeta().isSuccess() && getSeriousLevelBean.getData() != null && getSeriousLevelBean.getData().size() > 0) {
                        isGetLossRateListSuccess = true;
                        // The range is assigned before the flag check so the first list request
                        // already carries it.
                        mSeriousMax = getSeriousLevelBean.getData().get(0).getSeriousMax();
                        mSeriousMin = getSeriousLevelBean.getData().get(0).getSeriousMin();
                        if (isGetSubjectListSuccess) {
                            curPage = 1;
                            initData();
                        }
                        getSeriousLevelList.addAll(getSeriousLevelBean.getData());
                        // Titles follow list order, so tab position i maps to
                        // getSeriousLevelList.get(i).
                        String[] seriousLevels = new String[getSeriousLevelList.size()];
                        for (int i = 0; i < getSeriousLevelList.size(); i++) {
                            GetSeriousLevelBean.DataBean bean = getSeriousLevelList.get(i);
                            seriousLevels[i] = bean.getSeriousLevelInfo();
                        }
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            lossRateStl.setTabData(seriousLevels);
                        }
                    }
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    //选择重练题库
    private void selectRehearsal() {
        // Shows the rehearsal count for the current subject and range. The null checks cover
        // answers that arrive after onDestroyView, when ButterKnife's unbind has set the bound
        // views to null. An unsuccessful meta, missing data, fail or netError shows the zero text
        // instead.
        HttpImpl http = new HttpImpl();
        http.selectRehearsal(new HttpInterface() {
            @Override
            public void success(String response) {
                if (rehearsalNumberTv == null) {
                    return;
                }
                GetRehearsalBean rehearsalBean = new Gson().fromJson(response, GetRehearsalBean.class);
                if (rehearsalBean != null && rehearsalBean.getMeta() != null && rehearsalBean.getMeta().isSuccess() && rehearsalBean.getData() != null) {
                    rehearsalNumberTv.setText(String.format(UiUtil.getString(R.string.rehearsal_number), rehearsalBean.getData().getRepeatedExercises()));
                } else {
                    rehearsalNumberTv.setText(String.format(UiUtil.getString(R.string.rehearsal_number), UiUtil.getString(R.string.zero_second)));
                }
            }

            @Override
            public void fail(String message) {
                if (rehearsalNumberTv == null) {
                    return;
                }
                rehearsalNumberTv.setText(String.format(UiUtil.getString(R.string.rehearsal_number), UiUtil.getString(R.string.zero_second)));
            }

            @Override
            public void netError() {
                if (rehearsalNumberTv == null) {
                    return;
                }
                rehearsalNumberTv.setText(String.format(UiUtil.getString(R.string.rehearsal_number), UiUtil.getString(R.string.zero_second)));
            }
        }, subjectId, fromDate, toDate);
    }

    /**
     * The central reload used by every filter, refresh and load-more path. It reads curPage and
     * all filter fields at call time, so callers must set them first.
     */
    private void initData() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog();
        }
        // The rehearsal count is refreshed on every reload, load-more included, with the same
        // subject and range.
        selectRehearsal();
        HttpImpl http = new HttpImpl();
        // Example: a severity tab tapped while the subject's page 1 is still loading makes the
        // earlier answer stale, so only the second answer fills the rows.
        final int requestSeq = ++listRequestSeq;
        http.getExamWrong(subjectId, fromDate, toDate, chapterId, knowledgeId, mSeriousMin, mSeriousMax, String.valueOf(curPage), new HttpInterface() {
            @Override
            public void success(String response) {
                if (requestSeq != listRequestSeq) {
                    return;
                }
                Log.i("结果", response);
                Gson gson = new Gson();
                listBean = gson.fromJson(response, ExamWrongBean.class);
                if (listBean.getMeta().isSuccess() && listBean.getData() != null) {
                    // Page 1 replaces the rows and later pages append. When meta fails the rows
                    // stay as they were, and a page above 1 steps back so the next pull asks for
                    // the same page again.
                    if (curPage == 1) {
                        examWrongList.clear();
                    }
                    examWrongList.addAll(listBean.getData().getList());
                    listAdapter.setDatas(examWrongList);
                } else {
                    reductionPageNum();
                }
                // The empty view and load-more both follow the row count after this answer: zero
                // rows hide the list, show the empty layout and disable load-more.
                setNoDataView();
                isEnableLoadMore();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }
                // A stale answer returns before this point, leaving the dialog to the newer
                // request's callback.
                dialog.cancelDialog();
            }

            @Override
            public void fail(String message) {
                // The failure paths keep the rows, step the page back and finish the refresh
                // layout as failed.
                dialog.cancelDialog();
                setNoDataView();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
                setNoDataView();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
            }
        });
    }

    /**
     * Swaps the list and the empty layout by row count; nothing happens once the views are
     * unbound.
     */
    private void setNoDataView() {
        if (noneLl != null && listView != null) {
            if (examWrongList != null && examWrongList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                noneLl.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                noneLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Never goes below 1: page 3 becomes 2, and page 1 stays 1.
     */
    private void reductionPageNum() {
        if (curPage > 1) {
            --curPage;
        }
    }

    private void smartRefreshLayoutSetting() {
        // Ends whichever gesture is active with a failed state; refreshLayout is null after
        // unbind.
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);//传入false表示刷新失败
        }
    }

    /**
     * Load-more is allowed only while at least one row is shown, so an empty filter result can't
     * be paged.
     */
    private void isEnableLoadMore() {
        if (refreshLayout != null) {
            if (examWrongList.size() > 0) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        }
    }

    //学科tab点击事件
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // A position beyond the loaded subjects is ignored. Changing subject clears chapter
            // and knowledge point, since both pickers are opened for a subject id, and then page 1
            // is loaded for the new subject.
            if (subjectList != null && position < subjectList.size()) {
                chapterId = "";
                knowledgeId = "";
                chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                clearChapterIv.setVisibility(View.INVISIBLE);
                clearKnowledgeIv.setVisibility(View.INVISIBLE);
                curPage = 1;
                if (examWrongList == null) {
                    examWrongList = new ArrayList<>();
                }
                subjectId = subjectList.get(position).getSubjectId();
                initData();
            }
        }

        @Override
        public void onTabReselect(int position) {

        }
    };
    //损失率tab点击事件
    private OnTabSelectListener lossRateOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Picking a severity level swaps in its min/max range and reloads page 1; chapter,
            // knowledge and dates are kept.
            if (getSeriousLevelList != null && position < getSeriousLevelList.size()) {
                curPage = 1;
                if (examWrongList == null) {
                    examWrongList = new ArrayList<>();
                }
                mSeriousMin = getSeriousLevelList.get(position).getSeriousMin();
                mSeriousMax = getSeriousLevelList.get(position).getSeriousMax();
                initData();
            }
        }

        @Override
        public void onTabReselect(int position) {

        }

    };


    /**
     * Each clear resets to page 1, scrolls to the top and gives the adapter an empty list before
     * reloading, so the old rows vanish at once instead of waiting for the answer.
     */
    @OnClick({R.id.class_space_time_tv, R.id.class_space_clear_time_iv,R.id.class_space_chapter_tv, R.id.class_space_clear_chapter_iv, R.id.class_space_knowledge_tv, R.id.class_space_clear_knowledge_iv, R.id.tack_up_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_space_time_tv:
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(getActivity(), new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                        curPage = 1;
                        listView.setSelection(0);
                        examWrongList = new ArrayList<>();
                        listAdapter.setDatas(examWrongList);
                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;
                        showSelectorTimePopupWindow.cancelPopWindow();
                        // The picker returns both dates in one string, split on a space: the first
                        // part becomes fromDate and the second toDate. The separate parts above
                        // are kept so the picker reopens on this range.
                        times = time.split(" ");
                        fromDate = times[0];
                        toDate = times[1];
                        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
                        timeTv.setText(showTime);
                        // The clear button is shown only while a picked range is in effect.
                        clearTimeIv.setVisibility(View.VISIBLE);
                        initData();
                    }
                }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty, fromDate);
                showSelectorTimePopupWindow.showPopWindow();
                break;
            case R.id.class_space_clear_time_iv:
                curPage = 1;
                listView.setSelection(0);
                examWrongList = new ArrayList<>();
                listAdapter.setDatas(examWrongList);
                clearTimeIv.setVisibility(View.INVISIBLE);
                // Restores the default last-month range; initDate also refills the picker parts.
                initDate();
                initData();
                break;
            case R.id.class_space_chapter_tv:
                // subjectId is 0 until the subject list has loaded, so the picker stays blocked
                // until then.
                if(subjectId==0){
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    return;
                }
                // Chapter and knowledge point are exclusive filters. Picking one clears the other
                // in onActivityResult.
                Intent intent = new Intent(getActivity(), GetChapterActivity.class);
                intent.putExtra("subjectId",subjectId);
                // Request code 0 is matched by the chapter case in onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.class_space_clear_chapter_iv:
                curPage = 1;
                listView.setSelection(0);
                examWrongList = new ArrayList<>();
                listAdapter.setDatas(examWrongList);
                chapterId = "";
                clearChapterIv.setVisibility(View.INVISIBLE);
                chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                initData();
                break;
            case R.id.class_space_knowledge_tv:
                if(subjectId==0){
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    return;
                }
                Intent intent1 = new Intent(getActivity(), GetKnowledgeActivity.class);
                intent1.putExtra("subjectId",subjectId);
                // Request code 1 is matched by the knowledge case in onActivityResult.
                startActivityForResult(intent1, 1);
                break;
            case R.id.class_space_clear_knowledge_iv:
                curPage = 1;
                listView.setSelection(0);
                examWrongList = new ArrayList<>();
                listAdapter.setDatas(examWrongList);
                knowledgeId = "";
                clearKnowledgeIv.setVisibility(View.INVISIBLE);
                knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                initData();
                break;
            case R.id.tack_up_ll:
                // Folds or unfolds the condition panel and switches the label and arrow to match.
                if (conditionTakeUpLl.getVisibility() == View.VISIBLE) {
                    packUpTv.setText(UiUtil.getString(R.string.open));
                    packUpIv.setImageResource(R.drawable.take_down);
                    conditionTakeUpLl.setVisibility(View.GONE);
                } else {
                    packUpTv.setText(UiUtil.getString(R.string.take_up));
                    packUpIv.setImageResource(R.drawable.take_up);
                    conditionTakeUpLl.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... objects) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only data carrying a name counts as a pick, so a result with
        // no data or no name changes nothing.
        if (data != null) {
            switch (requestCode) {
                case 0://--目标章节页面
                    String chapterName = data.getStringExtra("chapterName");
                    if (chapterName != null) {
                        // Resets the rows the same way the clear buttons do, then loads page 1
                        // with the new chapter.
                        curPage = 1;
                        listView.setSelection(0);
                        examWrongList = new ArrayList<>();
                        listAdapter.setDatas(examWrongList);
                        chapterId = data.getStringExtra("chapterId");
                        knowledgeId = "";
                        knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                        chapterTv.setText(chapterName);
                        clearChapterIv.setVisibility(View.VISIBLE);
                        clearKnowledgeIv.setVisibility(View.INVISIBLE);
                        initData();
                    }
                    break;
                case 1://--目标知识点页面
                    String knowledgeName = data.getStringExtra("knowledgeName");
                    if (knowledgeName != null) {
                        // Resets the rows the same way the clear buttons do, then loads page 1
                        // with the new knowledge point.
                        curPage = 1;
                        listView.setSelection(0);
                        examWrongList = new ArrayList<>();
                        listAdapter.setDatas(examWrongList);
                        knowledgeId = data.getStringExtra("knowledgeId");
                        chapterId = "";
                        chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                        knowledgeTv.setText(knowledgeName);
                        clearKnowledgeIv.setVisibility(View.VISIBLE);
                        clearChapterIv.setVisibility(View.INVISIBLE);
                        initData();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reloads page 1 with every current filter kept.
     */
    public void refreshExamWrongData() {
        curPage = 1;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why the async callbacks check views for
        // null.
        unbinder.unbind();
    }
}
