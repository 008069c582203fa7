/*
 * Shows high-quality resources in two tabs, micro classes and courseware, fetched page by page
 * from the server and filtered by the subject, textbook and node passed in the launching intent.
 * Each tab has its own list, page counter, refresh layout, empty view and first-load flag, and
 * getResourceList picks the set to use from resourcesTabSelectPosition. The two grid adapters call
 * back into this activity for likes, collect and cancel-collect, opening items and downloads.
 * Collect changes are shown at once and reverted when the request fails. A download first inserts
 * a local database record, fetches the file on a background thread and writes it to a local
 * directory, then either marks the record downloaded or deletes it; courseware download results
 * return to the main thread through courseWareHandler.
 */
package com.example.administrator.studentsclient.activity.homeselfrepair;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.BaseActivity;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.activity.resource.CommentActivity;
import com.example.administrator.studentsclient.adapter.resource.ResourcesCourseWareAdapter;
import com.example.administrator.studentsclient.adapter.resource.ResourcesMicroClassAdapter;
import com.example.administrator.studentsclient.bean.homeselfrepair.CloudResourceBean;
import com.example.administrator.studentsclient.bean.resource.CancelCollectMsgBean;
import com.example.administrator.studentsclient.bean.resource.DeleteCollectClassBean;
import com.example.administrator.studentsclient.bean.resource.LikeAndCollectMsgBean;
import com.example.administrator.studentsclient.constant.Constants;
import com.example.administrator.studentsclient.dao.LocalCourseware;
import com.example.administrator.studentsclient.dao.LocalCoursewareDaoUtils;
import com.example.administrator.studentsclient.dao.LocalMircoclass;
import com.example.administrator.studentsclient.dao.LocalMircoclassDaoUtils;
import com.example.administrator.studentsclient.http.HttpImpl;
import com.example.administrator.studentsclient.http.HttpInterface;
import com.example.administrator.studentsclient.ui.view.common.LoadingDialog;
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

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements both adapter listener interfaces, so item actions in either grid arrive here. The
 * adapters are built in initView from the same list instances held in mMicroClassList and
 * mCourseWareList.
 */
