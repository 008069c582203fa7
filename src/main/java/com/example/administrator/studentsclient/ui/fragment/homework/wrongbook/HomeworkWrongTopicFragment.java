/*
 * Shows a student's wrong homework questions as a paged, pull-to-refresh list, filtered by
 * subject, loss-rate level, date range, and either a chapter or a knowledge point. At startup, two
 * concurrent requests fetch the subject tabs and the loss-rate tabs. The first list load happens
 * only after both succeed, started by whichever callback finishes last. Every filter change resets
 * curPage to 1 and goes through initData, which also refreshes the rehearsal count and then
 * replaces or appends rows depending on the page. Row taps open detail or revising screens, and
 * the chapter and knowledge pickers report back through onActivityResult.
 */
package com.example.administrator.studentsclient.ui.fragment.homework.wrongbook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.example.administrator.studentsclient.constant.Constants;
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

public class HomeworkWrongTopicFragment extends BaseFragment {


    private View view;
    @BindView(R.id.loss_rate_list_stl)
    SegmentTabLayout lossRateStl;
    @BindView(R.id.subject_list_stl)
    SegmentTabLayout subjectListStl;
    @BindView(R.id.class_space_time_tv)
    TextView timeTv;
    @BindView(R.id.class_space_chapter_tv)
    TextView chapterTv;
    @BindView(R.id.class_space_knowledge_tv)
    TextView knowledgeTv;
    @BindView(R.id.refresh_class_daily_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.quick_listView)
    ListView listView;
    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;
    @BindView(R.id.class_space_clear_chapter_iv)
    ImageView clearChapterIv;
    @BindView(R.id.class_space_clear_knowledge_iv)
    ImageView clearKnowledgeIv;
    @BindView(R.id.class_space_clear_time_iv)
    ImageView clearTimeIv;
    @BindView(R.id.tv_pack_up)
    TextView packUpTv;
    @BindView(R.id.pack_up_iv)
    ImageView packUpIv;
    @BindView(R.id.condition_take_up_ll)
    LinearLayout conditionTakeUpLl;
    @BindView(R.id.rehearsal_number_tv)
    TextView rehearsalNumberTv;
    Unbinder unbinder;

    private HomeworkWrongAdapter listAdapter;
    private List<SubjectBean.DataBean> subjectList;//学科列表
    private List<GetSeriousLevelBean.DataBean> getSeriousLevelList;//流失率列表
    private List<HomeworkWrongBean.DataBean.ListBean> wrongBeanList;//综合错题列表
    private HomeworkWrongBean listBean;

    /**
     * Zero means no subject has been chosen yet; the chapter and knowledge pickers refuse to open
     * while it is still 0.
     */
    private int subjectId = 0;
    /**
     * One-based page number sent with each list request. Load-more increments it before the
     * request, and reductionPageNum undoes that when the request fails.
     */
    private int curPage = 1;
    // Numbers each list request, so only the answer to the latest one updates the rows.
    private int listRequestSeq;
    /**
     * Bounds of the selected loss-rate level, sent as strings with each list request. They stay
     * null until the loss-rate list arrives with at least one entry.
     */
    private String mSeriousMax;
    private String mSeriousMin;
    private String chapterId;//章节id
    private String knowledgeId;//知识点id
    public String toDate;//时间选择器获取结束时间
    public String fromDate;//时间选择器获取开始时间
    /**
     * Holds the date picker's result split on a space: index 0 is the start date and index 1 is
     * the end date.
     */
    private String[] times;

    private LoadingDialog dialog;
    /**
     * The two startup requests check each other's flag, so the one that succeeds second triggers
     * the first list load.
     */
    private boolean isGetSubjectListSuccess;
    private boolean isGetLossRateListSuccess;


