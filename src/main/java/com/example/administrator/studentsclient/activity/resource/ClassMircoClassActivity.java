/*
 * Lists the class-space micro-class resources for the selected subject, filtered by a date range
 * and by either a chapter or a knowledge point, with pull-to-refresh and pull-up paging. onCreate
 * sets the default date range and fetches the subjects. The first subject's id then drives
 * initData, which queries the server using the filter fields and pageNum, and fills microClassList
 * for MicroClassAdapter. Row actions (play, like, collect, comment, chat, download) come back
 * through OnClassSpaceListener as positions into microClassList. Downloads run off the main thread
 * and report through the Handler, which stops acting once onDestroy clears isLive.
 */
package com.example.administrator.studentsclient.activity.resource;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetKnowledgeActivity;
import com.example.administrator.studentsclient.adapter.resource.MicroClassAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.resource.CancelCollectMsgBean;
import com.example.administrator.studentsclient.bean.resource.ClassMircoclassBean;
import com.example.administrator.studentsclient.bean.resource.LikeAndCollectMsgBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.dao.LocalMircoclass;
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowSelectorTimePopupWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.DownloadUtils;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.LoadFileModel;
import com.example.administrator.studentsclient.utils.ResourceDLFileUtils;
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

import huanxin.ui.ChatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 班级空间微课
 */
public class ClassMircoClassActivity extends BaseActivity implements MicroClassAdapter.OnClassSpaceListener {

