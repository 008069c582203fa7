/*
 * Builds the home practice screen: recent homework and test lists, unfinished-count badges, a
 * ranking of three students for recent excellent homework, and a per-subject list of knowledge
 * points to consolidate. Creating the view starts a chain: the subject list is fetched, its first
 * entry becomes subjectId, and that id drives the knowledge-point and excellent-homework requests.
 * The recent lists and badges reload in onResume and when the fragment becomes visible. The list
 * fields are shared by reference with their adapters, so they are cleared and refilled in place.
 * Network callbacks check that views are still bound, because onDestroyView unbinds them and
 * responses can arrive afterwards.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homepractice.ExcellentHomeworkActivity;
import com.example.administrator.studentsclient.activity.homepractice.StartDetectionActivity;
import com.example.administrator.studentsclient.activity.homework.chartshomework.HomeworkChartsActivity;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.AnswerSheetQuestionActivity;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.DailyHomeworkActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.AnswerSheetActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ExcellentHomeworkChildActivity;
import com.example.administrator.studentsclient.activity.homework.synchronousClassroom.ClassReportDetailActivity;
import com.example.administrator.studentsclient.activity.parentstudy.PushWrongListActivity;
import com.example.administrator.studentsclient.adapter.homepractice.ConsolidationPracticeAdapter;
import com.example.administrator.studentsclient.adapter.homepractice.HomeWorkListAdapter;
import com.example.administrator.studentsclient.bean.common.GetNotDoneTaskBean;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homepractice.ExcellentRecentHomeworkBean;
import com.example.administrator.studentsclient.bean.homepractice.NeedToCtrlKnowledgeBean;
import com.example.administrator.studentsclient.bean.homepractice.RecentHomeworkOrTestBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页练习
 */

public class HomePracticeFragment extends BaseFragment implements HomeWorkListAdapter.OnItemClickListener, HomeWorkListAdapter.OnTestItemClickListener {


    /**
     * Horizontal list of recent homework. Its measured height is recorded in onCreateView and
     * handed to both list adapters each time a list is refilled.
     */
    @BindView(R.id.home_work_list_rv)
    RecyclerView mHomeWorkRv;
    @BindView(R.id.work_no_data_tv)
    TextView mWorkNoDataTv;
    /**
     * Horizontal list of recent classroom tests. It uses the same adapter class as the homework
     * list, in mode 1.
     */
    @BindView(R.id.classroom_test_list_rv)
    RecyclerView mClassroomTestRv;
    @BindView(R.id.classroom_test_no_data_tv)
    TextView mClassroomTestNoDataTv;
    /**
     * Set to the homework name from a successful excellent-homework response, and cleared to an
     * empty string whenever that request fails or returns no students.
     */
    @BindView(R.id.work_ranking_list_title_tv)
    TextView mWorkRankingListTitleTv;
    /**
     * The first of three name slots. Each slot is shown only when the response has at least that
     * many students.
     */
    @BindView(R.id.work_first_student_name_tv)
    TextView mFirstStudentNameTv;
    @BindView(R.id.work_second_student_name_tv)
    TextView mSecondStudentNameTv;
    @BindView(R.id.work_third_student_name_tv)
    TextView mThirdStudentNameTv;
    /**
     * Shows the current subject name. It is set by the subject response, by the popup selection
     * and by the refresh button, and tapping it opens the subject popup.
     */
    @BindView(R.id.consolidation_practice_chose_subject_tv)
    TextView mChoseSubjectTv;
    /**
     * Visible only while topKnowledgeList has items. setPracticeNoData always shows either this
     * list or noDataLl, never both.
     */
    @BindView(R.id.consolidation_practice_lv)
    ListView mConsolidationPracticeLv;

    /**
     * Badge for the unfinished homework count. It is hidden on any failure or when the count is
     * zero or less.
     */
    @BindView(R.id.no_do_work_tv)
    TextView noDoWorkTv;
    /**
     * Badge for the unfinished test count. It follows the same rules as noDoWorkTv.
     */
    @BindView(R.id.no_do_test_tv)
    TextView noDoTestTv;
    /**
     * Placeholder shown in place of the consolidation list when there are no knowledge points.
     */
    @BindView(R.id.no_data_ll)
    LinearLayout noDataLl;

