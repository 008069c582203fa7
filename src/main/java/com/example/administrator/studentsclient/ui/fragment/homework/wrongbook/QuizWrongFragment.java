/*
 * Shows the student's wrong-question list for quizzes as a paged, filterable list, fetched with
 * type 2 through getHomeworkWrong. The filters are subject, a date range, one chapter or one
 * knowledge point, and a loss-rate range; they are held in fields and read by initData on every
 * request. At startup two requests run side by side, one for the subject tabs and one for the
 * loss-rate tabs. Each success sets a flag, and a successful one that finds the other flag already
 * set loads page 1. Every list load also refreshes the practice count, and a sequence number makes
 * late list answers be ignored.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.wrongbook;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.administrator.studentsclient.adapter.homework.wrongtopic.HomeworkWrongAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.GetRehearsalBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.GetSeriousLevelBean;
import com.example.administrator.studentsclient.bean.homework.wrongtopic.HomeworkWrongBean;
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
 * 作用：钉题本(测验)
 */

public class QuizWrongFragment extends BaseFragment {

    /**
     * 自测时间
     */
    public String fromDate;
    /**
     * 自测时间
     */
    public String toDate;
    /**
     * 科目id
     */
    private int subjectId = 0;
    /**
     * 列表数据源
     */
    private List<HomeworkWrongBean.DataBean.ListBean> wrongBeanList;
    /**
     * 列表适配器
     */
    private HomeworkWrongAdapter listAdapter;
    /**
     * 页码
     **/
    private int curPage = 1;
    // Numbers each list request, so only the answer to the latest one updates the rows.
    private int listRequestSeq;
    /**
     * 章id
     */
    private String chapterId;
    /**
     * 知识点id
     */
    private String knowledgeId;

    /**
     * ButterKnife sets the bound views below back to null when onDestroyView calls unbind, so
     * network callbacks that may arrive later check those views for null first.
     */
    Unbinder unbinder;
    @BindView(R.id.class_space_time_tv)
    TextView timeTv;
    @BindView(R.id.class_space_chapter_tv)
    TextView chapterTv;
    @BindView(R.id.class_space_clear_chapter_iv)
    ImageView clearChapterIv;
    @BindView(R.id.class_space_knowledge_tv)
    TextView knowledgeTv;
    @BindView(R.id.class_space_clear_knowledge_iv)
    ImageView clearKnowledgeIv;
    @BindView(R.id.subject_list_stl)
    SegmentTabLayout subjectListStl;
    @BindView(R.id.class_space_clear_time_iv)
    ImageView clearTimeIv;
    @BindView(R.id.loss_rate_list_stl)
    SegmentTabLayout lossRateStl;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;
    @BindView(R.id.refresh_class_wrong_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rehearsal_number_tv)
    TextView rehearsalNumberTv;
    @BindView(R.id.condition_take_up_ll)
    LinearLayout conditionTakeUpLl;
    @BindView(R.id.tv_pack_up)
    TextView packUpTv;
    @BindView(R.id.pack_up_iv)
    ImageView packUpIv;
    /**
     * 钉题列表
     */
    private HomeworkWrongBean listBean;
    /**
     * 科目列表数据源
     */
    private List<SubjectBean.DataBean> subjectList;
    /**
     * 列表损失率数据源
     */
    private List<GetSeriousLevelBean.DataBean> getSeriousLevelList;
    /**
     * 正在获取数据
     */
    private LoadingDialog dialog;
    /**
     * 时间选择器
     */
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * 年月日数据
     */
    private String startYearAty, startMonthAty, startDayAty;
    /**
     * Year, month and day of the current range end; together with the start fields they seed the
     * time picker so it opens on the range in use.
     */
    private String endYearAty, endMonthAty, endDayAty;
    /**
     * Result of splitting the picker's combined time string on a space: index 0 becomes fromDate
     * and index 1 becomes toDate.
     */
    private String[] times;
    /**
     * 是否收起条件栏
     */
    private boolean isConditionTakeUp;

    /**
     * Loss-rate bounds passed as strings to the list request. They default to the first level
     * returned by getLossRateList and change when a loss-rate tab is selected.
     */
    private String mSeriousMin;
    private String mSeriousMax;
    /**
     * Set by the two startup requests; each success checks the other flag so the first page loads
     * once both tab lists are known.
     */
    private boolean isGetSubjectListSuccess;
    private boolean isGetLossRateListSuccess;

