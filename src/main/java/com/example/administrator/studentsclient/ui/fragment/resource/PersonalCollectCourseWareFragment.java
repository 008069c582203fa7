/*
 * Shows the student's collected courseware as a paged list, filtered by resource type tab, subject
 * tab and a date range, with pull-to-refresh and pull-up load-more. On creation it binds views,
 * sets up the list with a default "all" subject tab, sets the range from DateUtil's
 * three-months-back date up to today, then requests resource types and subjects; the resource-type
 * reply picks the first type and starts the first list load. Every list load goes through
 * initData, which reads the shared fields pageNum, resourceTypeId, subjectId, fromDate and toDate.
 * Adapter callbacks open an item, cancel its collection, or record it locally and download it on a
 * worker thread. The download result returns through the handler, which ignores it once isLive is
 * cleared in onDestroyView.
 */
package com.example.administrator.studentsclient.ui.fragment.resource;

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
import com.example.administrator.studentsclient.adapter.resource.CourseWareSpaceAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.resource.CoursewareListBean;
import com.example.administrator.studentsclient.bean.resource.DeleteCollectClassBean;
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
 * Acts as the adapter's listener, so every position it receives from the adapter is used as an
 * index into mCollectList.
 */
public class PersonalCollectCourseWareFragment extends BaseFragment implements CourseWareSpaceAdapter.OnClassSpaceListener {