    /**
     * Adapter in mode 0, backed by the same mWorkList instance that getRecentHomeworkOperation
     * refills.
     */
    private HomeWorkListAdapter mWorkListAdapter;
    /**
     * Position in mSubjectBeanList used by the refresh button to cycle through subjects. It starts
     * at 0 to match the first subject chosen by getSubjectList, and onDestroyView resets it to 0.
     * The popup selection does not update it.
     */
    private int mSelectedSubjectIndex;
    /**
     * Backing list for mClassroomTestAdapter. It is cleared and refilled in place so the adapter
     * keeps pointing at it.
     */
    private List<RecentHomeworkOrTestBean.DataBean> mClassroomList;
    private HomeWorkListAdapter mClassroomTestAdapter;

    /**
     * Shared instance handed out by getInstance. Its non-view fields persist between view
     * creations.
     */
    private static HomePracticeFragment instance;
    /**
     * Placeholder for the excellent-homework block, shown together with hiding all three name
     * slots.
     */
    @BindView(R.id.excellent_work_no_data_rl)
    RelativeLayout mExcellentWorkNoDataRl;


    /**
     * True only between onCreateView and onDestroyView. It stops setUserVisibleHint from starting
     * requests whose callbacks would touch views that are not bound.
     */
    protected boolean isCreated = false;//视图是否已创建
    /**
     * Kept as a field so the selection callback can close the popup it came from.
     */
    private ShowPopSubjectWindow showPopSubjectWindow;

    /**
     * Holds at most six knowledge points from the latest response. The same instance is given to
     * mPracticeAdapter and passed to StartDetectionActivity.
     */
    private List<NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean> topKnowledgeList;
    /**
     * Question types from the same response. They are copied in full with no limit and passed to
     * StartDetectionActivity.
     */
    private List<NeedToCtrlKnowledgeBean.DataBean.ListOfSubjectTypeBean> typeOfQuestionList;
    private ConsolidationPracticeAdapter mPracticeAdapter;

    /**
     * Starts empty on each view creation and is replaced by the list from the subject response.
     * The popup and the refresh button read this field when they run, so they see the replacement.
     */
    private List<SubjectBean.DataBean> mSubjectBeanList;
    /**
     * Subject used by the knowledge and excellent-homework requests. It stays 0 until the subject
     * list arrives or the user picks a subject.
     */
    private int subjectId = 0;
    private String subjectName;
    /**
     * Last measured height of mHomeWorkRv. It is updated on every layout pass and stays 0 if a
     * list is filled before the first layout. Both adapters receive this value, including the test
     * adapter.
     */
    private int measuredRecyclerViewHeight;


    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static HomePracticeFragment getInstance() {
        if (instance == null) {
            instance = new HomePracticeFragment();
        }
        return instance;
    }

    private Unbinder unbinder;
    private List<RecentHomeworkOrTestBean.DataBean> mWorkList;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the view exists and the fragment has just become visible. Calls made
        // before onCreateView or after onDestroyView do nothing. The excellent-homework reload
        // uses whichever subjectId is current.
        if (isCreated && isVisibleToUser) {
            initData();
            getExcellentRecentHomeworkByStu();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_practice, container, false);
        // Binding has to happen before any bound field is used below. The Unbinder is kept so
        // onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);

        isCreated = true;
        // Fresh lists are created on every view creation. initView then passes these instances to
        // the adapters, so later in-place fills reach them.
        mSubjectBeanList = new ArrayList<>();
        topKnowledgeList = new ArrayList<>();
        mWorkList = new ArrayList<>();
        mClassroomList = new ArrayList<>();
        typeOfQuestionList = new ArrayList<>();

