/*
 * Shows a paged list of class-space resources that can be filtered by subject, resource type, date
 * range, chapter and knowledge point, and lets the user open, collect, like, comment on or
 * download each item. On start, the subject list is fetched first. Its success triggers the
 * resource-type fetch, and that in turn creates the adapter and loads page one. Every list request
 * reads the shared filter fields and pageNum, so each filter change resets pageNum to 1 and calls
 * initData(true). Item actions arrive from ClassSpaceAdapter through OnClassSpaceListener. Collect
 * changes are applied to the row at once and rolled back if the server call fails. Downloads write
 * the file on a worker thread and report back through a main-thread Handler.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetKnowledgeActivity;
import com.example.administrator.studentsclient.adapter.resource.ClassSpaceAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.resource.CancelCollectMsgBean;
import com.example.administrator.studentsclient.bean.resource.ClassSpaceBean;
import com.example.administrator.studentsclient.bean.resource.DeleteCollectClassBean;
import com.example.administrator.studentsclient.bean.resource.LikeAndCollectMsgBean;
import com.example.administrator.studentsclient.bean.resource.ResourceTypeBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.dao.LocalCourseware;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;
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
import com.example.administrator.studentsclient.utils.SeeCourseWareFileUtils;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description：班级空间页面
 *
 */

public class ClassSpaceActivity extends BaseActivity implements ClassSpaceAdapter.OnClassSpaceListener {
    /**
     * Tab titles are built from subjectList in list order, so a tab position is also an index into
     * subjectList.
     */
    @BindView(R.id.resource_subject_stl)
    SegmentTabLayout resourceSubjectStl; //学科
    /**
     * Tab titles are built from resourceTypeList in list order, so a tab position indexes
     * resourceTypeList.
     */
    @BindView(R.id.resource_type_list_stl)
    SegmentTabLayout resourceTypeStl; //资源类型
    /**
     * The adapter is attached only after resource types load; before that, fetched rows stay in
     * classSpaceList and are not drawn.
     */
    @BindView(R.id.class_courseware_lv)
    ListView mCourseWareLv;  //listView
    /**
     * The pull-down refresh reloads page one, and the pull-up load-more appends the next page.
     */
    @BindView(R.id.refresh_class_courseware_lv)
    SmartRefreshLayout refreshLayout; //下拉刷新上拉加载
    /**
     * Shown in place of the list view whenever classSpaceList is empty after a request.
     */
    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;//无数据时的布局
    @BindView(R.id.class_space_time_tv)
    TextView timeTv; //选择时间
    @BindView(R.id.class_space_chapter_tv)
    TextView chapterTv;  //选择章节
    @BindView(R.id.class_space_knowledge_tv)
    TextView knowledgeTv; //选择知识点
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    /**
     * Hidden and shown again by the retract_ll click, which also swaps the pack-up label and
     * arrow.
     */
    @BindView(R.id.condition_take_up_ll)
    LinearLayout conditionTakeUpLl;//筛选条件布局
    @BindView(R.id.class_space_clear_time_iv)
    ImageView clearTimeIv;
    @BindView(R.id.class_space_clear_chapter_iv)
    ImageView clearChapterIv;
    @BindView(R.id.class_space_clear_knowledge_iv)
    ImageView clearKnowledgeIv;
    @BindView(R.id.tv_pack_up)
    TextView packUpTv;
    @BindView(R.id.pack_up_iv)
    ImageView packUpIv;

