/*
 * Shows the user's collected resources in a paged pull-to-refresh list, filtered by resource type,
 * subject and date range, and lets the user remove a collection, download a file into local
 * courseware storage or preview it. Every load goes through initData, which sends the request and
 * merges the reply into beanList, the list shared with CoursewareAdapter, then sets load-more and
 * the empty view. Filter controls reset pageNum and beanList before reloading, and chapter and
 * knowledge picks come back through onActivityResult. A download first writes a local record, then
 * streams the file on a worker thread into a temporary file, renames it, and reports to the
 * adapter's callback through the Handler. Methods that touch the views or loadingDialog need
 * onCreateView to have run first.
 */
package com.example.administrator.studentsclient.ui.fragment.resource;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetKnowledgeActivity;
import com.example.administrator.studentsclient.activity.resource.FileDisplayActivity;
import com.example.administrator.studentsclient.adapter.resource.CoursewareAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.resource.CoursewareListBean;
import com.example.administrator.studentsclient.bean.resource.DeleteCollectClassBean;
import com.example.administrator.studentsclient.dao.LocalCourseware;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;
import com.example.administrator.studentsclient.http.DownloadHttpInterface;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.common.BaseFragment;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
import com.example.administrator.studentsclient.ui.view.homework.wrongtopic.ShowSelectorTimePopupWindow;
import com.example.administrator.studentsclient.ui.view.personal.ShowPopSubjectWindow;
import com.example.administrator.studentsclient.utils.DateUtil;
import com.example.administrator.studentsclient.utils.FileUtil;
import com.example.administrator.studentsclient.utils.ResourceDLFileUtils;
import com.example.administrator.studentsclient.utils.StringUtil;
import com.example.administrator.studentsclient.utils.ToastUtil;
import com.example.administrator.studentsclient.utils.UiUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The adapter calls back into onCollect, onDownload and onItemClick with a row position, which
 * indexes beanList directly.
 */