        // The listener is not removed, so it records the height after every layout pass, not just
        // the first.
        mHomeWorkRv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                measuredRecyclerViewHeight = mHomeWorkRv.getMeasuredHeight();
            }
        });

        // Starts the subject chain: on success it sets the first subject, then loads knowledge
        // points and excellent homework for it. If the request fails, neither of those loads
        // starts from here.
        getSubjectList();

        initView();

        return view;
    }

    /**
     * Starts four independent requests whose responses may arrive in any order. Each response
     * writes only its own views. onResume and a visibility change can both call this, so the
     * requests may run twice.
     */
    private void initData() {
        getRecentHomeworkByStu();
        getRecentTestByStu();
        getNotDoHomeworkCount("0");
        getNotDoHomeworkCount("1");
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... params) {

    }

    /**
     * The two horizontal lists share an adapter class, told apart by the third argument (0 for
     * homework, 1 for tests). Each adapter registers a different listener, so homework taps reach
     * onItemClick and test taps reach onTestItemClick.
     */
    private void initView() {

        //做作业，测试列表
        LinearLayoutManager workLinearLayoutManager = new LinearLayoutManager(getActivity());
        workLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mHomeWorkRv.setLayoutManager(workLinearLayoutManager);
        mWorkListAdapter = new HomeWorkListAdapter(getActivity(), mWorkList, 0);
        mWorkListAdapter.setOnItemClickListener(this);
        mHomeWorkRv.setAdapter(mWorkListAdapter);

        LinearLayoutManager testLinearLayoutManager = new LinearLayoutManager(getActivity());
        testLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mClassroomTestRv.setLayoutManager(testLinearLayoutManager);
        mClassroomTestAdapter = new HomeWorkListAdapter(getActivity(), mClassroomList, 1);
        mClassroomTestAdapter.setOnTestItemClickListener(this);
        mClassroomTestRv.setAdapter(mClassroomTestAdapter);

        mPracticeAdapter = new ConsolidationPracticeAdapter(getActivity(), topKnowledgeList);
        mConsolidationPracticeLv.setAdapter(mPracticeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @OnClick({R.id.work_look_at_more_ll, R.id.test_look_at_more_ll, R.id.home_practice_parent_scrolls_tv, R.id.rework_of_wrong_questions_tv,
            R.id.development_of_wrong_questions_tv, R.id.job_rankings_tv, R.id.consolidation_practice_chose_subject_tv,
            R.id.refresh_consolidation_practice_iv, R.id.practice_start_testing_tv, R.id.good_homework_look_at_more_ll})
    public void onViewClicked(View view) {
        // Most branches are throttled by PreventContinuousClicksUtils, each under its own key, so
        // a tap on one entry does not block another. The subject chooser and the refresh button
        // are not throttled.
        switch (view.getId()) {
            case R.id.work_look_at_more_ll:
                if (PreventContinuousClicksUtils.isClickable("work_look_at_more_tv")) {
                    Intent dhIntent = new Intent(getActivity(), DailyHomeworkActivity.class);
                    // Both "look at more" entries open DailyHomeworkActivity. Only the useDis
                    // extra tells that screen which kind of list to show.
                    dhIntent.putExtra("useDis", Constants.USEDIS_HOMEWORK);
                    startActivity(dhIntent);
                }
                break;
            case R.id.test_look_at_more_ll:
                if (PreventContinuousClicksUtils.isClickable("test_look_at_more_tv")) {
                    Intent ltIntent = new Intent(getActivity(), DailyHomeworkActivity.class);
                    ltIntent.putExtra("useDis", Constants.USEDIS_CLASS_TEST);
                    startActivity(ltIntent);
                }
                break;
            case R.id.home_practice_parent_scrolls_tv:
                // The three wrong-question entries all open PushWrongListActivity with
                // paper_status 2. They differ only in select_tab: 0, 1 and 2 in this order.
                if (PreventContinuousClicksUtils.isClickable("home_practice_parent_scrolls_tv")) {
                    Intent pushWrongIntent = new Intent(getActivity(), PushWrongListActivity.class);
                    pushWrongIntent.putExtra("paper_status", 2);
                    pushWrongIntent.putExtra("select_tab", 0);
                    startActivity(pushWrongIntent);
                }

                break;
            case R.id.rework_of_wrong_questions_tv:
                if (PreventContinuousClicksUtils.isClickable("rework_of_wrong_questions_tv")) {
                    Intent reworkIntent = new Intent(getActivity(), PushWrongListActivity.class);
                    reworkIntent.putExtra("paper_status", 2);
                    reworkIntent.putExtra("select_tab", 1);
                    startActivity(reworkIntent);
                }

                break;
            case R.id.development_of_wrong_questions_tv:
                if (PreventContinuousClicksUtils.isClickable("development_of_wrong_questions_tv")) {
                    Intent developmentIntent = new Intent(getActivity(), PushWrongListActivity.class);
                    developmentIntent.putExtra("paper_status", 2);
                    developmentIntent.putExtra("select_tab", 2);
                    startActivity(developmentIntent);
                }
                break;
            case R.id.job_rankings_tv:
                if (PreventContinuousClicksUtils.isClickable("job_rankings_tv")) {
                    ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), HomeworkChartsActivity.class));
                }
                break;
            case R.id.consolidation_practice_chose_subject_tv:
                // A new popup is built on each tap from the current mSubjectBeanList. Picking a
                // subject stores its id and name, updates the label, clears and reloads the
                // knowledge points, reloads excellent homework, then closes the popup.
                showPopSubjectWindow = new ShowPopSubjectWindow(getActivity(), mSubjectBeanList, new ShowPopSubjectWindow.OnSelectSubject() {
                    @Override
                    public void onSelectSubject(int subjectId, String subtypName) {
                        HomePracticeFragment.this.subjectId = subjectId;
                        HomePracticeFragment.this.subjectName = subtypName;
                        mChoseSubjectTv.setText(subtypName);
                        getKnowledgeListOperation();
                        getExcellentRecentHomeworkByStu();
                        showPopSubjectWindow.canclePopUpWindow();
                    }
                });
                showPopSubjectWindow.showPopupWindow(view);
                break;
            case R.id.refresh_consolidation_practice_iv:
                // Cycles to the next subject and wraps at the end. For example, with 3 subjects
                // and index 2, the index becomes 3, which is not below 3, so it resets to 0.
                // Because the index starts at 0, the first tap moves to the second subject.
                // Nothing happens while the subject list is empty.
                if (null != mSubjectBeanList && mSubjectBeanList.size() > 0) {
                    mSelectedSubjectIndex++;
                    if (mSelectedSubjectIndex >= mSubjectBeanList.size()) {
                        mSelectedSubjectIndex = 0;
                    }
                    subjectId = mSubjectBeanList.get(mSelectedSubjectIndex).getSubjectId();
                    subjectName = mSubjectBeanList.get(mSelectedSubjectIndex).getExamSubjectName();
                    mChoseSubjectTv.setText(subjectName);
                    getKnowledgeListOperation();
                    getExcellentRecentHomeworkByStu();
                }
                break;
            case R.id.practice_start_testing_tv:
                if (PreventContinuousClicksUtils.isClickable("practice_start_testing_tv")) {
                    // Entry requires at least one knowledge point, but the question-type list may
                    // be empty. The casts hold because every assignment to these two fields in
                    // this class creates an ArrayList.
                    if (null != topKnowledgeList && topKnowledgeList.size() > 0 && null != typeOfQuestionList) {
                        Intent intent = new Intent(getActivity(), StartDetectionActivity.class);
                        intent.putExtra("subjectid", subjectId);
                        intent.putExtra("subjectname", subjectName);
                        intent.putParcelableArrayListExtra("top_knowledge_list", (ArrayList) topKnowledgeList);
                        intent.putParcelableArrayListExtra("type_of_question_list", (ArrayList) typeOfQuestionList);
                        startActivity(intent);
                    } else {
                        ToastUtil.showText(UiUtil.getString(R.string.cannot_enter_browse));
                    }
                }
                break;
            case R.id.good_homework_look_at_more_ll:
                if (PreventContinuousClicksUtils.isClickable("good_homework_look_at_more_tv")) {
                    ActivityUtil.toActivity(getActivity(), new Intent(getActivity(), ExcellentHomeworkActivity.class));
                }
                break;
        }
    }

    //获取科目列表
    private void getSubjectList() {
        // On success with non-empty data, the first subject becomes the current one and its
        // dependent loads start. With empty or missing data, or on fail or netError, nothing
        // changes, so subjectId stays as it was. The label is null-checked because the response
        // can arrive after the views are unbound.
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String jsonData) {
                if (StringUtil.isNotEmpty(jsonData, false)) {
                    Gson gson = new Gson();
                    SubjectBean subjectBean = gson.fromJson(jsonData, SubjectBean.class);
                    if (subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                        SubjectBean.DataBean dataBean = subjectBean.getData().get(0);
                        HomePracticeFragment.this.subjectId = dataBean.getSubjectId();
                        HomePracticeFragment.this.subjectName = dataBean.getExamSubjectName();
                        if (null != mChoseSubjectTv) {
                            mChoseSubjectTv.setText(dataBean.getExamSubjectName());
                        }
                        // Replaces the list object created in onCreateView. Nothing else holds the
                        // old instance, so only the field needs updating.
                        mSubjectBeanList = subjectBean.getData();
                        // 初始化控制知识点列表
                        getKnowledgeListOperation();
                        //好作业
                        getExcellentRecentHomeworkByStu();
                    }
                }
            }

            @Override
            public void fail(String errorMsg) {

            }

            @Override
            public void netError() {

            }
        }, "1");
    }

    //获取待巩固题型和知识点
    private void getKnowledgeList() {

        // Requests the knowledge points for the current subjectId. On failure, the lists have
        // already been cleared by getKnowledgeListOperation, so setPracticeNoData shows the
        // placeholder.
        new HttpImpl().getNeedToCtrlKnowledgeList(new HttpInterface() {
            @Override
            public void success(String jsonData) {
                getNeedToCtrlKnowledgeOperation(jsonData);
            }

            @Override
            public void fail(String errorMsg) {
                setPracticeNoData();
            }

            @Override
            public void netError() {
                setPracticeNoData();
            }
        }, subjectId);
    }

    //待巩固题型和知识点获取成功后操作
    private void getNeedToCtrlKnowledgeOperation(String jsonData) {
        // The lists are replaced only when the response parses, meta reports success and both
        // lists are present. Otherwise they keep their earlier contents, which are already empty
        // when called from getKnowledgeListOperation. setPracticeNoData runs on every path to sync
        // visibility.
        if (StringUtil.isNotEmpty(jsonData, false)) {
            Gson gson = new Gson();
            NeedToCtrlKnowledgeBean knowledgeBean = gson.fromJson(jsonData, NeedToCtrlKnowledgeBean.class);
            if (null != knowledgeBean && null != knowledgeBean.getMeta() && knowledgeBean.getMeta().isSuccess() &&
                    null != knowledgeBean.getData() && null != knowledgeBean.getData().getListOfKnowledges() &&
                    null != knowledgeBean.getData().getListOfSubjectType()) {
                if (null == topKnowledgeList) {
                    topKnowledgeList = new ArrayList<>();
                }
                topKnowledgeList.clear();
                List<NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean> tempList = knowledgeBean.getData().getListOfKnowledges();
                //只取前6个知识点
                if (tempList.size() > 6) {
                    for (int i = 0; i < 6; i++) {
                        NeedToCtrlKnowledgeBean.DataBean.ListOfKnowledgesBean bean = tempList.get(i);
                        topKnowledgeList.add(bean);
                    }
                } else {
                    topKnowledgeList.addAll(tempList);
                }
                if (null == mPracticeAdapter) {
                    mPracticeAdapter = new ConsolidationPracticeAdapter(getActivity(), topKnowledgeList);
                }
                // The adapter receives the same list instance that StartDetectionActivity later
                // gets, so both always see the same items.
                mPracticeAdapter.setTopKnowledgeList(topKnowledgeList);

                if (null == typeOfQuestionList) {
                    typeOfQuestionList = new ArrayList<>();
                }
                typeOfQuestionList.clear();
                typeOfQuestionList.addAll(knowledgeBean.getData().getListOfSubjectType());
            }
        }
        setPracticeNoData();
    }

    //设置知识点无数据
    private void setPracticeNoData() {
        // Returns when the views are unbound, such as for a response that arrives after
        // onDestroyView.
        if (null == mConsolidationPracticeLv || null == noDataLl) {
            return;
        }
        if (null != topKnowledgeList && topKnowledgeList.size() > 0) {
            mConsolidationPracticeLv.setVisibility(View.VISIBLE);
            noDataLl.setVisibility(View.GONE);
        } else {
            noDataLl.setVisibility(View.VISIBLE);
            mConsolidationPracticeLv.setVisibility(View.GONE);
        }
    }

    //重新选择科目时刷新界面知识点数据展示
    private void getKnowledgeListOperation() {
        // Empties both lists and pushes the empty list to the adapter before the request starts.
        // This stops the previous subject's points from staying on screen while the new ones load.
        if (null == topKnowledgeList) {
            topKnowledgeList = new ArrayList<>();
        }
        topKnowledgeList.clear();
        mPracticeAdapter.setTopKnowledgeList(topKnowledgeList);
        if (null == typeOfQuestionList) {
            typeOfQuestionList = new ArrayList<>();
        }
        typeOfQuestionList.clear();

        getKnowledgeList();
    }

    //最近好作业获取
    private void getExcellentRecentHomeworkByStu() {
        // Fetches the excellent-homework ranking for the current subjectId. Both fail paths hide
        // the names and show the placeholder.
        new HttpImpl().getExcellentRecentHomeworkByStu(new HttpInterface() {
            @Override
            public void success(String jsonData) {
                getExcellentRecentHomeworkOperation(jsonData);
            }

            @Override
            public void fail(String errorMsg) {
                getExcellentRecentHomeworkFail();
            }

            @Override
            public void netError() {
                getExcellentRecentHomeworkFail();
            }
        }, subjectId);
    }

    //最近好作业获取成功操作
    private void getExcellentRecentHomeworkOperation(String jsonData) {
        // An unbound title view means the fragment's views are gone, so the response is ignored.
        if (null == mWorkRankingListTitleTv) {
            return;
        }
        if (StringUtil.isNotEmpty(jsonData, false)) {
            Gson gson = new Gson();
            ExcellentRecentHomeworkBean homeworkBean = gson.fromJson(jsonData, ExcellentRecentHomeworkBean.class);
            // An unsuccessful response, missing data or an empty student list counts as failure,
            // so the title is cleared rather than set.
            if (null == homeworkBean || null == homeworkBean.getMeta() || !homeworkBean.getMeta().isSuccess() ||
                    null == homeworkBean.getData() || null == homeworkBean.getData().getStu() || homeworkBean.getData().getStu().size() <= 0) {
                getExcellentRecentHomeworkFail();
                return;
            }
            ExcellentRecentHomeworkBean.DataBean dataBean = homeworkBean.getData();
            mWorkRankingListTitleTv.setText(dataBean.getHomeworkName());
            if (null == dataBean.getStu() || dataBean.getStu().size() <= 0) {
                getExcellentRecentHomeworkFail();
                return;
            }

            // All three slots are hidden first, then revealed by list size. For example, with 2
            // students the first and second names show and the third stays INVISIBLE. INVISIBLE
            // keeps its space in the layout.
            mExcellentWorkNoDataRl.setVisibility(View.GONE);
            mFirstStudentNameTv.setVisibility(View.INVISIBLE);
            mSecondStudentNameTv.setVisibility(View.INVISIBLE);
            mThirdStudentNameTv.setVisibility(View.INVISIBLE);

            List<ExcellentRecentHomeworkBean.DataBean.StuBean> excellentStudentList = dataBean.getStu();
            if (excellentStudentList.size() > 0) {
                mFirstStudentNameTv.setVisibility(View.VISIBLE);
                mFirstStudentNameTv.setText(excellentStudentList.get(0).getStudentName());
            }
            if (excellentStudentList.size() > 1) {
                mSecondStudentNameTv.setVisibility(View.VISIBLE);
                mSecondStudentNameTv.setText(excellentStudentList.get(1).getStudentName());
            }
            if (excellentStudentList.size() > 2) {
                mThirdStudentNameTv.setVisibility(View.VISIBLE);
                mThirdStudentNameTv.setText(excellentStudentList.get(2).getStudentName());
            }

            return;
        }
        getExcellentRecentHomeworkFail();
    }

    //最近好作业获取失败操作
    private void getExcellentRecentHomeworkFail() {
        // Runs only while the fragment is attached to its activity. It blanks the title so a
        // previous subject's homework name does not remain.
        if (isAdded()) {
            mFirstStudentNameTv.setVisibility(View.INVISIBLE);
            mSecondStudentNameTv.setVisibility(View.INVISIBLE);
            mThirdStudentNameTv.setVisibility(View.INVISIBLE);
            mExcellentWorkNoDataRl.setVisibility(View.VISIBLE);
            mWorkRankingListTitleTv.setText("");
        }
    }

    //获取最近作业(0)
    private void getRecentHomeworkByStu() {

        // Requests the recent homework list under Constants.USEDIS_HOMEWORK.
        new HttpImpl().getRecentHomeworkOrTestByStu(new HttpInterface() {
            @Override
            public void success(String jsonData) {
                getRecentHomeworkOperation(jsonData);
            }

            @Override
            public void fail(String errorMsg) {
                getRecentHomeworkFail();
            }

            @Override
            public void netError() {
                getRecentHomeworkFail();
            }
        }, Constants.USEDIS_HOMEWORK);
    }

    //最近作业成功操作
    private void getRecentHomeworkOperation(String jsonData) {
        if (StringUtil.isNotEmpty(jsonData, false)) {
            Gson gson = new Gson();
            RecentHomeworkOrTestBean homeworkBean = gson.fromJson(jsonData, RecentHomeworkOrTestBean.class);
            // On a successful, non-empty response, mWorkList is rebuilt in place. Any other
            // response goes to getRecentHomeworkFail, which changes nothing, so the previous items
            // stay shown.
            if (null != homeworkBean && null != homeworkBean.getMeta() && homeworkBean.getMeta().isSuccess() &&
                    null != homeworkBean.getData() && homeworkBean.getData().size() > 0) {
                if (null == mWorkList) {
                    mWorkList = new ArrayList<>();
                }
                mWorkList.clear();
                for (RecentHomeworkOrTestBean.DataBean dataBean : homeworkBean.getData()) {
                    // An item is kept if its subject id is 19, 20 or 21, or if it has a non-empty
                    // homework id. For example, an item with subject id 5 and an empty homework id
                    // is dropped.
                    if ("20".equals(String.valueOf(dataBean.getSubjectId())) || "19".equals(String.valueOf(dataBean.getSubjectId()))
                            || "21".equals(String.valueOf(dataBean.getSubjectId())) || !TextUtils.isEmpty(dataBean.getHomeworkId())) {
                        mWorkList.add(dataBean);
                    }
                }
                if (null == mWorkListAdapter) {
                    mWorkListAdapter = new HomeWorkListAdapter(getActivity(), mWorkList, 0);
                }
                // Passes mode 0 and the recorded list height along with the refilled list. The
                // height is 0 if no layout pass has happened yet.
                mWorkListAdapter.setDataList(mWorkList, 0, measuredRecyclerViewHeight);

                return;
            }
        }
        getRecentHomeworkFail();
    }

    //最近作业失败操作
    private void getRecentHomeworkFail() {

    }

    //获取最近测试(1)
    private void getRecentTestByStu() {
        // Same endpoint as the homework request, but under Constants.USEDIS_CLASS_TEST.
        new HttpImpl().getRecentHomeworkOrTestByStu(new HttpInterface() {
            @Override
            public void success(String jsonData) {
                getRecentTestOperation(jsonData);
            }

            @Override
            public void fail(String errorMsg) {
                getRecentTestFail();
            }

            @Override
            public void netError() {
                getRecentTestFail();
            }
        }, Constants.USEDIS_CLASS_TEST);
    }

    //最近测试成功操作
    private void getRecentTestOperation(String jsonData) {
        if (StringUtil.isNotEmpty(jsonData, false)) {
            Gson gson = new Gson();
            RecentHomeworkOrTestBean testBean = gson.fromJson(jsonData, RecentHomeworkOrTestBean.class);
            // Uses the same checks and filter as getRecentHomeworkOperation, but fills
            // mClassroomList for the test adapter in mode 1. On failure the old items stay.
            if (null != testBean && null != testBean.getMeta() && testBean.getMeta().isSuccess() &&
                    null != testBean.getData() && testBean.getData().size() > 0) {
                if (null == mClassroomList) {
                    mClassroomList = new ArrayList<>();
                }
                mClassroomList.clear();
                for (RecentHomeworkOrTestBean.DataBean dataBean : testBean.getData()) {
                    if ("20".equals(String.valueOf(dataBean.getSubjectId())) || "19".equals(String.valueOf(dataBean.getSubjectId()))
                            || "21".equals(String.valueOf(dataBean.getSubjectId())) || !TextUtils.isEmpty(dataBean.getHomeworkId())) {
                        mClassroomList.add(dataBean);
                    }
                }
                if (null == mClassroomTestAdapter) {
                    mClassroomTestAdapter = new HomeWorkListAdapter(getActivity(), mClassroomList, 1);
                }
                // The height passed here is the homework list's measured height, not the test
                // list's.
                mClassroomTestAdapter.setDataList(mClassroomList, 1, measuredRecyclerViewHeight);

                return;
            }
        }
        getRecentTestFail();
    }

    //最近测试失败操作
    private void getRecentTestFail() {
    }

    /**
     * 首页是否有未做作业，考试
     */
    private void getNotDoHomeworkCount(final String useDis) {

        // The caller passes "0" for homework and "1" for tests. The response is parsed directly,
        // and the badges change only while both are bound. A count of zero or less, or an
        // unsuccessful response, hides that badge. "0" updates the homework badge and any other
        // value the test badge. A count of 150 shows the ninety_nine_plus string, while 42 shows
        // "42".
        new HttpImpl().getNotDoHomeworkCount(new HttpInterface() {
            @Override
            public void success(String jsonData) {
                Gson gson = new Gson();
                GetNotDoneTaskBean notDoneTaskBean = gson.fromJson(jsonData, GetNotDoneTaskBean.class);
                if (null != noDoWorkTv && null != noDoTestTv) {
                    if (null == notDoneTaskBean || null == notDoneTaskBean.getMeta() || !notDoneTaskBean.getMeta().isSuccess() ||
                            notDoneTaskBean.getData() <= 0) {
                        getNotDoHomeworkCountFail(useDis);
                        return;
                    }
                    if ("0".equals(useDis)) {
                        noDoWorkTv.setVisibility(View.VISIBLE);
                        if (notDoneTaskBean.getData() > 99) {
                            noDoWorkTv.setText(UiUtil.getString(R.string.ninety_nine_plus));
                        } else {
                            noDoWorkTv.setText(String.valueOf(notDoneTaskBean.getData()));
                        }
                    } else {
                        noDoTestTv.setVisibility(View.VISIBLE);
                        if (notDoneTaskBean.getData() > 99) {
                            noDoTestTv.setText(UiUtil.getString(R.string.ninety_nine_plus));
                        } else {
                            noDoTestTv.setText(String.valueOf(notDoneTaskBean.getData()));
                        }
                    }
                }
            }

            @Override
            public void fail(String errorMsg) {
                getNotDoHomeworkCountFail(useDis);
            }

            @Override
            public void netError() {
                getNotDoHomeworkCountFail(useDis);
            }
        }, useDis, "");
    }

    //获取未完成作业和考试数量失败
    private void getNotDoHomeworkCountFail(String useDis) {
        // Hides only the badge matching useDis, and only if it is still bound.
        if ("0".equals(useDis)) {
            if (null == noDoWorkTv) {
                return;
            }
            noDoWorkTv.setVisibility(View.GONE);
        } else {
            if (null == noDoTestTv) {
                return;
            }
            noDoTestTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing isCreated blocks visibility reloads until the view is recreated. Resetting the
        // index keeps it in step with the first subject that getSubjectList picks again. After
        // unbind, the bound fields no longer refer to live views, which is why the callbacks above
        // check for null.
        isCreated = false;
        mSelectedSubjectIndex = 0;
        unbinder.unbind();
    }


    //作业点击事件
    @Override
    public void onItemClick(RecentHomeworkOrTestBean.DataBean itemDataBean) {
        Intent intent;
        // With commitState 2, homeworkType 1 opens AnswerSheetActivity with title and ids,
        // homeworkType 0 opens AnswerSheetQuestionActivity with only the homework id, and any
        // other type opens nothing. Any other commitState opens ExcellentHomeworkChildActivity
        // with the stored student number.
        if (itemDataBean.getCommitState() == 2) {
            if (itemDataBean.getHomeworkType() == 1) {
                intent = new Intent(getActivity(), AnswerSheetActivity.class);
                intent.putExtra("useDis", Constants.USEDIS_HOMEWORK);//useDis==0，作业,useDis==1，测试
                intent.putExtra("homework_id", itemDataBean.getHomeworkId());//作业id
                intent.putExtra("home_work_title", itemDataBean.getHomeworkTitle());
                intent.putExtra("studentHomeworkId", itemDataBean.getStudentHomeWorkId());
                getActivity().startActivity(intent);
            } else if (itemDataBean.getHomeworkType() == 0) {
                intent = new Intent(getActivity(), AnswerSheetQuestionActivity.class);
                intent.putExtra("homework_id", itemDataBean.getHomeworkId());
                getActivity().startActivity(intent);
            }
        } else {
            //点击作业列表中的某一项
            intent = new Intent(getActivity(), ExcellentHomeworkChildActivity.class);
            intent.putExtra("student_no", SharePreferenceUtil.getStudentNo());
            intent.putExtra("homework_id", itemDataBean.getHomeworkId());
            intent.putExtra("homework_type", itemDataBean.getHomeworkType());
            intent.putExtra("subjectid", itemDataBean.getSubjectId());
            ActivityUtil.toActivity(getActivity(), intent);
        }
    }

    //测试点击事件
    @Override
    public void onTestItemClick(RecentHomeworkOrTestBean.DataBean itemDataBean) {
        Intent intent;
        // Follows the same commitState and homeworkType branches as onItemClick, but sends the
        // test useDis. Any other commitState opens ClassReportDetailActivity, whose extras use
        // camelCase keys unlike the homework branch.
        if (itemDataBean.getCommitState() == 2) {
            if (itemDataBean.getHomeworkType() == 1) {
                intent = new Intent(getActivity(), AnswerSheetActivity.class);
                intent.putExtra("useDis", Constants.USEDIS_CLASS_TEST);//useDis==0，作业,useDis==1，测试
                intent.putExtra("homework_id", itemDataBean.getHomeworkId());
                intent.putExtra("home_work_title", itemDataBean.getHomeworkTitle());
                intent.putExtra("studentHomeworkId", itemDataBean.getStudentHomeWorkId());
                getActivity().startActivity(intent);
            } else if (itemDataBean.getHomeworkType() == 0) {
                intent = new Intent(getActivity(), AnswerSheetQuestionActivity.class);
                intent.putExtra("homework_id", itemDataBean.getHomeworkId());
                getActivity().startActivity(intent);
            }

        } else {
            //课堂测试报告
            intent = new Intent(getActivity(), ClassReportDetailActivity.class);
            //作业名称
            intent.putExtra("titleName", itemDataBean.getHomeworkTitle());
            intent.putExtra("homeworkId", itemDataBean.getHomeworkId());
            intent.putExtra("homeworkType", itemDataBean.getHomeworkType());
            intent.putExtra("subjectId", itemDataBean.getSubjectId());
            ActivityUtil.toActivity(getActivity(), intent);
        }
    }
}