    public String subjectName = ""; //学科名称
    /**
     * The chapter filter actually sent to the server; it is set from chapterId when a chapter is
     * picked and emptied by reductionParameter.
     */
    private String nodeId = "";
    private String textBookId = ""; //教材id
    /**
     * fromDate and toDate are hyphen-separated year-month-day strings; initDate splits them on "-"
     * and expects at least three parts.
     */
    public String fromDate; //开始时间
    public String toDate; //结束时间
    /**
     * One-based page index. Any filter change resets it to 1, and each load-more adds one before
     * the request.
     */
    private int pageNum = 1; //页码
    /**
     * Starts as "0" and is replaced by the first returned type id. It is sent with every list
     * request and also decides whether item taps may preview.
     */
    private String resourceTypeId = "0";
    /**
     * A value of 0 means no subject has loaded yet; the chapter and knowledge pickers refuse to
     * open while it is 0.
     */
    private int subjectId = 0;
    private ClassSpaceAdapter classSpaceAdapter;
    private LoadingDialog loadingDialog;
    private String chapterId = "";
    /**
     * Null until reductionParameter or a knowledge pick first sets it; it is sent as-is with each
     * list request.
     */
    private String knowledgePointId; //知识点id
    private List<ResourceTypeBean.DataBean> resourceTypeList;  //资源类型list
    /**
     * Accumulates every loaded page. The adapter receives this list, and the positions it reports
     * back index into it.
     */
    private List<ClassSpaceBean.DataBean.ListBean> classSpaceList; //班级空间资源list
    private List<SubjectBean.DataBean> subjectList; //学科 list
    /**
     * Set once subjects load, so that a failed resource-type request still falls back to loading
     * resources.
     */
    private boolean isGetSubjectListSuccess = false;
    /**
     * Kept so onDestroy can clear CommentActivity's static listener only if it is still the one
     * this screen installed.
     */
    private CommentActivity.OnPlayListener onPlayListener;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow; //时间选择器
    /**
     * Seeds the time wheel with the last chosen start and end year, month and day; initDate resets
     * them to the default range.
     */
    private String startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty; //开始和结束时间的年月日
    /**
     * Holds the two space-separated tokens from the picker's time string: start date, then end
     * date.
     */
    private String times[];//选择的开始和结束时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_space);
        ButterKnife.bind(this);
        // Created before anything else because getSubjectList and initData both show this dialog.
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        resourceTypeList = new ArrayList<>();
        classSpaceList = new ArrayList<>();
        subjectList = new ArrayList<>();
        // initDate must run before getSubjectList, because the resource request it leads to sends
        // fromDate and toDate.
        initView();
        initDate();
        getSubjectList();
    }

    private void initView() {
        chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
        knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
        clearChapterIv.setVisibility(View.INVISIBLE);
        clearKnowledgeIv.setVisibility(View.INVISIBLE);
        refreshLayout.setRefreshHeader(new MaterialHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more fires only on an explicit pull-up, not when the list is shorter than the
        // screen or scrolled to its end.
        refreshLayout.setEnableAutoLoadmore(false);//关闭自动加载更多
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page one; initData(true) makes the success path clear the
                // list before adding the page.
                pageNum = 1;
                initData(true);
            }
        });
        //上拉加载
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number advances before the request, and initData(false) appends the
                // returned rows to the existing list.
                pageNum++;
                initData(false);
            }
        });
        resourceSubjectStl.setOnTabSelectListener(subjectOnTabSelectListener);
        resourceTypeStl.setOnTabSelectListener(resourceTypeOnTabSelectListener);
    }

    private void initDate() {
        // toDate is today in the time_format pattern and fromDate comes from
        // DateUtil.get3MonthBefore(). The clear-time button also calls this method to restore the
        // default range.
        toDate = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault()).format(new Date());
        fromDate = DateUtil.get3MonthBefore();
        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
        timeTv.setText(showTime);

        // A value like yyyy-MM-dd splits into three parts, which seed the time wheel's start and
        // end selections.
        String[] fromDateStr = fromDate.split("-");
        String[] toDateStr = toDate.split("-");
        startYearAty = fromDateStr[0];
        startMonthAty = fromDateStr[1];
        startDayAty = fromDateStr[2];
        endYearAty = toDateStr[0];
        endMonthAty = toDateStr[1];
        endDayAty = toDateStr[2];
    }

    private void initData(boolean isRefresh) {
        // The dialog is shown only if it is not already up, so chained loads keep a single dialog.
        // Callers set pageNum and the filters before calling.
        if (!loadingDialog.isShowing()
                && !loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }
        getClassSpaceResourceList(isRefresh);
    }

    /**
     * 资源类型
     */
    private void getResourceType() {
        // Fetches the resource types. On success, the first type becomes the current one, a fresh
        // adapter bound to it replaces any earlier one, page one is requested, and the type tabs
        // are filled. An empty, malformed or failed response goes to getResourceTypeFail.
        new HttpImpl().getResourceType(new HttpInterface() {
            @Override
            public void success(String response) {
                ResourceTypeBean resourceTypeBean = new Gson().fromJson(response, ResourceTypeBean.class);
                if (null != resourceTypeBean && null != resourceTypeBean.getMeta()
                        && resourceTypeBean.getMeta().isSuccess()
                        && null != resourceTypeBean.getData()) {
                    if (resourceTypeBean.getData().size() < 1) {
                        getResourceTypeFail();
                    } else {
                        // Tab zero is the default selection, so the first type id must match it.
                        resourceTypeId = resourceTypeBean.getData().get(0).getResourceTypeId();
                        if (null == resourceTypeList) {
                            resourceTypeList = new ArrayList<>();
                        }
                        // The adapter is only ever created here, so getClassSpaceResourceList
                        // skips setList until this has run once.
                        classSpaceAdapter = new ClassSpaceAdapter(ClassSpaceActivity.this, resourceTypeId);
                        mCourseWareLv.setAdapter(classSpaceAdapter);
                        classSpaceAdapter.setClassSpaceListener(ClassSpaceActivity.this);
                        resourceTypeList.clear();
                        resourceTypeList.addAll(resourceTypeBean.getData());
                        // Page one is requested before the tab titles are set; the request is
                        // asynchronous, so the tabs are filled well before it returns.
                        initData(true);
                        String[] types = new String[resourceTypeList.size()];
                        for (int i = 0; i < resourceTypeList.size(); i++) {
                            ResourceTypeBean.DataBean bean = resourceTypeList.get(i);
                            types[i] = bean.getResourceTypeName();
                        }
                        // Skips touching the tab view while the activity is finishing, since this
                        // callback may arrive after the user leaves.
                        if (!isFinishing()) {
                            resourceTypeStl.setTabData(types);
                        }
                    }
                } else {
                    getResourceTypeFail();
                }
            }

            @Override
            public void fail(String reason) {
                getResourceTypeFail();
            }

            @Override
            public void netError() {
                getResourceTypeFail();
            }
        });
    }

    private void getResourceTypeFail() {
        // If subjects loaded, resources are still requested with the current resourceTypeId, which
        // is "0" if types never arrived; the dialog is then cancelled either way.
        if (isGetSubjectListSuccess) {
            initData(true);
        }
        loadingDialog.cancelDialog();
    }

    /**
     * 学科
     */
    private void getSubjectList() {
        // Shows the dialog at the start of the startup chain. Each failing step cancels it, and
        // the resource-list request cancels it when the chain completes.
        loadingDialog.showDialog();
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    // An empty response string, a failed meta, or an empty data list all end the
                    // chain here by cancelling the dialog.
                    SubjectBean subjectBean = gson.fromJson(response, SubjectBean.class);
                    if (null != subjectBean && null != subjectBean.getMeta()
                            && subjectBean.getMeta().isSuccess()
                            && null != subjectBean.getData() && subjectBean.getData().size() > 0) {
                        // The flag must be set before getResourceType runs, because that call's
                        // failure path checks it.
                        isGetSubjectListSuccess = true;
                        subjectList.addAll(subjectBean.getData());
                        // The first subject is selected by default, matching tab zero of the
                        // subject tabs filled just below.
                        subjectId = subjectBean.getData().get(0).getSubjectId();
                        getResourceType();
                        String[] subjects = new String[subjectList.size()];
                        for (int i = 0; i < subjectList.size(); i++) {
                            SubjectBean.DataBean bean = subjectList.get(i);
                            subjects[i] = bean.getExamSubjectName();
                        }
                        if (!isFinishing()) {
                            resourceSubjectStl.setTabData(subjects);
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
     * 班级空间资源 获取数据
     *
     * @param isRefresh
     */
    private void getClassSpaceResourceList(final boolean isRefresh) {
        // Requests one page using every current filter plus pageNum. On a successful meta, a
        // refresh first empties classSpaceList, then the page's rows are appended and handed to
        // the adapter. For example, page 1 with 10 rows gives 10 rows; a load-more returning 10
        // more gives 20; a pull-down goes back to 10. On fail or network error, the list is left
        // as it was.
        new HttpImpl().searchClassSpaceResources(new HttpInterface() {
            @Override
            public void success(String response) {
                ClassSpaceBean listBean = new Gson().fromJson(response, ClassSpaceBean.class);
                if (null != listBean && null != listBean.getMeta()
                        && listBean.getMeta().isSuccess() && null != listBean.getData()) {
                    if (isRefresh) {
                        if (null == classSpaceList) {
                            classSpaceList = new ArrayList<>();
                        } else {
                            classSpaceList.clear();
                        }
                    }

                    // A null row list in an otherwise successful response adds nothing; on
                    // refresh, this leaves the list empty, so the no-data view shows.
                    if (listBean.getData().getList() != null) {
                        classSpaceList.addAll(listBean.getData().getList());
                    }

                    if (null != classSpaceAdapter) {
                        classSpaceAdapter.setList(resourceTypeId, classSpaceList);
                    }
                } else {
                    ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
                }
                // These run after both success and a failed meta, so the empty view and load-more
                // state always reflect the current list.
                setNoDataView();
                isEnableLoadMore();
                if (null != refreshLayout) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh(false);
                }
                loadingDialog.cancelDialog();
            }

            @Override
            public void fail(String reason) {
                // The list is not cleared on failure, so rows from the previous filter stay
                // visible after a failed refresh.
                setNoDataView();
                isEnableLoadMore();
                smartRefreshLayoutSetting();
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                setNoDataView();
                isEnableLoadMore();
                smartRefreshLayoutSetting();
                loadingDialog.cancelDialog();
            }
        }, resourceTypeId, subjectId, fromDate, toDate, knowledgePointId, nodeId, textBookId, pageNum);
    }

    /**
     * 无数据
     */
    private void setNoDataView() {
        if (null != noneLl && null != mCourseWareLv) {
            // Decides only on the list's size, so it reflects whatever the last successful request
            // left in classSpaceList.
            if (null != classSpaceList && classSpaceList.size() > 0) {
                mCourseWareLv.setVisibility(View.VISIBLE);
                noneLl.setVisibility(View.GONE);
            } else {
                mCourseWareLv.setVisibility(View.GONE);
                noneLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置SmartRefreshLayout
     */
    private void smartRefreshLayoutSetting() {
        // Used by the fail and network-error paths to stop both the refresh and load-more
        // animations, marking them unsuccessful.
        if (null != refreshLayout) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 列表中有数据时才能加载更多
     */
    private void isEnableLoadMore() {
        // Enablement depends only on whether any rows are loaded, not on whether the last page
        // returned rows.
        boolean isEnable = null != classSpaceList && classSpaceList.size() > 0;
        if (null != refreshLayout) {
            refreshLayout.setEnableLoadmore(isEnable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 0 comes from the chapter picker and 1 from the knowledge picker. A result is
        // applied only when it carries the name extra; the result code is not checked.
        if (null != data) {
            String knowledgeName;
            switch (requestCode) {
                case 0:
                    String chapterName = data.getStringExtra("chapterName");
                    if (null != chapterName) {
                        pageNum = 1;
                        // reductionParameter empties the chapter, node, textbook and knowledge
                        // ids, so picking a chapter drops any knowledge filter. Only one of the
                        // two filters is active at a time.
                        reductionParameter();
                        mCourseWareLv.setSelection(0);
                        chapterId = data.getStringExtra("chapterId");
                        textBookId = data.getStringExtra("textBookId");
                        // The server receives the chapter as nodeId, together with the textbook id
                        // returned by the picker.
                        nodeId = chapterId;
                        chapterTv.setText(chapterName);
                        knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                        clearChapterIv.setVisibility(View.VISIBLE);
                        clearKnowledgeIv.setVisibility(View.INVISIBLE);
                        initData(true);
                    }
                    break;
                case 1:
                    if ((knowledgeName = data.getStringExtra("knowledgeName")) != null) {
                        pageNum = 1;
                        // As with chapters, clearing first means a knowledge pick replaces any
                        // chapter filter, and the chapter label returns to its prompt.
                        reductionParameter();
                        mCourseWareLv.setSelection(0);
                        knowledgePointId = data.getStringExtra("knowledgeId");
                        knowledgeTv.setText(knowledgeName);
                        chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                        clearKnowledgeIv.setVisibility(View.VISIBLE);
                        clearChapterIv.setVisibility(View.INVISIBLE);
                        initData(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Ignores positions beyond the loaded subjects. Chapter and knowledge filters belong
            // to the old subject, so they are reset, while the date range and resource type are
            // kept.
            if (null != subjectList && position < subjectList.size()) {
                reductionParameter();
                chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                clearChapterIv.setVisibility(View.INVISIBLE);
                clearKnowledgeIv.setVisibility(View.INVISIBLE);
                pageNum = 1;
                mCourseWareLv.setSelection(0);
                subjectId = subjectList.get(position).getSubjectId();
                initData(true);
            }
        }

        @Override
        public void onTabReselect(int position) {
        }
    };
    private OnTabSelectListener resourceTypeOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Only the type and page change; the chapter, knowledge and date filters stay as they
            // are. The new id reaches the adapter through setList on the next load.
            if (null != resourceTypeList && position < resourceTypeList.size()) {
                resourceTypeId = resourceTypeList.get(position).getResourceTypeId();
                pageNum = 1;
                mCourseWareLv.setSelection(0);
                initData(true);
            }
        }

        @Override
        public void onTabReselect(int position) {
        }
    };

    /**
     * Single click handler for the back, time, chapter, knowledge, their clear icons, and the
     * collapse toggle.
     */
    @OnClick({R.id.back_tv,
            R.id.class_space_time_tv, R.id.class_space_clear_time_iv,
            R.id.class_space_chapter_tv, R.id.class_space_clear_chapter_iv,
            R.id.class_space_knowledge_tv, R.id.class_space_clear_knowledge_iv,
            R.id.retract_ll})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back_tv:  //返回
                finish();
                break;
            case R.id.class_space_time_tv://时间按钮
                // A new popup is built on each tap, seeded with the last chosen dates. Its
                // callback applies the range, closes the popup and reloads page one.
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(ClassSpaceActivity.this, new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                        //滚轮选择器
                        pageNum = 1;
                        mCourseWareLv.setSelection(0);
                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;
                        showSelectorTimePopupWindow.cancelPopWindow();
                        // The time string is split on a space. For "A B", fromDate becomes "A" and
                        // toDate becomes "B", so the callback must supply both tokens.
                        times = time.split(" ");
                        fromDate = times[0];
                        toDate = times[1];
                        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
                        timeTv.setText(showTime);
                        clearTimeIv.setVisibility(View.VISIBLE);
                        initData(true);
                    }
                }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
                showSelectorTimePopupWindow.showPopWindow();
                break;
            case R.id.class_space_clear_time_iv: //清除时间
                pageNum = 1;
                mCourseWareLv.setSelection(0);
                clearTimeIv.setVisibility(View.GONE);
                // Restores the default range and the wheel seeds in one call, then reloads page
                // one.
                initDate();
                initData(true);
                break;
            case R.id.class_space_chapter_tv: //选择章节
                // Both pickers need a subject id, so they stay closed until subjects have loaded.
                if (subjectId == 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    break;
                }
                intent = new Intent(this, GetChapterActivity.class);
                intent.putExtra("subjectId", subjectId);
                startActivityForResult(intent, 0);
                break;
            case R.id.class_space_clear_chapter_iv: //清除章节
                pageNum = 1;
                mCourseWareLv.setSelection(0);
                // Clearing all ids is enough here because a chapter pick already emptied the
                // knowledge id; the knowledge label is left alone.
                reductionParameter();
                chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                clearChapterIv.setVisibility(View.INVISIBLE);
                initData(true);
                break;
            case R.id.class_space_knowledge_tv: //选择知识点
                if (subjectId == 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    break;
                }
                intent = new Intent(this, GetKnowledgeActivity.class);
                intent.putExtra("subjectId", subjectId);
                startActivityForResult(intent, 1);
                break;
            case R.id.class_space_clear_knowledge_iv: //清除知识点
                pageNum = 1;
                mCourseWareLv.setSelection(0);
                // Likewise, a knowledge pick already emptied the chapter ids, so only the
                // knowledge filter is removed.
                reductionParameter();
                knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                clearKnowledgeIv.setVisibility(View.INVISIBLE);
                initData(true);
                break;
            case R.id.retract_ll: //收起 展开
                // Toggles the filter panel and keeps the label text and arrow icon in step with
                // its visibility.
                if (conditionTakeUpLl.getVisibility() == View.VISIBLE) {
                    conditionTakeUpLl.setVisibility(View.GONE);
                    packUpTv.setText(UiUtil.getString(R.string.open));
                    packUpIv.setImageResource(R.drawable.take_down);
                } else {
                    conditionTakeUpLl.setVisibility(View.VISIBLE);
                    packUpTv.setText(UiUtil.getString(R.string.take_up));
                    packUpIv.setImageResource(R.drawable.take_up);
                }
                break;
        }
    }

    /**
     * 初始化筛选条件：章节、知识点
     */
    private void reductionParameter() {
        // Uses empty strings rather than null, so the request sends blank chapter, node, textbook
        // and knowledge values.
        knowledgePointId = "";
        nodeId = "";
        chapterId = "";
        textBookId = "";
    }

    /**
     * 课件点击监听
     *
     * @param position 点击的是哪一个item
     */
    @Override
    public void onCourseWareItemClick(int position) {
        // Out-of-range positions are ignored. The check uses the screen's current resourceTypeId
        // rather than the item's own type: when it equals "172", only a not-previewable toast
        // appears and the item is not marked read. Otherwise the item is marked read first; an
        // "mp3" item opens the player as online audio, and anything else goes to
        // SeeCourseWareFileUtils with both the original path and the PDF path.
        if (null != classSpaceList && classSpaceList.size() > position) {
            ClassSpaceBean.DataBean.ListBean itemBean = classSpaceList.get(position);
            if ("172".equals(resourceTypeId)) {
                Toast.makeText(this, UiUtil.getString(R.string.resource_courseware_not_preview), Toast.LENGTH_SHORT).show();
            } else {
                refreshRead(itemBean);
                if ("mp3".equals(itemBean.getResourceType())) {
                    Intent intent = new Intent(this, JZVideoPlayerActivity.class);
                    intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
                    intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
                    intent.putExtra(getString(R.string.video_path), itemBean.getPathId());
                    intent.putExtra("where", Constants.ONLINE_AUDIO);
                    intent.putExtra(getString(R.string.video_name), itemBean.getResourceName());
                    intent.putExtra("resource_category_id", itemBean.getResourceCategoryId());
                    intent.putExtra("miccourseid", itemBean.getResourceId());
                    startActivity(intent);
                } else {
                    SeeCourseWareFileUtils.courseWareItemClick(this, true, itemBean.getPathId(), itemBean.getResourceType(), itemBean.getResourceName(),
                            itemBean.getPdfPath(), itemBean.getResourceCategoryId(), itemBean.getResourceId());
                }
            }
        }
    }

    /**
     * 课件收藏
     *
     * @param position 当前点击位置
     * @param isCollect 是否被收藏 0：未被收藏 1：已被收藏
     */
    @Override
    public void onCourseWareCollect(final int position, int isCollect) {
        // isCollect is the row's current state: 0 means collect, 1 means uncollect. The row and
        // bean are flipped before the request and restored by collectFail on failure. For example,
        // a row at position 3 with collection 0 shows 1 at once; if the server answers with data
        // 0, it goes back to 0.
        final ClassSpaceBean.DataBean.ListBean itemBean = classSpaceList.get(position);
        if(isCollect == 0){
            // The flip happens only if the bean still agrees with isCollect and is still in the
            // list, which avoids double-toggling a row that already changed.
            if (itemBean.getCollection() == 0
                    && null != classSpaceAdapter
                    && null != mCourseWareLv
                    && null != classSpaceList
                    && classSpaceList.indexOf(itemBean) >= 0) {
                classSpaceAdapter.updateCourseWareIsCollect(position, 1, mCourseWareLv);
                itemBean.setCollection(1);
            }
            new HttpImpl().insertPersonalSpaceResource(new HttpInterface() {
                @Override
                public void success(String response) {
                    LikeAndCollectMsgBean msgBean = new Gson().fromJson(response, LikeAndCollectMsgBean.class);
                    // A collect counts as successful when the response data is non-zero, and only
                    // then is the collect access count recorded.
                    if (msgBean != null && msgBean.getData() != 0) {
                        DownloadUtils.setAccessTimes(Constants.COLLECT_COURSE);
                    } else {
                        collectFail(itemBean, position, 0);
                    }
                }

                @Override
                public void fail(String reason) {
                    collectFail(itemBean, position, 0);
                }

                @Override
                public void netError() {
                    collectFail(itemBean, position, 0);
                }
            }, itemBean.getResourceId());
        }else if(isCollect == 1) {
            if (itemBean.getCollection() == 1
                    && null != classSpaceAdapter
                    && null != mCourseWareLv
                    && null != classSpaceList
                    && classSpaceList.indexOf(itemBean) >= 0) {
                classSpaceAdapter.updateCourseWareIsCollect(position, 0, mCourseWareLv);
                itemBean.setCollection(0);
            }
            new HttpImpl().cancelCollection(new HttpInterface() {
                @Override
                public void success(String response) {
                    Gson gson = new Gson();
                    DeleteCollectClassBean msgBean = gson.fromJson(response, DeleteCollectClassBean.class);
                    // An uncollect is judged by the meta success flag alone; anything else
                    // restores the collected state.
                    if (!(null != msgBean && null != msgBean.getMeta() && msgBean.getMeta().isSuccess())) {
                        collectFail(itemBean, position, 1);
                    }
                }

                @Override
                public void fail(String reason) {
                    collectFail(itemBean, position, 1);
                }

                @Override
                public void netError() {
                    collectFail(itemBean, position, 1);
                }
            }, itemBean.getResourceId());
        }
    }

    /**
     * 收藏/取消收藏 失败处理操作
     *
     * @param itemBean
     * @param position
     */
    private void collectFail(ClassSpaceBean.DataBean.ListBean itemBean, int position, int isCollect) {
        // Runs from network callbacks that may arrive after the user leaves, so it returns while
        // finishing. The indexOf check skips beans that a refresh has since removed from the list.
        if (isFinishing()) {
            return;
        }
        if (null != classSpaceAdapter && null != mCourseWareLv
                && null != classSpaceList && classSpaceList.indexOf(itemBean) >= 0) {
            classSpaceAdapter.updateCourseWareIsCollect(position, isCollect, mCourseWareLv);
            itemBean.setCollection(isCollect);
        }
    }

    /**
     * 课件下载
     *
     * @param position  当前点击位置
     * @param view      当前view
     * @param callBack
     */
    @Override
    public void onCourseWareDownload(final int position, View view, final ClassSpaceAdapter.OnCourseWareDownloadCallBack callBack) {
        // A local database record keyed by resource id marks the item as downloaded or in
        // progress; if one exists, only a toast is shown. Otherwise a record is inserted with
        // state 0 and a provisional path of rootPath plus the resource name, before the download
        // starts. This makes a second tap during the download hit the already-local branch.
        final ClassSpaceBean.DataBean.ListBean itemBean = classSpaceList.get(position);
        final String rootPath = FileUtil.getCoursewarePath();

        if (!LocalCoursewareDaoUtils.hasCourseware(getApplicationContext(), itemBean.getResourceId())) {
            callBack.onCourseWareNonExist();
            LocalCoursewareDaoUtils.insert(this, new LocalCourseware(
                    new Date().getTime(),
                    itemBean.getResourceId(),
                    String.valueOf(itemBean.getResourceCategoryId()),
                    itemBean.getResourceName(),
                    itemBean.getName(),
                    itemBean.getThumbnail(),
                    "",
                    itemBean.getSubjectName(),
                    itemBean.getKnowledgePointName(),
                    itemBean.getResourceType(),
                    itemBean.getPathId(),
                    0,
                    new File(rootPath, itemBean.getResourceName()).getAbsolutePath()
            ));
            downloadCourseWareResource(itemBean, position, callBack, rootPath);
        } else {
            ToastUtil.showText(getString(R.string.courseware_in_your_local));
        }
    }

    /**
     * Audio and image types download from pathId, and every other type downloads from pdfPath. On
     * failure, the local record is deleted so the item can be downloaded again, and the toast is
     * posted to the UI thread.
     */
    private void downloadCourseWareResource(final ClassSpaceBean.DataBean.ListBean itemBean, final int position, final ClassSpaceAdapter.OnCourseWareDownloadCallBack callBack, final String rootPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String resourceType = itemBean.getResourceType();
                String downloadPath;
                if ("mp3".equals(resourceType) || "jpg".equals(resourceType)
                        || "png".equals(resourceType) || "jpeg".equals(resourceType)
                        || "gif".equals(resourceType)) {
                    downloadPath = itemBean.getPathId();
                } else {
                    downloadPath = itemBean.getPdfPath();
                }

                LoadFileModel.loadPdfFile(downloadPath, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        downloadCourseWare(response, itemBean, rootPath, position, callBack);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callBack.onCourseWareFail(position);
                        ResourceDLFileUtils.deleteDLFailCourse(ClassSpaceActivity.this, itemBean.getResourceId());
                        if (!ClassSpaceActivity.this.isFinishing()) {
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
     * Writes the body to a new file and reports the outcome to courseWareHandler. message.what
     * carries the row position on success and -1 on failure, so a valid position can never be
     * mistaken for failure.
     */
    private void downloadCourseWare(Response<ResponseBody> response, ClassSpaceBean.DataBean.ListBean listBean, String dirPath, int position,
                                    ClassSpaceAdapter.OnCourseWareDownloadCallBack callBack) {
        Message message = new Message();
        try {
            ResponseBody responseBody = response.body();
            // OkHttp returns -1 for an unknown length, so a body without a known positive length
            // is treated as a failed download.
            if (null == responseBody || responseBody.contentLength() <= 0) {
                ResourceDLFileUtils.deleteDLFailCourse(ClassSpaceActivity.this, listBean.getResourceId());
                message.what = -1;
                message.obj = callBack;
                courseWareHandler.sendMessage(message);
                return;
            }

            InputStream is = responseBody.byteStream();//得到输入流
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            byte[] bs = new byte[1024];
            int len;
            String resourceType = listBean.getResourceType();//判断下载的是文件还是图片或者音频
            String fileName;
            // The extension matches the URL choice in downloadCourseWareResource: media and images
            // keep their own type, for example "<millis>.mp3", and everything else is saved as
            // "<millis>.pdf".
            if ("mp3".equals(resourceType) || "jpg".equals(resourceType)
                    || "png".equals(resourceType) || "jpeg".equals(resourceType)
                    || "gif".equals(resourceType)) {
                fileName = System.currentTimeMillis() + "." + resourceType;
            } else {
                fileName = System.currentTimeMillis() + ".pdf";
            }
            File freshFile = new File(dirPath + File.separator + fileName);
            // The nested finally blocks close the output stream and then the input stream, even
            // when a read or write throws.
            try {
                OutputStream os = new FileOutputStream(freshFile);  //创建写入流
                try {
                    while ((len = is.read(bs)) != -1) {
                        os.write(bs, 0, len);
                    }
                    Log.i("111", "download-finish");
                    os.flush();
                } finally {
                    os.close();
                }
            } finally {
                is.close();
            }
            // The record gets state 1 and the real file path, replacing the provisional one set at
            // insert time.
            LocalCoursewareDaoUtils.updateDownloadInfo(this, listBean.getResourceId(), 1, freshFile.getAbsolutePath());
            message.what = position;
            DownloadUtils.downloadResource(listBean.getResourceId());
        } catch (Exception e) {
            // Any exception during the write drops the local record, so the item can be downloaded
            // again.
            ResourceDLFileUtils.deleteDLFailCourse(ClassSpaceActivity.this, listBean.getResourceId());
            message.what = -1;
        }

        message.obj = callBack;
        courseWareHandler.sendMessage(message);
    }

    /**
     * 课件下载后退到主线程刷新UI用的Handler
     */
    private Handler courseWareHandler = new Handler(new Handler.Callback() {
        // courseWareHandler is built during construction on the main thread, so its messages run
        // there; the download thread reaches the UI only through it. Positive what values mark the
        // row downloaded and notify the callback, and -1 reports failure.
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing()) {
                return false;
            }
            int downloadPosition = msg.what;
            final ClassSpaceAdapter.OnCourseWareDownloadCallBack callBack = (ClassSpaceAdapter.OnCourseWareDownloadCallBack) msg.obj;
            if (isFinishing()) {
                return false;
            }
            if (downloadPosition > -1) {
                callBack.onCourseWareSuccess(downloadPosition);
                if (null != classSpaceAdapter) {
                    classSpaceAdapter.updateCourseWareItemDownloadState(downloadPosition, mCourseWareLv);
                }
                ToastUtil.showText(getString(R.string.download_finish));
            } else {
                callBack.onCourseWareFail(downloadPosition);
                ToastUtil.showText(getString(R.string.download_fail));
            }

            return false;
        }
    });

    /**
     * 微课点击
     *
     * @param position 当前位置
     */
    @Override
    public void onMicroClassItemClick(int position) {
        // The item is marked read before the player opens, so the row updates right away; playback
        // uses pathId as an online micro-course.
        ClassSpaceBean.DataBean.ListBean itemBean = classSpaceList.get(position);
        refreshMicroRead(itemBean);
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
     * 微课收藏
     *
     * @param position
     * @param view
     * @param isCollect
     */
    @Override
    public void onMicroClassCollect(final int position, View view, int isCollect) {
        // The isCollect argument is not consulted: the row is always set to collected first. The
        // collect stays only when the meta succeeds and data is positive, and otherwise is
        // reverted to 0.
        final ClassSpaceBean.DataBean.ListBean itemBean = classSpaceList.get(position);

        microCollectOperation(itemBean, position, 1);
        new HttpImpl().insertPersonalSpaceResource(new HttpInterface() {
                    @Override
                    public void success(String response) {
                        LikeAndCollectMsgBean msgBean = new Gson().fromJson(response, LikeAndCollectMsgBean.class);
                        if (null != msgBean && null != msgBean.getMeta() && msgBean.getMeta().isSuccess() && msgBean.getData() > 0) {
                            DownloadUtils.setAccessTimes(Constants.COLLECT_MIRCOURSE);
                        } else {
                            microCollectOperation(itemBean, position, 0);
                        }
                    }

                    @Override
                    public void fail(String reason) {
                        microCollectOperation(itemBean, position, 0);
                    }

                    @Override
                    public void netError() {
                        microCollectOperation(itemBean, position, 0);
                    }
                }, itemBean.getResourceId()
        );
    }

    /**
     * 微课取消收藏
     *
     * @param position
     * @param view
     */
    @Override
    public void onMicroClassCancelCollect(final int position, View view) {
        // Optimistically shows the row as not collected. Unless the meta succeeds and data is
        // positive, it is restored to 1.
        final ClassSpaceBean.DataBean.ListBean itemBean = classSpaceList.get(position);
        microCollectOperation(itemBean, position, 0);
        new HttpImpl().cancelCollection(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                CancelCollectMsgBean msgBean = gson.fromJson(response, CancelCollectMsgBean.class);
                if (null == msgBean || null == msgBean.getMeta() || !msgBean.getMeta().isSuccess() || msgBean.getData() <= 0) {
                    microCollectOperation(itemBean, position, 1);
                }
            }

            @Override
            public void fail(String reason) {
                microCollectOperation(itemBean, position, 1);
            }

            @Override
            public void netError() {
                microCollectOperation(itemBean, position, 1);
            }
        }, itemBean.getResourceId());
    }

    /**
     * Shared rollback and apply step for micro-class collect state. It does nothing while
     * finishing or when the bean is no longer in the list.
     */
    private void microCollectOperation(ClassSpaceBean.DataBean.ListBean itemBean, int position, int isCollect) {
        if (isFinishing()) {
            return;
        }
        if (null != classSpaceAdapter && null != mCourseWareLv
                && null != classSpaceList && classSpaceList.indexOf(itemBean) >= 0) {
            classSpaceAdapter.updateMicroClassIsCollect(position, isCollect, mCourseWareLv);
            itemBean.setCollection(isCollect);
        }
    }

    /**
     * 微课点赞
     */
    @Override
    public void onMicroClassLike(final int position, View view, int isLike) {
        // No change is made before the reply. A response whose data equals 3, a null parse, or a
        // finishing activity shows a failure toast. Otherwise data becomes the bean's isLike
        // value, and the row is redrawn with the bean's current like count. Failure and network
        // errors leave the row unchanged.
        final ClassSpaceBean.DataBean.ListBean itemBean = classSpaceList.get(position);
        new HttpImpl().getPointPraiseMicroCourse(itemBean.getResourceId(), new HttpInterface() {
            @Override
            public void success(String response) {
                loadingDialog.cancelDialog();
                LikeAndCollectMsgBean likeAndCollectMsgBean = new Gson().fromJson(response, LikeAndCollectMsgBean.class);
                if (isFinishing() || null == likeAndCollectMsgBean || likeAndCollectMsgBean.getData() == 3) {
                    ToastUtil.showText(getString(R.string.like_fail));
                } else {
                    itemBean.setIsLike(likeAndCollectMsgBean.getData());
                    if (null != classSpaceAdapter) {
                        classSpaceAdapter.updateMicroClassIsLike(position, likeAndCollectMsgBean.getData(), String.valueOf(itemBean.getLikeCount()), mCourseWareLv);
                    }
                }
            }

            @Override
            public void fail(String reason) {

            }

            @Override
            public void netError() {

            }
        });
    }

    /**
     * 微课点评
     *
     * @param position
     * @param view
     */
    @Override
    public void onMicroClassEvaluate(int position, View view) {
        // Passes the item's display fields and ids to CommentActivity. Through a static listener,
        // play counts reported there are written back into this bean.
        final ClassSpaceBean.DataBean.ListBean itemBean = classSpaceList.get(position);
        Intent intent = new Intent(this, CommentActivity.class);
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
                itemBean.setPlayTimes(count);
            }
        };
        // CommentActivity holds this through a static field; onDestroy clears it only if it is
        // still this screen's listener.
        CommentActivity.mOnPlayListener = onPlayListener;
    }

    /**
     * 微课咨询老师
     *
     * @param position
     * @param view
     */
    @Override
    public void onMicroClassConsultTeacher(int position, View view) {
        // Opens a chat with the item's author, using getHuanxinUserId as the chat user id and name
        // as the title.
        final ClassSpaceBean.DataBean.ListBean itemBean = classSpaceList.get(position);
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userId", itemBean.getHuanxinUserId());
        intent.putExtra("name", itemBean.getName());
        startActivity(intent);
    }

    /**
     * 微课下载
     *
     * @param position 当前位置
     * @param view     当前view
     */
    @Override
    public void onClassSpaceDownload(final int position, View view, final ClassSpaceAdapter.OnMicroDownloadCallBack callBack) {
        // Mirrors the courseware download, but uses the micro-class store and insertOrReplaceInTx.
        // The file type is taken from the text after the last "." in the resource name:
        // "lesson.mp4" gives "mp4", and a name with no dot yields the whole name, since
        // lastIndexOf returns -1.
        final ClassSpaceBean.DataBean.ListBean itemBean = classSpaceList.get(position);
        final String rootPath = FileUtil.getMircoClassPath();
        if (!LocalMircoclassDaoUtils.hasMircoclass(getApplicationContext(), itemBean.getResourceId())) {
            callBack.onMicroNonExist();
            LocalMircoclassDaoUtils.insertOrReplaceInTx(this, new LocalMircoclass(
                    new Date().getTime(),
                    itemBean.getResourceId(),
                    itemBean.getResourceName(),
                    itemBean.getName(),
                    itemBean.getThumbnail(),
                    "",
                    itemBean.getSubjectName(),
                    itemBean.getKnowledgePointName(),
                    itemBean.getResourceName().substring(itemBean.getResourceName().lastIndexOf(".") + 1),
                    itemBean.getPathId(),
                    itemBean.getSubjectName(),
                    0,
                    new File(rootPath, itemBean.getResourceName()).getAbsolutePath()
            ));
            downloadMicroResource(itemBean, position, callBack, rootPath);
        } else {
            ToastUtil.showText(getString(R.string.mircoclass_int_your_local));
        }
    }

    /**
     * Micro-class files always download from pathId. Failure handling matches the courseware path,
     * but uses the micro-class delete.
     */
    private void downloadMicroResource(final ClassSpaceBean.DataBean.ListBean itemBean, final int position, final ClassSpaceAdapter.OnMicroDownloadCallBack callBack, final String rootPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LoadFileModel.loadPdfFile(itemBean.getPathId(), new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        downloadMicro(response, itemBean, rootPath, position, callBack);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callBack.onMicroFail(position);
                        ResourceDLFileUtils.deleteDLFailMircoClass(ClassSpaceActivity.this, itemBean.getResourceId());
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
     * Same flow as downloadCourseWare, reporting to microHandler; the file is named with the
     * current millis plus "." plus the item's resource type.
     */
    private void downloadMicro(Response<ResponseBody> response, ClassSpaceBean.DataBean.ListBean listBean, String dirPath, int position,
                               ClassSpaceAdapter.OnMicroDownloadCallBack callBack) {
        Message message = new Message();
        try {
            ResponseBody responseBody = response.body();
            // A missing body or a non-positive length drops the micro-class record and reports -1
            // without creating a file.
            if (null == responseBody || responseBody.contentLength() <= 0) {
                ResourceDLFileUtils.deleteDLFailMircoClass(ClassSpaceActivity.this, listBean.getResourceId());
                message.what = -1;
                message.obj = callBack;
                microHandler.sendMessage(message);
                return;
            }

            InputStream is = responseBody.byteStream();//得到输入流
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            byte[] bs = new byte[1024];
            int len;
            String fileName = System.currentTimeMillis() + "." + listBean.getResourceType();
            File freshFile = new File(dirPath + File.separator + fileName);
            try {
                OutputStream os = new FileOutputStream(freshFile);  //创建写入流
                try {
                    while ((len = is.read(bs)) != -1) {
                        os.write(bs, 0, len);
                    }
                    Log.i("111", "download-finish");
                    os.flush();
                } finally {
                    os.close();
                }
            } finally {
                is.close();
            }
            // Records state 1 and the actual saved path for the micro-class.
            LocalMircoclassDaoUtils.updateDownloadInfo(this, listBean.getResourceId(), 1, freshFile.getAbsolutePath());
            message.what = position;
            DownloadUtils.downloadResource(listBean.getResourceId());
        } catch (Exception e) {
            ResourceDLFileUtils.deleteDLFailMircoClass(ClassSpaceActivity.this, listBean.getResourceId());
            message.what = -1;
        }
        message.obj = callBack;
        microHandler.sendMessage(message);
    }

    /**
     * 微课下载后退到主线程刷新UI用的Handler
     */
    private Handler microHandler = new Handler(new Handler.Callback() {
        // microHandler runs on the main thread for the same reason as courseWareHandler. A
        // position of zero or more marks the micro row downloaded and toasts success, while -1
        // calls onMicroFail and toasts failure.
        @Override
        public boolean handleMessage(Message msg) {
            if (isFinishing()) {
                return false;
            }
            int downloadPosition = msg.what;
            final ClassSpaceAdapter.OnMicroDownloadCallBack callBack = (ClassSpaceAdapter.OnMicroDownloadCallBack) msg.obj;
            if (isFinishing()) {
                return false;
            }
            if (downloadPosition > -1) {
                callBack.onMicroSuccess(downloadPosition);
                if (null != classSpaceAdapter) {
                    classSpaceAdapter.updateMicroItemDownloadState(downloadPosition, mCourseWareLv);
                }
                ToastUtil.showText(getString(R.string.download_finish));
            } else {
                callBack.onMicroFail(downloadPosition);
                ToastUtil.showText(getString(R.string.download_fail));
            }

            return false;
        }
    });

    /**
     * 将课件资源设置为已读
     *
     * @param itemBean
     */
    private void refreshRead(ClassSpaceBean.DataBean.ListBean itemBean) {
        // The bean is flagged read even when it is gone from the list. The row redraw uses the
        // bean's current index from indexOf, not the clicked position.
        itemBean.setReadFlag(1);
        if (null != classSpaceAdapter && null != mCourseWareLv && null != classSpaceList && classSpaceList.indexOf(itemBean) >= 0) {
            classSpaceAdapter.updateCourseWareItemReadState(classSpaceList.indexOf(itemBean), mCourseWareLv);
        }
    }


    /**
     * 将微课资源设置为已读
     *
     * @param itemBean
     */
    private void refreshMicroRead(ClassSpaceBean.DataBean.ListBean itemBean) {
        // Same as refreshRead, but redraws the micro-class row layout.
        itemBean.setReadFlag(1);
        if (null != classSpaceAdapter && null != mCourseWareLv && null != classSpaceList && classSpaceList.indexOf(itemBean) >= 0) {
            classSpaceAdapter.updateMicroItemReadState(classSpaceList.indexOf(itemBean), mCourseWareLv);
        }
    }

    /**
     * Hides the dialog when the screen stops; requests still in flight may call cancelDialog again
     * when they finish.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (null != loadingDialog) {
            loadingDialog.cancelDialog();
        }
    }

    /**
     * Clears the static listener only if it is still this screen's, so a listener installed by
     * another screen is not removed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (CommentActivity.mOnPlayListener == onPlayListener) {
            CommentActivity.mOnPlayListener = null;
        }
    }
}