    /**
     * The three lists are created before initView because the adapter is built over wrongBeanList
     * and the startup callbacks add into subjectList and getSeriousLevelList.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quiz_wrong, container, false);
        unbinder = ButterKnife.bind(this, view);
        wrongBeanList = new ArrayList<>();
        subjectList = new ArrayList<>();
        getSeriousLevelList = new ArrayList<>();
        initView();
        return view;
    }

    /**
     * Sets the pickers to their unselected state, wires pull-to-refresh and load-more, and builds
     * the adapter. It then starts both startup requests, sets the default date range, and attaches
     * the row and tab listeners.
     */
    private void initView() {
        chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
        knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
        clearChapterIv.setVisibility(View.INVISIBLE);
        clearKnowledgeIv.setVisibility(View.INVISIBLE);

        dialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Load-more runs only when the user pulls up; isEnableLoadMore also turns it off entirely
        // while the list is empty.
        refreshLayout.setEnableAutoLoadmore(false);//关闭自动加载功能
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes a successful answer clear the old rows before adding the new ones.
                curPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; if the request fails, reductionPageNum steps it
                // back so the same page is asked for on the next pull.
                curPage++;
                initData();
            }
        });
        //加载适配器
        listAdapter = new HomeworkWrongAdapter(getActivity(), wrongBeanList, 1);
        listView.setAdapter(listAdapter);
        //获得科目list
        getSubjectList();
        getLossRateList();
        //初始化日期
        initDate();
        listAdapter.setOnWrongTopicListener(new HomeworkWrongAdapter.OnWrongTopicListener() {
            @Override
            public void onItemClick(String content, int pos) {
                // Opens the detail screen for the tapped row, passing that row's answer, analysis
                // path, option list and other fields read at index pos from wrongBeanList.
                Intent intent = new Intent(getActivity(), WrongQuestionDetailsActivity.class);
                intent.putExtra("wrong_question_target", 0);
                intent.putExtra("my_answer", wrongBeanList.get(pos).getKsdanr());
                intent.putExtra("question_analysis_path", wrongBeanList.get(pos).getQuestionAnalysisPathStr());
                intent.putParcelableArrayListExtra("options_info_with_blobs", (ArrayList) wrongBeanList.get(pos).getOptionsInfoWithBLOBs());
                intent.putExtra("wrong_question_ksdatplj", wrongBeanList.get(pos).getKsdatplj());
                intent.putExtra("wrong_question_content", content);
                startActivity(intent);
            }

            @Override
            public void onRevisedClick(int position) {
                HomeworkWrongBean.DataBean.ListBean revisedData = wrongBeanList.get(position);
                Intent intent = new Intent(getActivity(), WrongQuestionRevisingActivity.class);
                intent.putExtra("question_bank_info_id", revisedData.getQuestionBankId());
                intent.putExtra("correct_content", revisedData.getCorrectContent());
                intent.putExtra("examination_questions_type", 2);
                intent.putExtra("correct_content_id", revisedData.getCorrectContentId());
                // Request code 301 is separate from 0 and 1, the codes used for the chapter and
                // knowledge pickers; onActivityResult switches only on those two.
                startActivityForResult(intent, 301);
            }
        });
        //科目栏选择
        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);
        //损失率栏选择
        lossRateStl.setOnTabSelectListener(lossRateOnTabSelectListener);
    }

    /**
     * Builds the default range from one month before today up to today, formatted with the
     * time_format pattern. It splits both ends on "-" into three parts, for example year, month
     * and day, so each string must have at least three dash-separated parts.
     */
    private void initDate() {
        //获得当前日期
        toDate = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault()).format(new Date());
        //获取一个月之前的日期
        fromDate = DateUtil.get1MonthBefore();
        //初始化时间
        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
        timeTv.setText(showTime);
        String[] fromDateStr = fromDate.split("-");
        String[] toDateStr = toDate.split("-");
        timeTv.setText(showTime);
        //初始年月日
        startYearAty = fromDateStr[0];
        startMonthAty = fromDateStr[1];
        startDayAty = fromDateStr[2];
        endYearAty = toDateStr[0];
        endMonthAty = toDateStr[1];
        endDayAty = toDateStr[2];
    }

    /**
     * Adds nothing to the base behaviour; loading is started from initView and the listeners, not
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 获取练习次数
     * 科目 日期
     */
    private void selectRehearsal() {
        // Asks for the number of repeated exercises for the current subject and date range only;
        // chapter, knowledge and loss-rate filters are not sent.
        new HttpImpl().selectRehearsal(new HttpInterface() {
            @Override
            public void success(String response) {
                // Returns if the view has been unbound before the answer arrived.
                if (rehearsalNumberTv == null) {
                    return;
                }
                GetRehearsalBean rehearsalBean = new Gson().fromJson(response, GetRehearsalBean.class);
                if (rehearsalBean != null && rehearsalBean.getMeta() != null && rehearsalBean.getMeta().isSuccess() && rehearsalBean.getData() != null) {
                    rehearsalNumberTv.setText(String.format(UiUtil.getString(R.string.rehearsal_number), rehearsalBean.getData().getRepeatedExercises()));
                } else {
                    // A missing or unsuccessful answer shows the zero_second text in the same
                    // format as a real count; fail and netError below do the same.
                    rehearsalNumberTv.setText(String.format(UiUtil.getString(R.string.rehearsal_number), UiUtil.getString(R.string.zero_second)));
                }
            }

            @Override
            public void fail(String error) {
                if (rehearsalNumberTv != null) {
                    rehearsalNumberTv.setText(String.format(UiUtil.getString(R.string.rehearsal_number), UiUtil.getString(R.string.zero_second)));
                }
            }

            @Override
            public void netError() {
                if (rehearsalNumberTv != null) {
                    rehearsalNumberTv.setText(String.format(UiUtil.getString(R.string.rehearsal_number), UiUtil.getString(R.string.zero_second)));
                }
            }
        }, subjectId, fromDate, toDate);
    }

    /**
     * 获取自测列表
     */
    private void initData() {
        //显示loading
        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog();
        }
        // The practice count is refreshed with every list load, so it follows subject and date
        // changes.
        selectRehearsal();
        HttpImpl httpImpl = new HttpImpl();
        final int requestSeq = ++listRequestSeq;
        httpImpl.getHomeworkWrong(subjectId, fromDate, toDate, 2, chapterId, knowledgeId, mSeriousMin, mSeriousMax, String.valueOf(curPage), new HttpInterface() {
            @Override
            public void success(String result) {
                if (requestSeq != listRequestSeq) {
                    return;
                }
                Log.e("结果", result);
                Gson gson = new Gson();
                listBean = gson.fromJson(result, HomeworkWrongBean.class);
                // When meta reports failure, the page number is rolled back but the rows already
                // shown stay in place.
                if (listBean.getMeta().isSuccess()) {
                    if (listBean.getData() != null) {
                        // Page 1 replaces the rows and later pages append. For example, 10 rows
                        // from page 1 plus 10 from a load-more of page 2 give 20 rows.
                        if (curPage == 1) {
                            if (wrongBeanList == null) {
                                wrongBeanList = new ArrayList<>();
                            } else {
                                wrongBeanList.clear();
                            }
                        }
                        wrongBeanList.addAll(listBean.getData().getList());
                        if (listAdapter != null) {
                            listAdapter.setDatas(wrongBeanList, 1);
                        }
                    }
                } else {
                    reductionPageNum();
                }
                // The empty-state view and load-more switch are recomputed from the current rows
                // after every answer, including one that meta marked as failed.
                setNoDataView();
                isEnableLoadMore();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    // Both finish calls are made because the same callback serves a
                    // pull-to-refresh and a load-more; the one that is not running ignores its
                    // call.
                    refreshLayout.finishRefresh(true);//传入true表示刷新成功
                }
                dialog.cancelDialog();
            }

            @Override
            public void fail(String error) {
                // On failure the rows are kept, the page is stepped back, and both refresh
                // gestures are finished as failed.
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
     * Shows the empty layout instead of the list when there are no rows. It does nothing while
     * either view is unbound.
     */
    private void setNoDataView() {
        if (noneLl != null && listView != null) {
            if (wrongBeanList == null || wrongBeanList.size() <= 0) {
                listView.setVisibility(View.GONE);
                noneLl.setVisibility(View.VISIBLE);
            } else {
                listView.setVisibility(View.VISIBLE);
                noneLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Never drops below 1. For example, a failed load-more from page 3 goes back to 2, while a
     * failed page 1 stays at 1.
     */
    private void reductionPageNum() {
        if (curPage > 1) {
            curPage--;
        }
    }

    /**
     * Marks both the refresh and load-more gestures as failed so that whichever one started the
     * request stops its animation.
     */
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);//传入false表示加载失败
            refreshLayout.finishRefresh(false);//传入false表示刷新失败
        }
    }

    /**
     * With no rows, load-more is switched off, so a page beyond 1 can only be asked for once page
     * 1 has returned data.
     */
    private void isEnableLoadMore() {
        if (refreshLayout != null) {
            if (wrongBeanList != null && wrongBeanList.size() > 0) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        }
    }

    /**
     * A subject change clears the chapter and knowledge point, because those ids are chosen from
     * pickers that were given the old subjectId. It then reloads from page 1 with the new subject.
     */
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // The bound guards against a tab position that has no matching entry in subjectList.
            if (subjectList != null && position < subjectList.size()) {
                chapterId = "";
                knowledgeId = "";
                chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                clearChapterIv.setVisibility(View.INVISIBLE);
                clearKnowledgeIv.setVisibility(View.INVISIBLE);
                curPage = 1;
                subjectId = subjectList.get(position).getSubjectId();
                initData();
            }
        }

        @Override
        public void onTabReselect(int position) {

        }
    };
    /**
     * A loss-rate change replaces only the min and max bounds; subject, date, chapter and
     * knowledge filters are kept. It reloads from page 1.
     */
    private OnTabSelectListener lossRateOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            if (getSeriousLevelList!=null && position<getSeriousLevelList.size()) {
                curPage = 1;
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
     * 获取科目列表
     */
    private void getSubjectList() {
        // Fetches the subject tabs, with "1" as its argument. Failures leave subjectId at 0 and
        // the tabs empty, and the startup load is then never triggered.
        HttpImpl httpImpl = new HttpImpl();
        httpImpl.getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response,false)) {
                    SubjectBean subjectBean = gson.fromJson(response, SubjectBean.class);
                    if (subjectBean.getMeta().isSuccess() && subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                        isGetSubjectListSuccess = true;
                        // The first subject becomes the default filter, which matches the first
                        // tab shown.
                        subjectId = subjectBean.getData().get(0).getSubjectId();
                        subjectList.addAll(subjectBean.getData());
                        // Loads page 1 only if the loss-rate list already succeeded; otherwise
                        // getLossRateList starts the load when it succeeds.
                        if (isGetLossRateListSuccess){
                            curPage = 1;
                            initData();
                        }
                        String[] subjects = new String[subjectList.size()];
                        for (int i = 0; i < subjectList.size(); i++) {
                            SubjectBean.DataBean bean = subjectList.get(i);
                            // The tab labels are the exam subject names, in the same order as
                            // subjectList, so a tab position can index the list directly.
                            subjects[i] = bean.getExamSubjectName();
                        }
                        // The tabs are only filled in while the hosting activity is still running.
                        if (getActivity()!=null && !getActivity().isFinishing()){
                            subjectListStl.setTabData(subjects);
                        }
                    }
                }
            }

            @Override
            public void fail(String error) {
            }

            @Override
            public void netError() {
            }
        }, "1");
    }

    /**
     * Fetches the loss-rate levels with "0". The flag is set on any successful answer with data,
     * even when that list is empty; in that case the min and max bounds are left as they were.
     */
    private void getLossRateList(){
        HttpImpl.getSeriousLevel("0", new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (StringUtil.isNotEmpty(response,false)) {
                    GetSeriousLevelBean getSeriousLevelBean = gson.fromJson(response, GetSeriousLevelBean.class);
                    if (getSeriousLevelBean.getMeta().isSuccess() && getSeriousLevelBean.getData() != null) {
                        isGetLossRateListSuccess = true;
                        if (getSeriousLevelBean.getData().size() > 0) {
                            mSeriousMax = getSeriousLevelBean.getData().get(0).getSeriousMax();
                            mSeriousMin = getSeriousLevelBean.getData().get(0).getSeriousMin();
                        }
                        // Loads page 1 only if the subject list already succeeded, mirroring the
                        // check in getSubjectList.
                        if (isGetSubjectListSuccess){
                            curPage = 1;
                            initData();
                        }
                        getSeriousLevelList.addAll(getSeriousLevelBean.getData());
                        String[] seriousLevels = new String[getSeriousLevelList.size()];
                        for (int i = 0; i < getSeriousLevelList.size(); i++) {
                            GetSeriousLevelBean.DataBean bean = getSeriousLevelList.get(i);
                            // Each tab shows a level's description, in the same order as
                            // getSeriousLevelList, so a tab position picks that level's min and
                            // max.
                            seriousLevels[i] = bean.getSeriousLevelInfo();
                        }
                        if (getActivity()!=null && !getActivity().isFinishing()){
                            lossRateStl.setTabData(seriousLevels);
                        }
                    }
                }
            }
        });
    }

    /**
     * Every branch that changes a filter follows the same order: reset to page 1, scroll to the
     * top, and hand the adapter a new empty list so old rows vanish at once. It then updates the
     * filter and calls initData.
     */
    @OnClick({R.id.class_space_time_tv, R.id.class_space_clear_time_iv, R.id.class_space_chapter_tv, R.id.class_space_clear_chapter_iv, R.id.class_space_knowledge_tv, R.id.class_space_clear_knowledge_iv, R.id.tack_up_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_space_time_tv:
                //弹出时间选择框
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(getActivity(), new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                        curPage = 1;
                        listView.setSelection(0);
                        wrongBeanList = new ArrayList<>();
                        listAdapter.setDatas(wrongBeanList,1);
                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;
                        showSelectorTimePopupWindow.cancelPopWindow();//退出时间选择框
                        // The picker delivers the start and end as one string separated by a
                        // space; the popup is closed before the reload starts.
                        times = time.split(" ");
                        fromDate = times[0];
                        toDate = times[1];
                        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
                        timeTv.setText(showTime);
                        clearTimeIv.setVisibility(View.VISIBLE);
                        initData();
                    }
                }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty, fromDate);
                showSelectorTimePopupWindow.showPopWindow();
                break;
            case R.id.class_space_clear_time_iv:
                curPage = 1;
                listView.setSelection(0);
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList,1);
                clearTimeIv.setVisibility(View.INVISIBLE);
                // Clearing the time restores the default one-month range ending today, not an open
                // range.
                initDate();
                initData();
                break;
            case R.id.class_space_chapter_tv:
                // Chapters depend on the subject, so the picker stays closed until a subject id
                // exists.
                if (subjectId == 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    return;
                }
                Intent intent = new Intent(getActivity(), GetChapterActivity.class);
                intent.putExtra("subjectId", subjectId);
                // Request code 0 is handled as the chapter result in onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.class_space_clear_chapter_iv:
                curPage = 1;
                listView.setSelection(0);
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList,1);
                chapterId = "";
                clearChapterIv.setVisibility(View.INVISIBLE);
                chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                initData();
                break;
            case R.id.class_space_knowledge_tv:
                if (subjectId == 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    return;
                }
                Intent intent2 = new Intent(getActivity(), GetKnowledgeActivity.class);
                intent2.putExtra("subjectId", subjectId);
                // Request code 1 is handled as the knowledge point result in onActivityResult.
                startActivityForResult(intent2, 1);
                break;
            case R.id.class_space_clear_knowledge_iv:
                curPage = 1;
                listView.setSelection(0);
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList,1);
                knowledgeId = "";
                clearKnowledgeIv.setVisibility(View.INVISIBLE);
                knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                initData();
                break;
            case R.id.tack_up_ll:
                // The filter bar's own visibility serves as the collapsed or expanded state; the
                // label and arrow icon are switched to match it.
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

    /**
     * A result with no Intent is ignored, and a result with no name extra leaves all filters as
     * they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String name;
            switch (requestCode) {
                case 0:
                    // A chapter result sets chapterId and clears knowledgeId, so the request never
                    // carries both.
                    name = data.getStringExtra("chapterName");
                    if (name != null) {
                        curPage = 1;
                        listView.setSelection(0);
                        wrongBeanList = new ArrayList<>();
                        listAdapter.setDatas(wrongBeanList,1);
                        chapterId = data.getStringExtra("chapterId");
                        knowledgeId = "";
                        knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                        chapterTv.setText(name);
                        clearChapterIv.setVisibility(View.VISIBLE);
                        clearKnowledgeIv.setVisibility(View.INVISIBLE);
                        initData();
                    }
                    break;
                case 1:
                    // A knowledge result sets knowledgeId and clears chapterId, the mirror of the
                    // chapter case above.
                    name = data.getStringExtra("knowledgeName");
                    if (name != null) {
                        curPage = 1;
                        listView.setSelection(0);
                        wrongBeanList = new ArrayList<>();
                        listAdapter.setDatas(wrongBeanList,1);
                        knowledgeId = data.getStringExtra("knowledgeId");
                        chapterId = "";
                        chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                        knowledgeTv.setText(name);
                        clearKnowledgeIv.setVisibility(View.VISIBLE);
                        clearChapterIv.setVisibility(View.INVISIBLE);
                        initData();
                    }
                    break;
            }
        }
    }

    /**
     * Adds nothing; the first load is started by the two startup callbacks.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... params) {

    }

    /**
     * Reloads page 1 with the current filters, replacing the rows on success; it can be called
     * from outside the fragment.
     */
    public void refreshQuizWrongData() {
        curPage=1;
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound views are null, which the null checks in the network callbacks
        // depend on.
        unbinder.unbind();
    }
}
