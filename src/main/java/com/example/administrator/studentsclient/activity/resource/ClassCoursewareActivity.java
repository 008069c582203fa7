/*
 * Shows the class-space courseware list, filtered by subject, resource type, date range and either
 * a chapter or a knowledge point, with pull-to-refresh and paged load-more; items can be opened,
 * collected or downloaded. Startup is a chain: onCreate requests subjects, a successful subject
 * load requests resource types, and the type result (or its failure) triggers the first page load.
 * Every list request reads the filter fields at call time, so each filter change first updates
 * those fields, resets pageNum to 1 and then refreshes. Downloads run off the main thread and
 * report back through a Handler, which updates the list only while isLive is true.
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
import com.example.administrator.studentsclient.adapter.resource.CourseWareSpaceAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.resource.CoursewareListBean;
import com.example.administrator.studentsclient.bean.resource.DeleteCollectClassBean;
import com.example.administrator.studentsclient.bean.resource.LikeAndCollectMsgBean;
import com.example.administrator.studentsclient.bean.resource.ResourceTypeBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.dao.LocalCourseware;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;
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

/*
 * 班级空间
 * */
public class ClassCoursewareActivity extends BaseActivity implements CourseWareSpaceAdapter.OnClassSpaceListener {

    @BindView(R.id.class_courseware_lv)
    ListView mCourseWareLv;//班级空间课件列表

    @BindView(R.id.refresh_class_courseware_lv)
    SmartRefreshLayout refreshLayout;//班级空间课件列表的上拉加载更多下拉刷新控件

    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;//无数据提示根布局

    @BindView(R.id.subject_list_stl)
    SegmentTabLayout resourceSubjectStl;//科目列表分段条控件

    @BindView(R.id.resource_type_list_stl)
    SegmentTabLayout resourceTypeStl;//资源类型列表分段条控件

    @BindView(R.id.class_space_chapter_tv)
    TextView chapterTv;//章节

    @BindView(R.id.class_space_clear_chapter_iv)
    ImageView clearChapterIv;//清除按钮

    @BindView(R.id.class_space_knowledge_tv)
    TextView knowledgeTv;//知识点

    @BindView(R.id.class_space_clear_knowledge_iv)
    ImageView clearKnowledgeIv;//清除按钮

    private LoadingDialog loadingDialog; // 加载中
    private List<ResourceTypeBean.DataBean> resourceTypeList;//资源列表
    private List<SubjectBean.DataBean> subjectList;//科目列表
    private String resourceTypeId;//资源id
    private String knowledgePointId;//知识点id
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;//时间选择器弹窗
    /**
     * Hold the picker's current start and end parts as strings; initDate fills them from the
     * default range and the picker callback overwrites them, so the popup reopens on the last
     * chosen range.
     */
    private String startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty;//时间选择器的起止时间
    public String fromDate, toDate; //开始时间 //结束时间
    private String[] times;//选择的时间段范围
    public String subjectName = ""; //科目名称
    private String nodeId = "";//节点ID
    private String textBookId = "";//书本ID
    private List<CoursewareListBean.DataBean.ListBean> beanList;//课件列表
    /**
     * One-based page index sent with every list request; refresh sets it to 1, load-more adds 1,
     * and reductionPageNum rolls it back when a request fails.
     */
    private int pageNum = 1;//当前页
    private CourseWareSpaceAdapter courseWareAdapter;//班级空间课件列表适配器
    /**
     * Set in onCreate and cleared in onDestroy; the download handler checks it so a result that
     * arrives after the screen is gone touches no views.
     */
    private boolean isLive;//页面是否存活
    /**
     * Stays 0 until the subject list loads, and the chapter and knowledge pickers refuse to open
     * while it is 0.
     */
    private int subjectId = 0;//可选科目Id
    private String chapterId = "";//章节

    @BindView(R.id.class_space_time_tv)
    TextView timeTv;//时间段

    @BindView(R.id.class_space_clear_time_iv)
    ImageView clearTimeIv;//取消时间段

    @BindView(R.id.title_rl)
    RelativeLayout titleRl;//标题布局

    @BindView(R.id.condition_take_up_ll)
    LinearLayout conditionTakeUpLl;//筛选条件