    @BindView(R.id.refresh_class_courseware_srl)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.class_courseware_lv)
    ListView mCourseWareLv;
    @BindView(R.id.class_space_time_tv)
    TextView timeTv;
    @BindView(R.id.class_space_clear_time_iv)
    ImageView clearTimeIv;
    @BindView(R.id.tv_pack_up)
    TextView packUpTv;
    @BindView(R.id.pack_up_iv)
    ImageView packUpIv;
    @BindView(R.id.condition_take_up_ll)
    LinearLayout conditionTakeUpLl;
    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;
    @BindView(R.id.resource_type_list_stl)
    SegmentTabLayout resourceTypeStl;
    @BindView(R.id.subject_list_stl)
    SegmentTabLayout subjectListStl;

    private Unbinder unbinder;
    private CourseWareSpaceAdapter mCollectAdapter;
    /**
     * Holds every page loaded so far; the adapter is handed this same list through setList, and
     * removals here are pushed back with updatePersonalSpaceIsCollect.
     */
    private List<CoursewareListBean.DataBean.ListBean> mCollectList;
    /**
     * Index 0 is always the local "all" entry with subject id 0, so tab positions line up with
     * list indexes.
     */
    private List<SubjectBean.DataBean> mSubjectBeanList;
    private List<ResourceTypeBean.DataBean> resourceTypeList;

    public String subjectName = "";
    public String fromDate;
    public String toDate;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    private String[] times;
    /**
     * One-based page number sent with each list request; raised before a load-more and lowered
     * again by reductionPageNum when that request fails.
     */
    private int pageNum = 1;
    /**
     * Zero selects the "all" entry added in initView; it is reset to 0 whenever the resource types
     * arrive.
     */
    private int subjectId = 0;
    /**
     * Stays null until getResourceType succeeds; onItemClick compares it with "172" to block
     * previews.
     */
    private String resourceTypeId;
    /**
     * Set in onCreateView and cleared in onDestroyView, so the handler stops touching views and
     * the adapter after they are unbound.
     */
    private boolean isLive;

    /**
     * The date parts of the current range, kept only to seed the time picker with the last choice.
     */
    private String startYearAty;
    private String startMonthAty;
    private String startDayAty;
    private String endYearAty;
    private String endMonthAty;
    private String endDayAty;
    private LoadingDialog loadingDialog;

    /**
     * Handler(Callback) runs on the looper of the thread that builds the fragment; download()
     * posts here from a worker, with what holding the item position on success or -1 on failure
     * and obj holding the adapter callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isLive) {
                int position = msg.what;
                CourseWareSpaceAdapter.OnClassSpaceDownloadCallBack callBack = (CourseWareSpaceAdapter.OnClassSpaceDownloadCallBack) msg.obj;
                // Position 0 is a valid success, so only the -1 sent by download() counts as
                // failure.
                if (position > -1) {
                    callBack.onClassSpaceSuccess(position);
                    mCollectAdapter.updateItemDownloadState(position, mCourseWareLv);
                    // isAdded guards getString, which needs the fragment attached to an activity.
                    if (isAdded()) {
                        ToastUtil.showText(getString(R.string.download_finish));
                    }
                } else {
                    callBack.onClassSpaceFail(position);
                    if (isAdded()) {
                        ToastUtil.showText(getString(R.string.download_fail));
                    }
                }
            }
            return false;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_personal_collect_course_ware, container, false);
        // Order matters: initView creates the lists and the loading dialog that initDate,
        // getResourceType and getSubjectList rely on, and initDate needs timeTv already bound.
        isActiviy = true;
        isLive = true;
        unbinder = ButterKnife.bind(this, mView);
        initView();
        initDate();
        // Only the resource-type reply starts the first list load; the subject request only fills
        // the subject tabs.
        getResourceType();
        getSubjectList();
        return mView;
    }

    private void initView() {
        mSubjectBeanList = new ArrayList<>();
        resourceTypeList = new ArrayList<>();
        mCollectList = new ArrayList<>();

        // One dialog is shared by every request; each fail and netError path cancels it.
        loadingDialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        //经典样式上拉加载
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Load-more fires only from an explicit pull, and not at all while the list is shorter
        // than the screen.
        refreshLayout.setEnableAutoLoadmore(false);
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, and initData(true) makes the success path clear
                // the list before adding.
                pageNum = 1;
                initData(true);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request so it goes out with the next page number;
                // failures undo this.
                pageNum++;
                initData(false);
            }
        });
        mCollectAdapter = new CourseWareSpaceAdapter(getActivity(), false);
        mCourseWareLv.setAdapter(mCollectAdapter);
        mCollectAdapter.setClassSpaceListener(this);
        // The "all" entry is added locally before any server subjects, so getSubjectList appends
        // after it and index 0 stays "all".
        SubjectBean.DataBean allData = new SubjectBean.DataBean();
        allData.setExamSubjectName(UiUtil.getString(R.string.P0205_tv_all));
        allData.setSubjectId(0);
        mSubjectBeanList.add(allData);
        String[] subjects = new String[]{UiUtil.getString(R.string.P0205_tv_all)};
        subjectListStl.setTabData(subjects);
        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);
        resourceTypeStl.setOnTabSelectListener(resourceTypeOnTabSelectListener);
    }

    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Skips tab positions that have no matching subject entry; otherwise restarts paging,
            // scrolls to the top and reloads with the chosen subject.
            if (mSubjectBeanList != null && position < mSubjectBeanList.size()) {
                pageNum = 1;
                mCourseWareLv.setSelection(0);
                subjectId = mSubjectBeanList.get(position).getSubjectId();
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
            // Same pattern as the subject tabs: the tab position indexes resourceTypeList, whose
            // order matches the tab titles built in getResourceType.
            if (resourceTypeList != null && position < resourceTypeList.size()) {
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

    private void initDate() {
        // toDate is today in the time_format pattern; both dates are later sent unchanged as the
        // request range.
        toDate = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault()).format(new Date());
        fromDate = DateUtil.get3MonthBefore();
        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
        timeTv.setText(showTime);

        // Expects both dates to have at least three hyphen-separated parts (year, month, day);
        // fewer parts would make the indexing below throw.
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
    protected void lazyLoad() {
    }

    /**
     * Loads the resource types, drops the ones with id "171" or "0", selects the first remaining
     * one with subject reset to "all", and starts the first list load.
     */
    private void getResourceType() {
        new HttpImpl().getResourceType(new HttpInterface() {
            @Override
            public void success(String response) {
                ResourceTypeBean resourceTypeBean = new Gson().fromJson(response, ResourceTypeBean.class);
                if (resourceTypeBean != null && resourceTypeBean.getMeta() != null && resourceTypeBean.getMeta().isSuccess() &&
                        resourceTypeBean.getData() != null) {
                    // The list is cleared rather than appended to, so tab positions keep matching
                    // list indexes.
                    if (resourceTypeList == null) {
                        resourceTypeList = new ArrayList<>();
                    } else {
                        resourceTypeList.clear();
                    }
                    for (ResourceTypeBean.DataBean dataBean : resourceTypeBean.getData()) {
                        if (!"171".equals(dataBean.getResourceTypeId()) && !"0".equals(dataBean.getResourceTypeId())) {
                            resourceTypeList.add(dataBean);
                        }
                    }
                    if (resourceTypeList.size() > 0) {
                        resourceTypeId = resourceTypeList.get(0).getResourceTypeId();
                        subjectId = 0;
                        // The list load is started before the activity check below, so it runs
                        // even when only the tab titles are skipped.
                        initData(true);
                        String[] types = new String[resourceTypeList.size()];
                        for (int i = 0; i < resourceTypeList.size(); i++) {
                            ResourceTypeBean.DataBean typeBean = resourceTypeList.get(i);
                            types[i] = typeBean.getResourceTypeName();
                        }
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        resourceTypeStl.setTabData(types);
                    } else {
                        // With no usable type no list load starts, so the dialog has to be closed
                        // here.
                        loadingDialog.cancelDialog();
                    }
                } else {
                    loadingDialog.cancelDialog();
                }
            }

            @Override
            public void fail(String errorMessage) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        });
    }

    /**
     * Shows the shared dialog, then appends the server subjects after the local "all" entry; the
     * success path leaves the dialog open, to be closed by the list request's callbacks.
     */
    private void getSubjectList() {
        loadingDialog.showDialog();
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String response) {
                if (StringUtil.isNotEmpty(response, false)) {
                    SubjectBean subjectBean = new Gson().fromJson(response, SubjectBean.class);
                    if (subjectBean != null && subjectBean.getMeta() != null && subjectBean.getMeta().isSuccess() && subjectBean.getData() != null) {
                        mSubjectBeanList.addAll(subjectBean.getData());
                        // Index 0 is the local "all" entry, so this sets subjectId back to 0
                        // rather than to the first server subject.
                        subjectId = mSubjectBeanList.get(0).getSubjectId();
                        String[] subjects = new String[mSubjectBeanList.size()];
                        for (int i = 0; i < mSubjectBeanList.size(); i++) {
                            SubjectBean.DataBean dataBean = mSubjectBeanList.get(i);
                            subjects[i] = dataBean.getExamSubjectName();
                        }
                        // Skips setting tabs once the activity is gone or finishing; the data
                        // already added to mSubjectBeanList is kept.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        subjectListStl.setTabData(subjects);
                    } else {
                        loadingDialog.cancelDialog();
                    }
                } else {
                    loadingDialog.cancelDialog();
                }
            }

            @Override
            public void fail(String errorMessage) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        }, "1");
    }

    /**
     * Single entry point for list loads: shows the dialog if it is not already showing, then
     * fetches with the current filter fields.
     */
    private void initData(boolean isRefresh) {
        if (!loadingDialog.isShowing() && !loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }
        getCollectCoursewareList(isRefresh);
    }

    private void getCollectCoursewareList(final boolean isRefresh) {
        // Filter values and pageNum are read when the request is built, so changes made afterwards
        // only affect the next request.
        new HttpImpl().getCollectionResourceList(new HttpInterface() {
            @Override
            public void success(String response) {
                CoursewareListBean data = new Gson().fromJson(response, CoursewareListBean.class);
                if (data != null && data.getData() != null && data.getMeta().isSuccess() && data.getData().getList() != null) {
                    // A refresh replaces the list contents and a load-more appends to them; the
                    // list object itself is kept because the adapter holds it.
                    if (isRefresh) {
                        if (mCollectList == null) {
                            mCollectList = new ArrayList<>();
                        }
                        mCollectList.clear();
                    }
                    mCollectList.addAll(data.getData().getList());
                    mCollectAdapter.setList(mCollectList);
                } else {
                    // A reply without a list is treated like a failed page, so the next load-more
                    // asks for the same page again.
                    reductionPageNum();
                }
                // Runs after both reply branches: switches between the list and the empty view,
                // sets load-more and stops both pull animations.
                setNoDataView();
                isEnableLoadMore();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                }
                loadingDialog.cancelDialog();
            }

            @Override
            public void fail(String errorMessage) {
                // The list is left as it was; the pull animations are finished as failed and the
                // page number is stepped back.
                loadingDialog.cancelDialog();
                isEnableLoadMore();
                smartRefreshLayoutSetting();
                reductionPageNum();
                setNoDataView();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
                isEnableLoadMore();
                smartRefreshLayoutSetting();
                reductionPageNum();
                setNoDataView();
            }
        }, resourceTypeId, subjectId, fromDate, toDate, pageNum);
    }

    /**
     * 无数据时显示无数据界面
     */
    private void setNoDataView() {
        // Returns when the bound views are gone, as after unbinder.unbind() clears them.
        if (noneLl == null || mCourseWareLv == null) {
            return;
        }
        if (mCollectList != null && mCollectList.size() > 0) {
            mCourseWareLv.setVisibility(View.VISIBLE);
            noneLl.setVisibility(View.GONE);
        } else {
            mCourseWareLv.setVisibility(View.GONE);
            noneLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Never drops below 1: after a failed load-more at page 3 it goes back to 2, while a failed
     * refresh at page 1 stays at 1.
     */
    private void reductionPageNum() {
        if (pageNum > 1) {
            --pageNum;
        }
    }

    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 上拉判断
     */
    private void isEnableLoadMore() {
        // Load-more is allowed whenever at least one item is shown; the end of the list is only
        // reached when a later page fails or comes back without a list.
        boolean isLoadMore = false;
        if (mCollectList != null && mCollectList.size() > 0) {
            isLoadMore = true;
        }
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(isLoadMore);
        }
    }

    @OnClick({R.id.class_space_time_tv, R.id.class_space_clear_time_iv, R.id.retract_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_space_time_tv:
                // The picker opens on the last chosen date parts; its callback restarts paging,
                // stores the new parts and reloads.
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(getActivity(), new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(final String time, String starYear, String starMonth,
                                            String startDay, String endYear, String endMonth,
                                            String endDay) {
                        pageNum = 1;
                        mCourseWareLv.setSelection(0);
                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;
                        showSelectorTimePopupWindow.cancelPopWindow();
                        // The picker returns both dates in one string split on a space: for "A B",
                        // fromDate is "A" and toDate is "B"; index 1 throws if there is no space.
                        times = time.split(" ");
                        fromDate = times[0];
                        toDate = times[1];
                        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
                        timeTv.setText(showTime);
                        // The clear icon is shown only once a custom range is active; tapping it
                        // restores the default range.
                        clearTimeIv.setVisibility(View.VISIBLE);
                        initData(true);
                    }
                }, startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty);
                showSelectorTimePopupWindow.showPopWindow();
                break;
            case R.id.class_space_clear_time_iv:
                pageNum = 1;
                mCourseWareLv.setSelection(0);
                clearTimeIv.setVisibility(View.GONE);
                // initDate also resets the picker seed fields, so the next picker opens on the
                // default range.
                initDate();
                initData(true);
                break;
            case R.id.retract_ll:
                // Toggles the filter panel and swaps the label and arrow icon to match its new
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
            default:
                break;
        }
    }

    @Override
    public void refreshData(Object... args) {
    }

    @Override
    public void onItemClick(int position) {
        // Position indexes mCollectList directly, so the adapter must show the same list.
        CoursewareListBean.DataBean.ListBean itemBean = mCollectList.get(position);
        // While the selected type is "172", every item gets a toast instead of a preview, whatever
        // its own type.
        if ("172".equals(resourceTypeId)) {
            Toast.makeText(getActivity(), UiUtil.getString(R.string.resource_courseware_not_preview), Toast.LENGTH_SHORT).show();
        } else if ("mp3".equals(itemBean.getResourceType())) {
            //点播
            Intent intent = new Intent(getActivity(), JZVideoPlayerActivity.class);
            // mp3 items go to the player with pathId as the stream path; every other type goes
            // through SeeCourseWareFileUtils with pdfPath also passed.
            intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
            intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
            intent.putExtra(getString(R.string.video_path), itemBean.getPathId());
            intent.putExtra("where", Constants.ONLINE_AUDIO);
            intent.putExtra(getString(R.string.video_name), itemBean.getResourceName());
            intent.putExtra("resource_category_id", itemBean.getResourceCategoryId());
            intent.putExtra("miccourseid", itemBean.getResourceId());
            startActivity(intent);
        } else {
            SeeCourseWareFileUtils.courseWareItemClick(getActivity(), true, itemBean.getPathId(),
                    itemBean.getResourceType(), itemBean.getResourceName(), itemBean.getPdfPath(),
                    itemBean.getResourceCategoryId(), itemBean.getResourceId());
        }
    }

    @Override
    public void onCoursewareCollect(final int position, int isCollect) {
        // Only isCollect == 1 sends a cancellation; any other value does nothing.
        CoursewareListBean.DataBean.ListBean itemBean = mCollectList.get(position);
        if (isCollect == 1) {
            new HttpImpl().cancelCollection(new HttpInterface() {
                @Override
                public void success(String response) {
                    Gson gson = new Gson();
                    DeleteCollectClassBean msgBean = gson.fromJson(response, DeleteCollectClassBean.class);
                    // Success needs a positive data count; the item is then removed at the
                    // position captured at click time, guarded against a list that has shrunk
                    // since.
                    if (msgBean != null && msgBean.getMeta() != null && msgBean.getMeta().isSuccess() && msgBean.getData() > 0) {
                        if (mCollectList != null && position < mCollectList.size()) {
                            mCollectList.remove(position);
                            mCollectAdapter.updatePersonalSpaceIsCollect(mCollectList);
                        }
                        setNoDataView();
                        ToastUtil.showText(getString(R.string.cancel_success));
                    } else {
                        ToastUtil.showText(getString(R.string.cancel_fail));
                    }
                }

                @Override
                public void fail(String errorMessage) {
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
    public void onClassSpaceDownload(int position, View view, CourseWareSpaceAdapter.OnClassSpaceDownloadCallBack callBack) {
        // The local record is inserted before the download starts, with state 0 and a path under
        // rootPath built from the resource name; an item already recorded locally is not
        // downloaded again.
        CoursewareListBean.DataBean.ListBean itemBean = mCollectList.get(position);
        String rootPath = FileUtil.getCoursewarePath();
        if (!LocalCoursewareDaoUtils.hasCourseware(getActivity(), itemBean.getResourceId())) {
            callBack.onClassSpaceNonExist();
            LocalCoursewareDaoUtils.insert(getActivity(), new LocalCourseware(new Date().getTime(), itemBean.getResourceId(),
                    String.valueOf(itemBean.getResourceCategoryId()),
                    itemBean.getResourceName(),
                    itemBean.getName(),
                    itemBean.getThumbnail(),
                    "",
                    itemBean.getSubjectName(),
                    itemBean.getKnowledgePointName(),
                    itemBean.getResourceType(),
                    itemBean.getPathId(),
                    0, new File(rootPath, itemBean.getResourceName()).getAbsolutePath()));
            downloadClassSpaceResource(itemBean, position, callBack, rootPath);
        } else {
            ToastUtil.showText(getString(R.string.courseware_in_your_local));
        }
    }

    /**
     * 班级空间列表下载文件
     */
    private void downloadClassSpaceResource(final CoursewareListBean.DataBean.ListBean itemBean,
                                            final int position,
                                            final CourseWareSpaceAdapter.OnClassSpaceDownloadCallBack callBack,
                                            final String rootPath) {
        // The request starts from a new thread; the failure path posts its toast with
        // runOnUiThread and the success path reports through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String filePath = "";
                String resourceType = itemBean.getResourceType();
                // The same type test as in download(): audio and image types fetch pathId and keep
                // their own extension; everything else fetches pdfPath and is saved as PDF.
                if ("mp3".equals(resourceType) || "jpg".equals(resourceType) || "png".equals(resourceType) || "jpeg".equals(resourceType)
                        || "gif".equals(resourceType)) {
                    filePath = itemBean.getPathId();
                } else {
                    filePath = itemBean.getPdfPath();
                }
                LoadFileModel.loadPdfFile(filePath, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        download(response, itemBean, rootPath, position, callBack);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callBack.onClassSpaceFail(position);
                        // Removes the local record inserted by onClassSpaceDownload, so the item
                        // can be downloaded again.
                        ResourceDLFileUtils.deleteDLFailCourse(getActivity(), itemBean.getResourceId());//删除下载失败的课件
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
     * Streams the response body into a new file under dirPath, updates the local record and
     * reports the outcome to the handler.
     */
    private void download(Response<ResponseBody> response, CoursewareListBean.DataBean.ListBean listBean,
                          String dirPath, int position, CourseWareSpaceAdapter.OnClassSpaceDownloadCallBack callBack) {
        Message message = new Message();
        try {
            ResponseBody responseBody = response.body();
            // A length of zero or below counts as failure, including the -1 that a body of unknown
            // length reports.
            if (responseBody.contentLength() <= 0) {
                ResourceDLFileUtils.deleteDLFailCourse(getActivity(), listBean.getResourceId());//删除下载失败的课件
                message.what = -1;
                message.obj = callBack;
                handler.sendMessage(message);
                return;
            }
            InputStream is = responseBody.byteStream();
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            byte[] buf = new byte[1024];
            File freshFile;
            String resourceType = listBean.getResourceType();
            String resourceName;
            if ("mp3".equals(resourceType) || "jpg".equals(resourceType) || "png".equals(resourceType) || "jpeg".equals(resourceType)
                    || "gif".equals(resourceType)) {
                // File names come from the current time, e.g. type "png" becomes "<millis>.png",
                // while a "docx" item becomes "<millis>.pdf".
                resourceName = System.currentTimeMillis() + "." + resourceType;
            } else {
                resourceName = System.currentTimeMillis() + ".pdf";
            }
            freshFile = new File(dirPath + File.separator + resourceName);
            // The nested finally blocks close the output stream first and the input stream second,
            // even when a read or write throws.
            try {
                OutputStream fos = new FileOutputStream(freshFile);
                try {
                    int bytesRead;
                    while (true) {
                        bytesRead = is.read(buf);
                        if (bytesRead == -1) {
                            break;
                        }
                        fos.write(buf, 0, bytesRead);
                    }
                    Log.i("111", "download-finish");
                    fos.flush();
                } finally {
                    fos.close();
                }
            } finally {
                is.close();
            }
            // Sets state 1 and replaces the placeholder path stored at insert time with the real
            // time-based file path.
            LocalCoursewareDaoUtils.updateDownloadInfo(getActivity(), listBean.getResourceId(), 1, freshFile.getAbsolutePath());
            message.what = position;
            DownloadUtils.downloadResource(listBean.getResourceId());
        } catch (Exception e) {
            // Any exception, including a null body, deletes the local record and reports -1.
            ResourceDLFileUtils.deleteDLFailCourse(getActivity(), listBean.getResourceId());//删除下载失败的课件
            message.what = -1;
        }
        // Both outcomes attach the callback, so the handler can always cast obj.
        message.obj = callBack;
        handler.sendMessage(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isLive is cleared before unbinding so any download message still queued is ignored
        // instead of touching unbound views.
        isLive = false;
        unbinder.unbind();
    }
}