public class PersonCoursewareMyCollectFragment extends BaseFragment
        implements CoursewareAdapter.OnClassCoursewareListener {
    /**
     * The full-page test in initData and the page number computed in onLoadmore both divide by
     * this value.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Filled lazily by getInstance, so every call after the first returns the same fragment
     * object.
     */
    private static PersonCoursewareMyCollectFragment instance;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.person_courseware_lv)
    ListView personCoursewareLv;
    @BindView(R.id.subject_EditText)
    EditText subjectEditText;
    @BindView(R.id.chapter_EditText)
    EditText chapterEditText;
    @BindView(R.id.knowledge_EditText)
    EditText knowledgeEditText;
    @BindView(R.id.time_EditText)
    EditText timeEditText;
    @BindView(R.id.person_courseware_select_view)
    HorizontalScrollView selectView;
    CoursewareAdapter coursewareAdapter;
    CoursewareListBean data;
    /**
     * Rows shown by the adapter. Resets replace it with a new list and hand that list to the
     * adapter with setList, so the adapter and this field must be kept pointing at the same list.
     */
    List<CoursewareListBean.DataBean.ListBean> beanList = new ArrayList<>();
    private View v;
    private Unbinder unbinder;
    private ShowPopSubjectWindow showPopSubjectWindow;
    private SubjectBean subjectBean;
    private String chapterId;
    private String chapterName;
    private String knowledgeId;
    private String knowledgePointId;
    private String knowledgeName;
    /**
     * Set to the chosen chapter id in onActivityResult and cleared by every subject, chapter or
     * knowledge reset.
     */
    private String nodeId = "";
    private String[] times;
    private int textBookId = 0;
    public String fromDate;
    public String toDate;
    /**
     * Parts of the last date range picked, passed back into the next time picker so it reopens on
     * that range.
     */
    private String startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * Page requested by initData; starts at 1, reset to 1 by every refresh and filter change.
     */
    private int pageNum = 1;
    /**
     * 0 means no subject is chosen; the chapter and knowledge pickers refuse to open while it is
     * 0.
     */
    private int subjectId = 0;
    private int treeFlag;
    LoadingDialog loadingDialog;
    /**
     * Path of the most recently finished download, written from the worker thread in download.
     */
    private String newPath;
    /**
     * Null until refreshCollectData sets it; it is sent with every list request and the value
     * "172" turns off preview in onItemClick.
     */
    private String resourceTypeId;
    @BindView(R.id.noneRl)
    RelativeLayout noneRl;

    public static PersonCoursewareMyCollectFragment getInstance() {
        if (instance == null) {
            instance = new PersonCoursewareMyCollectFragment();
        }
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the fragment's container does not supply layout parameters
        // to the root view.
        v = inflater.inflate(R.layout.fragment_person_courseware, null);
        isActiviy = true;
        // Binding must come before initDate and initView, since both write to bound views.
        unbinder = ButterKnife.bind(this, v);
        // initDate runs first so fromDate and toDate hold a range before any request can be sent.
        initDate();
        initView();
        return v;
    }

    private void initView() {
        // initView always starts from an empty list; loadingDialog is created here, and initData
        // needs it.
        beanList = new ArrayList<>();
        selectView.setVisibility(View.VISIBLE);
        loadingDialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        coursewareAdapter = new CoursewareAdapter(getContext(), true, false);
        personCoursewareLv.setAdapter(coursewareAdapter);
        // Registers this fragment so row taps, collect taps and download taps reach the methods
        // below.
        coursewareAdapter.setClassCoursewareListener(this);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // 禁止自动加载更多
        refreshLayout.setEnableAutoLoadmore(false);
        // 内容不满一页时禁止加载更多
        refreshLayout.setEnableLoadmoreWhenContentNotFull(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down starts over from page 1 and empties the visible list before the
                // request goes out.
                pageNum = 1;
                beanList = new ArrayList<>();
                coursewareAdapter.setList(beanList);
                initData(true);
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number is worked out from the list size. With 15 items,
                // 15 / 10 + 1 = 2, so page 2 is requested again and initData drops the
                // entries already shown.
                pageNum = beanList.size() / PAGE_SIZE + 1;
                initData(false);
            }
        });
    }

    /**
     * Sets the default range: toDate is today as yyyy-MM-dd, fromDate comes from
     * DateUtil.get3MonthBefore, and both are shown in the time field joined by the "to" string.
     */
    private void initDate() {
        Date date = new Date();
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
        fromDate = DateUtil.get3MonthBefore();
        String datess = fromDate + getString(R.string.to) + toDate;
        timeEditText.setText(datess);
    }

    // 收藏资源刷新
    public void refreshCollectData(String resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
        pageNum = 1;
        initData(true);
    }

    /**
     * Redraws the existing rows without a request; the null check allows a call before the view
     * has been created.
     */
    public void refreshCollectDataState() {
        if (coursewareAdapter != null) {
            coursewareAdapter.notifyDataSetChanged();
        }
    }

    /**
     * @param isRefresh 是刷新还是加载更多
     */
    private void initData(final boolean isRefresh) {
        loadingDialog.showDialog();
        // data is replaced here and again by the parsed reply, so it only ever holds the latest
        // response.
        data = new CoursewareListBean();
        List<Integer> integerList = new ArrayList<>();
        // The ids in this list are passed with v to setNoDataVisibility in each branch below.
        integerList.add(R.id.refresh_view);
        new HttpImpl().getCollectionResourceList(new HttpInterface() {
            @Override
            public void success(String response) {
                loadingDialog.cancelDialog();
                Log.d("xxxxxx_gerenkejian_list", "" + response);
                Gson gson = new Gson();
                data = gson.fromJson(response, CoursewareListBean.class);
                // A reply without a list is handled as "no data": the page number steps back and
                // the empty view is shown.
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    //单纯刷新
                    if (isRefresh) {
                        // Clearing happens only after a good reply, so a failed refresh leaves the
                        // old rows visible.
                        beanList.clear();
                    }
                    //已满整页时直接追加，否则去重后追加
                    if ((beanList.size() % PAGE_SIZE) == 0) {
                        beanList.addAll(data.getData().getList());
                    } else {
                        // Each new entry is compared by resource id with the rows already held,
                        // scanning from the end where the last partial page sits; duplicates are
                        // dropped and the rest appended in server order.
                        for (CoursewareListBean.DataBean.ListBean newListBean : data.getData().getList()) {
                            boolean isHave = false;
                            for (int i = beanList.size() - 1; i >= 0; i--) {
                                CoursewareListBean.DataBean.ListBean listBean = beanList.get(i);
                                if (newListBean.getResourceId().equals(listBean.getResourceId())) {
                                    isHave = true;
                                    break;
                                }
                            }
                            if (!isHave) {
                                beanList.add(newListBean);
                            }
                        }
                    }
                    // Hands the merged list to the adapter, even when it is the same list object
                    // that was already there.
                    coursewareAdapter.setList(beanList);
                    if (beanList == null || beanList.size() == 0) {
                        setNoDataVisibility(true, v, integerList); //设置无数据
                    } else {
                        setNoDataVisibility(false, v, integerList);
                    }
                } else {
                    reductionPageNum();
                    setNoDataVisibility(true, v, integerList); //设置无数据
                }
                // Load-more is enabled from the merged list size, then both refresh indicators are
                // closed for every successful reply.
                isEnableLoadMore();
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh(false);
            }

            @Override
            public void fail(String reason) {
                // On a failed or unreachable request beanList and the adapter are left as they
                // were; only the spinners, load-more and page number are updated.
                loadingDialog.cancelDialog();
                isEnableLoadMore();
                smartRefreshLayoutSetting();
                reductionPageNum();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
                isEnableLoadMore();
                smartRefreshLayoutSetting();
                reductionPageNum();
            }
        }, resourceTypeId, subjectId, fromDate, toDate, pageNum);
    }

    /**
     * Moves back one page after a failed load, never below 1: pageNum 3 becomes 2, while pageNum 1
     * stays 1.
     */
    private void reductionPageNum() {
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * Closes both spinners as failed; the null check covers calls that arrive after onDestroyView
     * has unbound the view.
     */
    private void smartRefreshLayoutSetting() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(false);
            refreshLayout.finishRefresh(false);
        }
    }

    /**
     * 集合为空，禁止加载更多
     */
    private void isEnableLoadMore() {
        boolean hasData = (beanList != null && beanList.size() > 0) ? true : false;
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(hasData);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        // After unbinding, the bound view fields no longer refer to this view, which is why the
        // helper methods check refreshLayout for null.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void refreshData(Object... args) {
        beanList = new ArrayList<>();
        pageNum = 1;
        initData(true);
    }

    @Override
    public void onCollect(final int pos, int isCollect) {
        loadingDialog.showDialog();
        // The row is read before the request, so the resource id sent is the one at pos when the
        // tap happened.
        final CoursewareListBean.DataBean.ListBean listBean = beanList.get(pos);
        new HttpImpl().cancelCollection(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                DeleteCollectClassBean msgBean = gson.fromJson(response, DeleteCollectClassBean.class);
                // Any other reply, including one whose meta is not a success, shows the "cancel
                // failed" toast and keeps the row.
                if (msgBean != null && msgBean.getMeta().isSuccess()) {
                    // pos from the tap is used again here, so the list must keep the same order
                    // until the reply comes back.
                    beanList.remove(pos);
                    coursewareAdapter.setList(beanList);
                } else {
                    ToastUtil.showText(getString(R.string.cancel_fail));
                }
                // The dialog is closed on every path, after the list or toast has been updated.
                loadingDialog.cancelDialog();
            }

            @Override
            public void fail(String reason) {
                ToastUtil.showText(getString(R.string.cancel_fail));
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                ToastUtil.showText(getString(R.string.cancel_fail));
                loadingDialog.cancelDialog();
            }
        }, listBean.getResourceId());
    }

    @Override
    public void onDownload(final int pos, final CoursewareAdapter.OnDownloadCallBack callBack) {
        // 资源下载
        final CoursewareListBean.DataBean.ListBean listBean = beanList.get(pos);
        if (!LocalCoursewareDaoUtils.hasCourseware(getContext(), listBean.getResourceId())) {
            // 1.不存在（下载）
            final String rootPath = FileUtil.getCoursewarePath();
            // The resource name becomes the file name, so a name that would leave rootPath fails
            // at once and nothing is recorded.
            if (!isInsideDir(rootPath, listBean.getResourceName())) {
                callBack.onFail(pos);
                ToastUtil.showText(getString(R.string.download_fail));
                return;
            }
            // The adapter is told the download has started before the local record is written.
            callBack.onNonExist();
            // The local record is written before any data arrives, starting with 0 and the final
            // path under rootPath; download later passes 1 and the finished path to
            // updateDownloadInfo.
            LocalCoursewareDaoUtils.insert(getActivity(), new LocalCourseware(new Date().getTime(),
                    listBean.getResourceId(), String.valueOf(listBean.getResourceCategoryId()), listBean.getResourceName(),
                    listBean.getName(), listBean.getThumbnail(), "", listBean.getSubjectName(),
                            listBean.getKnowledgePointName(), listBean.getResourceType(),
                            listBean.getPathId(), 0, new File(rootPath,
                    listBean.getResourceName()).getAbsolutePath()));
            // Only after this request reports success does the file itself get fetched, in
            // download on a new thread.
            new HttpImpl().downloadClassCourseware(listBean.getResourceId(), listBean.getPath(),
                    listBean.getResourceName(), rootPath, listBean.getResourceName(),
                    new DownloadHttpInterface() {
                        @Override
                        public void success(String response, final String fileName) {
                            // download does blocking network and file work, so it runs off the
                            // main thread and reports back through handler.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    download(listBean, rootPath, pos, callBack);
                                }
                            }).start();
                        }

                        @Override
                        public void fail(String reason) {
                            // On failure the resource id is passed to
                            // ResourceDLFileUtils.deleteDLFailCourse, so the record written above
                            // does not make the item look local.
                            callBack.onFail(pos);
                            ResourceDLFileUtils
                                    .deleteDLFailCourse(getActivity(), listBean.getResourceId());
                            ToastUtil.showText(getString(R.string.download_fail));
                        }

                        @Override
                        public void netError() {
                            // A network error clears the record the same way but shows no toast.
                            ResourceDLFileUtils
                                    .deleteDLFailCourse(getActivity(), listBean.getResourceId());
                            callBack.onFail(pos);
                        }
                    });
        } else {
            // 2.已存在
            ToastUtil.showText(getString(R.string.courseware_in_your_local));
        }
    }

    /**
     * Runs on a worker thread. It streams pathId into a temporary file, renames it to the resource
     * name and marks the local record finished; success or failure is then posted to handler.
     */
    private void download(CoursewareListBean.DataBean.ListBean listBean, String dirPath, int position,
                          CoursewareAdapter.OnDownloadCallBack callBack) {
        Message message = new Message();
        try {
            // Checked again here because this method uses the name for the final path; a bad name
            // goes to the catch block like any other error.
            if (!isInsideDir(dirPath, listBean.getResourceName())) {
                throw new IOException("Invalid resource name");
            }
            // The bytes are fetched from pathId, not from the path passed to
            // downloadClassCourseware.
            URL url = new URL(listBean.getPathId());
            URLConnection conn = url.openConnection();
            InputStream is = conn.getInputStream();
            // The length is only logged; the copy loop reads until end of stream whatever the
            // server reports.
            int contentLength = conn.getContentLength();
            Log.e("111", "contentLength = " + contentLength);
            File file = new File(dirPath);
            // Creates the target directory and any missing parents on first use.
            if (!file.exists()) {
                file.mkdirs();
            }
            byte buffer[] = new byte[1024];
            // The temporary file is named by the current time in milliseconds, so a partial
            // download never sits under the real resource name.
            String name = System.currentTimeMillis() + "";
            File freshFile = new File(dirPath + "/" + name);
            // The record points at the temporary file while the copy runs and is moved to the
            // final path once it completes.
            LocalCoursewareDaoUtils.updateFilePath(getActivity(), listBean.getResourceId(),
                    freshFile.getAbsolutePath());

            // Nested finally blocks close the output stream and then the input stream even when a
            // read or write throws.
            try {
                OutputStream os = new FileOutputStream(freshFile);
                try {
                    int len;
                    // Copies in 1024-byte chunks; read returns -1 at end of stream, and only len
                    // bytes of each chunk are written.
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                    Log.e("111", "download-finish");
                    os.flush();
                } finally {
                    os.close();
                }
            } finally {
                is.close();
            }
            // The final name is the resource name inside dirPath, which isInsideDir has already
            // checked.
            newPath = dirPath + "/" + listBean.getResourceName();
            File newfile = new File(newPath);
            freshFile.renameTo(newfile);

            // Marks the record finished with 1 and the final path; any exception before this line
            // skips it and goes to the catch block.
            LocalCoursewareDaoUtils.updateDownloadInfo(getActivity(), listBean.getResourceId(),
                    1, newPath);
            // A successful download carries the row position in what; -1 is the failure marker,
            // and a real position is never negative.
            message.what = position;
        } catch (Exception e) {
            // On any exception the resource id goes to deleteDLFailCourse and the message reports
            // failure.
            ResourceDLFileUtils.deleteDLFailCourse(getActivity(), listBean.getResourceId());
            message.what = -1;
        }
        // The callback rides in obj so the main-thread handler can call it without capturing this
        // call's locals.
        message.obj = callBack;
        handler.sendMessage(message);
    }

    /**
     * True only when name resolves to a path strictly below dirPath. Null or empty names, and
     * names that cannot be resolved, give false.
     */
    private static boolean isInsideDir(String dirPath, String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }
        try {
            // Both paths are made canonical first, so ".." parts and symbolic links are resolved
            // before comparing.
            String base = new File(dirPath + "/").getCanonicalPath();
            String target = new File(dirPath + "/" + name).getCanonicalPath();
            // The separator is appended so that a sibling such as /cwx/a is not accepted for a
            // base of /cw.
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            // With base /cw, "a.pdf" gives /cw/a.pdf and true; "../a.pdf" gives /a.pdf and false;
            // "." gives /cw, which does not start with "/cw/", so also false.
            return target.startsWith(prefix) && target.length() > prefix.length();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Built when the fragment object is created, so it runs on that thread's Looper; the toasts
     * and list updates below depend on this being the main thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // what holds the row position or -1, and obj holds the adapter callback, as set at the
            // end of download.
            int downloadPosition = msg.what;
            CoursewareAdapter.OnDownloadCallBack callBack =
                    (CoursewareAdapter.OnDownloadCallBack) msg.obj;
            if (downloadPosition != -1) {
                callBack.onSuccess(downloadPosition);
                ToastUtil.showText(getString(R.string.download_finish));
                // Child views count from the first visible row; a row off screen is drawn from
                // the local record when it is bound again.
                View downloadRow = personCoursewareLv.getChildAt(downloadPosition - personCoursewareLv.getFirstVisiblePosition());
                // For example, row 12 with first visible row 9 gives child 3. getChildAt returns
                // null for an index outside the visible children, and then the row is left for the
                // adapter to redraw later.
                if (downloadRow != null) {
                    coursewareAdapter.updateItem(downloadPosition, downloadRow);
                }
                // Called after each finished download with the same arguments used in onItemClick;
                // its reply is ignored.
                new HttpImpl().setAccessTimes(3, 0, new HttpInterface() {
                    @Override
                    public void success(String response) {

                    }

                    @Override
                    public void fail(String reason) {

                    }

                    @Override
                    public void netError() {

                    }
                });
            } else {
                // The failure branch passes the -1 marker to onFail, not the row position.
                callBack.onFail(downloadPosition);
                ToastUtil.showText(getString(R.string.download_fail));
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    @Override
    public void onItemClick(int pos) {
        // 预览
        if ("172".equals(resourceTypeId)) {
            ToastUtil.showText(UiUtil.getString(R.string.resource_courseware_not_preview));
        } else {
            // Both access reports are sent before the preview opens, and their replies do not
            // affect it.
            new HttpImpl().setAccessTimes(3, 0, new HttpInterface() {
                        @Override
                        public void success(String response) {
                            Log.e("PersonCoursewareMyColle", response);
                        }

                        @Override
                        public void fail(String reason) {

                        }

                        @Override
                        public void netError() {

                        }
                    });
            CoursewareListBean.DataBean.ListBean listBean = beanList.get(pos);
            new HttpImpl().insertResourceAccess(listBean.getResourceCategoryId(),
                    listBean.getResourceId(), new HttpInterface() {
                        @Override
                        public void success(String response) {
                        }

                        @Override
                        public void fail(String reason) {
                        }

                        @Override
                        public void netError() {
                        }
                    });
            // The type test is case-insensitive and covers exactly png, jpg, jpeg and gif.
            if ("png".equalsIgnoreCase(listBean.getResourceType()) || "jpg".equalsIgnoreCase(listBean.getResourceType()) || "jpeg".equalsIgnoreCase(listBean.getResourceType()) || "gif".equalsIgnoreCase(listBean.getResourceType())) {
                List<LocalMedia> localMediaList = new ArrayList<LocalMedia>();
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(listBean.getPathId());
                localMedia.setPosition(0);
                localMediaList.add(localMedia);
                // The viewer is given the remote pathId as a one-item list starting at index 0; it
                // returns here so the file viewer is not opened as well.
                PictureSelector.create(getActivity()).externalPicturePreview(0, localMediaList);
                return;
            }
            // Every other type is opened from the row's pdfPath.
            FileDisplayActivity.show(getActivity(), listBean.getPdfPath());
        }
    }

    @OnClick({R.id.subject_ImageView, R.id.subject_EditText, R.id.chapter_ImageView, R.id.chapter_EditText,
            R.id.knowledge_EditText, R.id.knowledge_ImageView, R.id.time_EditText, R.id.time_ImageView})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.subject_EditText:
                // 查询学科
                new HttpImpl().getSubjectlistBySid(new HttpInterface() {
                    @Override
                    public void success(String response) {
                        if (StringUtil.isNotEmpty(response, false)) {
                            subjectBean = gson.fromJson(response, SubjectBean.class);
                            // The popup is shown only when the reply's meta reports success.
                            if (subjectBean.getMeta().isSuccess()) {
                                showPopSubjectWindow =
                                        new ShowPopSubjectWindow(getActivity(), subjectBean == null ? null : subjectBean.getData(),
                                                new ShowPopSubjectWindow.OnSelectSubject() {
                                                    @Override
                                                    public void onSelectSubject(int subject, String examSubjectName) {
                                                        // Picking a subject clears the chapter and knowledge
                                                        // filters, because they belong to the previous
                                                        // subject, then reloads page 1 for the new subject
                                                        // id.
                                                        knowledgeId = "";
                                                        knowledgePointId = "";
                                                        nodeId = "";
                                                        knowledgeName = "";
                                                        knowledgeEditText.setText("");
                                                        chapterId = "";
                                                        chapterName = "";
                                                        chapterEditText.setText("");
                                                        pageNum = 1;
                                                        treeFlag = 0;
                                                        textBookId = 0;
                                                        personCoursewareLv.setSelection(0);
                                                        beanList = new ArrayList<>();
                                                        coursewareAdapter.setList(beanList);
                                                        subjectId = subject;
                                                        subjectEditText.setText(examSubjectName);
                                                        initData(true);
                                                        showPopSubjectWindow.canclePopUpWindow();
                                                    }
                                                }, new ShowPopSubjectWindow.OnAllSubject() {
                                                    @Override
                                                    public void onAllSubject(int subject, String examSubjectName) {
                                                        // Same reset and reload as onSelectSubject, using
                                                        // the subject id and name the popup passes for the
                                                        // "all" choice.
                                                        knowledgeId = "";
                                                        knowledgePointId = "";
                                                        nodeId = "";
                                                        knowledgeName = "";
                                                        knowledgeEditText.setText("");
                                                        chapterId = "";
                                                        chapterName = "";
                                                        chapterEditText.setText("");
                                                        pageNum = 1;
                                                        treeFlag = 0;
                                                        textBookId = 0;
                                                        personCoursewareLv.setSelection(0);
                                                        beanList = new ArrayList<>();
                                                        coursewareAdapter.setList(beanList);
                                                        subjectId = subject;
                                                        subjectEditText.setText(examSubjectName);
                                                        initData(true);
                                                        showPopSubjectWindow.canclePopUpWindow();
                                                    }
                                                });
                                // The popup is anchored to the tapped view.
                                showPopSubjectWindow.showPopupWindow(view);
                            }
                        }
                    }

                    @Override
                    public void fail(String reason) {

                    }

                    @Override
                    public void netError() {

                    }
                }, "1");
                break;
            case R.id.time_EditText:
                // 时间选择
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(getActivity(),
                        new ShowSelectorTimePopupWindow.DateChooseInterface() {
                            @Override
                            public void getDateTime(String time, String starYear,
                                                    String starMonth, String startDay,
                                                    String endYear, String endMonth,
                                                    String endDay) {
                                pageNum = 1;
                                personCoursewareLv.setSelection(0);
                                beanList = new ArrayList<>();
                                coursewareAdapter.setList(beanList);
                                startYearAty = starYear;
                                startMonthAty = starMonth;
                                startDayAty = startDay;
                                endYearAty = endYear;
                                endMonthAty = endMonth;
                                endDayAty = endDay;
                                showSelectorTimePopupWindow.cancelPopWindow();
                                // The picker's time string holds the start and end separated by a
                                // space: for "A B", fromDate becomes A and toDate becomes B.
                                times = time.split(" ");
                                fromDate = times[0];
                                toDate = times[1];
                                timeEditText.setText(fromDate + getString(R.string.to) + toDate);
                                initData(true);
                            }
                        }, startYearAty, startMonthAty, startDayAty, endYearAty,
                        endMonthAty, endDayAty);
                showSelectorTimePopupWindow.showPopWindow();
                break;
            case R.id.time_ImageView:
                pageNum = 1;
                personCoursewareLv.setSelection(0);
                beanList = new ArrayList<>();
                coursewareAdapter.setList(beanList);
                // The clock icon restores the default range from initDate before reloading.
                initDate();
                initData(true);
                break;
            case R.id.subject_ImageView:
                // The subject icon clears every filter but the dates and reloads; subjectId goes
                // back to 0.
                pageNum = 1;
                personCoursewareLv.setSelection(0);
                beanList = new ArrayList<>();
                coursewareAdapter.setList(beanList);
                knowledgePointId = "";
                nodeId = "";
                knowledgeName = "";
                knowledgeId = "";
                treeFlag = 0;
                chapterName = "";
                chapterId = "";
                textBookId = 0;
                subjectId = 0;
                subjectEditText.setText("");
                initData(true);
                break;
            case R.id.chapter_EditText:
                // 查询章节
                if (subjectId == 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    return;
                }
                // Both chapter and knowledge filters are cleared before the picker opens, so
                // cancelling it still leaves them empty.
                knowledgePointId = "";
                nodeId = "";
                knowledgeName = "";
                knowledgeId = "";
                treeFlag = 0;
                chapterName = "";
                chapterId = "";
                textBookId = 0;
                Intent intentToChapter = new Intent(getActivity(), GetChapterActivity.class);
                intentToChapter.putExtra("subjectId", subjectId);
                // Request code 0 routes the result to the chapter branch of onActivityResult.
                startActivityForResult(intentToChapter, 0);
                break;
            case R.id.chapter_ImageView:
                pageNum = 1;
                personCoursewareLv.setSelection(0);
                beanList = new ArrayList<>();
                coursewareAdapter.setList(beanList);
                knowledgePointId = "";
                nodeId = "";
                knowledgeName = "";
                knowledgeId = "";
                treeFlag = 0;
                chapterName = "";
                chapterId = "";
                textBookId = 0;
                chapterEditText.setText("");
                initData(true);
                break;
            case R.id.knowledge_EditText:
                // 查询知识点
                if (subjectId == 0) {
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    return;
                }
                knowledgePointId = "";
                nodeId = "";
                knowledgeName = "";
                knowledgeId = "";
                treeFlag = 0;
                chapterName = "";
                chapterId = "";
                textBookId = 0;
                Intent intentToKnowledge = new Intent(getActivity(), GetKnowledgeActivity.class);
                intentToKnowledge.putExtra("subjectId", subjectId);
                // Request code 1 routes the result to the knowledge branch of onActivityResult.
                startActivityForResult(intentToKnowledge, 1);
                break;
            case R.id.knowledge_ImageView:
                pageNum = 1;
                personCoursewareLv.setSelection(0);
                beanList = new ArrayList<>();
                coursewareAdapter.setList(beanList);
                knowledgePointId = "";
                nodeId = "";
                knowledgeName = "";
                knowledgeId = "";
                treeFlag = 0;
                chapterName = "";
                chapterId = "";
                textBookId = 0;
                knowledgeEditText.setText("");
                initData(true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 0:
                    // 章节
                    pageNum = 1;
                    personCoursewareLv.setSelection(0);
                    beanList = new ArrayList<>();
                    coursewareAdapter.setList(beanList);
                    chapterId = data.getStringExtra("chapterId");
                    // An empty or missing chapter id leaves the chapter cleared, but the list is
                    // still reloaded.
                    if (chapterId != null && !chapterId.equals("")) {
                        chapterName = data.getStringExtra("chapterName");
                        // treeFlag falls back to 1 and textBookId to 0 when the picker did not
                        // send them.
                        treeFlag = data.getIntExtra("treeFlag", 1);
                        textBookId = data.getIntExtra("textBookId", 0);
                        nodeId = chapterId;
                        chapterEditText.setText(chapterName);
                    }
                    initData(true);
                    break;
                case 1:
                    // 知识点
                    pageNum = 1;
                    // A knowledge pick always sets treeFlag to 1, whatever the chapter branch
                    // stored before.
                    treeFlag = 1; // 知识点
                    personCoursewareLv.setSelection(0);
                    beanList = new ArrayList<>();
                    coursewareAdapter.setList(beanList);
                    knowledgeName = data.getStringExtra("knowledgeName");
                    knowledgeId = data.getStringExtra("knowledgeId");
                    // knowledgePointId mirrors knowledgeId, so both hold the same picked id.
                    knowledgePointId = knowledgeId;
                    knowledgeEditText.setText(knowledgeName);
                    initData(true);
                    break;
                default:
                    break;
            }
        }
    }
}