    @BindView(R.id.pack_up_iv)
    ImageView packUpIv;//开关图标

    @BindView(R.id.tv_pack_up)
    TextView packUpTv;//遮盖显示开关

    /**
     * Set only after a non-empty subject list arrives; getResourceTypeFail reads it so the
     * courseware list is requested without types only when subjects loaded.
     */
    private boolean isGetSubjectListSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_courseware);
        ButterKnife.bind(this);
        isLive = true;
        loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        resourceTypeList = new ArrayList<>();
        subjectList = new ArrayList<>();
        beanList = new ArrayList<>();
        initView();
        // Must run before any list request, because the request sends fromDate and toDate and they
        // are null until this sets the default range.
        initDate();
        // Starts the load chain; the list itself is fetched later from getResourceType or
        // getResourceTypeFail, never directly here.
        getSubjectList();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        chapterTv.setText(UiUtil.getString(R.string.choose_chapter));//章节赋默认值
        knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));//知识点赋默认值
        clearChapterIv.setVisibility(View.INVISIBLE);//隐藏清除按钮
        clearKnowledgeIv.setVisibility(View.INVISIBLE);//隐藏清除按钮
        // Header and footer must be set before the refresh and load-more listeners can show
        // progress.
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));//设置 Header 为 Material风格
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));//设置 Footer 为 经典样式
        refreshLayout.setEnableAutoLoadmore(false);//关闭自动加载功能
        // With this false, a first page that does not fill the screen cannot trigger load-more.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);//内容不满一页时是否可以上拉加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1, and initData(true) makes the success handler
                // replace the list instead of appending.
                pageNum = 1;
                initData(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more advances the page first; if the request fails, reductionPageNum undoes
                // it, so from page 3 a failure returns to 2 and the next pull asks for page 3
                // again.
                pageNum += 1;
                initData(false);
            }
        });
        // The adapter calls back into this activity for item clicks, collecting and downloading
        // through OnClassSpaceListener.
        courseWareAdapter = new CourseWareSpaceAdapter(this, true);
        mCourseWareLv.setAdapter(courseWareAdapter);
        courseWareAdapter.setClassSpaceListener(this);
        resourceSubjectStl.setOnTabSelectListener(subjectOnTabSelectListener);
        resourceTypeStl.setOnTabSelectListener(resourceTypeOnTabSelectListener);
    }

    private void initDate() {//日期初始化
        // The end date is today in the time_format pattern; the split below expects this and
        // fromDate to be hyphen-separated year-month-day strings.
        toDate = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault()).format(new Date());//截止时间为当天
        fromDate = DateUtil.get3MonthBefore();//开始时间为当前日期前3个月
        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);//字符串格式化
        timeTv.setText(showTime);//显示字符串
        // Each date needs at least three hyphen-separated parts; fewer would throw
        // ArrayIndexOutOfBoundsException on the index reads below.
        String[] fromDateStr = fromDate.split("-");
        String[] toDateStr = toDate.split("-");
        //赋值到时间选择器起始范围
        startYearAty = fromDateStr[0];
        startMonthAty = fromDateStr[1];
        startDayAty = fromDateStr[2];
        endYearAty = toDateStr[0];
        endMonthAty = toDateStr[1];
        endDayAty = toDateStr[2];
    }

    private void initData(boolean isRefresh) {//获取班级空间数据
        // Shows the loading dialog only when it is not already visible, so overlapping requests
        // share one dialog; every request path cancels it when done.
        if (!loadingDialog.isShowing()) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.showDialog();
            }
        }
        getResourceClassCoursewareList(isRefresh);
    }

    /**
     * 获取资源类型
     */
    private void getResourceType() {
        new HttpImpl().getResourceType(new HttpInterface() {
            @Override
            public void success(String datas) {
                // Gson returns null for empty input, which the null check on the next line turns
                // into the failure path.
                ResourceTypeBean resourceTypeBean = new Gson().fromJson(datas, ResourceTypeBean.class);//资源类型解析
                if (resourceTypeBean != null && resourceTypeBean.getMeta() != null && resourceTypeBean.getMeta().isSuccess() && resourceTypeBean.getData() != null) {
                    if (resourceTypeBean.getData().size() < 1) {
                        getResourceTypeFail();
                    } else {
                        // Defaults to the first type from the server, then is replaced by the
                        // first kept type; if every entry is excluded, this unfiltered first id
                        // stays in use.
                        resourceTypeId = resourceTypeBean.getData().get(0).getResourceTypeId();
                        if (resourceTypeList == null) resourceTypeList = new ArrayList<>();
                        resourceTypeList.clear();
                        for (ResourceTypeBean.DataBean dataBean : resourceTypeBean.getData()) {
                            // Entries whose id is "171" are left out of the tabs and of the
                            // default selection.
                            if (!"171".equals(dataBean.getResourceTypeId())) {
                                resourceTypeList.add(dataBean);
                            }
                        }
                        if (!resourceTypeList.isEmpty()) {
                            resourceTypeId = resourceTypeList.get(0).getResourceTypeId();
                        }
                        // Loads page 1 with the chosen type before the tab labels are set; tab
                        // position i maps to resourceTypeList.get(i) in the tab listener.
                        initData(true);
                        String[] types = new String[resourceTypeList.size()];
                        for (int i = 0; i < resourceTypeList.size(); i++) {
                            ResourceTypeBean.DataBean bean = resourceTypeList.get(i);
                            types[i] = bean.getResourceTypeName();
                        }
                        // The response can arrive after the user leaves, so tabs are only set
                        // while the activity is not finishing.
                        if (!isFinishing())
                            resourceTypeStl.setTabData(types);
                    }
                } else {
                    getResourceTypeFail();
                }
            }

            @Override
            public void fail(String errorMsg) {
                getResourceTypeFail();
            }

            @Override
            public void netError() {
                getResourceTypeFail();
            }
        });
    }

    /**
     * 获取网络资源类型数据失败
     */
    private void getResourceTypeFail() {
        // Without types the list is still fetched, using resourceTypeId as it stands at that
        // moment, but only when subjects succeeded, because subjectId is only meaningful then.
        if (isGetSubjectListSuccess) {  // 仅当科目列表成功加载后，再加载课件列表信息
            initData(true);
        }
        loadingDialog.cancelDialog();
    }

    /**
     * 获取科目
     */
    private void getSubjectList() {
        loadingDialog.showDialog();
        // 获取班级空间可选科目列表
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String datas) {
                if (StringUtil.isNotEmpty(datas, false)) {
                    SubjectBean subjectBean = gson.fromJson(datas, SubjectBean.class);
                    // Only a successful, non-empty list continues the chain; any other outcome
                    // just closes the dialog, leaving the list unrequested and subjectId at 0.
                    if (subjectBean.getMeta().isSuccess() && subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                        isGetSubjectListSuccess = true;  // 科目列表加载成功，加载课件列表
                        subjectList.addAll(subjectBean.getData());
                        // Selects the first subject by default, matching the first tab the segment
                        // bar shows.
                        subjectId = subjectBean.getData().get(0).getSubjectId();
                        // Continues the chain; the resource type callback makes the first list
                        // request.
                        getResourceType();
                        String[] subjects = new String[subjectList.size()];
                        for (int i = 0; i < subjectList.size(); i++) {
                            SubjectBean.DataBean bean = subjectList.get(i);
                            subjects[i] = bean.getExamSubjectName();
                        }
                        if (!isFinishing())
                            resourceSubjectStl.setTabData(subjects);
                    } else {
                        loadingDialog.cancelDialog();
                    }
                } else {
                    loadingDialog.cancelDialog();
                }
            }

            @Override
            public void fail(String errorMsg) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        }, "1");
    }

    /**
     * 获取班级空间课件列表
     */
    private void getResourceClassCoursewareList(boolean isRefresh) {
        new HttpImpl().searchClassSpaceResources(new HttpInterface() {
            @Override
            public void success(String datas) {
                CoursewareListBean listBean = new Gson().fromJson(datas, CoursewareListBean.class);
                if (listBean != null && listBean.getMeta() != null && listBean.getMeta().isSuccess() && listBean.getData() != null) {
                    // Refresh replaces the contents while load-more appends, so later pages
                    // accumulate below earlier ones in the same list object.
                    if (isRefresh) {
                        if (beanList == null) {
                            beanList = new ArrayList<>();
                        }
                        beanList.clear();
                    }
                    beanList.addAll(listBean.getData().getList());
                    courseWareAdapter.setList(beanList);
                } else {
                    // On an unsuccessful reply the page number is rolled back, and the items
                    // already shown are kept.
                    reductionPageNum();
                    ToastUtil.showText(UiUtil.getString(R.string.get_data_fail));
                }
                setNoDataView();//刷新无数据布局
                isEnableLoadMore();//是否可以加载更多
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    // Passes the success result so the header shows a failed refresh when the
                    // reply was not usable.
                    refreshLayout.finishRefresh(listBean != null && listBean.getMeta() != null && listBean.getMeta().isSuccess() && listBean.getData() != null);
                }
                loadingDialog.cancelDialog();
            }

            @Override
            public void fail(String errorMsg) {
                // Network and server failures leave beanList untouched, so the empty view and
                // load-more state reflect the previous contents.
                setNoDataView();//刷新无数据布局
                isEnableLoadMore();//是否可以加载更多
                reductionPageNum();
                smartRefreshLayoutSetting();
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                setNoDataView();//刷新无数据布局
                isEnableLoadMore();//是否可以加载更多
                reductionPageNum();
                smartRefreshLayoutSetting();
                loadingDialog.cancelDialog();
            }
        }, resourceTypeId, subjectId, fromDate, toDate, knowledgePointId, nodeId, textBookId, pageNum);
    }

    /**
     * 无数据布局设置
     */
    private void setNoDataView() {
        if (noneLl != null && mCourseWareLv != null) {
            // The empty view appears only when the whole accumulated list is empty, not when a
            // later page brings no items.
            if (beanList != null && beanList.size() > 0) {//有数据
                mCourseWareLv.setVisibility(View.VISIBLE);
                noneLl.setVisibility(View.GONE);
            } else {//无数据
                mCourseWareLv.setVisibility(View.GONE);
                noneLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 恢复页数
     */
    private void reductionPageNum() {
        // Never goes below 1, so a failed refresh at page 1 stays at page 1.
        if (pageNum > 1) {
            pageNum -= 1;
        }
    }

    /**
     * 当加载失败时，恢复刷新样式
     */
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 有数据时才允许上拉加载更多
     */
    private void isEnableLoadMore() {
        // Load-more is turned off while the list is empty, so an empty result cannot request page
        // 2.
        boolean hasData = beanList != null && beanList.size() > 0;
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(hasData);
        }
    }

    //科目列表监听器
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            if (subjectList != null && position < subjectList.size()) {
                // Chapters and knowledge points belong to a subject, so a subject change clears
                // both filters and their labels before querying.
                reductionParameter();
                chapterTv.setText(UiUtil.getString(R.string.choose_chapter));//章节赋默认值
                knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));//知识点赋默认值
                clearChapterIv.setVisibility(View.INVISIBLE);//隐藏清除按钮
                clearKnowledgeIv.setVisibility(View.INVISIBLE);//隐藏清除按钮
                pageNum = 1;//切换条件查询第1页
                mCourseWareLv.setSelection(0);//跳转到顶部
                // The tab position indexes subjectList directly; the bounds check above guards
                // against a position outside it.
                subjectId = subjectList.get(position).getSubjectId();
                initData(true);
            }
        }

        @Override
        public void onTabReselect(int position) {
        }
    };

    //资源类型列表监听器
    private OnTabSelectListener resourceTypeOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            if (resourceTypeList != null && position < resourceTypeList.size()) {
                // Changing the type keeps the subject, date, chapter and knowledge filters and
                // only restarts paging.
                resourceTypeId = resourceTypeList.get(position).getResourceTypeId();
                pageNum = 1;//切换查询第1页
                mCourseWareLv.setSelection(0);//跳转到顶部
                initData(true);
            }
        }

        @Override
        public void onTabReselect(int position) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pickers closed without a result return a null Intent, so nothing changes in that case.
        if (null == data) return;//1.用来判断返回数据是否为空 2.避免cancle操作后空指针
        String result;
        switch (requestCode) {
            // Request code 0 comes from the chapter picker started in onViewClicked.
            case 0: //章节
                result = data.getStringExtra("chapterName");
                if (result != null) {
                    pageNum = 1;//切换条件查询第1页
                    // Chapter and knowledge point are exclusive: all filter ids are cleared first,
                    // then only the chapter ids are set from the result.
                    reductionParameter();
                    mCourseWareLv.setSelection(0);//跳转到顶部
                    chapterId = data.getStringExtra("chapterId");
                    textBookId = data.getStringExtra("textBookId");
                    // The chapter id is sent as the node id of the list query.
                    nodeId = chapterId;

                    chapterTv.setText(result);
                    knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));//知识点赋默认值
                    clearChapterIv.setVisibility(View.VISIBLE);//清除按钮
                    clearKnowledgeIv.setVisibility(View.INVISIBLE);//清除按钮
                    initData(true);
                }
                break;
            // Request code 1 comes from the knowledge picker; as with chapters, the other filter
            // is cleared and its label reset.
            case 1: //知识点
                result = data.getStringExtra("knowledgeName");
                if (result != null) {
                    pageNum = 1;//切换条件查询第1页
                    reductionParameter();
                    mCourseWareLv.setSelection(0);//跳转到顶部
                    knowledgePointId = data.getStringExtra("knowledgeId");

                    knowledgeTv.setText(result);
                    chapterTv.setText(UiUtil.getString(R.string.choose_chapter));//章节赋默认值
                    clearKnowledgeIv.setVisibility(View.VISIBLE);//清除按钮
                    clearChapterIv.setVisibility(View.INVISIBLE);//隐藏清除按钮
                    initData(true);
                }
                break;
        }
    }

    @OnClick({R.id.back_tv, R.id.class_space_time_tv, R.id.class_space_clear_time_iv, R.id.class_space_chapter_tv, R.id.class_space_clear_chapter_iv, R.id.class_space_knowledge_tv, R.id.class_space_clear_knowledge_iv, R.id.retract_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.class_space_time_tv://时间
                // The popup opens on the range held in the six start and end fields, so it shows
                // the default or the last chosen range.
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(ClassCoursewareActivity.this, new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                        pageNum = 1;//切换年月查询第1页
                        mCourseWareLv.setSelection(0);//跳转到顶部

                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;
                        showSelectorTimePopupWindow.cancelPopWindow();//使用完后就关闭popupWindow
                        // The picker's time string holds the start and end dates separated by a
                        // space; the first part becomes fromDate and the second toDate.
                        times = time.split(" ");
                        fromDate = times[0];
                        toDate = times[1];
                        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);//字符串格式化
                        timeTv.setText(showTime);
                        clearTimeIv.setVisibility(View.VISIBLE);
                        initData(true);
                    }
                }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
                showSelectorTimePopupWindow.showPopWindow();
                break;
            case R.id.class_space_clear_time_iv://取消时间段控件
                pageNum = 1;//切换时间清除查询第1页
                mCourseWareLv.setSelection(0);//跳转到顶部
                clearTimeIv.setVisibility(View.GONE);
                // Clearing the range restores the default three-month window rather than dropping
                // the date filter, and also resets the picker start and end fields.
                initDate();
                initData(true);
                break;
            case R.id.class_space_chapter_tv://章节
                // A subject is needed because the picker receives subjectId to list its chapters.
                if (subjectId == 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    return;
                }
                Intent intentToChapter = new Intent(getActivity(), GetChapterActivity.class);
                intentToChapter.putExtra("subjectId", subjectId);
                startActivityForResult(intentToChapter, 0);
                break;
            case R.id.class_space_clear_chapter_iv://取消章节
                pageNum = 1;//切换章节清除查询第1页
                mCourseWareLv.setSelection(0);//跳转到顶部
                // Clearing the chapter also clears any knowledge filter ids, though only one of
                // the two can be set at a time.
                reductionParameter();
                chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                clearChapterIv.setVisibility(View.INVISIBLE);//隐藏清除按钮
                initData(true);
                break;
            case R.id.class_space_knowledge_tv://知识点
                if (subjectId == 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    return;
                }
                Intent intentToKnowledge = new Intent(getActivity(), GetKnowledgeActivity.class);
                intentToKnowledge.putExtra("subjectId", subjectId);
                startActivityForResult(intentToKnowledge, 1);
                break;
            case R.id.class_space_clear_knowledge_iv://取消知识点
                pageNum = 1;//切换知识点清除查询第1页
                mCourseWareLv.setSelection(0);//跳转到顶部
                reductionParameter();
                knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                clearKnowledgeIv.setVisibility(View.INVISIBLE);//隐藏清除按钮
                initData(true);
                break;
            case R.id.retract_ll:
                // Toggles the filter panel and swaps the toggle label and arrow to match its new
                // state.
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
     * 重置当前的查询条件（知识点、节点）
     */
    private void reductionParameter() {
        // Empty strings, not null, mark these filters as cleared when they are sent with the list
        // request.
        knowledgePointId = "";
        nodeId = "";
        chapterId = "";
        textBookId = "";
    }

    /**
     * Built with no Looper argument during activity construction, so it runs on the main thread
     * and receives the results that download posts from the background.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isLive) {
                // The message code carries the list position on success and -1 on failure, so
                // position 0 still counts as success.
                int downloadPosition = msg.what;
                CourseWareSpaceAdapter.OnClassSpaceDownloadCallBack callBack = (CourseWareSpaceAdapter.OnClassSpaceDownloadCallBack) msg.obj;
                if (downloadPosition > -1) {
                    callBack.onClassSpaceSuccess(downloadPosition);
                    // Updates only that row's download state in place instead of redrawing the
                    // whole list.
                    courseWareAdapter.updateItemDownloadState(downloadPosition, mCourseWareLv);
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

    @Override
    public void onItemClick(int position) { // 点击ListView的item
        // The bounds check keeps a stale position from an old adapter state from causing an
        // exception.
        if (beanList != null && beanList.size() > position) {
            CoursewareListBean.DataBean.ListBean itemBean = beanList.get(position);
            // Items are not opened while the "172" resource type tab is selected; a toast is shown
            // instead.
            if ("172".equals(resourceTypeId)) {
                Toast.makeText(ClassCoursewareActivity.this, UiUtil.getString(R.string.resource_courseware_not_preview), Toast.LENGTH_SHORT).show();
            } else {
                // Marks the item read before opening it, so the row updates even if the viewer
                // fails to start.
                refreshRead(itemBean);
                // mp3 items go to the video player activity with the pathId as the media path;
                // every other type goes to SeeCourseWareFileUtils with both pathId and pdfPath.
                if ("mp3".equals(itemBean.getResourceType())) {
                    Intent intent = new Intent(ClassCoursewareActivity.this, JZVideoPlayerActivity.class);
                    intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
                    intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
                    intent.putExtra(getString(R.string.video_path), itemBean.getPathId());
                    intent.putExtra("where", Constants.ONLINE_AUDIO);
                    intent.putExtra(getString(R.string.video_name), itemBean.getResourceName());
                    intent.putExtra("resource_category_id", itemBean.getResourceCategoryId());
                    intent.putExtra("miccourseid", itemBean.getResourceId());
                    startActivity(intent);
                } else {
                    SeeCourseWareFileUtils.courseWareItemClick(ClassCoursewareActivity.this, true,
                            itemBean.getPathId(), itemBean.getResourceType(), itemBean.getResourceName(),
                            itemBean.getPdfPath(), itemBean.getResourceCategoryId(), itemBean.getResourceId());
                }
            }
        }
    }


    @Override
    public void onCoursewareCollect(int position, final int isCollect) { // 收藏或取消收藏
        final CoursewareListBean.DataBean.ListBean itemBean = beanList.get(position);
        // isCollect is the item's current state: 0 starts a collect request, 1 starts a cancel
        // request; other values do nothing.
        if (isCollect == 0) {
            new HttpImpl().insertPersonalSpaceResource(new HttpInterface() {
                @Override
                public void success(String datas) {
                    LikeAndCollectMsgBean msgBean = new Gson().fromJson(datas, LikeAndCollectMsgBean.class);
                    if (msgBean != null && msgBean.getData() != 0) {
                        // Changes the row only if the item is still uncollected, so a repeated
                        // success reply cannot apply the change twice.
                        if (itemBean.getCollection() == 0) {
                            courseWareAdapter.updateCoursewareIsCollect(position, 1, mCourseWareLv);
                            itemBean.setCollection(1);
                            // Each successful collect is counted through
                            // DownloadUtils.setAccessTimes with the collect key.
                            DownloadUtils.setAccessTimes(Constants.COLLECT_COURSE);
                            ToastUtil.showText(getString(R.string.collect_success));
                        }
                    } else {
                        ToastUtil.showText(getString(R.string.collect_fail));
                    }
                }

                // Collect failures and network errors are silent; the row keeps its uncollected
                // state.
                @Override
                public void fail(String errorMsg) {
                }

                @Override
                public void netError() {
                }
            }, itemBean.getResourceId());
        } else if (isCollect == 1) {
            new HttpImpl().cancelCollection(new HttpInterface() {
                @Override
                public void success(String datas) {
                    Gson gson = new Gson();
                    DeleteCollectClassBean msgBean = gson.fromJson(datas, DeleteCollectClassBean.class);
                    if (msgBean != null && msgBean.getMeta().isSuccess()) {
                        // As with collecting, the row changes only if the item is still marked
                        // collected.
                        if (itemBean.getCollection() == 1) {
                            courseWareAdapter.updateCoursewareIsCollect(position, 0, mCourseWareLv);
                            itemBean.setCollection(0);
                            ToastUtil.showText(getString(R.string.cancel_success));
                        }
                    } else {
                        ToastUtil.showText(getString(R.string.cancel_fail));
                    }
                }

                @Override
                public void fail(String errorMsg) {
                    ToastUtil.showText(getString(R.string.cancel_fail));
                }

                @Override
                public void netError() {
                    ToastUtil.showText(getString(R.string.cancel_fail));
                }
            }, itemBean.getResourceId());
        }
    }

    @Override
    public void onClassSpaceDownload(int position, View view, CourseWareSpaceAdapter.OnClassSpaceDownloadCallBack callBack) { // 下载
        CoursewareListBean.DataBean.ListBean itemBean = beanList.get(position);
        String rootPath = FileUtil.getCoursewarePath();
        // A resource already recorded locally is not downloaded again; the local record, not the
        // file, decides this.
        if (!LocalCoursewareDaoUtils.hasCourseware(getApplicationContext(), itemBean.getResourceId())) {
            callBack.onClassSpaceNonExist();
            // The record is written with state 0 and a path built from the resource name before
            // any bytes arrive; download later sets state 1 and the real file path, and every
            // failure path passes the resource id to deleteDLFailCourse.
            LocalCoursewareDaoUtils.insert(ClassCoursewareActivity.this, new LocalCourseware(new Date().getTime(),
                    itemBean.getResourceId(), String.valueOf(itemBean.getResourceCategoryId()), itemBean.getResourceName(),
                    itemBean.getName(), itemBean.getThumbnail(), "", itemBean.getSubjectName(),
                    itemBean.getKnowledgePointName(), itemBean.getResourceType(), itemBean.getPathId(),
                    0, new File(rootPath, itemBean.getResourceName()).getAbsolutePath()));
            downloadClassSpaceResource(itemBean, position, callBack, rootPath);
        } else {
            ToastUtil.showText(getString(R.string.courseware_in_your_local));
        }
    }

    /**
     * 下载班级空间资源
     *
     * @param itemBean 班级空间资源对象
     * @param position 资源列表位置索引
     * @param callBack 下载回调
     * @param rootPath 文件保存目录
     */
    private void downloadClassSpaceResource(final CoursewareListBean.DataBean.ListBean itemBean, final int position, final CourseWareSpaceAdapter.OnClassSpaceDownloadCallBack callBack, final String rootPath) {
        // The request is started from a new thread so it does not begin on the main thread;
        // results come back through the retrofit callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String resourceType = itemBean.getResourceType();
                String downloadPath;
                // Audio and image items download from pathId, while every other type downloads its
                // PDF form from pdfPath.
                if ("mp3".equals(resourceType) || "jpg".equals(resourceType) || "png".equals(resourceType) || "jpeg".equals(resourceType) || "gif".equals(resourceType)) {
                    downloadPath = itemBean.getPathId();
                } else {
                    downloadPath = itemBean.getPdfPath();
                }
                LoadFileModel.loadPdfFile(downloadPath, new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        download(response, itemBean, rootPath, position, callBack);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // The adapter callback here is called from the retrofit callback directly,
                        // while only the toast is posted to the UI thread.
                        callBack.onClassSpaceFail(position);
                        ResourceDLFileUtils.deleteDLFailCourse(ClassCoursewareActivity.this, itemBean.getResourceId());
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
     * 下载
     *
     * @param response 响应对象
     * @param dirPath  保存资源的文件夹目录
     * @param position 当前点击的item位置
     * @param callBack 下载结果回调
     */
    private void download(Response<ResponseBody> response, CoursewareListBean.DataBean.ListBean listBean, String dirPath, int position, CourseWareSpaceAdapter.OnClassSpaceDownloadCallBack callBack) {
        Message message = new Message();
        try {
            ResponseBody responseBody = response.body();
            long size = responseBody.contentLength();
            // OkHttp reports -1 when the length is unknown, so both an unknown and an empty body
            // count as failure and nothing is written.
            if (size <= 0) {
                responseBody.close();
                ResourceDLFileUtils.deleteDLFailCourse(ClassCoursewareActivity.this, listBean.getResourceId());
                message.what = -1;
                message.obj = callBack;
                handler.sendMessage(message);
                return;
            }
            InputStream inputStream = responseBody.byteStream();
            File file = new File(dirPath);
            // Creates the courseware folder on first download; an existing folder is reused.
            if (!file.exists()) {
                file.mkdirs();
            }
            byte[] buf = new byte[1024];
            int len;
            String resourceType = listBean.getResourceType();
            String dms;
            // The saved name is the current millisecond time plus an extension: a png item
            // becomes, say, 1234567890123.png, and any non-media type is saved as
            // 1234567890123.pdf.
            if ("mp3".equals(resourceType) || "jpg".equals(resourceType) || "png".equals(resourceType) || "jpeg".equals(resourceType) || "gif".equals(resourceType)) {
                dms = String.valueOf(System.currentTimeMillis()) + '.' + resourceType;
            } else {
                dms = String.valueOf(System.currentTimeMillis()) + ".pdf";
            }
            File freshFile = new File(dirPath + File.separator + dms);
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(freshFile);
                // Copies the body in 1 KB chunks until read returns -1 at end of stream.
                while ((len = inputStream.read(buf)) != -1) {
                    outputStream.write(buf, 0, len);
                }
                Log.i("111", "download-finish");
                outputStream.flush();
            } catch (Exception e) {
                if (outputStream != null) {
                    outputStream.close();
                }
                freshFile.delete();
                throw e;
            } finally {
                if (outputStream != null) {
                    outputStream.close();
                }
                inputStream.close();
            }
            // Runs only after a complete copy; it marks the record downloaded and points it at the
            // timestamped file rather than the path stored at insert time.
            LocalCoursewareDaoUtils.updateDownloadInfo(getActivity(), listBean.getResourceId(), 1, freshFile.getAbsolutePath());
            // A non-negative code tells the handler the download succeeded and which row to
            // update.
            message.what = position;
            DownloadUtils.downloadResource(listBean.getResourceId());
        } catch (Exception e) {
            ResourceDLFileUtils.deleteDLFailCourse(ClassCoursewareActivity.this, listBean.getResourceId());
            message.what = -1;
        }
        // The callback travels inside the message so the handler on the main thread can report to
        // the row that started the download.
        message.obj = callBack;
        handler.sendMessage(message);
    }

    /**
     * 刷新为已读
     *
     * @param itemBean 资源对象
     */
    private void refreshRead(CoursewareListBean.DataBean.ListBean itemBean) {
        // The flag is set on the bean itself, so the read state also holds when the row is redrawn
        // later.
        itemBean.setReadFlag(1);
        // indexOf finds the row holding this bean; if the list changed and it is gone, only the
        // bean is updated.
        if (courseWareAdapter != null && mCourseWareLv != null && beanList != null && beanList.indexOf(itemBean) >= 0) {
            courseWareAdapter.updateItemReadState(beanList.indexOf(itemBean), mCourseWareLv);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Downloads still running after this point post their results, but the handler then
        // ignores them.
        isLive = false;
    }
}