public class PopularResourcesActivity extends BaseActivity implements ResourcesMicroClassAdapter.OnMicroClassClickListener, ResourcesCourseWareAdapter.OnCourseWareClickListener {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.resources_type_stl)
    SegmentTabLayout resourcesTypeStl;
    @BindView(R.id.micro_class_gv)
    GridView microClassGv;
    @BindView(R.id.resource_micro_class_srl)
    SmartRefreshLayout resourceMicroClassSrl;
    @BindView(R.id.micro_class_no_data_ll)
    LinearLayout microClassNoDataLl;
    @BindView(R.id.course_ware_gv)
    GridView courseWareGv;
    @BindView(R.id.resource_course_ware_srl)
    SmartRefreshLayout resourceCourseWareSrl;
    @BindView(R.id.course_ware_no_data_ll)
    LinearLayout courseWareNoDataLl;
    @BindView(R.id.resource_micro_class_ll)
    LinearLayout resourceMicroClassLl;
    @BindView(R.id.resource_course_ware_ll)
    LinearLayout resourceCourseWareLl;
    /**
     * Replaced in initView by the "subjectid" extra, with 0 when the extra is absent, and sent
     * unchanged with every list request.
     */
    private int subjectId = 0;//科目id
    /**
     * Set from the "textbook_id" extra; getStringExtra returns null when the extra is missing, so
     * the request can receive null here.
     */
    private String textbookId = "";//年级册
    /**
     * Set from the "node_id" extra and sent with each list request; it can also be null when the
     * extra is missing.
     */
    private String nodeId = "";

    /**
     * Page counters start at 1. A refresh resets the tab's counter to 1, load-more raises it
     * before the request, and reductionPageNum lowers it after a failed request but never below 1.
     * Example: on page 3, load-more asks for page 4; if that fails the counter goes back to 3.
     */
    private int microClassPageNum = 1;
    private int courseWarePageNum = 1;

    /**
     * Holds every micro class page loaded since the last refresh; a refresh clears it and later
     * responses append to it.
     */
    private List<CloudResourceBean.DataBean.ListBean> mMicroClassList;
    private ResourcesMicroClassAdapter resourcesMicroClassAdapter;

    /**
     * Courseware counterpart of mMicroClassList. onCourseWareDownload reads items from it by grid
     * position, so it must stay in step with what the adapter shows.
     */
    private List<CloudResourceBean.DataBean.ListBean> mCourseWareList;
    private ResourcesCourseWareAdapter resourcesCourseWareAdapter;
    //资源类型tab
    private String[] resourcesTypeList = {UiUtil.getString(R.string.micro_class), UiUtil.getString(R.string.courseware)};
    /**
     * 0 selects the micro class tab and any other value selects courseware. getResourceList reads
     * it to decide which list, page counter and scope to use.
     */
    private int resourcesTabSelectPosition = 0;//默认选择微课

    /**
     * Created once in initView and shown before each list request; success and failure handlers
     * cancel it when it is showing.
     */
    private LoadingDialog loadingDialog;
    //是否是第一次加载资源列表
    private boolean isFirstLoadMicroClassList = true;
    /**
     * getResourceList clears the flag for the tab it loads. The tab listener loads a tab only
     * while its flag is still true, so each tab loads on its first display and later switches
     * reuse its contents.
     */
    private boolean isFirstLoadCourseWareList = true;
    /**
     * Holds the play listener this activity last put into CommentActivity's static field, so
     * onDestroy can tell whether the field still points at it.
     */
    private CommentActivity.OnPlayListener onPlayListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popular_resources);
        ButterKnife.bind(this);
        // The lists must exist before initView, because the adapters are built from these
        // instances there.
        mMicroClassList = new ArrayList<>();
        mCourseWareList = new ArrayList<>();
        initView();
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.showDialog();
        }
        // The first load goes to whichever tab the intent selected, because initView has already
        // set resourcesTabSelectPosition.
        getResourceList(true /*默认网络请求都是下拉刷新*/);
    }

    @Override
    protected void onDestroy() {
        // Clears the static field only while it still holds this activity's listener, so a
        // listener set later by another screen is left in place.
        if (onPlayListener != null && CommentActivity.mOnPlayListener == onPlayListener) {
            CommentActivity.mOnPlayListener = null;
        }
        super.onDestroy();
    }

    /**
     * Used on download error paths. A null stream is allowed because either stream may fail to
     * open, and close errors are ignored so the rest of the failure handling still runs.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }


    private void initView() {
        subjectId = getIntent().getIntExtra("subjectid", 0);
        titleTv.setText(getIntent().getStringExtra("resource_title"));
        textbookId = getIntent().getStringExtra("textbook_id");
        nodeId = getIntent().getStringExtra("node_id");
        // Reads the starting tab (0 when absent) before the tab layout and the visibility below
        // are set up.
        resourcesTabSelectPosition = getIntent().getIntExtra("resources_tab_select_position", 0);
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, getString(R.string.loading_now), true);
        }
        //微课设置
        resourceMicroClassSrl.setRefreshHeader(new MaterialHeader(this));
        //经典样式
        resourceMicroClassSrl.setRefreshFooter(new ClassicsFooter(this));
        // Turns off automatic load-more, so the next page is requested only through the load-more
        // listener below.
        resourceMicroClassSrl.setEnableAutoLoadmore(false);
        resourceMicroClassSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.showDialog();
                }
                // A refresh starts again from page 1 and passes true, so getResourceList clears
                // the list before the reply arrives.
                microClassPageNum = 1;
                getResourceList(true);
            }
        });
        resourceMicroClassSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.showDialog();
                }
                // The counter is raised before the request; a failed request lowers it again
                // through reductionPageNum.
                microClassPageNum++;
                // Passing false keeps the loaded items so the new page is appended. The tab comes
                // from resourcesTabSelectPosition, which matches this layout because only the
                // selected tab's container is visible.
                getResourceList(false);
            }
        });

        //课件设置
        resourceCourseWareSrl.setRefreshHeader(new MaterialHeader(this));
        //经典样式
        resourceCourseWareSrl.setRefreshFooter(new ClassicsFooter(this));
        resourceCourseWareSrl.setEnableAutoLoadmore(false);
        resourceCourseWareSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.showDialog();
                }
                // Same reset as the micro class refresh, applied to the courseware page counter.
                courseWarePageNum = 1;
                getResourceList(true);
            }
        });
        resourceCourseWareSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.showDialog();
                }
                // Same increment as micro class load-more; a failed request undoes it.
                courseWarePageNum++;
                getResourceList(false);
            }
        });

        //资源类型tab设置
        resourcesTypeStl.setTabData(resourcesTypeList);
        // The select listener is attached after setCurrentTab, so the starting tab is not sent to
        // it. The containers are shown or hidden directly below, and onCreate performs the first
        // load.
        resourcesTypeStl.setCurrentTab(resourcesTabSelectPosition);
        resourcesTypeStl.setOnTabSelectListener(resourcesOnTabSelectListener);
        if (resourcesTabSelectPosition == 0) {//微课默认选择
            resourceMicroClassLl.setVisibility(View.VISIBLE);
            resourceCourseWareLl.setVisibility(View.GONE);
        } else {//课件默认选择
            resourceMicroClassLl.setVisibility(View.GONE);
            resourceCourseWareLl.setVisibility(View.VISIBLE);
        }
        // The adapters are given the list instances that getResourceList later clears and appends
        // to.
        resourcesMicroClassAdapter = new ResourcesMicroClassAdapter(this, mMicroClassList);
        resourcesMicroClassAdapter.setOnMicroClassClickListener(this);
        microClassGv.setAdapter(resourcesMicroClassAdapter);

        resourcesCourseWareAdapter = new ResourcesCourseWareAdapter(this, mCourseWareList);
        resourcesCourseWareAdapter.setOnCourseWareClickListener(this);
        courseWareGv.setAdapter(resourcesCourseWareAdapter);

    }

    /**
     * Switches which tab's container is visible and loads that tab the first time it is shown.
     */
    private OnTabSelectListener resourcesOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            // Returns early when the bound views are not available yet.
            if (resourceMicroClassLl == null || resourceCourseWareLl == null) {
                return;
            }
            // Stored before getResourceList runs, because that method picks its scope, page and
            // list from this field.
            resourcesTabSelectPosition = position;
            if (position == 0) {//微课
                resourceMicroClassLl.setVisibility(View.VISIBLE);
                resourceCourseWareLl.setVisibility(View.GONE);
                // Loads only on the tab's first display; later switches show whatever the list
                // already holds.
                if (isFirstLoadMicroClassList) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.showDialog();
                    }
                    getResourceList(true);
                }
            } else {//课件
                resourceMicroClassLl.setVisibility(View.GONE);
                resourceCourseWareLl.setVisibility(View.VISIBLE);
                if (isFirstLoadCourseWareList) {
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.showDialog();
                    }
                    getResourceList(true);
                }
            }
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    @OnClick(R.id.popular_resource_back_tv)
    public void onViewClicked(View view) {
        // Closes the screen when the back control is tapped.
        if (view.getId() == R.id.popular_resource_back_tv) {
            finish();
        }
    }

    @Override
    public void onItemLikeClick(final int position, final CloudResourceBean.DataBean.ListBean itemData) {
        HttpImpl http = new HttpImpl();
        // Sends the praise request for the item. A successful reply is ignored; a failure or
        // network error goes to microClassLikeFail, which reverses the item's like state.
        http.getPointPraiseMicroCourse(itemData.getResourceId(), new HttpInterface() {
            @Override
            public void success(String response) {

            }

            @Override
            public void fail(String errorMessage) {
                microClassLikeFail(itemData);
            }

            @Override
            public void netError() {
                microClassLikeFail(itemData);
            }
        });
    }

    private void microClassLikeFail(CloudResourceBean.DataBean.ListBean itemBean) {
        // Changes the item only while the activity is running and the item is still in the current
        // list; after a refresh the old item is gone and the update is skipped.
        if (!isFinishing() && resourcesMicroClassAdapter != null && microClassGv != null && mMicroClassList != null && mMicroClassList.contains(itemBean)) {
            // Inverts the stored like state. Example: isLike "1" with likeCount 5 becomes "0" with
            // 4; isLike "0" with 4 becomes "1" with 5.
            if ("1".equals(itemBean.getIsLike())) {
                itemBean.setLikeCount(itemBean.getLikeCount() - 1);
                itemBean.setIsLike("0");
            } else {
                itemBean.setLikeCount(itemBean.getLikeCount() + 1);
                itemBean.setIsLike("1");
            }
        }
    }

    @Override
    public void onItemClick(final CloudResourceBean.DataBean.ListBean itemData) {
        // Opens CommentActivity with the item's fields as extras; the resource id goes under
        // "miccourseid".
        Intent intent = new Intent(PopularResourcesActivity.this, CommentActivity.class);
        intent.putExtra("microCourseName", itemData.getResourceName());
        intent.putExtra("name", itemData.getName());
        intent.putExtra("thumbnail", itemData.getThumbnail());
        intent.putExtra("pathId", itemData.getPathId());
        intent.putExtra("playTimes", itemData.getPlayTimes());
        intent.putExtra("classId", itemData.getClassId());
        intent.putExtra("subject_name", itemData.getSubjectName());
        intent.putExtra("classSpaceMicroCourseId", itemData.getId());
        intent.putExtra("transcoding_state", itemData.getTranscodingState());
        intent.putExtra("miccourseid", itemData.getResourceId());
        startActivity(intent);
        // The listener is stored in a static field of CommentActivity. Only the most recently
        // clicked item gets play counts. That item, and through the anonymous class this activity,
        // stay referenced until the field is replaced or this activity is destroyed.
        onPlayListener = new CommentActivity.OnPlayListener() {
            @Override
            public void onPlay(int count) {
                itemData.setPlayTimes(count);
            }
        };
        CommentActivity.mOnPlayListener = onPlayListener;
    }

    @Override
    public void onMicroClassCollect(final int position, final CloudResourceBean.DataBean.ListBean itemData) {
        // Marks the item collected and counts it up before the request is sent, so the grid
        // changes at once. Any failed outcome below calls the same method with 0 to undo this.
        microCollectOperation(position, itemData, 1);
        HttpImpl http = new HttpImpl();
        http.insertPersonalSpaceResource(new HttpInterface() {
            @Override
            public void success(String response) {
                LikeAndCollectMsgBean msgBean = new Gson().fromJson(response, LikeAndCollectMsgBean.class);
                // Counts as success only when meta exists and reports success and data is above 0;
                // the access count is then recorded under COLLECT_MIRCOURSE. Any other reply
                // reverts the item.
                if (msgBean != null && msgBean.getMeta() != null && msgBean.getMeta().isSuccess() && msgBean.getData() > 0) {
                    DownloadUtils.setAccessTimes(Constants.COLLECT_MIRCOURSE);
                } else {
                    microCollectOperation(position, itemData, 0);
                }
            }

            @Override
            public void fail(String errorMessage) {
                microCollectOperation(position, itemData, 0);
            }

            @Override
            public void netError() {
                microCollectOperation(position, itemData, 0);
            }
        }, itemData.getResourceId());
    }

    /**
     * 收藏or取消收藏
     *
     * @param itemBean
     * @param isCollect
     */
    private void microCollectOperation(int position, CloudResourceBean.DataBean.ListBean itemBean, int isCollect) {
        // Applies the change only while the activity is running and the item is still in the list.
        // isCollect 0 lowers collectionTimes by one and any other value raises it, then the flag
        // is stored and the adapter redraws the cell at position. Example: 3 collections, collect
        // gives 4, a failed request then reverts to 3.
        if (!isFinishing() && resourcesMicroClassAdapter != null && microClassGv != null && mMicroClassList != null && mMicroClassList.contains(itemBean)) {
            if (isCollect == 0) {
                itemBean.setCollectionTimes(itemBean.getCollectionTimes() - 1);
            } else {
                itemBean.setCollectionTimes(itemBean.getCollectionTimes() + 1);
            }
            itemBean.setCollection(isCollect);
            resourcesMicroClassAdapter.updateMicroClassIsCollection(position, itemBean, microClassGv);
        }
    }


    @Override
    public void onMicroClassCancelCollect(final int position, final CloudResourceBean.DataBean.ListBean itemData) {
        // Shows the item as not collected right away. The request result below restores it with 1
        // unless meta reports success and data is above 0.
        microCollectOperation(position, itemData, 0);
        HttpImpl http = new HttpImpl();
        http.cancelCollection(new HttpInterface() {
            @Override
            public void success(String response) {
                Gson gson = new Gson();
                CancelCollectMsgBean msgBean = gson.fromJson(response, CancelCollectMsgBean.class);
                if (msgBean == null || msgBean.getMeta() == null || !msgBean.getMeta().isSuccess() || msgBean.getData() <= 0) {
                    microCollectOperation(position, itemData, 1);
                }
            }

            @Override
            public void fail(String errorMessage) {
                microCollectOperation(position, itemData, 1);
            }

            @Override
            public void netError() {
                microCollectOperation(position, itemData, 1);
            }
        }, itemData.getResourceId());
    }

    @Override
    public void onMicroClassDownload(CloudResourceBean.DataBean.ListBean itemData) {
        final String rootPath = FileUtil.getMircoClassPath();
        // A resource that already has a local record is not downloaded again; a toast is shown
        // instead.
        if (!LocalMircoclassDaoUtils.hasMircoclass(this, itemData.getResourceId())) {
            // Without a pathId there is nothing to fetch, so the failure is reported before any
            // record is written.
            if (TextUtils.isEmpty(itemData.getPathId())) {
                microClassDownloadFail(itemData);
                return;
            } else {
                //先将微课数据保存数据库
                LocalMircoclassDaoUtils.insertOrReplaceInTx(this, new LocalMircoclass(new Date().getTime(), itemData.getResourceId(), itemData.getResourceName(), itemData.getName(),
                        itemData.getThumbnail(), "", itemData.getSubjectName(), itemData.getKnowledgePointName(),
                        itemData.getResourceName().substring(itemData.getResourceName().lastIndexOf(".") + 1), itemData.getPathId(),
                        itemData.getSubjectName(), 0, new File(rootPath, itemData.getResourceName()).getAbsolutePath()));
                downloadMicroResource(itemData, rootPath);
            }
        } else {
            String tipText = getString(R.string.mircoclass_int_your_local);
            ToastUtil.showText(tipText);
        }
    }

    /**
     * 开启子线程下载微课
     *
     * @param itemBean
     * @param rootPath
     */
    private void downloadMicroResource(final CloudResourceBean.DataBean.ListBean itemBean, final String rootPath) {
        // Starts the file request from a new thread. The callback decides the outcome: a response
        // goes to downloadMicro, and a failure deletes the record inserted earlier and reports the
        // failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //从网络上获取inputstream
                String url = itemBean.getPathId();
                LoadFileModel.loadPdfFile(url, new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        downloadMicro(response, itemBean, rootPath);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        ResourceDLFileUtils.deleteDLFailMircoClass(PopularResourcesActivity.this, itemBean.getResourceId());
                        microClassDownloadFail(itemBean);
                    }
                });
            }
        }).start();
    }

    /**
     * 下载微课，存入数据库
     *
     * @param response
     * @param listBean
     * @param dirPath
     */
    private void downloadMicro(Response<ResponseBody> response, CloudResourceBean.DataBean.ListBean listBean, String dirPath) {
        // Writes the response body to a new file in dirPath, then updates the record inserted by
        // onMicroClassDownload with flag 1 and the file's real path.
        InputStream inputStream = null;
        OutputStream os = null;
        try {
            ResponseBody responseBody = response.body();
            //数据正常
            if (responseBody.contentLength() > 0) {
                inputStream = responseBody.byteStream();
                File file = new File(dirPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // 创建字节流
                byte[] bs = new byte[1024];
                int len;
                // 写数据
                String fileName = System.currentTimeMillis() + "." + listBean.getResourceType();
                File file2 = new File(dirPath + File.separator + fileName);
                os = new FileOutputStream(file2);
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                while ((len = inputStream.read(bs)) != -1) {
                    os.write(bs, 0, len);
                }
                // 完成后关闭流
                os.flush();
                os.close();
                inputStream.close();


                // The record is marked downloaded only after the whole file has been written and
                // both streams closed; the download is then reported through DownloadUtils.
                LocalMircoclassDaoUtils.updateDownloadInfo(PopularResourcesActivity.this, listBean.getResourceId(), 1, file2.getAbsolutePath());
                DownloadUtils.downloadResource(listBean.getResourceId());
            } else {
                ResourceDLFileUtils.deleteDLFailMircoClass(PopularResourcesActivity.this, listBean.getResourceId());
                microClassDownloadFail(listBean);
            }
        } catch (Exception e) {
            // Any exception during the copy closes whatever streams were opened, removes the
            // database record and reports the failure.
            closeQuietly(os);
            closeQuietly(inputStream);
            ResourceDLFileUtils.deleteDLFailMircoClass(PopularResourcesActivity.this, listBean.getResourceId());
            microClassDownloadFail(listBean);
        }
    }

    /**
     * 微课下载失败
     */
    private void microClassDownloadFail(final CloudResourceBean.DataBean.ListBean itemData) {
        // Called from background threads, so the count change and the toast are posted to the UI
        // thread, and skipped when the activity is finishing. The item's download count is lowered
        // by one.
        if (!isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    itemData.setDownloadTimes(itemData.getDownloadTimes() - 1);
                    ToastUtil.showText(getString(R.string.download_fail));
                }
            });
        }
    }

    @Override
    public void onCourseWareItemClick(CloudResourceBean.DataBean.ListBean itemData) {
        // Chooses how to open the item from its resourceType: "172" shows a cannot-preview toast,
        // "mp3" opens the player as online audio using pathId, and every other type goes to
        // SeeCourseWareFileUtils with both pathId and pdfPath.
        if ("172".equals(itemData.getResourceType())) {
            Toast.makeText(this, UiUtil.getString(R.string.resource_courseware_not_preview), Toast.LENGTH_SHORT).show();
        } else if ("mp3".equals(itemData.getResourceType())) {
            Intent intent = new Intent(PopularResourcesActivity.this, JZVideoPlayerActivity.class);
            intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
            intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
            intent.putExtra(getString(R.string.video_path), itemData.getPathId());
            intent.putExtra("where", Constants.ONLINE_AUDIO);
            intent.putExtra(getString(R.string.video_name), itemData.getResourceName());
            intent.putExtra("resource_category_id", itemData.getResourceCategoryId());
            intent.putExtra("miccourseid", itemData.getResourceId());
            startActivity(intent);
        } else {
            SeeCourseWareFileUtils.courseWareItemClick(this, true, itemData.getPathId(), itemData.getResourceType(),
                    itemData.getResourceName(), itemData.getPdfPath(), itemData.getResourceCategoryId(), itemData.getResourceId());
        }
    }

    @Override
    public void onItemCollectionClick(final int position, final CloudResourceBean.DataBean.ListBean itemData) {
        // The cell changes at once only when the item is not yet collected and is still in the
        // list; the request is sent in either case.
        if (itemData.getCollection() == 0) {
            if (resourcesCourseWareAdapter != null && courseWareGv != null && mCourseWareList != null && mCourseWareList.indexOf(itemData) >= 0) {
                resourcesCourseWareAdapter.updateCourseWareIsCollect(position, 1, courseWareGv);
                itemData.setCollection(1);
            }
        }
        HttpImpl http = new HttpImpl();
        http.insertPersonalSpaceResource(new HttpInterface() {
            @Override
            public void success(String response) {
                LikeAndCollectMsgBean msgBean = new Gson().fromJson(response, LikeAndCollectMsgBean.class);
                // Unlike the micro class path, success here needs only a parsed reply with data
                // other than 0; meta is not checked. Otherwise the cell is set back to not
                // collected.
                if (msgBean != null && msgBean.getData() != 0) {
                    DownloadUtils.setAccessTimes(Constants.COLLECT_COURSE);
                } else {
                    collectOrCancelCollectionFail(itemData, position, 0);
                }
            }

            @Override
            public void fail(String errorMessage) {
                collectOrCancelCollectionFail(itemData, position, 0);
            }

            @Override
            public void netError() {
                collectOrCancelCollectionFail(itemData, position, 0);
            }
        }, itemData.getResourceId());
    }

    private void collectOrCancelCollectionFail(CloudResourceBean.DataBean.ListBean itemBean, int position, int isCollect) {
        // Sets the cell and the item's flag to isCollect, only while the activity is running and
        // the item is still listed. Courseware collection counts are not changed here, unlike
        // microCollectOperation.
        if (!isFinishing() && resourcesCourseWareAdapter != null && courseWareGv != null && mCourseWareList != null && mCourseWareList.contains(itemBean)) {
            resourcesCourseWareAdapter.updateCourseWareIsCollect(position, isCollect, courseWareGv);
            itemBean.setCollection(isCollect);
        }
    }

    @Override
    public void onItemCancelCollectionClick(final int position, final CloudResourceBean.DataBean.ListBean itemData) {
        // Shows the item as not collected at once when it was collected and is still listed; any
        // failed reply sets it back to 1.
        if (itemData.getCollection() == 1) {
            if (resourcesCourseWareAdapter != null && courseWareGv != null && mCourseWareList != null && mCourseWareList.indexOf(itemData) >= 0) {
                resourcesCourseWareAdapter.updateCourseWareIsCollect(position, 0, courseWareGv);
                itemData.setCollection(0);
            }
        }
        HttpImpl http = new HttpImpl();
        http.cancelCollection(new HttpInterface() {
            @Override
            public void success(String response) {
                DeleteCollectClassBean msgBean = gson.fromJson(response, DeleteCollectClassBean.class);
                // A missing meta or a non-success meta counts as failure; data is not checked on
                // this path.
                if (msgBean == null || msgBean.getMeta() == null || !msgBean.getMeta().isSuccess()) {
                    collectOrCancelCollectionFail(itemData, position, 1);
                }
            }

            @Override
            public void fail(String errorMessage) {
                collectOrCancelCollectionFail(itemData, position, 1);
            }

            @Override
            public void netError() {
                collectOrCancelCollectionFail(itemData, position, 1);
            }
        }, itemData.getResourceId());
    }

    @Override
    public void onCourseWareDownload(final int position, View view, final ResourcesCourseWareAdapter.OnCourseWareDownloadCallBack callBack) {
        // Looks the item up by grid position in mCourseWareList, so position must match the
        // adapter's current list.
        final CloudResourceBean.DataBean.ListBean itemBean = mCourseWareList.get(position);
        final String rootPath = FileUtil.getCoursewarePath();
        // When no local record exists the adapter is told through onCourseWareNonExist, a record
        // with flag 0 is inserted, and the download starts. An existing record only gives a toast.
        if (!LocalCoursewareDaoUtils.hasCourseware(this, itemBean.getResourceId())) {
            callBack.onCourseWareNonExist();
            LocalCoursewareDaoUtils.insert(this, new LocalCourseware(new Date().getTime(), itemBean.getResourceId(), itemBean.getResourceCategoryId() + "",
                    itemBean.getResourceName(), itemBean.getName(),
                    itemBean.getThumbnail(), "", itemBean.getSubjectName(), itemBean.getKnowledgePointName(),
                    itemBean.getResourceType(), itemBean.getPathId(), 0, new File(rootPath, itemBean.getResourceName()).getAbsolutePath()));
            downloadCourseWareResource(itemBean, position, callBack, rootPath);
        } else {
            String tipText = getString(R.string.courseware_in_your_local);
            ToastUtil.showText(tipText);
        }
    }

    /**
     * Created during field setup on the main thread, so it runs on the main looper and courseware
     * download results reach the UI from there. msg.what carries the item position on success or
     * -1 on failure, and msg.obj carries the adapter callback.
     */
    private Handler courseWareHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!isFinishing()) {
                int downloadPosition = msg.what;
                ResourcesCourseWareAdapter.OnCourseWareDownloadCallBack callBack = (ResourcesCourseWareAdapter.OnCourseWareDownloadCallBack) msg.obj;
                if (!isFinishing()) {
                    // Positions 0 and above mean success: the callback is told, the cell's
                    // download state is redrawn and a toast is shown. -1 is passed to
                    // onCourseWareFail.
                    if (downloadPosition > -1) {
                        callBack.onCourseWareSuccess(downloadPosition);
                        if (resourcesCourseWareAdapter != null) {
                            resourcesCourseWareAdapter.updateCourseWareItemDownloadState(downloadPosition, courseWareGv);
                        }
                        ToastUtil.showText(getString(R.string.download_finish));
                    } else {
                        callBack.onCourseWareFail(downloadPosition);
                        ToastUtil.showText(getString(R.string.download_fail));
                    }
                }
            }
            // Returning false also lets the Handler's own handleMessage run.
            return false;
        }

    });

    /**
     * 开启子线程下载课件
     *
     * @param itemBean
     * @param position
     * @param callBack
     * @param rootPath
     */
    private void downloadCourseWareResource(final CloudResourceBean.DataBean.ListBean itemBean, final int position,
                                            final ResourcesCourseWareAdapter.OnCourseWareDownloadCallBack callBack, final String rootPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Media and image types (mp3, jpg, png, jpeg, gif) are fetched from pathId and
                // every other type from pdfPath. Example: "jpg" uses pathId, "ppt" uses pdfPath.
                String url = "";
                String resourceType = itemBean.getResourceType();
                if ("mp3".equals(resourceType) || "jpg".equals(resourceType)
                        || "png".equals(resourceType) || "jpeg".equals(resourceType)
                        || "gif".equals(resourceType)) {
                    url = itemBean.getPathId();
                } else {
                    url = itemBean.getPdfPath();
                }
                //没有可下载的文件路径
                if (TextUtils.isEmpty(url)) {
                    ResourceDLFileUtils.deleteDLFailCourse(PopularResourcesActivity.this, itemBean.getResourceId());
                    if (!isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onCourseWareFail(position);
                                ToastUtil.showText(getString(R.string.download_fail));
                            }
                        });
                    }
                    return;
                }

                LoadFileModel.loadPdfFile(url, new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        downloadCourseWare(response, itemBean, rootPath, position, callBack);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A request failure notifies the callback, deletes the record and shows
                        // the failure toast on the UI thread.
                        callBack.onCourseWareFail(position);
                        ResourceDLFileUtils.deleteDLFailCourse(PopularResourcesActivity.this, itemBean.getResourceId());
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
     * 下载课件，存入数据库
     *
     * @param response
     * @param listBean
     * @param position
     * @param dirPath
     * @param callBack
     */
    private void downloadCourseWare(Response<ResponseBody> response, CloudResourceBean.DataBean.ListBean listBean, String dirPath,
                                    int position, ResourcesCourseWareAdapter.OnCourseWareDownloadCallBack callBack) {
        // Both outcomes go back to the UI through this message, using what = position for success
        // and -1 for failure.
        Message message = new Message();
        InputStream inputStream = null;
        OutputStream os = null;
        try {
            // 创建流
            ResponseBody responseBody = response.body();
            // A missing body or one with length 0 or below removes the record and sends -1 at
            // once; the return skips the shared send at the end.
            if (responseBody == null || responseBody.contentLength() <= 0) {
                ResourceDLFileUtils.deleteDLFailCourse(PopularResourcesActivity.this, listBean.getResourceId());
                //没有下载文件，失败
                message.what = -1;
                message.obj = callBack;
                courseWareHandler.sendMessage(message);
                return;
            }
            inputStream = responseBody.byteStream();
            File file = new File(dirPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // 创建字节流
            byte[] bs = new byte[1024];
            int len;
            String name;
            // 写数据
            String resourceType = listBean.getResourceType();
            // Uses the same type list as the URL choice, so the extension matches what was
            // fetched: listed types keep their own extension and all others are saved as ".pdf",
            // because their data came from pdfPath. Example: "docx" is saved as "<millis>.pdf".
            if ("mp3".equals(resourceType) || "jpg".equals(resourceType)
                    || "png".equals(resourceType) || "jpeg".equals(resourceType)
                    || "gif".equals(resourceType)) {
                name = System.currentTimeMillis() + "." + resourceType;
            } else {
                name = System.currentTimeMillis() + ".pdf";
            }
            File file2 = new File(dirPath + File.separator + name);
            os = new FileOutputStream(file2);
            while ((len = inputStream.read(bs)) != -1) {
                os.write(bs, 0, len);
            }
            Log.i("111", "download-finish");
            // 完成后关闭流
            os.flush();
            os.close();
            inputStream.close();
            // The record receives flag 1 and the real file path only after the file is fully
            // written; only then is what set to the item position.
            LocalCoursewareDaoUtils.updateDownloadInfo(PopularResourcesActivity.this, listBean.getResourceId(), 1,
                    file2.getAbsolutePath());
            message.what = position;
            //添加下载次数
            DownloadUtils.downloadResource(listBean.getResourceId());
        } catch (Exception e) {
            // On any exception the streams are closed, the record is deleted and what becomes -1.
            closeQuietly(os);
            closeQuietly(inputStream);
            ResourceDLFileUtils.deleteDLFailCourse(PopularResourcesActivity.this, listBean.getResourceId());
            message.what = -1;
        }
        // Reached after both a normal copy and an exception, so exactly one message is sent on
        // each of those paths.
        message.obj = callBack;
        courseWareHandler.sendMessage(message);
    }

    /**
     * 获取精品资源
     * scope 全部是99999
     * 微课是171
     */
    private void getResourceList(boolean isRefresh) {
        // Sets scope and page from the selected tab and clears that tab's first-load flag. On
        // refresh, the list is cleared and the adapter refreshed before the request, so old items
        // disappear while loading.
        String scope = "";
        int pageNum = 1;
        if (resourcesTabSelectPosition == 0) {//微课资源
            isFirstLoadMicroClassList = false;
            scope = "171";
            pageNum = microClassPageNum;
            if (isRefresh) {
                if (mMicroClassList == null) {
                    mMicroClassList = new ArrayList<>();
                } else {
                    mMicroClassList.clear();
                }
                refreshMicroClassList();
            }
        } else {
            isFirstLoadCourseWareList = false;
            scope = "99999";
            pageNum = courseWarePageNum;
            if (isRefresh) {
                if (mCourseWareList == null) {
                    mCourseWareList = new ArrayList<>();
                } else {
                    mCourseWareList.clear();
                }
                refreshCourseWareList();
            }
        }
        // The tab is captured now, so a reply that arrives after the user switches tabs still goes
        // to the list that asked for it.
        final int requestTabPosition = resourcesTabSelectPosition;
        HttpImpl http = new HttpImpl();
        http.getResourceHighQuality(new HttpInterface() {
            @Override
            public void success(String response) {
                // An empty response is handled like a failed request.
                if (StringUtil.isNotEmpty(response, true)) {
                    // Results are used only when meta exists and reports success and data is
                    // present. Otherwise only the page counter is stepped back, and the dialog is
                    // closed below.
                    CloudResourceBean cloudResourceBean = new Gson().fromJson(response, CloudResourceBean.class);
                    if (cloudResourceBean != null && cloudResourceBean.getMeta() != null
                            && cloudResourceBean.getMeta().isSuccess() && cloudResourceBean.getData() != null) {
                        // The target list is chosen by the tab that sent the request.
                        if (requestTabPosition == 0) {//微课
                            // A missing page list adds nothing; the empty view and load-more state
                            // are still updated from the list's current size.
                            if (cloudResourceBean.getData().getList() != null) {
                                mMicroClassList.addAll(cloudResourceBean.getData().getList());
                            }
                            refreshMicroClassList();
                            if (resourceMicroClassSrl != null) {
                                resourceMicroClassSrl.finishLoadmore();
                                resourceMicroClassSrl.finishRefresh(false);
                            }
                            setNoDataView(mMicroClassList, microClassGv, microClassNoDataLl);
                            isEnableLoadMore(mMicroClassList, resourceMicroClassSrl);
                        } else {//课件
                            if (cloudResourceBean.getData().getList() != null) {
                                mCourseWareList.addAll(cloudResourceBean.getData().getList());
                            }
                            refreshCourseWareList();
                            if (resourceCourseWareSrl != null) {
                                resourceCourseWareSrl.finishLoadmore();
                                resourceCourseWareSrl.finishRefresh(false);
                            }
                            setNoDataView(mCourseWareList, courseWareGv, courseWareNoDataLl);
                            isEnableLoadMore(mCourseWareList, resourceCourseWareSrl);
                        }
                    } else {
                        reductionPageNum(requestTabPosition);
                    }
                } else {
                    getResourcesListFail(requestTabPosition);
                }
                // Closes the dialog after every outcome of a reply that reaches success, including
                // an unusable body.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.cancelDialog();
                }
            }

            @Override
            public void fail(String errorMessage) {
                getResourcesListFail(requestTabPosition);
            }

            @Override
            public void netError() {
                getResourcesListFail(requestTabPosition);
            }
            //scope 全部是99999
            //微课是171
        }, scope, subjectId, "2000-01-01", DateUtil.longToStr(System.currentTimeMillis()),
                "", nodeId, textbookId, pageNum);
    }

    //获取列表失败
    private void getResourcesListFail(int tabPosition) {
        // Updates the failed tab's empty view and load-more state and stops its refresh and
        // load-more indicators. After a failed refresh the list has already been cleared, so the
        // empty view is shown.
        if (tabPosition == 0) {//微课
            setNoDataView(mMicroClassList, microClassGv, microClassNoDataLl);
            isEnableLoadMore(mMicroClassList, resourceMicroClassSrl);
            smartRefreshLayoutSetting(resourceMicroClassSrl);
        } else {//课件
            setNoDataView(mCourseWareList, courseWareGv, courseWareNoDataLl);
            isEnableLoadMore(mCourseWareList, resourceCourseWareSrl);
            smartRefreshLayoutSetting(resourceCourseWareSrl);
        }
        // Undoes the page increment made by load-more; after a refresh the counter is already 1
        // and stays there.
        reductionPageNum(tabPosition);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancelDialog();
        }
    }

    /**
     * 更新 微课 adapter
     */
    private void refreshMicroClassList() {
        // Builds the adapter when none exists; otherwise passes the current list to the existing
        // adapter. Nothing happens when the grid is not bound.
        if (microClassGv != null) {
            if (resourcesMicroClassAdapter == null) {
                resourcesMicroClassAdapter = new ResourcesMicroClassAdapter(this, mMicroClassList);
                resourcesMicroClassAdapter.setOnMicroClassClickListener(this);
                microClassGv.setAdapter(resourcesMicroClassAdapter);
            } else {
                resourcesMicroClassAdapter.setMicroClassList(mMicroClassList);
            }
        }
    }

    /**
     * 更新 课件 adapter
     */
    private void refreshCourseWareList() {
        // Courseware counterpart of refreshMicroClassList, guarded by the courseware grid.
        if (courseWareGv != null) {
            if (resourcesCourseWareAdapter == null) {
                resourcesCourseWareAdapter = new ResourcesCourseWareAdapter(this, mCourseWareList);
                resourcesCourseWareAdapter.setOnCourseWareClickListener(this);
                microClassGv.setAdapter(resourcesCourseWareAdapter);
            } else {
                resourcesCourseWareAdapter.setCourseWareList(mCourseWareList);
            }
        }
    }

    /**
     * 显示或隐藏 暂无数据view
     *
     * @param dataList
     * @param gridView
     * @param noDataLl
     */
    private void setNoDataView(List<CloudResourceBean.DataBean.ListBean> dataList, GridView gridView, LinearLayout noDataLl) {
        // Returns when either view is not bound. A list with items shows the grid and hides the
        // no-data view; a null or empty list does the opposite.
        if (noDataLl == null || gridView == null) {
            return;
        }
        if (dataList != null && dataList.size() > 0) {
            gridView.setVisibility(View.VISIBLE);
            noDataLl.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.GONE);
            noDataLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 网络加载失败，将pageNum减一
     */
    private void reductionPageNum(int tabPosition) {
        // Steps back the failed tab's counter, keeping it at 1 or above. Example:
        // microClassPageNum 4 becomes 3, and 1 stays 1.
        if (tabPosition == 0) {//微课
            if (microClassPageNum > 1) {
                microClassPageNum--;
            }
        } else {//课件
            if (courseWarePageNum > 1) {
                courseWarePageNum--;
            }
        }
    }

    /**
     * Ends both the load-more and the refresh animation of the given layout when it exists.
     */
    private void smartRefreshLayoutSetting(SmartRefreshLayout smartRefreshLayout) {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadmore(false);
            smartRefreshLayout.finishRefresh(false);
        }
    }

    /**
     * 是否允许加载更多
     *
     * @param mList
     * @param loadMoreSrl
     */
    private void isEnableLoadMore(List<CloudResourceBean.DataBean.ListBean> mList, SmartRefreshLayout loadMoreSrl) {

        // Any item in the list turns load-more on, and a null or empty list turns it off, leaving
        // only pull-to-refresh. The last page's size is not considered.
        boolean isRefresh = mList != null && mList.size() > 0;
        if (loadMoreSrl != null) {
            loadMoreSrl.setEnableLoadmore(isRefresh);
        }
    }

}