    /**
     * Year, month and day parts of the current range, kept so the date picker reopens preset to
     * the last chosen range.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initView, which reads the bound views. The two tab lists are
        // created first because the startup callbacks call addAll on them.
        view = inflater.inflate(R.layout.fragment_homework_wrong_topic, container, false);
        unbinder = ButterKnife.bind(this, view);
        subjectList = new ArrayList<>();
        getSeriousLevelList = new ArrayList<>();
        initView();
        return view;
    }

    /**
     * Wires the refresh layout, the list adapter, the row listeners and the tab listeners, and
     * starts the two startup requests. The adapter receives the initial wrongBeanList; later
     * resets build a new list and hand it over through setDatas.
     */
    private void initView() {
        chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
        knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
        clearChapterIv.setVisibility(View.INVISIBLE);
        clearKnowledgeIv.setVisibility(View.INVISIBLE);
        wrongBeanList = new ArrayList<>();
        dialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Load-more is never triggered automatically. isEnableLoadMore switches it on only once
        // rows exist.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1, so a successful answer clears the old rows
                // instead of appending.
                curPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves to the next page before the request. If the request fails,
                // reductionPageNum steps back so the same page is asked for again.
                curPage++;
                initData();

            }
        });

        listAdapter = new HomeworkWrongAdapter(getActivity(), wrongBeanList,0);
        listView.setAdapter(listAdapter);

        // initDate fills fromDate and toDate here. initData sends both with every list and
        // rehearsal request.
        getSubjectList();
        getLossRateList();
        initDate();

        // The pos and position values index wrongBeanList, which is the list most recently passed
        // to the adapter.
        listAdapter.setOnWrongTopicListener(new HomeworkWrongAdapter.OnWrongTopicListener() {
            @Override
            public void onItemClick(String content, int pos) {
                Intent intent = new Intent(getActivity(), WrongQuestionDetailsActivity.class);
                intent.putExtra("wrong_question_target", 0);
                intent.putExtra("my_answer", wrongBeanList.get(pos).getKsdanr());
                intent.putExtra("question_analysis_path", wrongBeanList.get(pos).getQuestionAnalysisPathStr());
                // The options list must be an ArrayList whose elements implement Parcelable;
                // otherwise the cast or the parcel write fails at runtime.
                intent.putParcelableArrayListExtra("options_info_with_blobs", (ArrayList<? extends Parcelable>) wrongBeanList.get(pos).getOptionsInfoWithBLOBs());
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
                intent.putExtra("examination_questions_type", 1);
                intent.putExtra("correct_content_id", revisedData.getCorrectContentId());
                startActivityForResult(intent, Constants.WRONG_QUESTION_REQUEST_CODE);
            }
        });

        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);
        lossRateStl.setOnTabSelectListener(lossRateOnTabSelectListener);

    }

    /**
     * Sets the default range: from DateUtil.get1MonthBefore() through today. Both strings are
     * split on "-" and indexed 0 to 2, so each must be shaped year-month-day, for example
     * yyyy-MM-dd giving three parts; fewer parts would throw ArrayIndexOutOfBoundsException.
     */
    private void initDate() {
        toDate = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault()).format(new Date());
        fromDate = DateUtil.get1MonthBefore();
        String showTime=String.format(UiUtil.getString(R.string.time_show_format_to),fromDate,toDate);
        timeTv.setText(showTime);
        String[] fromDateStr = fromDate.split("-");
        String[] toDateStr = toDate.split("-");

        startYearAty = fromDateStr[0];
        startMonthAty = fromDateStr[1];
        startDayAty = fromDateStr[2];

        endYearAty = toDateStr[0];
        endMonthAty = toDateStr[1];
        endDayAty = toDateStr[2];
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Fetches the repeated-exercise count for the current subject and date range. A missing or
     * unsuccessful answer, a failure, or a network error all show the zero text instead. Each
     * callback returns early when rehearsalNumberTv is null, which happens after onDestroyView
     * unbinds the views.
     */
    private void selectRehearsal() {
        new HttpImpl().selectRehearsal(new HttpInterface() {
            @Override
            public void success(String response) {
                if (rehearsalNumberTv == null) {
                    return;
                }
                GetRehearsalBean rehearsalBean = new Gson().fromJson(response, GetRehearsalBean.class);
                if (rehearsalBean != null && rehearsalBean.getMeta() != null && rehearsalBean.getMeta().isSuccess()
                        && rehearsalBean.getData() != null) {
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
     * Entry point for callers outside this fragment: reloads from page 1 with whatever filters are
     * currently set.
     */
    public  void  refreshHomeWorkData(){
        curPage=1;
        initData();
    }

    /**
     * The single path every list reload takes. The loading dialog is shown only if it is not
     * already visible, so overlapping reloads do not stack dialogs. The rehearsal count is
     * requested alongside the list each time.
     */
    private void initData() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog();
        }
        selectRehearsal();
        // For example, a pull-to-refresh takes seq 3 and a subject tab switch then takes seq 4. If
        // the answer for seq 3 arrives last, its success is dropped because 3 differs from 4.
        final int requestSeq = ++listRequestSeq;
        new HttpImpl().getHomeworkWrong(subjectId, fromDate, toDate, 1,chapterId,knowledgeId
                , mSeriousMin, mSeriousMax, String.valueOf(curPage), new HttpInterface() {
                    @Override
                    public void success(String response) {
                        if (requestSeq != listRequestSeq) {
                            return;
                        }
                        listBean = gson.fromJson(response, HomeworkWrongBean.class);
                        if (listBean.getMeta().isSuccess() && listBean.getData() != null) {
                            // Page 1 replaces the rows; any later page appends after the rows
                            // already shown.
                            if (curPage == 1) {
                                if (wrongBeanList == null) {
                                    wrongBeanList = new ArrayList<>();
                                } else {
                                    wrongBeanList.clear();
                                }
                            }
                            wrongBeanList.addAll(listBean.getData().getList());
                            listAdapter.setDatas(wrongBeanList,0);
                        } else {
                            // An unsuccessful meta or null data rolls curPage back by one, so the
                            // next load-more requests the same page again.
                            reductionPageNum();
                        }
                        setNoDataView();
                        isEnableLoadMore();
                        // The layout is null once the view has been unbound, so finishing the
                        // animations is skipped then.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadmore();
                            refreshLayout.finishRefresh();
                        }
                        dialog.cancelDialog();
                    }

                    @Override
                    public void fail(String message) {
                        // On failure the rows already shown are kept. The refresh and load-more
                        // animations are finished with false to mark them as failed.
                        setNoDataView();
                        isEnableLoadMore();
                        reductionPageNum();
                        smartRefreshLayoutSetting();
                        dialog.cancelDialog();
                    }

                    @Override
                    public void netError() {
                        setNoDataView();
                        isEnableLoadMore();
                        reductionPageNum();
                        smartRefreshLayoutSetting();
                        dialog.cancelDialog();
                    }
                });
    }

    /**
     * Shows the list when there is at least one row, and the empty placeholder otherwise. Nothing
     * is done once the views are unbound and null.
     */
    private void setNoDataView() {
        if (noneLl != null && listView != null) {
            if (wrongBeanList != null && wrongBeanList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                noneLl.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                noneLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Never drops below 1. For example, curPage 3 becomes 2, while curPage 1 stays 1.
     */
    private void reductionPageNum() {
        if (curPage > 1) {
            curPage--;
        }
    }

    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }


    /**
     * Load-more is allowed only while at least one row is shown, so an empty result cannot page
     * forward.
     */
    private void isEnableLoadMore() {
        if (refreshLayout != null) {
            if (wrongBeanList.size() > 0) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        }
    }

    /**
     * Loads the student's subjects, which become the subject tabs. Entries are appended to
     * subjectList, so tab position i matches subjectList index i. Failures and network errors
     * leave the tabs empty and subjectId at 0.
     */
    private void getSubjectList() {
        //获取学生科目列表
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    SubjectBean subjectBean = gson.fromJson(response, SubjectBean.class);
                    if (subjectBean.getMeta().isSuccess() && subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                        isGetSubjectListSuccess = true;
                        subjectList.addAll(subjectBean.getData());
                        // The first subject becomes the default, matching tab 0 of the tab layout.
                        subjectId = subjectBean.getData().get(0).getSubjectId();

                        // If the loss-rate list has already arrived, this callback starts the
                        // first list load; otherwise the loss-rate callback will start it.
                        if (isGetLossRateListSuccess) {
                            curPage = 1;
                            initData();
                        }
                        String[] subjects = new String[subjectList.size()];

                        for (int i = 0; i < subjectList.size(); i++) {
                            SubjectBean.DataBean bean = subjectList.get(i);
                            subjects[i] = bean.getExamSubjectName();
                        }

                        // Tabs are set only while the host activity is alive and not finishing.
                        if (getActivity() != null && !getActivity().isFinishing()) {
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

    /**
     * Loads the loss-rate levels, which become the second tab row. It mirrors getSubjectList: the
     * first level becomes the default filter, and the list load starts here if subjects have
     * already arrived.
     */
    private void getLossRateList() {
        HttpImpl.getSeriousLevel("0", new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    GetSeriousLevelBean getSeriousLevelBean = gson.fromJson(response, GetSeriousLevelBean.class);
                    if (getSeriousLevelBean.getMeta().isSuccess() && getSeriousLevelBean.getData() != null) {
                        // The flag is set even when the list is empty. In that case mSeriousMin
                        // and mSeriousMax stay null and the list load goes ahead without bounds.
                        isGetLossRateListSuccess = true;
                        //默认搜索里面的第一条排序数据
                        if (getSeriousLevelBean.getData().size() > 0) {
                            mSeriousMax = getSeriousLevelBean.getData().get(0).getSeriousMax();
                            mSeriousMin = getSeriousLevelBean.getData().get(0).getSeriousMin();
                        }
                        if (isGetSubjectListSuccess) {
                            curPage = 1;
                            initData();
                        }

                        // Levels are stored in the same order as the tab titles built below, so
                        // the tab position indexes getSeriousLevelList.
                        getSeriousLevelList.addAll(getSeriousLevelBean.getData());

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

            @Override
            public void onFailure(int code, String message) {
                super.onFailure(code, message);
            }
        });
    }

    /**
     * Switching subject clears the chapter and knowledge filters and their labels, because those
     * ids come from pickers opened for the previous subject. The bounds check ignores positions
     * with no matching subject.
     */
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            if (subjectList == null || position >= subjectList.size()) {
                return;
            }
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

        @Override
        public void onTabReselect(int position) {

        }
    };

    /**
     * Changing the loss-rate level keeps the subject, date, chapter and knowledge filters, and
     * replaces only the min and max bounds before reloading from page 1.
     */
    private OnTabSelectListener lossRateOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            if (getSeriousLevelList == null || position >= getSeriousLevelList.size()) {
                return;
            }
            curPage = 1;
            mSeriousMin = getSeriousLevelList.get(position).getSeriousMin();
            mSeriousMax = getSeriousLevelList.get(position).getSeriousMax();
            initData();
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    /**
     * Handles the filter bar: the date range, the chapter and knowledge pickers, their clear
     * icons, and the collapse toggle. Each filter change empties the rows, scrolls to the top and
     * reloads from page 1.
     */
    @OnClick({R.id.class_space_time_tv, R.id.class_space_clear_time_iv, R.id.class_space_chapter_tv
            , R.id.class_space_clear_chapter_iv, R.id.class_space_knowledge_tv
            , R.id.class_space_clear_knowledge_iv, R.id.tack_up_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_space_time_tv:
                // The popup is seeded with the last chosen date parts plus fromDate. Its callback
                // delivers the whole range as one string.
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(getActivity(), new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                        curPage = 1;
                        listView.setSelection(0);
                        // A new empty list is handed to the adapter, so old rows vanish while the
                        // request is in flight.
                        wrongBeanList = new ArrayList<>();
                        listAdapter.setDatas(wrongBeanList,0);
                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;
                        showSelectorTimePopupWindow.cancelPopWindow();
                        // The range string is expected as start date, one space, end date. Index 0
                        // becomes fromDate and index 1 becomes toDate, matching what the list and
                        // rehearsal requests send.
                        times = time.split(" ");
                        fromDate = times[0];
                        toDate = times[1];
                        String showTime=String.format(UiUtil.getString(R.string.time_show_format_to),fromDate,toDate);
                        timeTv.setText(showTime);
                        clearTimeIv.setVisibility(View.VISIBLE);
                        initData();
                    }
                }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty, fromDate);
                showSelectorTimePopupWindow.showPopWindow();
                break;
            // Clearing the date restores the default one-month range through initDate, including
            // the picker's preset parts, and hides the clear icon.
            case R.id.class_space_clear_time_iv:
                curPage = 1;
                listView.setSelection(0);
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList,0);
                clearTimeIv.setVisibility(View.INVISIBLE);
                initDate();
                initData();

                break;
            case R.id.class_space_chapter_tv:
                // subjectId stays 0 until the subject list has loaded, and the picker needs a real
                // subject id.
                if (subjectId == 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    return;
                }
                Intent intent = new Intent(getActivity(), GetChapterActivity.class);
                intent.putExtra("subjectId", subjectId);
                // Request code 0 is routed to the chapter branch of onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.class_space_clear_chapter_iv:
                curPage = 1;
                listView.setSelection(0);
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList,0);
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
                Intent intent1 = new Intent(getActivity(), GetKnowledgeActivity.class);
                intent1.putExtra("subjectId", subjectId);
                // Request code 1 is routed to the knowledge branch of onActivityResult.
                startActivityForResult(intent1, 1);
                break;
            case R.id.class_space_clear_knowledge_iv:
                curPage = 1;
                listView.setSelection(0);
                wrongBeanList = new ArrayList<>();
                listAdapter.setDatas(wrongBeanList,0);
                knowledgeId = "";
                clearKnowledgeIv.setVisibility(View.INVISIBLE);
                knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                initData();
                break;
            // Collapses or expands the filter panel. The label and arrow are switched to show the
            // action the next tap will perform.
            case R.id.tack_up_ll:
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
     * Left empty: loading starts from initView when the view is created, not from this hook.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... data) {

    }

    /**
     * Applies a chapter (code 0) or a knowledge point (code 1) chosen in a picker. The two filters
     * are mutually exclusive, so choosing one clears the other's id, label and clear icon. A null
     * name or null data leaves all filters unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String chapterName;
        String knowledgeName;
        if (data != null) {
            switch (requestCode) {
                case 0:
                    chapterName = data.getStringExtra("chapterName");
                    if (chapterName != null) {
                        curPage = 1;
                        listView.setSelection(0);
                        wrongBeanList = new ArrayList<>();
                        listAdapter.setDatas(wrongBeanList,0);
                        chapterId = data.getStringExtra("chapterId");
                        knowledgeId = "";
                        knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                        chapterTv.setText(chapterName);
                        clearChapterIv.setVisibility(View.VISIBLE);
                        clearKnowledgeIv.setVisibility(View.INVISIBLE);
                        initData();

                    }
                    break;
                case 1:
                    knowledgeName = data.getStringExtra("knowledgeName");
                    if (knowledgeName != null) {
                        curPage = 1;
                        listView.setSelection(0);
                        wrongBeanList = new ArrayList<>();
                        listAdapter.setDatas(wrongBeanList,0);
                        knowledgeId = data.getStringExtra("knowledgeId");
                        chapterId = "";
                        chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                        knowledgeTv.setText(knowledgeName);
                        clearKnowledgeIv.setVisibility(View.VISIBLE);
                        clearChapterIv.setVisibility(View.INVISIBLE);
                        initData();
                    }
                    break;
            }
        }
    }

    /**
     * Unbinding nulls the bound views. The null checks in the asynchronous callbacks depend on
     * this to skip UI updates after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
