/*
 * Shows a pageable, filterable list of cloud courseware and lets the user preview, collect or
 * download each item. Loading is chained: getSubjectList fills the subject tabs and picks the
 * first subject, getResourceType then fills the type tabs and picks the first type, and only then
 * does initData request page one. Every filter change (tab, date range, chapter, knowledge point)
 * resets pageNum to 1 and reloads through initData, which reads the shared filter fields when it
 * builds the request. Downloads run through a background thread and report back through the
 * handler, which updates the adapter row only while isLive is true.
 */
package com.example.administrator.studentsclient.ui.fragment.homeselfrepair;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetKnowledgeActivity;
import com.example.administrator.studentsclient.adapter.homeselfrepair.MicCloudCourseWareAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homeselfrepair.CloudResourceBean;
import com.example.administrator.studentsclient.bean.resource.DeleteCollectClassBean;
import com.example.administrator.studentsclient.bean.resource.LikeAndCollectMsgBean;
import com.example.administrator.studentsclient.bean.resource.ResourceTypeBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.dao.LocalCourseware;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that owns the filter state and the list data, and answers the adapter's row callbacks
 * for preview, collect and download.
 */
public class MicCloudCourseWareFragment extends BaseFragment
        implements MicCloudCourseWareAdapter.OnMicCloudCourseWareListener {
    @BindView(R.id.cloud_resource_srl)
    SmartRefreshLayout mCloudResourceSrl;
    @BindView(R.id.cloud_resource_lv)
    ListView mCloudResourceLv;
    @BindView(R.id.no_data_ll)
    LinearLayout mCloudResourceNoDataLl;
    @BindView(R.id.class_space_time_tv)
    TextView timeTv;
    @BindView(R.id.class_space_clear_time_iv)
    ImageView clearTimeIv;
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
    @BindView(R.id.resource_type_list_stl)
    SegmentTabLayout resourceTypeStl;
    @BindView(R.id.condition_take_up_ll)
    LinearLayout conditionTakeUpLl;
    @BindView(R.id.pack_up_iv)
    ImageView packUpIv;
    @BindView(R.id.tv_pack_up)
    TextView packUpTv;
    /**
     * Subjects in the same order as the subject tabs, so a tab position indexes straight into this
     * list.
     */
    private List<SubjectBean.DataBean> subjectList;
    /**
     * Rows shown by the adapter; a refresh replaces its contents and a load-more appends to it.
     */
    private List<CloudResourceBean.DataBean.ListBean> courseWareList;
    //资源类型
    private List<ResourceTypeBean.DataBean> resourceTypeList;
    /**
     * Created in initView around courseWareList and later handed the same list again after each
     * successful fetch.
     */
    private MicCloudCourseWareAdapter courseWareAdapter;

    /**
     * Set together with knowledgePointId when a knowledge point is picked, and cleared by
     * reductionParameter.
     */
    private String knowledgeId;
    /**
     * Empty string means no textbook filter; only a chapter pick sets it.
     */
    private String textBookId = "";
    /**
     * Sent as the knowledge point filter; null until the first pick or reset, then "" after
     * reductionParameter.
     */
    private String knowledgePointId;
    /**
     * Chapter filter sent to the server; holds the same value as chapterId after a chapter pick.
     */
    private String nodeId = "";
    /**
     * Id of the selected resource type tab; it stays null if the type list fails to load.
     */
    private String resourceTypeId;
    /**
     * Date range sent with every request, filled by initDate and replaced by the time popup.
     */
    public String fromDate;
    public String toDate;
    /**
     * Released in onDestroyView after isLive is cleared.
     */
    private Unbinder unbinder;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * Parts of the current range kept so the time popup reopens with the range already in use.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    private LoadingDialog loadingDialog;
    /**
     * Holds the popup's "from to" string split on a space: index 0 is the start date, index 1 the
     * end date.
     */
    private String[] times;
    /**
     * One-based page index; refresh and filter changes reset it to 1 and load-more increments it.
     */
    private int pageNum = 1;
    /**
     * Set once the subject list loads, so a failed type request can still fetch courseware for the
     * first subject.
     */
    private boolean isGetSubjectListSuccess;
    /**
     * -1 until subjects load; the chapter and knowledge pickers refuse to open while it is 0 or
     * less.
     */
    private int subjectId = -1;
    /**
     * Cleared together with the other chapter and knowledge fields so the two filters never apply
     * at once.
     */
    private String chapterId = "";

    /**
     * Checked by the download handler so results arriving after the view is destroyed are dropped.
     */
    private boolean isLive;

    /**
     * The lists are created before initView because the adapter is built around courseWareList,
     * and initDate runs before getSubjectList so the first request already carries a date range.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mic_cloud_course_ware, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadingDialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        courseWareList = new ArrayList<>();
        resourceTypeList = new ArrayList<>();
        subjectList = new ArrayList<>();
        isLive = true;

        initDate();
        initView();
        getSubjectList();
        return view;
    }

    /**
     * Resets the chapter and knowledge labels, configures the pull-to-refresh layout, attaches the
     * adapter and wires both tab bars.
     */
    private void initView() {
        chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
        knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
        clearChapterIv.setVisibility(View.INVISIBLE);
        clearKnowledgeIv.setVisibility(View.INVISIBLE);


        mCloudResourceSrl.setRefreshHeader(new MaterialHeader(getActivity()));
        mCloudResourceSrl.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Load-more fires only on an explicit pull-up, never by scrolling to the end.
        mCloudResourceSrl.setEnableAutoLoadmore(false);
        mCloudResourceSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down restarts from page 1 and initData(true) replaces the list.
                pageNum = 1;
                initData(true);
            }
        });
        mCloudResourceSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Pull-up asks for the next page and appends; if that request fails,
                // reductionPageNum steps the page back.
                pageNum++;
                initData(false);
            }
        });
        courseWareAdapter = new MicCloudCourseWareAdapter(getActivity(), courseWareList);
        mCloudResourceLv.setAdapter(courseWareAdapter);
        courseWareAdapter.setOnMicCloudCourseWareListener(this);

        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);
        resourceTypeStl.setOnTabSelectListener(resourceTypeOnTabSelectListener);

    }

    /**
     * A subject switch clears the chapter and knowledge filters, because those were picked for the
     * previous subject, but keeps the date range and resource type.
     */
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Ignores positions beyond the loaded subjects, for example a tap before the list has
            // arrived.
            if (subjectList == null || position >= subjectList.size()) {
                return;
            }
            reductionParameter();
            chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
            knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
            clearChapterIv.setVisibility(View.INVISIBLE);
            clearKnowledgeIv.setVisibility(View.INVISIBLE);
            pageNum = 1;
            mCloudResourceLv.setSelection(0);
            subjectId = subjectList.get(position).getSubjectId();
            initData(true);

        }

        @Override
        public void onTabReselect(int position) {

        }
    };
    /**
     * A resource type switch keeps every other filter, including any chapter or knowledge pick,
     * and reloads page 1.
     */
    private OnTabSelectListener resourceTypeOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            if (resourceTypeList == null || position >= resourceTypeList.size()) {
                return;
            }
            resourceTypeId = resourceTypeList.get(position).getResourceTypeId();
            pageNum = 1;
            mCloudResourceLv.setSelection(0);
            initData(true);


        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    /**
     * 获取资源类型
     */
    private void getResourceType() {
        // The dialog may already be up from getSubjectList, so it is shown only when it is not
        // showing.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }
        new HttpImpl().getResourceType(new HttpInterface() {
            @Override
            public void success(String response) {
                ResourceTypeBean resourceTypeBean = new Gson().fromJson(response, ResourceTypeBean.class);
                // A missing body, a meta that is null or not successful, or null data counts as
                // failure and falls back to getResourceTypeFail.
                if (resourceTypeBean == null || resourceTypeBean.getMeta() == null || !resourceTypeBean.getMeta().isSuccess() || resourceTypeBean.getData() == null) {
                    getResourceTypeFail();
                    return;
                }

                // An empty type list is handled like a failed request.
                if (resourceTypeBean.getData().size() < 1) {
                    getResourceTypeFail();
                    return;
                }
                // The default type is the first tab's type, and the first request of the chain
                // uses it.
                resourceTypeId = resourceTypeBean.getData().get(0).getResourceTypeId();
                if (resourceTypeList == null) {
                    resourceTypeList = new ArrayList<>();
                }
                resourceTypeList.clear();
                for (ResourceTypeBean.DataBean dataBean : resourceTypeBean.getData()) {
                    // Type "171" is left out of the tabs. With types ["171","5"] the tabs hold
                    // only "5", and the check below moves resourceTypeId from "171" to "5".
                    if (!"171".equals(dataBean.getResourceTypeId())) {
                        resourceTypeList.add(dataBean);
                    }
                }
                // If every type was filtered out, resourceTypeId keeps the first raw id and the
                // tab bar gets an empty array.
                if (!resourceTypeList.isEmpty()) {
                    resourceTypeId = resourceTypeList.get(0).getResourceTypeId();
                }
                // The list request starts before the tab titles are set; it reads resourceTypeId,
                // which is already assigned above.
                initData(true);

                String[] types = new String[resourceTypeList.size()];
                for (int i = 0; i < resourceTypeList.size(); i++) {
                    ResourceTypeBean.DataBean bean = resourceTypeList.get(i);
                    types[i] = bean.getResourceTypeName();
                }

                // Skips updating the tab bar when the host activity is gone or finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    resourceTypeStl.setTabData(types);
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
     * When the subjects loaded, the list is still requested with whatever resourceTypeId holds
     * (possibly null); the loading dialog is then dismissed.
     */
    private void getResourceTypeFail() {
        if (isGetSubjectListSuccess) {
            initData(true);
        }
        loadingDialog.cancelDialog();
    }

    /**
     * 获取学科
     */
    private void getSubjectList() {
        // Dialog stays up through the whole chain on success; each early exit below dismisses it.
        loadingDialog.showDialog();
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                // An empty response ends the chain, so no subject or type tabs appear and no
                // courseware is requested.
                if (!StringUtil.isNotEmpty(response, false)) {
                    loadingDialog.cancelDialog();
                    return;
                }
                SubjectBean subjectBean = gson.fromJson(response, SubjectBean.class);
                // Only a successful meta with at least one subject continues the chain; any other
                // result just hides the dialog.
                if (subjectBean.getMeta().isSuccess() && subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                    isGetSubjectListSuccess = true;
                    // The first subject is the default selection, matching the tab bar's initial
                    // position.
                    subjectId = subjectBean.getData().get(0).getSubjectId();
                    // The type request starts next and in turn triggers the first courseware
                    // request.
                    getResourceType();

                    subjectList.addAll(subjectBean.getData());
                    String[] subjects = new String[subjectList.size()];
                    for (int i = 0; i < subjectList.size(); i++) {
                        SubjectBean.DataBean bean = subjectList.get(i);
                        subjects[i] = bean.getExamSubjectName();
                    }

                    // Skips updating the tab bar when the host activity is gone or finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        subjectListStl.setTabData(subjects);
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
     * 最近三个月
     */
    private void initDate() {
        // The end date is today in the time_format pattern and the start date comes from
        // DateUtil.get3MonthBefore.
        toDate = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault()).format(new Date());
        fromDate = DateUtil.get3MonthBefore();
        String show = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
        timeTv.setText(show);


        // Both dates must contain at least two "-" separators; reading index 2 throws if a date
        // has fewer parts.
        String[] strings1 = fromDate.split("-");
        String[] strings2 = toDate.split("-");
        timeTv.setText(show);
        startYearAty = strings1[0];
        startMonthAty = strings1[1];
        startDayAty = strings1[2];
        endYearAty = strings2[0];
        endMonthAty = strings2[1];
        endDayAty = strings2[2];
    }

    /**
     * Shows the loading dialog if needed, then fetches the current page; isRefresh chooses between
     * replacing and appending rows.
     */
    private void initData(boolean isRefresh) {
        if (!loadingDialog.isShowing() && !loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }
        getMicCloudCourseWareList(isRefresh);
    }

    /**
     * 获取资源信息
     */
    private void getMicCloudCourseWareList(final boolean isRefresh) {


        // All active filters plus pageNum go into the request; empty or null values mean the
        // filter is not set.
        new HttpImpl().getResourceHighQuality(new HttpInterface() {
            @Override
            public void success(String response) {
                getMicCloudCourseWareListOpertion(response, isRefresh);
            }

            @Override
            public void fail(String errorMsg) {
                // On failure the rows already shown stay, the empty view reflects whether any rows
                // exist, and the page index steps back.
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
        }, resourceTypeId, subjectId, fromDate, toDate, knowledgePointId, nodeId,textBookId, pageNum);



    }

    /**
     * 获取资源请求操作
     *
     * @param response
     * @param isRefresh
     */
    private void getMicCloudCourseWareListOpertion(String response, boolean isRefresh) {

        // Handles a successful HTTP call, which may still carry a failed meta.
        CloudResourceBean cloudResourceBean = new Gson().fromJson(response, CloudResourceBean.class);
        // A bad payload keeps the current rows and undoes the page increment, so the next pull-up
        // requests the same page again.
        if (cloudResourceBean == null || cloudResourceBean.getMeta() == null || !cloudResourceBean.getMeta().isSuccess() || cloudResourceBean.getData() == null) {
            reductionPageNum();
        } else {
            // A refresh empties the list first; a load-more keeps the earlier pages and appends.
            if (isRefresh) {
                if (courseWareList == null) {
                    courseWareList = new ArrayList<>();
                }
                courseWareList.clear();
            }
            // The adapter is handed the same list after each change so it redraws.
            courseWareList.addAll(cloudResourceBean.getData().getList());
            courseWareAdapter.setCourseWareList(courseWareList);
        }
        // Runs on both branches so the empty view and load-more state always match the list.
        setNoDataView();
        isEnableLoadMore();
        // Views may already be unbound when the response arrives, hence the null check.
        if (mCloudResourceSrl != null) {
            mCloudResourceSrl.finishLoadmore();
            mCloudResourceSrl.finishRefresh(false);
        }
        loadingDialog.cancelDialog();
    }

    /**
     * 是否显示无数据信息
     */
    private void setNoDataView() {
        // Shows the list when it has rows and the no-data layout otherwise; does nothing when
        // views are unbound.
        if (mCloudResourceNoDataLl != null && mCloudResourceLv != null) {
            if (courseWareList != null && courseWareList.size() > 0) {
                mCloudResourceLv.setVisibility(View.VISIBLE);
                mCloudResourceNoDataLl.setVisibility(View.GONE);
            } else {
                mCloudResourceLv.setVisibility(View.GONE);
                mCloudResourceNoDataLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 页数减少，防止页数累加
     */
    private void reductionPageNum() {
        // Never drops below 1. Example: a failed load of page 3 returns pageNum to 2, and the next
        // pull-up requests page 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * 刷新控件取消刷新
     */
    private void smartRefreshLayoutSetting() {
        // Ends both the load-more and the refresh indicators after a failed request.
        if (mCloudResourceSrl != null) {
            mCloudResourceSrl.finishLoadmore(false);
            mCloudResourceSrl.finishRefresh(false);
        }
    }

    /**
     * 可否上拉加载
     */
    private void isEnableLoadMore() {
        // Pull-up stays enabled whenever at least one row is shown and is disabled for an empty
        // list.
        boolean isHasData = false;
        if (courseWareList != null && courseWareList.size() > 0) {
            isHasData = true;
        }
        if (mCloudResourceSrl != null) {
            mCloudResourceSrl.setEnableLoadmore(isHasData);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the chapter picker and 1 the knowledge picker, as started in
        // onViewClicked; resultCode is not checked, only whether the name extra came back.
        switch (requestCode) {
            // 选择章节页面点击按钮返回的参数
            case 0:
                // A null intent or a missing chapterName (the picker closed without a choice)
                // leaves the filters untouched.
                if (data != null) {
                    String chapterName = data.getStringExtra("chapterName");
                    if (chapterName != null) {
                        pageNum = 1;
                        reductionParameter();
                        mCloudResourceLv.setSelection(0);
                        // reductionParameter has already cleared the knowledge filter, so a
                        // chapter pick replaces any knowledge pick.
                        chapterId = data.getStringExtra("chapterId");
                        textBookId = data.getStringExtra("textBookId");
                        chapterTv.setText(chapterName);
                        // nodeId is the chapter filter actually sent with the request.
                        nodeId = chapterId;
                        knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                        clearChapterIv.setVisibility(View.VISIBLE);
                        clearKnowledgeIv.setVisibility(View.INVISIBLE);
                        initData(true);
                    }
                }
                break;
            // 选择知识点页面点击按钮返回的参数
            case 1:
                // A null intent or a missing knowledgeName leaves the filters untouched.
                if (data != null) {
                    String knowledgeName = data.getStringExtra("knowledgeName");
                    if (knowledgeName != null) {
                        pageNum = 1;
                        reductionParameter();
                        mCloudResourceLv.setSelection(0);
                        // After reductionParameter, only the knowledge point remains as a filter;
                        // the chapter and textbook ids are now empty.
                        knowledgeId = data.getStringExtra("knowledgeId");
                        knowledgePointId = knowledgeId;
                        knowledgeTv.setText(knowledgeName);
                        chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                        clearKnowledgeIv.setVisibility(View.VISIBLE);
                        clearChapterIv.setVisibility(View.INVISIBLE);
                        initData(true);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.class_space_time_tv, R.id.class_space_clear_time_iv, R.id.class_space_chapter_tv, R.id.class_space_clear_chapter_iv, R.id.class_space_knowledge_tv, R.id.class_space_clear_knowledge_iv, R.id.retract_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //时间筛选
            case R.id.class_space_time_tv:
                // The popup opens with the stored start and end parts, so it shows the range
                // currently in use.
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(getActivity(), new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                        pageNum = 1;
                        mCloudResourceLv.setSelection(0);
                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;
                        showSelectorTimePopupWindow.cancelPopWindow();
                        // The callback's time string must hold the two dates separated by a single
                        // space.
                        times = time.split(" ");
                        fromDate = times[0];
                        toDate = times[1];
                        String show = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
                        timeTv.setText(show);
                        clearTimeIv.setVisibility(View.VISIBLE);
                        initData(true);
                    }
                }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
                showSelectorTimePopupWindow.showPopWindow();
                break;
            //清除时间筛选
            case R.id.class_space_clear_time_iv:
                // Clearing the range restores the default range from initDate rather than removing
                // the date filter.
                pageNum = 1;
                mCloudResourceLv.setSelection(0);
                clearTimeIv.setVisibility(View.GONE);
                initDate();
                initData(true);
                break;
            //章节筛选
            case R.id.class_space_chapter_tv:
                // A subjectId of 0 or less (-1 until the subjects load) stops the chapter picker
                // from opening. The picker receives the current subjectId.
                if (subjectId <= 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    return;
                }
                Intent intentToChapter = new Intent(getActivity(), GetChapterActivity.class);
                intentToChapter.putExtra("subjectId", subjectId);
                startActivityForResult(intentToChapter, 0);
                break;
            //清除章节筛选
            case R.id.class_space_clear_chapter_iv:
                pageNum = 1;
                mCloudResourceLv.setSelection(0);
                reductionParameter();
                chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                clearChapterIv.setVisibility(View.INVISIBLE);
                initData(true);
                break;
            //知识点筛选
            case R.id.class_space_knowledge_tv:
                // Same guard as the chapter picker: a subject must be loaded first.
                if (subjectId <= 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    return;
                }
                Intent intentToKnowledge = new Intent(getActivity(), GetKnowledgeActivity.class);
                intentToKnowledge.putExtra("subjectId", subjectId);
                startActivityForResult(intentToKnowledge, 1);
                break;
            //清除知识点筛选
            case R.id.class_space_clear_knowledge_iv:
                // Clearing the knowledge filter also clears any chapter ids, since
                // reductionParameter resets all of them.
                pageNum = 1;
                mCloudResourceLv.setSelection(0);
                reductionParameter();
                knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                clearKnowledgeIv.setVisibility(View.INVISIBLE);
                initData(true);
                break;
            case R.id.retract_ll:
                //打开或收起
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
     * 选择的章节和知识点还原
     */
    private void reductionParameter() {
        // Resets every chapter, textbook and knowledge field to an empty string, so neither filter
        // is sent on the next request.
        knowledgePointId = "";
        nodeId = "";
        knowledgeId = "";
        chapterId = "";
        textBookId = "";
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {

    }

    /**
     * 资源的点击，预览
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        // The position comes from the adapter and indexes courseWareList directly.
        CloudResourceBean.DataBean.ListBean itemData = courseWareList.get(position);
        // While the selected type tab's id is "172", tapping a row only shows a toast and opens
        // nothing.
        if ("172".equals(resourceTypeId)) {
            Toast.makeText(getActivity(), UiUtil.getString(R.string.resource_courseware_not_preview), Toast.LENGTH_SHORT).show();
        } else if ("mp3".equals(itemData.getResourceType())) {
            // An mp3 row plays from pathId in the player activity; every other type goes to
            // SeeCourseWareFileUtils, which also receives the pdf path.
            Intent intent = new Intent(getActivity(), JZVideoPlayerActivity.class);
            intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
            intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
            intent.putExtra(getString(R.string.video_path), itemData.getPathId());
            intent.putExtra("where", Constants.ONLINE_AUDIO);
            intent.putExtra(getString(R.string.video_name), itemData.getResourceName());
            intent.putExtra("resource_category_id", itemData.getResourceCategoryId());
            intent.putExtra("miccourseid", itemData.getResourceId());
            startActivity(intent);
        } else {
            SeeCourseWareFileUtils.courseWareItemClick(getActivity(), true, itemData.getPathId(),
                    itemData.getResourceType(), itemData.getResourceName(), itemData.getPdfPath(), itemData.getResourceCategoryId(), itemData.getResourceId());
        }

    }

    /**
     * 资源的收藏
     *
     * @param position
     * @param isCollect
     */
    @Override
    public void onCourseWareCollect(final int position, int isCollect) {
        // isCollect is the row's state when tapped: 0 sends a collect request, 1 a cancel, and any
        // other value does nothing.
        final CloudResourceBean.DataBean.ListBean itemBean = courseWareList.get(position);
        if (isCollect == 0) {
            new HttpImpl().insertPersonalSpaceResource(new HttpInterface() {
                @Override
                public void success(String response) {

                    LikeAndCollectMsgBean msgBean = new Gson().fromJson(response, LikeAndCollectMsgBean.class);
                    // A data value of 0 means the server did not collect the item.
                    if (msgBean == null || msgBean.getData() == 0) {
                        if (isAdded()) {
                            ToastUtil.showText(getString(R.string.collect_fail));
                        }
                        return;
                    }
                    // Updates only an item not already marked collected, so a duplicate response
                    // neither repeats the toast nor counts the access again.
                    if (itemBean.getCollection() == 0) {
                        courseWareAdapter.updateCoursewareIsCollect(position, 1, mCloudResourceLv);
                        itemBean.setCollection(1);
                        DownloadUtils.setAccessTimes(Constants.COLLECT_COURSE);
                        if (isAdded()) {
                            ToastUtil.showText(getString(R.string.collect_success));
                        }
                    }
                }

                @Override
                public void fail(String errorMsg) {

                }

                @Override
                public void netError() {

                }
            }, itemBean.getResourceId());
        } else if (isCollect == 1) {
            // Unlike collecting, a failed or unreachable cancel request shows a toast.
            new HttpImpl().cancelCollection(new HttpInterface() {
                @Override
                public void success(String response) {
                    Gson gson = new Gson();
                    DeleteCollectClassBean msgBean = gson.fromJson(response, DeleteCollectClassBean.class);
                    // A missing body or a failed meta counts as a failed cancel.
                    if (msgBean == null || !msgBean.getMeta().isSuccess()) {
                        if (isAdded()) {
                            ToastUtil.showText(getString(R.string.cancel_fail));
                        }
                        return;
                    }
                    // Flips only an item still marked collected, mirroring the collect branch.
                    if (itemBean.getCollection() == 1) {
                        courseWareAdapter.updateCoursewareIsCollect(position, 0, mCloudResourceLv);
                        itemBean.setCollection(0);
                        if (isAdded()) {
                            ToastUtil.showText(getString(R.string.cancel_success));
                        }
                    }
                }

                @Override
                public void fail(String errorMsg) {
                    if (isAdded()) {
                        ToastUtil.showText(getString(R.string.cancel_fail));
                    }
                }

                @Override
                public void netError() {
                    if (isAdded()) {
                        ToastUtil.showText(getString(R.string.cancel_fail));
                    }
                }
            }, itemBean.getResourceId());


        }
    }

    /**
     * 资源的下载
     *
     * @param position
     * @param view
     * @param callBack
     */
    @Override
    public void onCourseWareDownload(final int position, View view, final MicCloudCourseWareAdapter.OnMicCloudDownloadCallBack callBack) {
        // The local database, keyed by resourceId, decides whether a download may start; a row
        // already recorded only shows a toast.
        final CloudResourceBean.DataBean.ListBean itemBean = courseWareList.get(position);
        String rootPath = FileUtil.getCoursewarePath();
        if (!LocalCoursewareDaoUtils.hasCourseware(getActivity(), itemBean.getResourceId())) {
            // 本地不存在此课件
            callBack.onCourseWareNonExist();
            // The record is written before downloading with state 0 and a provisional path of
            // rootPath plus resourceName; download later rewrites it with state 1 and the real
            // file path, and each failure path deletes it so a retry can pass the check above.
            LocalCoursewareDaoUtils.insert(getActivity(), new LocalCourseware(new Date().getTime(),
                    itemBean.getResourceId(),
                    String.valueOf(itemBean.getResourceCategoryId()),
                    itemBean.getResourceName(),
                    itemBean.getName(),
                    itemBean.getThumbnail(), "",
                    itemBean.getSubjectName(),
                    itemBean.getKnowledgePointName(),
                    itemBean.getResourceType(),
                    itemBean.getPathId(), 0, new File(rootPath, itemBean.getResourceName()).getAbsolutePath()));
            downloadClassSpaceResource(itemBean, position, callBack, rootPath);
        } else {
            if (isAdded()) {
                ToastUtil.showText(getString(R.string.courseware_in_your_local));
            }
        }
    }

    /**
     * 下载资源
     *
     * @param itemBean
     * @param position
     * @param callBack
     * @param rootPath
     */
    private void downloadClassSpaceResource(final CloudResourceBean.DataBean.ListBean itemBean, final int position, final MicCloudCourseWareAdapter.OnMicCloudDownloadCallBack callBack, final String rootPath) {
        // The request is started from a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String resourceType = itemBean.getResourceType();
                String downloadPath;
                // Audio and image types download from pathId; every other type downloads from
                // pdfPath and is later saved as a .pdf file.
                if ("mp3".equals(resourceType) ||
                        "jpg".equals(resourceType) ||
                        "png".equals(resourceType) ||
                        "jpeg".equals(resourceType) ||
                        "gif".equals(resourceType)) {
                    downloadPath = itemBean.getPathId();
                } else {
                    downloadPath = itemBean.getPdfPath();
                }
                // The chosen URL is fetched and the response body goes to download.
                LoadFileModel.loadPdfFile(downloadPath, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        download(response, itemBean, rootPath, position, callBack);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        // This failure reports straight to the adapter callback instead of through
                        // the handler, removes the pending database record and posts the toast on
                        // the UI thread.
                        callBack.onCourseWareDownloadFail(position);
                        ResourceDLFileUtils.deleteDLFailCourse(getActivity(), itemBean.getResourceId());
                        if (isAdded()) {
                            getActivity().runOnUiThread(new Runnable() {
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
     * 下载文件
     *
     * @param response
     * @param listBean
     * @param dirPath
     * @param position
     * @param callBack
     */
    private void download(Response<ResponseBody> response, CloudResourceBean.DataBean.ListBean listBean, String dirPath
            , int position, MicCloudCourseWareAdapter.OnMicCloudDownloadCallBack callBack) {
        // The outcome travels to the handler in message.what: the row position for success, -1 for
        // failure.
        Message message = new Message();
        try {
            ResponseBody body = response.body();
            // A body with zero or unknown length (reported as -1) is treated as a failed download.
            if (body.contentLength() <= 0) {
                ResourceDLFileUtils.deleteDLFailCourse(getActivity(), listBean.getResourceId());
                message.what = -1;
                message.obj = callBack;
                handler.sendMessage(message);
                return;
            }
            InputStream inputStream = body.byteStream();
            File fiPath = new File(dirPath);
            if (!fiPath.exists()) {
                fiPath.mkdirs();
            }
            // Copies the stream in 1 KB chunks.
            byte[] bytes = new byte[1024];
            int len;
            String resourceType = listBean.getResourceType();
            String fileName;
            // Files are named by the current time in milliseconds plus the extension, for example
            // "<millis>.png" for a png or "<millis>.pdf" for a document type.
            if ("mp3".equals(resourceType) ||
                    "jpg".equals(resourceType) ||
                    "png".equals(resourceType) ||
                    "jpeg".equals(resourceType) ||
                    "gif".equals(resourceType)) {
                fileName = System.currentTimeMillis() + "." + resourceType;
            } else {
                fileName = System.currentTimeMillis() + ".pdf";
            }
            // The file goes in dirPath, the same courseware directory used for the provisional
            // record path.
            File fileOut = new File(dirPath + File.separator + fileName);
            try {
                // The output stream is closed even if a write fails.
                OutputStream outputStream = new FileOutputStream(fileOut);
                try {
                    while ((len = inputStream.read(bytes)) != -1) {
                        outputStream.write(bytes, 0, len);
                    }
                    Log.i("111", "download-finish");
                    outputStream.flush();
                } finally {
                    outputStream.close();
                }
            } catch (Exception e) {
                // A partial file is deleted and the error is rethrown so the outer catch marks the
                // download failed.
                fileOut.delete();
                throw e;
            } finally {
                // The response stream is closed on both success and failure.
                inputStream.close();
            }
            // Marks the record downloaded (state 1) and stores where the file actually landed.
            LocalCoursewareDaoUtils.updateDownloadInfo(getActivity(), listBean.getResourceId(), 1, fileOut.getAbsolutePath());
            // A non-negative position is what the handler reads as success.
            message.what = position;
            DownloadUtils.downloadResource(listBean.getResourceId());
        } catch (Exception e) {
            // Any error, including one from the record update, removes the database record and
            // reports -1.
            ResourceDLFileUtils.deleteDLFailCourse(getActivity(), listBean.getResourceId());
            message.what = -1;
        }
        // Both outcomes reach the adapter callback through the handler.
        message.obj = callBack;
        handler.sendMessage(message);
    }

    /**
     * 下载结果
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // After onDestroyView, results are dropped so unbound views and the adapter are not
            // touched.
            if (!isLive) {
                return false;
            }
            // what is the row position on success and -1 on failure, so position 0 still counts as
            // a success.
            int position = msg.what;
            MicCloudCourseWareAdapter.OnMicCloudDownloadCallBack callBack = (MicCloudCourseWareAdapter.OnMicCloudDownloadCallBack) msg.obj;
            // Success notifies the adapter callback, refreshes that row's download state and shows
            // a toast while attached.
            if (position > -1) {
                // 下载成功
                callBack.onCourseWareDownloadSuccess(position);
                courseWareAdapter.updateItemDownloadState(position, mCloudResourceLv);
                if (isAdded()) {
                    ToastUtil.showText(getString(R.string.download_finish));
                }
            } else {
                // 下载失败
                callBack.onCourseWareDownloadFail(position);
                if (isAdded()) {
                    ToastUtil.showText(getString(R.string.download_fail));
                }
            }
            return false;
        }
    });

    @Override
    public void onDestroyView() {
        // isLive is cleared before unbinding so a download result arriving later is ignored by the
        // handler.
        super.onDestroyView();
        isLive = false;
        unbinder.unbind();
    }
}
