/*
 * Shows a student's knowledge-point results for the exams in a chosen subject and date range. The
 * subject list is fetched first, and its reply picks a subject and starts the paged exam-name
 * request; each successful exam-list reply then starts the knowledge-point request. The fields
 * subjectId, fromDate, toDate, reportId and pageNum hold the current filter and are read by every
 * request. Both lists are shared with their adapters, so callbacks refill them in place and call
 * notifyDataSetChanged. Refresh, the date and subject pickers and the "all" button clear reportId
 * and re-request, while tapping an exam sets reportId and reloads only the knowledge points.
 */
package com.example.administrator.studentsclient.activity.previousExam;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.adapter.homework.synchrinousClassroom.KnowLedgeListAdapter;
import com.example.administrator.studentsclient.adapter.previousExam.KnowledgeExamListAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.syncClassroom.KnowledgeParsingBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetExamNameListBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetWeChatKnowledgePointWarningBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetWeChatKnowledgePointWarningResultBean;
import com.example.administrator.studentsclient.bean.preniousExam.GetWeChatKnowledgePointWarningResultDataBean;
import com.example.administrator.studentsclient.bean.preniousExam.PageQueryBean;
import com.example.administrator.studentsclient.bean.preniousExam.TestListBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowSelectorTimePopupWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class KnowledgeAnalysisActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.refresh_knowledge_point_info_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.wrong_topic_back)
    TextView wrongTopicBack;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.knowledge_list)
    RecyclerView knowledgeList;
    @BindView(R.id.report_list)
    ListView reportList;
    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;
    @BindView(R.id.knowledge_no_data_ll)
    LinearLayout knowledgeNoDataLl;
    @BindView(R.id.knowledge_parsing_all_tv)
    TextView knowledgeAllTv;
    @BindView(R.id.knowledge_list_ll)
    LinearLayout knowledgeListLl;
    private List<SubjectBean.DataBean> subjectBeanList;
    private ShowPopSubjectWindow showPopSubjectWindow;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    private LoadingDialog dialog;
    private KnowledgeExamListAdapter knowledgeExamListAdapter;
    private KnowLedgeListAdapter adapter;
    /**
     * The same instance is handed to KnowLedgeListAdapter in initView, so the callbacks clear and
     * refill it in place to keep the adapter showing current data.
     */
    private List<KnowledgeParsingBean.DataBean.ListBean> knowLedgeBeans = new ArrayList<>();
    /**
     * Exam rows shown by KnowledgeExamListAdapter; shared with it in the same way, and appended to
     * page by page on load-more.
     */
    private List<TestListBean> reportListBeans = new ArrayList<>();
    /**
     * Stays 0 until the subject reply or the subject picker sets it, and is sent with every
     * knowledge-point request.
     */
    private int subjectId;
    /**
     * Start and end of the queried range as text in the time_format pattern; both are set in
     * initView and replaced by the date picker.
     */
    public String fromDate;
    public String toDate;
    /**
     * Parts of the last date the picker returned, passed back so the next popup opens on that
     * choice; null until the first pick.
     */
    private String startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty;
    private String[] times;
    /**
     * Id of the exam whose knowledge points are shown; empty means the "all" selection, and
     * setAllOperation restores it to empty.
     */
    private String reportId = "";
    /**
     * One-based page of the exam list; load-more raises it, and a failed request lowers it again.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_knowledge_parsing);
        // Views must be bound before initView, which styles them and attaches the adapters and
        // listeners.
        ButterKnife.bind(this);
        subjectBeanList = new ArrayList<>();
        initView();
        // The exam list is not requested here; it waits until getSubjectData has chosen a
        // subjectId.
        getSubjectData();

    }

    private void initData() {
        // True clears the exam list first, since this loads page one.
        getClassReportListNew(true);
    }

    private void initView() {
        // Marks the "all" button as selected; bindListener's item click turns it white when a
        // single exam is chosen.
        knowledgeAllTv.setBackgroundColor(getResources().getColor(R.color.pop_bg));
        dialog = new LoadingDialog(this, getString(R.string.loading_now),true);
        toDate = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault()).format(new Date());
        // The initial range runs from the DateUtil three-month-back value to today.
        fromDate = DateUtil.get3MonthBefore();
        String showTime1 = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);

        tvTime.setText(showTime1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        knowledgeList.setLayoutManager(linearLayoutManager);
        adapter = new KnowLedgeListAdapter(this, knowLedgeBeans);
        knowledgeList.setAdapter(adapter);
        knowledgeExamListAdapter = new KnowledgeExamListAdapter(this, reportListBeans);
        reportList.setAdapter(knowledgeExamListAdapter);
        bindListener();
        // Load-more is only triggered by the user and, once content fills the screen,
        // isEnableLoadMore decides whether it is allowed.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh starts over: page one, an empty list and the "all" selection, then a
                // request that clears again on success.
                pageNum = 1;
                reportListBeans.clear();
                setAllOperation();
                getClassReportListNew(true);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page and appends it (clearFlag false); reductionPageNum undoes
                // this increment if the request fails.
                pageNum++;
                getClassReportListNew(false);
            }
        });
    }

    /**
     * Fetches knowledge points for the current student, subject, date range and reportId, and
     * replaces knowLedgeBeans with the converted rows.
     */
    private void getTextReportDetail() {
        GetWeChatKnowledgePointWarningBean getWeChatKnowledgePointWarningBean = new GetWeChatKnowledgePointWarningBean();
        getWeChatKnowledgePointWarningBean.setStudentNumber(SharePreferenceUtil.getStudentTeacherId());
        getWeChatKnowledgePointWarningBean.setSubjectId(subjectId);
        getWeChatKnowledgePointWarningBean.setStartTime(fromDate);
        getWeChatKnowledgePointWarningBean.setEndTime(toDate);
        getWeChatKnowledgePointWarningBean.setExamId(reportId);
        dialog.showDialog();
        new HttpImpl().getWeChatKnowledgePointWarning(new HttpInterface() {
            @Override
            public void success(String data) {
                dialog.cancelDialog();
                Gson gson = new Gson();
                GetWeChatKnowledgePointWarningResultBean getWeChatKnowledgePointWarningResultBean = gson.fromJson(data, GetWeChatKnowledgePointWarningResultBean.class);
                // If the reply or its meta fails to parse, nothing changes: the old rows stay and
                // no message is shown.
                if (getWeChatKnowledgePointWarningResultBean != null && getWeChatKnowledgePointWarningResultBean.getMeta() != null) {
                    if (getWeChatKnowledgePointWarningResultBean.getMeta().isSuccess()) {
                        if (knowLedgeBeans == null) {
                            knowLedgeBeans = new ArrayList<>();
                        }
                        knowLedgeBeans.clear();
                        // Each server item becomes one KnowledgeParsingBean list row by copying
                        // its counts, name, scores and rates.
                        for (GetWeChatKnowledgePointWarningResultDataBean getWeChatKnowledgePointWarningResultDataBean : getWeChatKnowledgePointWarningResultBean.getData()) {
                            KnowledgeParsingBean.DataBean.ListBean listBean = new KnowledgeParsingBean.DataBean.ListBean();
                            listBean.setLostQueNum(getWeChatKnowledgePointWarningResultDataBean.getLostPointsCount());
                            listBean.setKnowledgeName(getWeChatKnowledgePointWarningResultDataBean.getZsdmc());
                            listBean.setTotalScore(getWeChatKnowledgePointWarningResultDataBean.getTotalScore());
                            listBean.setLostScore(getWeChatKnowledgePointWarningResultDataBean.getLostPointsTotalScore());
                            if (getWeChatKnowledgePointWarningResultDataBean.getMyScoreRateing() != null) {
                                // The rate comes as a fraction and is stored as a whole
                                // percentage, e.g. 0.756 × 100 = 75.6, which rounds to 76; a null
                                // rate leaves the field unset.
                                listBean.setPersonalScoreRate(Math.round(getWeChatKnowledgePointWarningResultDataBean.getMyScoreRateing().doubleValue() * 100.0));
                            }
                            listBean.setClassScoreRate(getWeChatKnowledgePointWarningResultDataBean.getClassKnowledgeScoringRate());
                            if (getWeChatKnowledgePointWarningResultDataBean.getDifficultyDegree() != null) {
                                listBean.setDifficultyDegree(getWeChatKnowledgePointWarningResultDataBean.getDifficultyDegree());
                            }
                            knowLedgeBeans.add(listBean);
                        }
                        // Toggles between the list and the empty view before the adapter redraws.
                        setKnowledgePointNoData();
                        adapter.notifyDataSetChanged();
                    } else {
                        // A reply whose meta reports failure shows its message and leaves the
                        // previous rows in place.
                        ToastUtil.showText(getWeChatKnowledgePointWarningResultBean.getMeta().getMessage());
                    }
                }
            }

            @Override
            public void fail(String erro) {
                // On failure the old rows are kept, and only the empty-state visibility is
                // recomputed.
                setKnowledgePointNoData();
                dialog.cancelDialog();
            }

            @Override
            public void netError() {
                setKnowledgePointNoData();
                dialog.cancelDialog();
            }
        }, getWeChatKnowledgePointWarningBean);
    }

    /**
     * 设置知识点是否有内容
     */
    private void setKnowledgePointNoData() {
        // Shows the no-data layout whenever no rows are held, including right after
        // clearKnowLedge.
        if (knowLedgeBeans == null || knowLedgeBeans.size() == 0) {
            knowledgeListLl.setVisibility(View.GONE);
            knowledgeNoDataLl.setVisibility(View.VISIBLE);
        } else {
            knowledgeListLl.setVisibility(View.VISIBLE);
            knowledgeNoDataLl.setVisibility(View.GONE);
        }
    }

    /**
     * 获取测试名称列表
     */
    private void getClassReportListNew(final boolean clearFlag) {
        dialog.showDialog();
        GetExamNameListBean getExamNameListBean = new GetExamNameListBean();
        getExamNameListBean.setStudentNo(SharePreferenceUtil.getStudentTeacherId());
        getExamNameListBean.setStartTime(fromDate);
        getExamNameListBean.setEndTime(toDate);
        PageQueryBean pageQueryBean = new PageQueryBean();
        pageQueryBean.setPageNum(pageNum);
        pageQueryBean.setPageSize(Constants.DEFAULT_LOAD_PAGE_SIZE);
        getExamNameListBean.setPageQuery(pageQueryBean);
        new HttpImpl().getExamNameList(new HttpInterface() {
            @Override
            public void success(String data) {
                dialog.cancelDialog();
                // Clearing happens only once a reply arrives, so the old rows stay visible while
                // the request is running.
                if (clearFlag) {
                    reportListBeans.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // A missing meta or data key throws, and the catch below handles it like a
                    // failed request.
                    boolean success = jsonObject.getJSONObject("meta").getBoolean("success");
                    if (success) {
                        JSONArray dataJson = jsonObject.getJSONArray("data");
                        for (int i = 0; i < dataJson.length(); i++) {
                            TestListBean testListBean = new TestListBean();
                            testListBean.setName(dataJson.getJSONObject(i).getString("examName"));
                            // examDate is read as a long and turned into display text with
                            // DateUtil.dataToStr1.
                            testListBean.setDate(DateUtil.dataToStr1(dataJson.getJSONObject(i).getLong("examDate")));
                            testListBean.setId(dataJson.getJSONObject(i).getString("examId"));
                            reportListBeans.add(testListBean);
                        }
                    }
                    // Even when meta reports failure, the adapter is redrawn (possibly emptied by
                    // clearFlag) and the knowledge points are requested again.
                    knowledgeExamListAdapter.notifyDataSetChanged();
                    //网络请求数据成功
                    getTextReportDetail();
                    setNoDataView();
                    isEnableLoadMore();
                    if (refreshLayout != null){
                        refreshLayout.finishLoadmore();
                        refreshLayout.finishRefresh();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    reductionPageNum();
                    smartRefreshLayoutSetting();
                    clearKnowLedge();
                }
            }

            @Override
            public void fail(String erro) {
                dialog.cancelDialog();
                //网络请求失败
                setNoDataView();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
                clearKnowLedge();
            }

            @Override
            public void netError() {
                dialog.cancelDialog();
                //网络请求中断
                setNoDataView();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
                clearKnowLedge();
            }
        }, getExamNameListBean);
    }

    /**
     * 设置无数据不显示报告列表
     */
    private void setNoDataView() {
        // Checks for unbound views, since a callback can arrive after the views were released.
        if (noneLl == null || reportList == null){
            return;
        }
        if (reportListBeans != null && reportListBeans.size() > 0){
            reportList.setVisibility(View.VISIBLE);
            noneLl.setVisibility(View.GONE);
        }else {
            reportList.setVisibility(View.GONE);
            noneLl.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 页码减一
     */
    private void reductionPageNum() {
        // Never goes below one: a failed load of page 2 returns to 1, while a failed page-1
        // request stays at 1.
        if (pageNum > 1){
            pageNum--;
        }
    }

    /**
     * 结束加载和刷新
     */
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null){
            // Passing false ends the refresh or load-more gesture in its failed state.
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }
    /**
     * 设置是否可以上拉加载更多
     */
    private void isEnableLoadMore() {
        // Load-more is enabled whenever any exam row exists; the size of the last page plays no
        // part.
        boolean isLoad = false;
        if (reportListBeans != null && reportListBeans.size() > 0){
            isLoad = true;
        }
        if (refreshLayout != null){
            refreshLayout.setEnableLoadmore(isLoad);
        }
    }

    /***
     * 请求失败清除班级知识点
     */
    private void clearKnowLedge(){
        // Called on every failed exam-list request, so stale knowledge points never remain next to
        // an exam list that did not load.
        if (knowLedgeBeans==null){
            knowLedgeBeans = new ArrayList<>();
        }
        knowLedgeBeans.clear();
        adapter.notifyDataSetChanged();
        setKnowledgePointNoData();
    }
    /**
     * Links the back, date, subject and "all" views to onClick, and exam rows to the item
     * listener.
     */
    private void bindListener() {
        wrongTopicBack.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        tvSubject.setOnClickListener(this);
        knowledgeAllTv.setOnClickListener(this);
        knowledgeExamListAdapter.setOnItemClickListener(new KnowledgeExamListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Tapping the exam that is already selected does nothing; a different exam turns
                // the "all" highlight white and reloads only the knowledge points.
                if (!reportId.equals(reportListBeans.get(position).getId())) {
                    reportId = reportListBeans.get(position).getId();
                    knowledgeAllTv.setBackgroundColor(getResources().getColor(R.color.white));
                    getTextReportDetail();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: back closes the screen, subject and date open pickers, and "all"
        // resets the exam selection.
        switch (v.getId()) {
            case R.id.wrong_topic_back:
                finish();
                break;
            case R.id.tv_subject:
                selectSubject(v);
                break;
            case R.id.tv_time:
                // A new popup is built on each tap and seeded with the previously chosen date
                // parts, which are null before the first pick.
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(this, new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;

                        showSelectorTimePopupWindow.cancelPopWindow();
                        // The picker's text is split on a space: the part before it becomes
                        // fromDate and the part after it becomes toDate.
                        times = time.split(" ");
                        fromDate = times[0];
                        toDate = times[1];

                        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);

                        tvTime.setText(showTime);
                        // A new range restarts at page one with the "all" selection and clears the
                        // exam list when its reply arrives.
                        pageNum = 1;
                        setAllOperation();
                        getClassReportListNew(true);
                    }
                }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);

                showSelectorTimePopupWindow.showPopWindow();
                break;
            case R.id.knowledge_parsing_all_tv:
                // Clears reportId before the knowledge request, so it runs with the empty "all"
                // id, and the adapter is asked to mark all rows checked.
                setAllOperation();
                getTextReportDetail();
                knowledgeExamListAdapter.setAllChecked();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a subject popup over the loaded subjectBeanList; choosing a subject updates the label
     * and subjectId, then reloads page one with the "all" selection.
     */
    private void selectSubject(View v) {
        showPopSubjectWindow = new ShowPopSubjectWindow(this, subjectBeanList, new ShowPopSubjectWindow.OnSelectSubject() {
            @Override
            public void onSelectSubject(int subject, String examSubjectName) {
                tvSubject.setText(examSubjectName);
                subjectId = subject;
                pageNum = 1;
                setAllOperation();
                getClassReportListNew(true);
                showPopSubjectWindow.canclePopUpWindow();
            }
        });
        showPopSubjectWindow.showPopupWindow(v);
    }

    /**
     * 得到科目数据
     */
    private void getSubjectData() {
        // The knowledge screen needs a subject before loading, so only a successful, non-empty
        // subject reply leads to initData; failure or an empty list leaves both lists unloaded.
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String data) {
                if (StringUtil.isNotEmpty(data, false)) {
                    Gson gson = new Gson();
                    SubjectBean subjectBean = gson.fromJson(data, SubjectBean.class);
                    if (subjectBean.getMeta() != null && subjectBean.getMeta().isSuccess()) {
                        if (subjectBean.getData() != null && !subjectBean.getData().isEmpty()) {
                            subjectBeanList = subjectBean.getData();
                            // The subject the chooser sent (subjectid) becomes the selection when the
                            // reply holds it, otherwise the first subject returned, and only then is
                            // the exam list requested.
                            int chosen = 0;
                            for (int i = 0; i < subjectBeanList.size(); i++) {
                                if (getIntent().hasExtra("subjectid") && subjectBeanList.get(i).getSubjectId() == getIntent().getIntExtra("subjectid", 0)) chosen = i;
                            }
                            subjectId = subjectBean.getData().get(chosen).getSubjectId();
                            tvSubject.setText(subjectBean.getData().get(chosen).getExamSubjectName());
                            initData();
                        }
                    }
                }
            }

            @Override
            public void fail(String erro) {

            }

            @Override
            public void netError() {

            }
        }, "0");
    }

    /***
     *全部数据重置
     */
    private void setAllOperation() {
        // Returns the selection to "all" by clearing the exam id and restoring the highlighted
        // background.
        reportId = "";
        knowledgeAllTv.setBackgroundColor(getResources().getColor(R.color.pop_bg));
    }
}
