/*
 * Shows a student's newest homework in a paged, pull-to-refresh list, beside a list of
 * single-point achievement targets and two animated wrong-question counters. Each of these is
 * filled by its own HttpImpl request. onCreateView binds the views, builds both adapters and
 * starts the counter and achievement requests. onResume, becoming visible and pull-to-refresh
 * reset pageNum to 1 and reload the homework list, while pulling up advances pageNum and appends
 * the next page. The shared lists are changed in place and handed back to their adapters, and each
 * response handler swaps a list with its no-data layout.
 */
package com.example.administrator.studentsclient.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homepractice.HomeworkListActivity;
import com.example.administrator.studentsclient.activity.homepractice.SinglePointBreachActivity;
import com.example.administrator.studentsclient.activity.homeselfrepair.MyWrongBookActivity;
import com.example.administrator.studentsclient.activity.homework.dailyhomework.AnswerSheetQuestionActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.AnswerSheetActivity;
import com.example.administrator.studentsclient.activity.homework.excellenthomework.ExcellentHomeworkChildActivity;
import com.example.administrator.studentsclient.adapter.homepractice.NewestHomeWorkAdapter;
import com.example.administrator.studentsclient.adapter.homepractice.SinglePointAchievementTargetAdapter;
import com.example.administrator.studentsclient.bean.homepractice.SinglePointAchievementTargetBean;
import com.example.administrator.studentsclient.bean.homepractice.TotalErrorCountBean;
import com.example.administrator.studentsclient.bean.homework.dailyhomework.DailyHomeworkBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.utils.ActivityUtil;
import com.example.administrator.studentsclient.utils.PreventContinuousClicksUtils;
import com.example.administrator.studentsclient.utils.SharePreferenceUtil;
import com.example.administrator.studentsclient.utils.StringUtil;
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
 * description: 新作业
 */
public class NewHomeWorkFragment extends BaseFragment implements NewestHomeWorkAdapter.OnHomeworkItemClickListener {
    /**
     * Holds the object that getInstance returns; onDestroy clears it only while it still points at
     * the fragment being destroyed.
     */
    private static NewHomeWorkFragment instance;
    @BindView(R.id.consolidation_practice_lv)
    ListView mConsolidationPracticeLv;
    @BindView(R.id.homework_list_lv)
    ListView homeworkListLv;
    @BindView(R.id.homework_no_data_rl)
    RelativeLayout homeworkNoDataRl;
    @BindView(R.id.wrong_question_number_tv)
    TextView wrongQuestionNumberTv;
    @BindView(R.id.already_retraining_number_tv)
    TextView alreadyRetrainingNumberTv;
    @BindView(R.id.homework_list_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.single_point_breach_achievement_ll)
    LinearLayout singlePointBreachAchievementLl;
    @BindView(R.id.consolidation_practice_no_data_rl)
    RelativeLayout noDataRl;
    private NewestHomeWorkAdapter mNewestHomeWorkAdapter;
    /**
     * Backing list for the homework adapter. A refresh clears it and a load-more appends the next
     * page, and the same list object is handed back to the adapter after each change.
     */
    private List<DailyHomeworkBean.DataBean.ListBean> mNewestHomeworkList;
    private SinglePointAchievementTargetAdapter mAchievementTargetAdapter;
    /**
     * Achievement targets shown in the consolidation practice list; only entries with a non-empty
     * exam id are kept.
     */
    private List<SinglePointAchievementTargetBean.DataBean> achievementTargetList;
    private Unbinder unbinder;
    /**
     * Page sent with each homework request: reset to 1 before every full reload, raised by one for
     * load-more, and lowered again after a failed load-more, so 3 becomes 2 and the next pull-up
     * asks for page 3 again.
     */
    private int pageNum = 1;//当前页数
    /**
     * True from onCreateView until onDestroyView, so setUserVisibleHint reloads only while the
     * bound views exist.
     */
    protected boolean isCreated = false;

