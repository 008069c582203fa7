/*
 * Shows the student's collected micro-class videos as a paged, pull-to-refresh list filtered by
 * subject tab and date range, and lets each row be played, liked, uncollected or downloaded.
 * onCreateView binds views, sets the default three-month range, builds the list and tabs, then
 * requests the subject list and the first page. Tab, date and refresh events reset pageNum and
 * reload through initData, which fills the shared mCollectList that backs the adapter. Downloads
 * write a local database record first, stream the file, then post the outcome through the handler.
 * The handler only acts while isLive is true.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.adapter.resource.MicCloudVideoCollectAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.resource.CancelCollectMsgBean;
import com.example.administrator.studentsclient.bean.resource.ClassMircoclassBean;
import com.example.administrator.studentsclient.bean.resource.LikeAndCollectMsgBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.dao.LocalMircoclass;
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;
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

public class PersonalSpaceCollectFragment extends BaseFragment implements MicCloudVideoCollectAdapter.OnMicCloudVideoListener {

    /**
     * Released in onDestroyView. ButterKnife then nulls the bound views, which is why later
     * callbacks null-check refreshLayout, noneLl and mCollectLv.
     */
    private Unbinder unbinder;

    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.personal_space_collect_resource_lv)
    ListView mCollectLv;
    @BindView(R.id.no_data_ll)
    LinearLayout noneLl;

    @BindView(R.id.subject_list_stl)
    SegmentTabLayout subjectListStl;
    @BindView(R.id.class_space_time_tv)
    TextView timeTv;
    @BindView(R.id.class_space_clear_time_iv)
    ImageView clearTimeIv;

    private LoadingDialog loadingDialog;

    /**
     * Backing list for the adapter. Positions passed back by the adapter index into it, so it must
     * stay in step with what the adapter shows.
     */
    private List<ClassMircoclassBean.DataBean.ListBean> mCollectList;

    /**
     * Start and end of the filter range, sent with every collection request and rebuilt by
     * initDate or the date picker.
     */
    public String fromDate;
    public String toDate;
    private String[] times;

    /**
     * 1-based page of the collection request. Load-more increments it, and reductionPageNum rolls
     * it back after a failed load.
     */
    private int pageNum = 1;
    /**
     * Filter subject. 0 belongs to the "All" entry that initView puts at index 0 of
     * mSubjectBeanList.
     */
    private int subjectId = 0;
    private MicCloudVideoCollectAdapter microClassAdapter;
    /**
     * Index i matches tab position i, because the tab titles are built from this list in the same
     * order.
     */
    private List<SubjectBean.DataBean> mSubjectBeanList;
    /**
     * The six year/month/day parts of the current range. They reopen the date picker with the
     * previous selection.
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
        // Order matters: views are bound before initDate writes timeTv, and initView creates
        // loadingDialog and the "All" subject before getSubjectList shows the dialog and appends
        // server subjects.
        View view = inflater.inflate(R.layout.fragment_personal_space_collect, container, false);
        isActiviy = true;
        isLive = true;
        unbinder = ButterKnife.bind(this, view);
        mSubjectBeanList = new ArrayList<>();
        initDate();
        initView();
        getSubjectList();
        initData(true);
        return view;
    }


    private void initDate() {
        // toDate is today in the time_format resource pattern, and fromDate comes from DateUtil
        // three months back. Both are split on '-' below, so each must yield at least three parts
        // or indexing throws.
        toDate = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault()).format(new Date());
        fromDate = DateUtil.get3MonthBefore();
        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
        timeTv.setText(showTime);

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

    private void initView() {
        // Placeholder tab set holding only "All" until the subject list request replaces it.
        mCollectList = new ArrayList<>();
        loadingDialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setEnableAutoLoadmore(false);
        // Pull-down refresh restarts at page 1 and replaces the list. Pull-up load asks for the
        // next page and appends.
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);//内容不满一页不能上拉加载功能
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                initData(true);
            }
        });
        // 加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageNum += 1;
                initData(false);
            }
        });

        microClassAdapter = new MicCloudVideoCollectAdapter(getActivity());
        mCollectLv.setAdapter(microClassAdapter);
        microClassAdapter.setOnMicCloudVideoListener(this);

        // The synthetic "All" subject with id 0 is always first, so tab 0 clears the subject
        // filter.
        SubjectBean.DataBean allData = new SubjectBean.DataBean();
        allData.setExamSubjectName(UiUtil.getString(R.string.P0205_tv_all));
        allData.setSubjectId(0);
        mSubjectBeanList.add(allData);
        String[] subjects = {UiUtil.getString(R.string.P0205_tv_all)};
        subjectListStl.setTabData(subjects);
        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);
    }

    private void getSubjectList() {
        // On success the dialog is left open. initData shares the same dialog and closes it when
        // the collection response arrives.
        loadingDialog.showDialog();
        new HttpImpl().getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String data) {
                if (StringUtil.isNotEmpty(data, false)) {
                    SubjectBean subjectBean = gson.fromJson(data, SubjectBean.class);
                    // Server subjects are appended after "All". subjectId is reset to element 0,
                    // which is still the "All" entry (id 0). For example, a reply with Math and
                    // English gives tabs All, Math, English at positions 0, 1, 2.
                    if (subjectBean != null && subjectBean.getMeta() != null && subjectBean.getMeta().isSuccess() && subjectBean.getData() != null && subjectBean.getData().size() > 0) {
                        mSubjectBeanList.addAll(subjectBean.getData());
                        subjectId = mSubjectBeanList.get(0).getSubjectId();
                        String[] subjects = new String[mSubjectBeanList.size()];
                        for (int i = 0; i < mSubjectBeanList.size(); i++) {
                            SubjectBean.DataBean dataBean = mSubjectBeanList.get(i);
                            subjects[i] = dataBean.getExamSubjectName();
                        }
                        // The tabs are only set if the host activity is still alive and the
                        // view is still bound when the response arrives.
                        if (getActivity() != null && !getActivity().isFinishing() && subjectListStl != null) {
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
            public void fail(String msg) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        }, "1");
    }

    private void initData(final boolean isInit) {
        // Shown only if not already showing, so overlapping requests from getSubjectList and
        // initData don't stack a second dialog.
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }

        new HttpImpl().getCollectionResourceList(new HttpInterface() {

            @Override
            public void success(String data) {
                loadingDialog.cancelDialog();
                // isInit true (first load, refresh, tab or date change) clears the list before
                // adding. false (load-more) appends the new page to the rows already shown.
                ClassMircoclassBean collection = new Gson().fromJson(data, ClassMircoclassBean.class);
                if (collection != null && collection.getData() != null && collection.getData().getList() != null) {
                    if (isInit) {
                        mCollectList.clear();
                    }
                    mCollectList.addAll(collection.getData().getList());
                    microClassAdapter.setList(mCollectList);
                    setNoDataView();

                } else {
                    // A missing list is treated as a failed page. For example, if loading page 3
                    // fails, pageNum returns to 2 so the next pull-up asks for page 3 again.
                    reductionPageNum();
                    setNoDataView();
                }
                // Load-more is enabled only while there are rows. The refresh and load indicators
                // are always finished, so the spinner never stays up.
                isEnableLoadMore();
                if (null != refreshLayout) {
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh(false);
                }
            }

            @Override
            public void fail(String msg) {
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
        }, "171", subjectId, fromDate, toDate, pageNum);
    }


    /**
     * 设置没有数据时的布局
     */
    private void setNoDataView() {
        // Views may already be unbound when a late response arrives, so nothing is touched then.
        if (null == noneLl || null == mCollectLv) {
            return;
        }
        // An empty or null list shows the no-data layout in place of the list.
        if (mCollectList != null && mCollectList.size() > 0) {
            mCollectLv.setVisibility(View.VISIBLE);
            noneLl.setVisibility(View.GONE);
        } else {
            mCollectLv.setVisibility(View.GONE);
            noneLl.setVisibility(View.VISIBLE);
        }
    }

    private void reductionPageNum() {
        // Never drops below page 1, so a failed first load leaves pageNum at 1.
        if (pageNum > 1) {
            pageNum -= 1;
        }
    }

    private void smartRefreshLayoutSetting() {
        if (null != refreshLayout) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * Called after each response, so an empty result also turns pull-up loading off.
     */
    private void isEnableLoadMore() {
        boolean isEnable = mCollectList != null && mCollectList.size() > 0;
        if (null != refreshLayout) {
            refreshLayout.setEnableLoadmore(isEnable);
        }
    }


    /**
     * Empty overrides of BaseFragment hooks. Loading is started directly from onCreateView
     * instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... params) {

    }

    @OnClick({R.id.class_space_time_tv, R.id.class_space_clear_time_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.class_space_time_tv:
                // The picker is pre-filled with the stored range. On confirm it resets to page 1,
                // scrolls to the top, keeps the chosen parts, and reloads with isInit true.
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(getActivity(), new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                        pageNum = 1;
                        mCollectLv.setSelection(0);
                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;
                        showSelectorTimePopupWindow.cancelPopWindow();
                        // The picker returns both dates in one string separated by a space. The
                        // first part becomes fromDate and the second toDate.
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
            case R.id.class_space_clear_time_iv:
                // Clearing restores the default three-month range from initDate and hides the
                // clear icon again.
                pageNum = 1;
                mCollectLv.setSelection(0);
                clearTimeIv.setVisibility(View.GONE);
                initDate();
                initData(true);
                break;
        }

    }

    /**
     * 科目切换的点击事件
     */
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Positions beyond mSubjectBeanList are ignored. A valid tab resets paging and reloads
            // with that subject's id.
            if (mSubjectBeanList != null && position < mSubjectBeanList.size()) {
                pageNum = 1;
                mCollectLv.setSelection(0);
                subjectId = mSubjectBeanList.get(position).getSubjectId();
                initData(true);
            }
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    @Override
    public void onItemClick(int position) {
        // Opens the player for the tapped row. Position comes from the adapter and indexes
        // mCollectList directly.
        ClassMircoclassBean.DataBean.ListBean itemBean = mCollectList.get(position);
        microClassItemClick(itemBean);
    }

    @Override
    public void onMicroClassCollect(int position, View view, int isCollect) {

    }

    @Override
    public void onMicroClassCancelCollect(final int position, View view) {
        // The item is read when the request starts. It is looked up again in success
        // because the list may have been refreshed meanwhile.
        final ClassMircoclassBean.DataBean.ListBean itemBean = mCollectList.get(position);
        new HttpImpl().cancelCollection(new HttpInterface() {

            @Override
            public void success(String data) {
                CancelCollectMsgBean msgBean = new Gson().fromJson(data, CancelCollectMsgBean.class);
                // Success needs meta success and data greater than 0. remove uses equals, so if a
                // refresh has replaced the rows the item may not be found. The adapter is then
                // left alone, but the no-data view is still re-evaluated.
                if (msgBean != null && msgBean.getMeta() != null && msgBean.getMeta().isSuccess() && msgBean.getData() > 0) {
                    if (mCollectList != null && mCollectList.remove(itemBean)) {
                        microClassAdapter.updatePersonalSpaceIsCollect(mCollectList);
                    }
                    setNoDataView();
                    ToastUtil.showText(getString(R.string.cancel_collect));
                } else {
                    ToastUtil.showText(getString(R.string.cance_fail));
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showText(getString(R.string.cance_fail));
            }

            @Override
            public void netError() {
                ToastUtil.showText(getString(R.string.cance_fail));
            }
        }, itemBean.getResourceId());
    }

    @Override
    public void onMicroClassLike(final int position, View view, int isLike) {
        // The reply's data becomes the item's like state and is passed to the adapter. A value of
        // 3 is shown as a like failure. fail and netError show nothing.
        final ClassMircoclassBean.DataBean.ListBean itemBean = mCollectList.get(position);
        new HttpImpl().getPointPraiseMicroCourse(itemBean.getResourceId(), new HttpInterface() {
            @Override
            public void success(String data) {
                loadingDialog.cancelDialog();
                LikeAndCollectMsgBean likeAndCollectMsgBean = new Gson().fromJson(data, LikeAndCollectMsgBean.class);

                if (likeAndCollectMsgBean != null && likeAndCollectMsgBean.getData() != 3) {
                    itemBean.setIsLike(likeAndCollectMsgBean.getData());
                    microClassAdapter.updateMircoClassIsLike(position, likeAndCollectMsgBean.getData(), String.valueOf(itemBean.getLikeCount()), mCollectLv);
                } else {
                    ToastUtil.showText(getString(R.string.like_fail));
                }
            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        });
    }

    @Override
    public void onClassSpaceDownload(int position, View view, MicCloudVideoCollectAdapter.OnMicVideoDownloadCallBack callBack) {
        // The local database is keyed by resource id. An existing record means the video is
        // already downloaded or in progress, and only a toast is shown.
        final ClassMircoclassBean.DataBean.ListBean itemBean = mCollectList.get(position);
        final String rootPath = FileUtil.getMircoClassPath();
        if (!LocalMircoclassDaoUtils.hasMircoclass(getActivity(), itemBean.getResourceId())) {
            callBack.onMicVideoNonExist();
            // The record is written before downloading, with state 0 and a path under rootPath
            // named after resourceName. The type is the text after the last '.', so "intro.mp4"
            // gives "mp4", and a name with no dot is used whole.
            LocalMircoclassDaoUtils.insertOrReplaceInTx(getActivity(), new LocalMircoclass(new Date().getTime(), itemBean.getResourceId(),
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
                    new File(rootPath, itemBean.getResourceName()).getAbsolutePath()));

            downloadClassSpaceResource(itemBean, position, callBack, rootPath);
        } else {
            ToastUtil.showText(getString(R.string.mircoclass_int_your_local));
        }
    }

    private void downloadClassSpaceResource(final ClassMircoclassBean.DataBean.ListBean itemBean, final int position,
                                            final MicCloudVideoCollectAdapter.OnMicVideoDownloadCallBack callBack, final String rootPath) {

        // The new thread only starts the request. The callback thread is decided by LoadFileModel,
        // so the failure toast is posted with runOnUiThread and only while the fragment is
        // attached.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LoadFileModel.loadPdfFile(itemBean.getPathId(), new Callback<ResponseBody>() {

                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        download(response, itemBean, rootPath, position, callBack);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                        callBack.onMicVideoDownloadFail(position);
                        // A failed request removes the record inserted above, so the same video
                        // can be downloaded again later.
                        ResourceDLFileUtils.deleteDLFailMircoClass(getActivity(), itemBean.getResourceId());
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
     * msg.what carries the outcome: the row position on success, -1 on any failure. The handler
     * reads it.
     */
    private void download(Response<ResponseBody> response, ClassMircoclassBean.DataBean.ListBean listBean, String dirPath, int position, MicCloudVideoCollectAdapter.OnMicVideoDownloadCallBack callBack) {

        Message msg = new Message();
        try {
            ResponseBody responseBody = response.body();
            // Zero or unknown content length (contentLength returns -1 when unknown) counts as
            // failure, so no empty file is saved.
            if (responseBody.contentLength() <= 0) {
                ResourceDLFileUtils.deleteDLFailMircoClass(getActivity(), listBean.getResourceId());
                msg.what = -1;
                msg.obj = callBack;
                handler.sendMessage(msg);
                return;
            }
            // Any exception while writing, including a null body, reaches the outer catch. That
            // catch deletes the local record and reports -1.
            InputStream is = responseBody.byteStream();
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            byte[] buf = new byte[1024];
            // The saved file is named from the current time in milliseconds plus the resource
            // type, not from resourceName. The record's path is updated to this file below.
            String fileName = String.valueOf(System.currentTimeMillis()) + "." + listBean.getResourceType();
            File freshFile = new File(dirPath + File.separator + fileName);
            try {
                OutputStream os = new FileOutputStream(freshFile);
                try {
                    // Copies 1 KB at a time until read returns -1. The nested finally blocks close
                    // the output stream before the input stream, even when a write fails.
                    for (; ; ) {
                        int len = is.read(buf);
                        if (len != -1) {
                            os.write(buf, 0, len);
                        } else {
                            break;
                        }
                    }
                    Log.i("111", "download-finish");
                    os.flush();
                } finally {
                    os.close();
                }
            } finally {
                is.close();
            }
            // 下载完成后，更新下载状态为下载完成(1)
            LocalMircoclassDaoUtils.updateDownloadInfo(getActivity(), listBean.getResourceId(), 1, freshFile.getAbsolutePath());

            msg.what = position;
            DownloadUtils.downloadResource(listBean.getResourceId());
        } catch (Exception e) {
            ResourceDLFileUtils.deleteDLFailMircoClass(getActivity(), listBean.getResourceId());
            msg.what = -1;
        }
        msg.obj = callBack;
        handler.sendMessage(msg);
    }

    private boolean isLive;

    /**
     * 界面已销毁时不再处理下载结果
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // After onDestroyView sets isLive false, results are dropped, so callbacks never reach
            // unbound views.
            if (!isLive) {
                return false;
            }
            int position = msg.what;
            MicCloudVideoCollectAdapter.OnMicVideoDownloadCallBack callBack = (MicCloudVideoCollectAdapter.OnMicVideoDownloadCallBack) msg.obj;
            // A non-negative what is a row position. It marks that row downloaded in the adapter
            // and list view before the toast.
            if (position > -1) {
                callBack.onMicVideoDownloadSuccess(position);
                microClassAdapter.updateItemDownloadState(position, mCollectLv);
                if (isAdded()) {
                    ToastUtil.showText(getString(R.string.download_finish));
                }
            } else {
                callBack.onMicVideoDownloadFail(position);
                if (isAdded()) {
                    ToastUtil.showText(getString(R.string.download_fail));
                }
            }
            return false;
        }
    });

    private void microClassItemClick(ClassMircoclassBean.DataBean.ListBean itemBean) {

        // The extra keys and values come from string resources. The player receives the video
        // path, name, category and resource id, plus the ONLINE_MIRCOURSE origin under "where".
        Intent intent = new Intent(getActivity(), JZVideoPlayerActivity.class);
        intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
        intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
        intent.putExtra(getString(R.string.video_path), itemBean.getPathId());
        intent.putExtra("where", Constants.ONLINE_MIRCOURSE);
        intent.putExtra(getString(R.string.video_name), itemBean.getResourceName());
        intent.putExtra("resource_category_id", itemBean.getResourceCategoryId());
        intent.putExtra("miccourseid", itemBean.getResourceId());
        startActivity(intent);
    }

    private void refreshRead(ClassMircoclassBean.DataBean.ListBean itemBean) {
        // Reports an access of the resource by category and id. All three callbacks are empty, so
        // the outcome is ignored.
        new HttpImpl().insertResourceAccess(itemBean.getResourceCategoryId(), itemBean.getResourceId(), new HttpInterface() {
            @Override
            public void success(String data) {

            }

            @Override
            public void fail(String msg) {

            }

            @Override
            public void netError() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding, so any download result still queued for the handler is skipped
        // instead of touching nulled views.
        PersonalSpaceCollectFragment.this.isLive = false;
        unbinder.unbind();
    }
}