    /**
     * The view fields below are injected by ButterKnife.bind in onCreate; several helpers still
     * null-check them before use.
     */
    @BindView(R.id.class_space_time_tv)
    TextView timeTv;
    @BindView(R.id.class_space_clear_time_iv)
    ImageView clearTimeIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.pack_up_iv)
    ImageView packUpIv;
    @BindView(R.id.tv_pack_up)
    TextView packUpTv;
    /**
     * Filter panel that the retract_ll click shows and hides.
     */
    @BindView(R.id.condition_take_up_ll)
    LinearLayout conditionTakeUpLl;
    @BindView(R.id.class_space_knowledge_tv)
    TextView knowledgeTv;
    @BindView(R.id.class_space_clear_knowledge_iv)
    ImageView clearKnowledgeIv;
    @BindView(R.id.class_space_chapter_tv)
    TextView chapterTv;
    @BindView(R.id.class_space_clear_chapter_iv)
    ImageView clearChapterIv;
    @BindView(R.id.cloud_resource_title_tv)
    TextView resourcesTitleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.subject_list_stl)
    SegmentTabLayout subjectListStl;
    @BindView(R.id.class_space_resource_type_tv)
    TextView resourcesTypeTv;
    @BindView(R.id.class_space_resource_lv)
    ListView microClassLv;
    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;
    /**
     * Drives paging: a refresh reloads page 1 and replaces the list, while a load-more asks for
     * the next page and appends it.
     */
    @BindView(R.id.refresh_class_courseware_lv)
    SmartRefreshLayout refreshLayout;

    /**
     * Shared by the subject request and the list request; each callback path of the list request
     * cancels it.
     */
    private LoadingDialog loadingDialog;
    private MicroClassAdapter microClassAdapter;
    /**
     * Backs the adapter; every position passed in by the adapter callbacks and the download
     * handler indexes into this list, so it must stay in the same order as the adapter's rows.
     */
    private List<ClassMircoclassBean.DataBean.ListBean> microClassList;
    /**
     * Same order as the subject tabs, so a tab position is also an index into this list.
     */
    private List<SubjectBean.DataBean> subjectList;

    /**
     * Kept in a field so the date callback can cancel the popup that invoked it.
     */
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * Sent as the query's date range; initDate splits each value on "-" into the year, month and
     * day fields below.
     */
    public String fromDate;
    public String toDate;
    /**
     * The current range split into parts, handed back to the time popup so it opens on the range
     * already in use.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    /**
     * The popup's time string split on a space: index 0 becomes fromDate and index 1 becomes
     * toDate.
     */
    private String[] times;
    public String subjectName = "";

    // 网络接口调用参数
    private String knowledgePointId; // 知识点id
    private String nodeId; // 节点id
    private String knowledgeId;
    private String chapterId; // 章节id
    private String textBookId = "";
    /**
     * 1-based page index. Refresh and every filter change reset it to 1, load-more increments it,
     * and failed loads step it back.
     */
    private int pageNum = 1;
    /**
     * 0 means no subject has been loaded yet; the chapter and knowledge pickers refuse to open
     * while it is 0.
     */
    private int subjectId = 0;
    /**
     * Set true in onCreate and false in onDestroy; the download Handler ignores results once it is
     * false.
     */
    private boolean isLive;
    /**
     * Kept so onDestroy can clear CommentActivity's static listener only when it is still the one
     * this screen registered.
     */
    private CommentActivity.OnPlayListener onPlayListener;

    /**
     * The order matters. The lists and the dialog must exist before initView and getSubjectList
     * use them. initDate must run before getSubjectList, because its success path immediately
     * queries with fromDate and toDate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_mircoclass);
        ButterKnife.bind(this);
        isLive = true;
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        microClassList = new ArrayList<>();
        subjectList = new ArrayList<>();
        initView();
        initDate();
        getSubjectList();
    }

    /**
     * Sets the default range from DateUtil.get3MonthBefore() to today, formatted with
     * R.string.time_format, and shows it. The split needs at least three "-"-separated fields in
     * both strings, or indexing [2] throws. The clear-time click calls it again to restore this
     * default.
     */
    private void initDate() {
        toDate = new SimpleDateFormat(UiUtil.getString(R.string.time_format),
                Locale.getDefault()).format(new Date());
        fromDate = DateUtil.get3MonthBefore();
        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to),
                fromDate, toDate);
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

    /**
     * Puts both filter labels in their unselected state and wires the refresh layout and adapter.
     * Because auto load-more and load-more on a short list are disabled, the next page is
     * requested only by an explicit pull-up on a full list.
     */
    private void initView() {
        chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
        knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
        clearChapterIv.setVisibility(View.INVISIBLE);
        clearKnowledgeIv.setVisibility(View.INVISIBLE);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setEnableAutoLoadmore(false); // 关闭自动加载功能
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false); // 是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                initData(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum++;
                initData(false);
            }
        });
        microClassAdapter = new MicroClassAdapter(this, true);
        microClassLv.setAdapter(microClassAdapter);
        microClassAdapter.setClassSpaceListener(this);
        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);
    }

    /**
     * Switching subject clears every chapter and knowledge filter and returns to page 1 before
     * loading. The size check ignores positions that have no matching subject. Reselecting the
     * same tab does nothing, so it triggers no reload.
     */
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            if (subjectList != null && position < subjectList.size()) {
                reductionParameter();
                chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                clearChapterIv.setVisibility(View.INVISIBLE);
                clearKnowledgeIv.setVisibility(View.INVISIBLE);
                pageNum = 1;
                microClassLv.setSelection(0);
                subjectId = subjectList.get(position).getSubjectId();
                initData(true);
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
        // On a successful, non-empty reply, the first subject is selected and its list is
        // requested before the tabs are filled. Tab labels come from getExamSubjectName in list
        // order. Every other path cancels the dialog here. The success path leaves it for the list
        // request's callbacks to cancel.
        loadingDialog.showDialog();
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    SubjectBean subjectBean = gson.fromJson(response, SubjectBean.class);
                    if (subjectBean.getMeta().isSuccess() && subjectBean.getData() != null
                            && subjectBean.getData().size() > 0) {
                        subjectId = subjectBean.getData().get(0).getSubjectId();
                        initData(true);
                        subjectList.addAll(subjectBean.getData());
                        String[] subjects = new String[subjectList.size()];
                        for (int i = 0; i < subjectList.size(); i++) {
                            SubjectBean.DataBean bean = subjectList.get(i);
                            subjects[i] = bean.getExamSubjectName();
                        }
                        // Skips touching the tab view once the activity is finishing.
                        if (!isFinishing()) {
                            subjectListStl.setTabData(subjects);
                        }
                    } else {

                        loadingDialog.cancelDialog();
                    }
                } else {
                    loadingDialog.cancelDialog();
                }
            }

            @Override
            public void fail(String reason) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        }, "1");

    }

    /**
     * 加载班级空间资源列表
     */
    private void initData(boolean isRefresh) {
        // Shows the dialog only if it is not already up, then passes isRefresh through unchanged.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }
        // 获取班级空间空间资源列表
        getResourceClassSpaceList(isRefresh);
    }

    /**
     * 获取班级空间资源列表
     */
    private void getResourceClassSpaceList(final boolean isRefresh) {
        // Queries with the fixed argument "171" plus subjectId, the date range, the two filter
        // ids, textBookId and pageNum. On success, a refresh empties the list first; otherwise the
        // page is appended. For example, after two load-mores the list holds pages 1 to 3. A reply
        // that is not successful steps pageNum back and shows a toast. Every path then updates the
        // empty view and the load-more switch, stops the refresh indicators and cancels the
        // dialog.
        loadingDialog.showDialog();
        new HttpImpl().searchClassSpaceResources(new HttpInterface() {
            @Override
            public void success(String response) {
                ClassMircoclassBean data = new Gson().fromJson(response, ClassMircoclassBean.class);
                if (data != null && data.getMeta() != null && data.getMeta().isSuccess() && data.getData() != null) {
                    if (isRefresh) {

                        if (microClassList == null) {
                            microClassList = new ArrayList<>();
                        }
                        microClassList.clear();
                    }
                    microClassList.addAll(data.getData().getList());
                    microClassAdapter.setList(microClassList);
                } else {
                    // Rolls back the increment made by load-more. For example, if page 3 fails,
                    // pageNum returns to 2, so the next pull asks for page 3 again.
                    reductionPageNum();
                    ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
                }
                setNoDataView();
                isEnableLoadMore();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh(false);
                }
                loadingDialog.cancelDialog();
            }

            // fail and netError keep the current list and only roll back the page, update the
            // empty and load-more states, and stop both indicators.
            @Override
            public void fail(String reason) {
                setNoDataView();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                setNoDataView();
                isEnableLoadMore();
                reductionPageNum();
                smartRefreshLayoutSetting();
                loadingDialog.cancelDialog();
            }
        }, "171", subjectId, fromDate, toDate, knowledgePointId, nodeId, textBookId, pageNum);
    }

    /**
     * 没有数据的时候设置控件
     */
    private void setNoDataView() {
        // Shows the list when it has at least one item; otherwise it shows the placeholder. The
        // placeholder also covers the null-list case.
        if (noneLl == null || microClassLv == null)
            return;
        if (microClassList != null && microClassList.size() > 0) {
            microClassLv.setVisibility(View.VISIBLE);
            noneLl.setVisibility(View.GONE);
        } else {
            microClassLv.setVisibility(View.GONE);
            noneLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Never lets pageNum drop below 1; at 1 it stays 1.
     */
    private void reductionPageNum() {
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * 设置自动加载数据功能
     */
    private void isEnableLoadMore() {
        // Load-more is offered only while the list has items, so an empty result cannot page
        // forward.
        boolean hasItems = microClassList != null && microClassList.size() > 0;
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(hasItems);
        }
    }

    /**
     * Ends both the refresh and the load-more gestures and flags them as unsuccessful; used on the
     * request-failure paths.
     */
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Each filter change below resets pageNum to 1, scrolls to the top and reloads with isRefresh
     * true, so results never mix old and new filters.
     */
    @OnClick({R.id.back_tv, R.id.class_space_time_tv, R.id.class_space_chapter_tv, R.id.class_space_knowledge_tv,
            R.id.class_space_clear_time_iv, R.id.class_space_clear_chapter_iv, R.id.class_space_clear_knowledge_iv,
            R.id.condition_take_up_ll, R.id.retract_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.class_space_time_tv:
                // A new popup is built on every click, seeded with the stored start and end parts.
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(
                        ClassMircoClassActivity.this, new ShowSelectorTimePopupWindow.DateChooseInterface() {

                    @Override
                    public void getDateTime(String time, String starYear, String starMonth, String startDay,
                                            String endYear, String endMonth, String endDay) {
                        // Stores the picked parts for the next opening, closes the popup, and
                        // derives fromDate and toDate from the space-separated time string. It
                        // then shows the clear icon and reloads.
                        pageNum = 1;
                        microClassLv.setSelection(0);
                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;
                        showSelectorTimePopupWindow.cancelPopWindow();
                        times = time.split(" ");
                        fromDate = times[0];
                        toDate = times[1];
                        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to),
                                fromDate, toDate);
                        timeTv.setText(showTime);
                        clearTimeIv.setVisibility(View.VISIBLE);
                        initData(true);
                    }
                }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
                showSelectorTimePopupWindow.showPopWindow();
                break;
            // Hides the clear icon and restores the default range through initDate before
            // reloading.
            case R.id.class_space_clear_time_iv:
                pageNum = 1;
                microClassLv.setSelection(0);
                clearTimeIv.setVisibility(View.GONE);
                initDate();
                initData(true);
                break;

            // Request code 0 must match the chapter case in onActivityResult, and 1 the knowledge
            // case.
            case R.id.class_space_chapter_tv:
                if (subjectId == 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    return;
                }
                Intent intentToChapter = new Intent(getActivity(), GetChapterActivity.class);
                intentToChapter.putExtra("subjectId", subjectId);
                startActivityForResult(intentToChapter, 0);
                break;
            // reductionParameter also clears the knowledge filter; this is harmless, since only
            // one of the two filters is set at a time.
            case R.id.class_space_clear_chapter_iv:
                pageNum = 1;
                microClassLv.setSelection(0);
                reductionParameter();
                chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                clearChapterIv.setVisibility(View.INVISIBLE);
                initData(true);
                break;
            case R.id.class_space_knowledge_tv:
                if (subjectId == 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    return;
                }
                Intent intentToKnowledge = new Intent(getActivity(), GetKnowledgeActivity.class);
                intentToKnowledge.putExtra("subjectId", subjectId);
                startActivityForResult(intentToKnowledge, 1);
                break;
            case R.id.class_space_clear_knowledge_iv:
                pageNum = 1;
                microClassLv.setSelection(0);
                reductionParameter();
                knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                clearKnowledgeIv.setVisibility(View.INVISIBLE);
                initData(true);
                break;
            // Toggles the filter panel, and switches the label and icon to match its new
            // visibility.
            case R.id.retract_ll:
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
            default:
                break;
        }
    }

    /**
     * 重置参数
     */
    private void reductionParameter() {
        knowledgePointId = "";
        nodeId = "";
        knowledgeId = "";
        chapterId = "";
        textBookId = "";
    }

    /**
     * A null Intent is ignored and resultCode is not checked. A pick is applied only when its name
     * extra is present. Each pick first clears all filters, then sets its own ids and restores the
     * other filter's label. A chapter pick fills chapterId, textBookId and nodeId. A knowledge
     * pick fills knowledgeId and knowledgePointId.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 0:
                String chapterName = data.getStringExtra("chapterName");
                if (chapterName != null) {
                    pageNum = 1;
                    reductionParameter();
                    microClassLv.setSelection(0);
                    chapterId = data.getStringExtra("chapterId");
                    textBookId = data.getStringExtra("textBookId");
                    nodeId = chapterId;
                    chapterTv.setText(chapterName);
                    knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                    clearChapterIv.setVisibility(View.VISIBLE);
                    clearKnowledgeIv.setVisibility(View.INVISIBLE);
                    initData(true);
                }
                break;
            case 1:
                String knowledgeName = data.getStringExtra("knowledgeName");
                if (knowledgeName != null) {
                    pageNum = 1;
                    reductionParameter();
                    microClassLv.setSelection(0);
                    knowledgeId = data.getStringExtra("knowledgeId");
                    knowledgePointId = knowledgeId;
                    knowledgeTv.setText(knowledgeName);
                    chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                    clearKnowledgeIv.setVisibility(View.VISIBLE);
                    clearChapterIv.setVisibility(View.INVISIBLE);
                    initData(true);
                }
                break;
        }
    }

    /**
     * Marks the row as read locally before opening the player, so the row changes even though no
     * request is sent for it.
     */
    @Override
    public void onItemClick(int position) {
        ClassMircoclassBean.DataBean.ListBean itemBean = microClassList.get(position);
        refreshRead(itemBean);
        microClassItemClick(itemBean);
    }

    /**
     * The isCollect argument is not used. A collect counts as successful only when meta reports
     * success and data is greater than 0. The row and the bean are then set to 1, so a later
     * redraw keeps the state, and DownloadUtils records the collect access.
     */
    @Override
    public void onMicroClassCollect(final int position, View view, final int isCollect) {
        final ClassMircoclassBean.DataBean.ListBean itemBean = microClassList.get(position);
        new HttpImpl().insertPersonalSpaceResource(new HttpInterface() {
            @Override
            public void success(String response) {
                LikeAndCollectMsgBean msgBean = new Gson().fromJson(response, LikeAndCollectMsgBean.class);
                if (msgBean != null && msgBean.getMeta() != null && msgBean.getMeta().isSuccess() && msgBean.getData() > 0) {
                    microClassAdapter.updateMicroClassIsCollect(position, 1, microClassLv);
                    itemBean.setCollection(1);
                    DownloadUtils.setAccessTimes(Constants.COLLECT_MIRCOURSE);
                    ToastUtil.showText(getString(R.string.collect_success));
                } else {
                    ToastUtil.showText(getString(R.string.collect_fail));
                }
            }

            @Override
            public void fail(String reason) {
                ToastUtil.showText(getString(R.string.collect_fail));
            }

            @Override
            public void netError() {
                ToastUtil.showText(getString(R.string.collect_fail));
            }
        }, itemBean.getResourceId());
    }

    /**
     * Mirrors the collect flow with state 0. It succeeds only on meta success with data greater
     * than 0; otherwise it shows the cancel-failure toast.
     */
    @Override
    public void onMicroClassCancelCollect(final int position, View view) {
        final ClassMircoclassBean.DataBean.ListBean itemBean = microClassList.get(position);
        new HttpImpl().cancelCollection(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                CancelCollectMsgBean msgBean = gson.fromJson(response, CancelCollectMsgBean.class);
                if (msgBean != null && msgBean.getMeta() != null && msgBean.getMeta().isSuccess() && msgBean.getData() > 0) {
                    microClassAdapter.updateMicroClassIsCollect(position, 0, microClassLv);
                    itemBean.setCollection(0);
                    ToastUtil.showText(getString(R.string.cancel_collect));
                } else {
                    ToastUtil.showText(getString(R.string.cance_fail));
                }
            }

            @Override
            public void fail(String reason) {
                ToastUtil.showText(getString(R.string.cance_fail));
            }

            @Override
            public void netError() {
                ToastUtil.showText(getString(R.string.cance_fail));
            }
        }, itemBean.getResourceId());
    }

    /**
     * The server's data value becomes the new like state. Any value other than 3 is written to the
     * bean and passed to the adapter with the bean's current like count as text. The value 3, or a
     * reply that cannot be parsed, shows the failure toast.
     */
    @Override
    public void onMicroClassLike(final int position, View view, int isLike) {
        final ClassMircoclassBean.DataBean.ListBean itemBean = microClassList.get(position);
        new HttpImpl().getPointPraiseMicroCourse(itemBean.getResourceId(), new HttpInterface() {
            @Override
            public void success(String response) {
                loadingDialog.cancelDialog();
                LikeAndCollectMsgBean likeAndCollectMsgBean = new Gson().fromJson(response,
                        LikeAndCollectMsgBean.class);
                if (likeAndCollectMsgBean != null && likeAndCollectMsgBean.getData() != 3) {
                    microClassList.get(position).setIsLike(likeAndCollectMsgBean.getData());
                    microClassAdapter.updateMircoClassIsLike(position, likeAndCollectMsgBean.getData(),
                            String.valueOf(itemBean.getLikeCount()), microClassLv);
                } else {
                    ToastUtil.showText(getString(R.string.like_fail));
                }
            }

            @Override
            public void fail(String reason) {
                ToastUtil.showText(getString(R.string.like_fail));
            }

            @Override
            public void netError() {
                ToastUtil.showText(getString(R.string.like_fail));
            }
        });
    }

    /**
     * Opens the comment screen with the row's details. It also registers a static play listener on
     * CommentActivity, so play counts reported there are written back into microClassList at this
     * position. Each click replaces the previous listener.
     */
    @Override
    public void onMicroClassEvaluate(final int position, View view) {
        ClassMircoclassBean.DataBean.ListBean itemBean = microClassList.get(position);
        Intent intent = new Intent(getActivity(), CommentActivity.class);
        intent.putExtra("microCourseName", itemBean.getResourceName());
        intent.putExtra("name", itemBean.getName());
        intent.putExtra("thumbnail", itemBean.getThumbnail());
        intent.putExtra("pathId", itemBean.getPathId());
        intent.putExtra("playTimes", itemBean.getPlayTimes());
        intent.putExtra("classId", itemBean.getClassId());
        intent.putExtra("subject_name", itemBean.getSubjectName());
        intent.putExtra("classSpaceMicroCourseId", itemBean.getId());
        intent.putExtra("transcoding_state", itemBean.getTranscodingState());
        intent.putExtra("miccourseid", itemBean.getResourceId());
        startActivity(intent);
        onPlayListener = new CommentActivity.OnPlayListener() {
            @Override
            public void onPlay(int count) {
                microClassList.get(position).setPlayTimes(count);
            }
        };
        CommentActivity.mOnPlayListener = onPlayListener;
    }

    /**
     * Opens a chat with the row's huanxin user id and display name.
     */
    @Override
    public void onMicroClassConsultTeacher(int position, View view) {
        ClassMircoclassBean.DataBean.ListBean itemBean = microClassList.get(position);
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("userId", itemBean.getHuanxinUserId());
        intent.putExtra("name", itemBean.getName());
        startActivity(intent);
    }

    /**
     * Starts a download only if the local store has no record for this resource id. It first tells
     * the adapter through onClassSpaceNonExist. It then stores a record with state 0, an id from
     * the current time, and an extension taken after the last "." in the name. For example,
     * "lesson.mp4" gives "mp4", and a name with no dot gives the whole name. The path stored here
     * is replaced once the download succeeds.
     */
    @Override
    public void onClassSpaceDownload(final int position, View view, final MicroClassAdapter.OnClassSpaceDownloadCallBack callBack) {
        final ClassMircoclassBean.DataBean.ListBean itemBean = microClassList.get(position);
        final String rootPath = FileUtil.getMircoClassPath();
        if (!LocalMircoclassDaoUtils.hasMircoclass(this.getApplicationContext(), itemBean.getResourceId())) {
            callBack.onClassSpaceNonExist();
            LocalMircoclassDaoUtils.insertOrReplaceInTx(this, new LocalMircoclass(
                    Long.valueOf(new Date().getTime()), itemBean.getResourceId(), itemBean.getResourceName(),
                    itemBean.getName(), itemBean.getThumbnail(), "", itemBean.getSubjectName(),
                    itemBean.getKnowledgePointName(), itemBean.getResourceName().substring(
                    itemBean.getResourceName().lastIndexOf(".") + 1), itemBean.getPathId(),
                    itemBean.getSubjectName(),
                    0, new File(rootPath, itemBean.getResourceName()).getAbsolutePath()));
            downloadClassSpaceResource(itemBean, position, callBack, rootPath);
        } else {
            ToastUtil.showText(getString(R.string.mircoclass_int_your_local));
        }
    }

    /**
     * Issues the file request from a new thread. A response is handed to download. A failure tells
     * the adapter, deletes the local record so a retry is possible, and shows the toast on the UI
     * thread.
     */
    private void downloadClassSpaceResource(final ClassMircoclassBean.DataBean.ListBean itemBean,
                                            final int position, final MicroClassAdapter.OnClassSpaceDownloadCallBack callBack,
                                            final String rootPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LoadFileModel.loadPdfFile(itemBean.getPathId(), new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        download(response, itemBean, rootPath, position, callBack);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callBack.onClassSpaceFail(position);
                        ResourceDLFileUtils.deleteDLFailMircoClass(ClassMircoClassActivity.this, itemBean.getResourceId());
                        if (!isFinishing()) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showText(getString(R.string.download_fail));
                                }
                            });
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Reports its result through the Handler: message.what is the row position on success and -1
     * on failure, with the callback in obj. An empty or unknown length deletes the record and
     * fails early. Otherwise the body is streamed in 1024-byte chunks to "<current
     * millis>.<resourceType>" under dirPath. The nested finally blocks close both streams even if
     * a read or write throws.
     */
    private void download(Response<ResponseBody> response, ClassMircoclassBean.DataBean.ListBean listBean,
                          String dirPath, int position, MicroClassAdapter.OnClassSpaceDownloadCallBack callBack) {
        Message message = new Message();
        try {
            ResponseBody responseBody = response.body();
            if (responseBody.contentLength() <= 0) {
                ResourceDLFileUtils.deleteDLFailMircoClass(this,listBean.getResourceId());
                message.what = -1;
                message.obj = callBack;
                handler.sendMessage(message);
                return;
            }
            InputStream inputStream = responseBody.byteStream();
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            byte[] buffer = new byte[1024];
            int len = 0;
            String fileName = String.valueOf(System.currentTimeMillis()) + "." + listBean.getResourceType();
            File freshFile = new File(dirPath + File.separator + fileName);
            try {
                OutputStream outputStream = new FileOutputStream(freshFile);
                try {
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                    }
                    Log.i("111", "download-finish");
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
            } finally {
                inputStream.close();
            }
            // Only after the file is complete does the record move to state 1 with the real file
            // path. Any exception, including a null body, deletes the record instead.
            LocalMircoclassDaoUtils.updateDownloadInfo(this, listBean.getResourceId(), 1, freshFile.getAbsolutePath());
            message.what = position;
            DownloadUtils.downloadResource(listBean.getResourceId());
        } catch (Exception e) {
            ResourceDLFileUtils.deleteDLFailMircoClass(this, listBean.getResourceId());
            message.what = -1;
        }
        message.obj = callBack;
        handler.sendMessage(message);
    }

    /**
     * Created during activity construction on the main thread, so results from the download thread
     * are handled there. Messages arriving after onDestroy are dropped. A what of 0 or more marks
     * that row as downloaded; -1 reports failure to the callback. Returning false lets the Handler
     * process the message further.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isLive) {
                int downloadPosition = msg.what;
                MicroClassAdapter.OnClassSpaceDownloadCallBack callBack = (MicroClassAdapter.OnClassSpaceDownloadCallBack) msg.obj;
                if (downloadPosition > -1) {
                    callBack.onClassSpaceSuccess(downloadPosition);
                    microClassAdapter.updateItemDownloadState(downloadPosition, microClassLv);
                    if (!isFinishing()) {
                        ToastUtil.showText(getString(R.string.download_finish));
                    }
                } else {
                    callBack.onClassSpaceFail(downloadPosition);
                    if (!isFinishing()) {
                        ToastUtil.showText(getString(R.string.download_fail));
                    }
                }
            }
            return false;
        }
    });

    /**
     * Starts the player in on-demand, software-decode mode. Extras are keyed by string resources,
     * plus the literal keys the player reads for the source and the resource ids.
     */
    private void microClassItemClick(ClassMircoclassBean.DataBean.ListBean itemBean) {
        Intent intent = new Intent(this, JZVideoPlayerActivity.class);
        intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
        intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
        intent.putExtra(getString(R.string.video_path), itemBean.getPathId());
        intent.putExtra("where", Constants.ONLINE_MIRCOURSE);
        intent.putExtra(getString(R.string.video_name), itemBean.getResourceName());
        intent.putExtra("resource_category_id", itemBean.getResourceCategoryId());
        intent.putExtra("miccourseid", itemBean.getResourceId());
        startActivity(intent);
    }


    /**
     * The read flag is set on the bean in every case. The row is redrawn only when the bean is
     * still found in microClassList, which indexOf checks by equals.
     */
    private void refreshRead(ClassMircoclassBean.DataBean.ListBean itemBean) {
        itemBean.setReadFlag(1);
        if (microClassAdapter != null && microClassLv != null && microClassList != null
                && microClassList.indexOf(itemBean) >= 0) {
            microClassAdapter.updateItemReadState(microClassList.indexOf(itemBean), microClassLv);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Clearing isLive stops pending download messages from touching the adapter. The static play
     * listener is cleared only when it is still this screen's, so a listener set by another
     * instance is left alone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isLive = false;
        if (CommentActivity.mOnPlayListener == onPlayListener) {
            CommentActivity.mOnPlayListener = null;
        }
    }
}