    /**
     * Every caller gets the same fragment object. It is created on the first call and kept in the
     * static field until the fragment is destroyed.
     */
    public static NewHomeWorkFragment getInstance() {
        if (instance == null) {
            instance = new NewHomeWorkFragment();
        }
        return instance;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the first page each time the fragment becomes visible while its view exists; a
        // hidden fragment, or one without a view, sends no request.
        if (isCreated && isVisibleToUser) {
            pageNum = 1;
            //替换Fragment时Fragment可见隐藏调用该方法，此时fragment的view可能未被实例化
            initData(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home_work, container, false);
        // Fills the @BindView fields; the returned Unbinder is kept so onDestroyView can clear
        // them again.
        unbinder = ButterKnife.bind(this, view);
        isCreated = true;
        // The lists are created before initView so the adapters built there share non-null lists
        // with the fragment.
        achievementTargetList = new ArrayList<>();
        mNewestHomeworkList = new ArrayList<>();
        initView();
        // Counters and achievements are requested once per view creation; the homework list itself
        // is loaded by onResume.
        getWrongQuestionNum();
        getSinglePointAchievement();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // homeworkListLv is null before binding and after unbinding, so no reload starts without a
        // view.
        if (homeworkListLv != null) {
            pageNum = 1;
            if (mNewestHomeworkList == null) {
                mNewestHomeworkList = new ArrayList<>();
            } else {
                // The emptied list is handed to the adapter before the page-1 request, so rows
                // from an earlier load are no longer given to the adapter.
                mNewestHomeworkList.clear();
            }
            if (mNewestHomeWorkAdapter != null) {
                mNewestHomeWorkAdapter.setNewestHomeworkList(mNewestHomeworkList);
            } else {
                mNewestHomeWorkAdapter = new NewestHomeWorkAdapter(getActivity(), mNewestHomeworkList);
                homeworkListLv.setAdapter(mNewestHomeWorkAdapter);
                mNewestHomeWorkAdapter.setOnHomeworkItemClickListener(this);
            }
            initData(true);
        }

    }

    private void initView() {
        //头部样式
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        //底部加载样式(默认是经典样式)
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Load-more runs only on an explicit pull-up and not while the content is shorter than the
        // screen; isEnableLoadMore also turns it off while the list is empty.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);

        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                initData(true);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; fail and netError undo this step so a
                // retried pull-up asks for the same page.
                pageNum = pageNum + 1;
                initData(false);
            }
        });

        // Both adapters share the fragment's list objects, so later changes are made to these
        // lists and passed back through the adapters' setters.
        mNewestHomeWorkAdapter = new NewestHomeWorkAdapter(getActivity(), mNewestHomeworkList);
        homeworkListLv.setAdapter(mNewestHomeWorkAdapter);
        mNewestHomeWorkAdapter.setOnHomeworkItemClickListener(this);
        mAchievementTargetAdapter = new SinglePointAchievementTargetAdapter(getActivity(), achievementTargetList);
        mConsolidationPracticeLv.setAdapter(mAchievementTargetAdapter);
    }

    @Override
    public void OnHomeworkItemClick(DailyHomeworkBean.DataBean.ListBean itemData) {
        // Commit state 2 opens the answer sheet for homework type 1 or the question view for type
        // 0, and other types open nothing; any other state opens ExcellentHomeworkChildActivity.
        // For example, state 2 with type 1 starts AnswerSheetActivity with the homework id, title
        // and student homework id.
        if (itemData.getCommitState() == 2) {
            if (itemData.getHomeworkTypeCode() == 1) {//答题卡作业，进入答题卡
                Intent intent = new Intent(getActivity(), AnswerSheetActivity.class);
                intent.putExtra("useDis", Constants.USEDIS_HOMEWORK);
                intent.putExtra("homework_id", itemData.getId());
                intent.putExtra("home_work_title", itemData.getHomeworkTitle());
                intent.putExtra("studentHomeworkId", itemData.getStudentHomeworkId());
                getActivity().startActivity(intent);
            } else if (itemData.getHomeworkTypeCode() == 0) {//问题作业，进入问题作业
                Intent intent = new Intent(getActivity(), AnswerSheetQuestionActivity.class);
                intent.putExtra("homework_id", itemData.getId());
                getActivity().startActivity(intent);
            }

        } else {//未完成优秀作业
            Intent intent = new Intent(getActivity(), ExcellentHomeworkChildActivity.class);
            intent.putExtra("student_no", SharePreferenceUtil.getStudentNo());
            intent.putExtra("homework_id", itemData.getId());
            intent.putExtra("homework_type", itemData.getHomeworkTypeCode());
            intent.putExtra("subjectid", itemData.getSubjectId());
            intent.putExtra("score_setting_flag", itemData.getScoreSettingFlag());
            // Unlike the two launches above, this one goes through ActivityUtil and also passes
            // the stored student number, subject and score setting flag.
            ActivityUtil.toActivity(getActivity(), intent);
        }
    }

    /**
     * Requests page pageNum of the homework list. isRefresh true replaces the list contents and
     * false appends to them; the other arguments are fixed values passed straight to
     * getDiaryHomework.
     */
    private void initData(final boolean isRefresh) {
        new HttpImpl().getDiaryHomework(new HttpInterface() {
            @Override
            public void success(String result) {
                final DailyHomeworkBean listBean = new Gson().fromJson(result, DailyHomeworkBean.class);
                // The reply can arrive after the activity has gone. The list is only changed while
                // the activity is alive, but the view updates below run in either case and check
                // their own views for null.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (listBean != null && listBean.getMeta() != null) {
                        if (listBean.getMeta().isSuccess()) {
                            if (listBean.getData() != null && listBean.getData().getList() != null) {
                                // A refresh drops the old rows before adding, so page 1 replaces
                                // the list instead of repeating it; a load-more adds the new page
                                // after the existing rows.
                                if (isRefresh) {
                                    if (mNewestHomeworkList == null) {
                                        mNewestHomeworkList = new ArrayList<>();
                                    } else {
                                        mNewestHomeworkList.clear();
                                    }
                                }
                                mNewestHomeworkList.addAll(listBean.getData().getList());
                                if (mNewestHomeWorkAdapter != null) {
                                    mNewestHomeWorkAdapter.setNewestHomeworkList(mNewestHomeworkList);
                                }
                            }
                        }
                    }
                }
                // Runs even for an empty or unsuccessful reply, so the no-data layout and the
                // load-more switch match the current list and the spinners stop.
                setNoDataView();
                isEnableLoadMore();
                if (refreshLayout != null) {
                    // Both finish calls are made because the same callback serves refresh and
                    // load-more.
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void fail(String error) {
                // Only a failed load-more rolls the page back, for example from 3 to 2; a failed
                // refresh keeps pageNum at 1 and leaves the list as it was.
                if (!isRefresh && pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                isEnableLoadMore();
                setNoDataView();
                // Stops both spinners with a failure flag, unlike the success path.
                smartRefreshLayoutSetting();

            }

            @Override
            public void netError() {
                // Same page rollback as in fail, for network errors.
                if (!isRefresh && pageNum > 1) {
                    pageNum = pageNum - 1;
                }
                isEnableLoadMore();
                setNoDataView();
                smartRefreshLayoutSetting();
            }
        }, "", 0, 3, "1", pageNum);
    }

    /**
     * 根据是否有数据切换列表与无数据视图
     */
    private void setNoDataView() {
        // Does nothing until both views are bound; a null or empty list shows the no-data layout
        // in place of the list.
        if (homeworkNoDataRl != null && homeworkListLv != null) {
            if (mNewestHomeworkList != null && mNewestHomeworkList.size() > 0) {
                homeworkListLv.setVisibility(View.VISIBLE);
                homeworkNoDataRl.setVisibility(View.GONE);
            } else {
                homeworkListLv.setVisibility(View.GONE);
                homeworkNoDataRl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 结束smartRefreshLayout的刷新和加载
     */
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            // Passing false marks the refresh or load as unsuccessful.
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 是否启用上拉加载更多
     */
    private void isEnableLoadMore() {
        if (refreshLayout != null) {
            // Load-more is offered only when at least one row is shown, so an empty screen cannot
            // be pulled up for page 2.
            if (mNewestHomeworkList.size() > 0) {
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.setEnableLoadmore(false);
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... data) {

    }

    /**
     * Each branch is gated by PreventContinuousClicksUtils.isClickable with its own key, so each
     * control is checked separately.
     */
    @OnClick({R.id.homework_all_tv, R.id.single_point_breach_ll, R.id.my_wrong_question_book_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.single_point_breach_ll://开始考试
                if (PreventContinuousClicksUtils.isClickable("practice_start_testing_tv")) {
                    Intent intent = new Intent(getActivity(), SinglePointBreachActivity.class);
                    // The single-point and wrong-book screens are started for a result with their
                    // own request codes; the full homework list is started without one.
                    startActivityForResult(intent, Constants.REQUEST_SINGLE_POINT_BREACH_CODE);
                }
                break;
            case R.id.homework_all_tv:
                if (PreventContinuousClicksUtils.isClickable("homework_all_tv")) {
                    startActivity(new Intent(getActivity(), HomeworkListActivity.class));
                }
                break;
            case R.id.my_wrong_question_book_ll://点击开始重练
                if (PreventContinuousClicksUtils.isClickable("start_retraining_ll")) {
                    startActivityForResult(new Intent(getActivity(), MyWrongBookActivity.class), Constants.REQUEST_WRONG_QUESTION_BOOK_CODE);
                }
                break;
        }
    }

    /**
     * 刷新单点达成数据
     */
    public void refreshSinglePointAchievement() {
        // Lets other code reload the achievement list without recreating the view.
        getSinglePointAchievement();
    }

    /**
     * 单点达成
     */
    private void getSinglePointAchievement() {
        // The list is cleared before the view check, so a call without a view still empties it but
        // sends no request. With a view, the empty list goes to the adapter before the request, so
        // a failed request ends with the no-data layout.
        if (achievementTargetList == null) {
            achievementTargetList = new ArrayList<>();
        } else {
            achievementTargetList.clear();
        }
        if (mConsolidationPracticeLv == null) {
            return;
        }
        if (mAchievementTargetAdapter == null) {
            mAchievementTargetAdapter = new SinglePointAchievementTargetAdapter(getActivity(), achievementTargetList);
            mConsolidationPracticeLv.setAdapter(mAchievementTargetAdapter);
        }
        mAchievementTargetAdapter.setAchievementTargetList(achievementTargetList);
        new HttpImpl().getSinglePointAchievement(new HttpInterface() {
            @Override
            public void success(String result) {
                getSinglePointAchievementSuccess(result);
            }

            @Override
            public void fail(String error) {
                setPracticeNoData();
            }

            @Override
            public void netError() {
                setPracticeNoData();
            }
        });
    }

    /**
     * Keeps only entries with a non-empty exam id: three entries with one blank exam id give two
     * rows.
     */
    private void getSinglePointAchievementSuccess(String result) {
        if (StringUtil.isNotEmpty(result, false)) {
            SinglePointAchievementTargetBean achievementTargetBean = new Gson().fromJson(result, SinglePointAchievementTargetBean.class);
            if (achievementTargetBean != null) {
                if (achievementTargetBean.getMeta() != null && achievementTargetBean.getMeta().isSuccess()) {
                    if (achievementTargetBean.getData() != null) {
                        if (achievementTargetList == null) {
                            achievementTargetList = new ArrayList<>();
                        } else {
                            achievementTargetList.clear();
                        }
                        for (SinglePointAchievementTargetBean.DataBean itemData : achievementTargetBean.getData()) {
                            if (!TextUtils.isEmpty(itemData.getExamId())) {
                                achievementTargetList.add(itemData);
                            }
                        }
                        if (mAchievementTargetAdapter == null) {
                            mAchievementTargetAdapter = new SinglePointAchievementTargetAdapter(getActivity(), achievementTargetList);
                            mConsolidationPracticeLv.setAdapter(mAchievementTargetAdapter);
                        }
                        mAchievementTargetAdapter.setAchievementTargetList(achievementTargetList);
                    }

                }
            }
        }
        // Reached on every path, so an empty reply or an unsuccessful meta still leads to the
        // no-data layout.
        setPracticeNoData();
    }

    private void setPracticeNoData() {
        // Returns early while the views are unbound, since the request can finish after
        // onDestroyView.
        if (singlePointBreachAchievementLl == null || noDataRl == null) {
            return;
        }
        if (achievementTargetList != null && achievementTargetList.size() > 0) {
            singlePointBreachAchievementLl.setVisibility(View.VISIBLE);
            noDataRl.setVisibility(View.GONE);
        } else {
            noDataRl.setVisibility(View.VISIBLE);
            singlePointBreachAchievementLl.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新错题重练数据
     */
    public void refreshWrongQuestionNum() {
        getWrongQuestionNum();
    }

    /**
     * Fetches the wrong-question totals and writes the error count and the total exercise count
     * into the two counters; failures and network errors leave both counters as they are.
     */
    private void getWrongQuestionNum() {
        new HttpImpl().getWrongQuestionNum(new HttpInterface() {
            @Override
            public void success(String result) {
                if (StringUtil.isNotEmpty(result, false)) {
                    final TotalErrorCountBean errorCountBean = new Gson().fromJson(result, TotalErrorCountBean.class);
                    // Updates the counters only while the activity is alive and the text views are
                    // still bound.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (errorCountBean != null) {
                            if (errorCountBean.getMeta() != null && errorCountBean.getMeta().isSuccess()) {
                                if (errorCountBean.getData() != null) {
                                    if (wrongQuestionNumberTv != null) {
                                        setNumData(wrongQuestionNumberTv, errorCountBean.getData().getErrorCount());
                                    }

                                    if (alreadyRetrainingNumberTv != null) {
                                        setNumData(alreadyRetrainingNumberTv, errorCountBean.getData().getTotalExerciseCount());
                                    }

                                }

                            }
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
        });
    }

    private void setNumData(TextView showNumTv, int number) {
        if (showNumTv != null) {
            // Starts 100 pixels above its place and bounces into position over 800 ms; fill-after
            // keeps the view at its end position once the animation stops.
            TranslateAnimation down = new TranslateAnimation(0, 0, -100, 0);
            //向下弹跳震动显示效果
            down.setFillAfter(true);
            down.setInterpolator(new BounceInterpolator());//设置一个动画变化器
            down.setDuration(800);
            showNumTv.startAnimation(down);
            // The text is set at once; only the position is animated.
            showNumTv.setText(String.valueOf(number));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding, so setUserVisibleHint stops reloading while the bound fields
        // are null.
        isCreated = false;
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Compares identity, so destroying a fragment that is no longer the stored one leaves a
        // newer instance in place.
        if (instance == this) {
            instance = null;
        }
    }
}
