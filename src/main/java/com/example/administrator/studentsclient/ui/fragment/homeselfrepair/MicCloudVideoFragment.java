/*
 * Shows a paged, filterable list of high-quality micro-lesson videos, with one tab per subject. On
 * creation it binds the views, sets the default date range (DateUtil.get3MonthBefore() through
 * today), builds the list and refresh widgets, and then fetches the subjects. The first subject's
 * id triggers the first video request. Every filter change (subject tab, date range, a chapter or
 * knowledge point picked in another activity, or a clear button) resets pageNum to 1 and refetches
 * with isRefresh true, which replaces the list; load-more increments pageNum and appends. Row
 * buttons in the adapter call back here to collect, uncollect, like, play or download a video;
 * downloads run on a worker thread, record the item in a local database first, and report back
 * through a Handler.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.activity.common.JZVideoPlayerActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetChapterActivity;
import com.example.administrator.studentsclient.activity.homework.wrongbook.GetKnowledgeActivity;
import com.example.administrator.studentsclient.adapter.homeselfrepair.CloudResourceAdapter;
import com.example.administrator.studentsclient.bean.common.SubjectBean;
import com.example.administrator.studentsclient.bean.homeselfrepair.CloudResourceBean;
import com.example.administrator.studentsclient.bean.resource.CancelCollectMsgBean;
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

/**
 * Acts as the adapter's row listener, so each button press in a list row arrives here with that
 * row's position, which indexes mMicVideoList.
 */
public class MicCloudVideoFragment extends BaseFragment implements CloudResourceAdapter.OnMicCloudVideoListener {
    @BindView(R.id.cloud_resource_srl)
    SmartRefreshLayout mCloudResourceSrl;
    @BindView(R.id.condition_take_up_ll)
    LinearLayout conditionTakeUpLl;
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
    @BindView(R.id.pack_up_iv)
    ImageView packUpIv;
    @BindView(R.id.tv_pack_up)
    TextView packUpTv;
    @BindView(R.id.no_data_ll)
    LinearLayout mCloudResourceNoDataLl;
    @BindView(R.id.mic_cloud_video_lv)
    ListView mCloudVideoLv;
    @BindView(R.id.subject_list_stl)
    SegmentTabLayout subjectListStl;

    /**
     * Released in onDestroyView; ButterKnife's unbind clears the bound view fields, which is why
     * late callbacks check mCloudResourceSrl and the no-data views for null.
     */
    private Unbinder unbinder;

    /**
     * Filter values passed to getResourceHighQuality; reductionParameter resets them to empty
     * strings, and a chapter or knowledge result from onActivityResult fills them in.
     */
    private String nodeId = "";
    private String textBookId = "";
    /**
     * Holds the date picker's time string split on a space: index 0 is the start date, index 1 the
     * end date.
     */
    private String[] times;
    /**
     * Year, month and day parts of the current range, handed back to the date picker so it opens
     * on the active selection; initDate fills them by splitting both dates on '-'.
     */
    private String startYearAty, startMonthAty, startDayAty, endYearAty, endMonthAty, endDayAty;
    /**
     * 1-based page index sent with each request; refresh and filter changes reset it to 1,
     * load-more increments it, and reductionPageNum steps it back when a load fails.
     */
    private int pageNum = 1;
    /**
     * Stays 0 until the subject list arrives; the chapter and knowledge pickers refuse to open
     * while it is still 0.
     */
    private int subjectId = 0;
    private ShowSelectorTimePopupWindow showSelectorTimePopupWindow;
    /**
     * toDate and fromDate form the date range sent with every request; initDate sets the default
     * and the date picker overwrites them.
     */
    public String toDate;
    public String fromDate;
    private String chapterId = "";
    /**
     * knowledgePointId is the value sent with the request; knowledgeId is given the same value
     * when a knowledge point is chosen, and both are cleared together.
     */
    private String knowledgeId;
    private String knowledgePointId;// 知识点ID
    private List<CloudResourceBean.DataBean.ListBean> mMicVideoList;//微课列表数据
    private CloudResourceAdapter mResourceAdapter;//适配器
    private List<SubjectBean.DataBean> subjectList;
    private LoadingDialog loadingDialog;
    /**
     * Set true in onCreateView and false in onDestroyView; the download Handler checks it so
     * results that arrive after the view is gone touch no views.
     */
    private boolean isLive;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mic_cloud_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        mMicVideoList = new ArrayList<>();
        subjectList = new ArrayList<>();
        isLive = true;
        initDate();
        initView();
        getSubjectList();

        return view;
    }

    private void initView() {
        chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
        knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
        clearChapterIv.setVisibility(View.INVISIBLE);
        clearKnowledgeIv.setVisibility(View.INVISIBLE);
        mCloudResourceSrl.setRefreshHeader(new MaterialHeader(getActivity()));
        mCloudResourceSrl.setRefreshFooter(new ClassicsFooter(getActivity()));
        mCloudResourceSrl.setEnableAutoLoadmore(false);//关闭自动加载
        mCloudResourceSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 and replaces the whole list.
                pageNum = 1;
                initData(true);
            }
        });
        mCloudResourceSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more asks for the next page and appends it; if that page fails,
                // reductionPageNum undoes this increment so the same page is asked for next time.
                pageNum++;
                initData(false);
            }
        });
        // Created once per fragment instance, so a recreated view reuses the existing dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), getString(R.string.loading_now), true);
        }
        // The adapter is given mMicVideoList itself; after each load the same list is passed again
        // through setResourceList.
        mResourceAdapter = new CloudResourceAdapter(getActivity(), mMicVideoList);
        mCloudVideoLv.setAdapter(mResourceAdapter);
        mResourceAdapter.setOnMicCloudVideoListener(this);
        subjectListStl.setOnTabSelectListener(subjectOnTabSelectListener);
    }


    /**
     * Picking a subject clears the chapter, knowledge and textbook filters and keeps the date
     * range. It then scrolls to the top and reloads page 1 for the new subjectId. The size check
     * ignores any position that subjectList cannot index.
     */
    private OnTabSelectListener subjectOnTabSelectListener = new OnTabSelectListener() {
        @Override
        public void onTabSelect(int position) {
            if (subjectList != null
                    && position < subjectList.size()) {
                reductionParameter();
                chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                clearChapterIv.setVisibility(View.INVISIBLE);
                clearKnowledgeIv.setVisibility(View.INVISIBLE);
                pageNum = 1;
                mCloudVideoLv.setSelection(0);
                subjectId = subjectList.get(position).getSubjectId();
                initData(true);
            }
        }

        @Override
        public void onTabReselect(int position) {

        }
    };

    /**
     * Loads the subjects for the tab bar. On success the first subject becomes current and its
     * videos are requested before the tabs are filled. The dialog stays open on that path because
     * initData reuses it and the video response closes it. Every other outcome closes the dialog
     * and leaves subjectId at 0 with no tabs.
     */
    private void getSubjectList(){
        loadingDialog.showDialog();
        HttpImpl http = new HttpImpl();
        http.getSubjectlistBySid(new HttpInterface() {
            @Override
            public void success(String json) {
                if (StringUtil.isNotEmpty(json, false)) {
                    SubjectBean subjectBean = gson.fromJson(json,SubjectBean.class);
                    if(subjectBean.getMeta().isSuccess() && subjectBean.getData() != null && subjectBean.getData().size()>0){
                        // The response may arrive after the hosting activity has finished; in that
                        // case no videos are requested and no tabs are set.
                        if (getActivity() != null && !getActivity().isFinishing()){
                            subjectId = subjectBean.getData().get(0).getSubjectId();
                            initData(true);
                            // Tab i shows the exam subject name of subjectList entry i, which is
                            // the index the tab listener reads subjectId from.
                            subjectList.addAll(subjectBean.getData());
                            String[] subjects = new String[subjectList.size()];
                            for (int i=0;i<subjectList.size();i++){
                                SubjectBean.DataBean bean = subjectList.get(i);
                                subjects[i] = bean.getExamSubjectName();
                            }
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                subjectListStl.setTabData(subjects);
                            }
                        }
                    }else {
                        loadingDialog.cancelDialog();
                    }
                }else {
                    loadingDialog.cancelDialog();
                }
            }

            @Override
            public void fail(String error) {
                loadingDialog.cancelDialog();
            }

            @Override
            public void netError() {
                loadingDialog.cancelDialog();
            }
        },"1");
    }


    /**
     * Resets the date filter to the default range: from DateUtil.get3MonthBefore() to today,
     * formatted with R.string.time_format. It then splits both dates on '-' into year, month and
     * day for the picker. Each date needs at least three '-'-separated parts, or the index lookups
     * throw. It runs at creation and from the clear-time button.
     */
    private void initDate() {
        toDate = new SimpleDateFormat(UiUtil.getString(R.string.time_format), Locale.getDefault()).format(new Date());
        fromDate = DateUtil.get3MonthBefore();
        String showTime = String.format(UiUtil.getString(R.string.time_show_format_to), fromDate, toDate);
        timeTv.setText(showTime);
        String[] fromDateStr = fromDate.split("-");
        String[] toDateStr = toDate.split("-");
        timeTv.setText(showTime);
        startYearAty = fromDateStr[0];
        startMonthAty = fromDateStr[1];
        startDayAty = fromDateStr[2];
        endYearAty = toDateStr[0];
        endMonthAty = toDateStr[1];
        endDayAty = toDateStr[2];
    }

    /**
     * Shows the shared loading dialog unless it is already showing, then requests the current
     * page; isRefresh true replaces the list and false appends to it. The callbacks in
     * getMicCloudVideoList close the dialog.
     */
    private void initData(boolean isRefresh) {
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.showDialog();
        getMicCloudVideoList(isRefresh);
    }

    /**
     * 处理微课下载结果
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isLive) {
                int which = msg.what;
                CloudResourceAdapter.OnMicVideoDownloadCallBack listener = (CloudResourceAdapter.OnMicVideoDownloadCallBack) msg.obj;
                // Position 0 is a valid success, which is why the test is > -1 rather than > 0.
                if (which > -1) {
                    listener.onMicVideoDownloadSuccess(which);
                    mResourceAdapter.updateItemDownloadState(which, mCloudVideoLv);
                    if (isAdded()) {
                        ToastUtil.showText(getString(R.string.download_finish));
                    }
                } else {
                    listener.onMicVideoDownloadFail(which);
                    if (isAdded()) {
                        ToastUtil.showText(getString(R.string.download_fail));
                    }
                }
            }
            // Returning false lets Handler go on to its own handleMessage, which does nothing by
            // default.
            return false;
        }
    });

    /**
     * Requests one page of videos using the current subject, date range, knowledge point, node and
     * textbook filters. On success the JSON goes to getMicCloudCourseWareListOperation. On failure
     * or a network error the current list is kept, the empty view and load-more flag are updated,
     * a load-more increment is undone, and the refresh widget is stopped in its failed state.
     */
    private void getMicCloudVideoList(final boolean isRefresh) {
        HttpImpl http = new HttpImpl();
        http.getResourceHighQuality(new HttpInterface() {
            @Override
            public void success(String json) {
                getMicCloudCourseWareListOperation(json, isRefresh);
            }

            @Override
            public void fail(String meta) {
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
        }, "171", subjectId, fromDate, toDate,
                knowledgePointId, nodeId, textBookId, pageNum);
    }

    /**
     * Parses one page of results. On a refresh the list is cleared first, so an empty first page
     * shows the no-data view; on load-more the page is appended. A reply without success meta or
     * data leaves the list as it is and steps pageNum back. For example, if page 3 fails, pageNum
     * returns to 2 so the next load-more asks for page 3 again. A successful reply with a null
     * list counts as an empty page and keeps pageNum.
     */
    private void getMicCloudCourseWareListOperation(String json, boolean isRefresh) {
        Gson gson = new Gson();
        CloudResourceBean cloudResourceBean = gson.fromJson(json, CloudResourceBean.class);
        if (cloudResourceBean != null && cloudResourceBean.getMeta() != null && cloudResourceBean.getMeta().isSuccess() && cloudResourceBean.getData() != null) {
            if (isRefresh) {
                if (mMicVideoList == null) {
                    mMicVideoList = new ArrayList<>();
                }
                mMicVideoList.clear();
            }
            if (cloudResourceBean.getData().getList() != null) {
                mMicVideoList.addAll(cloudResourceBean.getData().getList());
            }
            mResourceAdapter.setResourceList(mMicVideoList);
        } else {
            reductionPageNum();
        }
        setNoDataView();
        isEnableLoadMore();
        // The null check covers a response that arrives after unbind has cleared the bound views.
        if (mCloudResourceSrl != null) {
            mCloudResourceSrl.finishLoadmore();
            mCloudResourceSrl.finishRefresh();
        }
        loadingDialog.cancelDialog();
    }

    /**
     * 有没有数据的显示
     */
    private void setNoDataView() {
        // Both views are checked because a response may land after unbind has cleared them.
        if (mCloudResourceNoDataLl != null && mCloudVideoLv != null) {
            if (mMicVideoList != null && mMicVideoList.size() > 0) {
                mCloudVideoLv.setVisibility(View.VISIBLE);
                mCloudResourceNoDataLl.setVisibility(View.GONE);
            } else {
                mCloudVideoLv.setVisibility(View.GONE);
                mCloudResourceNoDataLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 还原页码值
     */
    private void reductionPageNum() {
        // Never goes below 1, so a failed first page stays at page 1.
        if (pageNum > 1) {
            pageNum = pageNum - 1;
        }
    }

    /**
     * 恢复刷新控件的状态
     */
    private void smartRefreshLayoutSetting() {
        if (mCloudResourceSrl != null) {
            // Passing false ends the load-more and refresh animations as failed rather than
            // successful.
            mCloudResourceSrl.finishLoadmore(false);
            mCloudResourceSrl.finishRefresh(false);
        }
    }

    /**
     * 是否开启加载更多
     */
    private void isEnableLoadMore() {
        // Load-more is enabled only while at least one item is shown; an empty list disables it,
        // so the user has to pull to refresh instead.
        boolean isEnable = mMicVideoList != null && mMicVideoList.size() > 0;
        if (mCloudResourceSrl != null) {
            mCloudResourceSrl.setEnableLoadmore(isEnable);
        }
    }

    /**
     * Nothing is loaded lazily; loading starts from onCreateView through getSubjectList.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void refreshData(Object... args) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isLive = false;
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (requestCode) {
                case 0:
                    String chapterName = data.getStringExtra("chapterName");
                    if (chapterName != null) {
                        pageNum = 1;
                        reductionParameter();
                        mCloudVideoLv.setSelection(0);
                        // These assignments must come after reductionParameter, or it would wipe
                        // the new values; nodeId is the value the request sends, and chapterId
                        // keeps a copy.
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
                        mCloudVideoLv.setSelection(0);
                        // Set after reductionParameter for the same reason; knowledgePointId is
                        // what getMicCloudVideoList sends.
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
    }

    @OnClick({R.id.class_space_time_tv, R.id.class_space_clear_time_iv, R.id.class_space_chapter_tv, R.id.class_space_clear_chapter_iv, R.id.class_space_knowledge_tv, R.id.class_space_clear_knowledge_iv, R.id.retract_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_space_time_tv:
                // The popup is built fresh on each tap and seeded with the stored year, month and
                // day parts, so it opens on the active range.
                showSelectorTimePopupWindow = new ShowSelectorTimePopupWindow(getActivity(), new ShowSelectorTimePopupWindow.DateChooseInterface() {
                    @Override
                    public void getDateTime(String time, String starYear, String starMonth, String startDay, String endYear, String endMonth, String endDay) {
                        pageNum = 1;
                        mCloudVideoLv.setSelection(0);
                        startYearAty = starYear;
                        startMonthAty = starMonth;
                        startDayAty = startDay;
                        endYearAty = endYear;
                        endMonthAty = endMonth;
                        endDayAty = endDay;
                        // The popup is closed before the list reloads; the range applies at once,
                        // with no separate confirm step here.
                        showSelectorTimePopupWindow.cancelPopWindow();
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
                pageNum = 1;
                mCloudVideoLv.setSelection(0);
                // Clearing the time filter restores the default range from initDate instead of
                // sending no dates.
                clearTimeIv.setVisibility(View.GONE);
                initDate();
                initData(true);
                break;
            case R.id.class_space_chapter_tv:
                // subjectId stays 0 until the subjects have loaded, and the chapter picker is
                // given a subject id, so until then the tap only shows a hint.
                if (subjectId == 0){
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    return;
                }
                Intent intentToChapter = new Intent(getActivity(), GetChapterActivity.class);
                intentToChapter.putExtra("subjectId",subjectId);
                // Request code 0 is how onActivityResult tells a chapter result apart.
                startActivityForResult(intentToChapter, 0);
                break;
            case R.id.class_space_clear_chapter_iv:
                pageNum = 1;
                mCloudVideoLv.setSelection(0);
                // reductionParameter also clears any knowledge, node and textbook value, not only
                // the chapter.
                reductionParameter();
                chapterTv.setText(UiUtil.getString(R.string.choose_chapter));
                clearChapterIv.setVisibility(View.INVISIBLE);
                initData(true);
                break;
            case R.id.class_space_knowledge_tv:
                if (subjectId == 0){
                    ToastUtil.showText(getString(R.string.Please_select_the_subject_first));
                    return;
                }
                Intent intentToKnowledge = new Intent(getActivity(), GetKnowledgeActivity.class);
                intentToKnowledge.putExtra("subjectId",subjectId);
                // Request code 1 marks a knowledge-point result for onActivityResult.
                startActivityForResult(intentToKnowledge, 1);
                break;
            case R.id.class_space_clear_knowledge_iv:
                pageNum = 1;
                mCloudVideoLv.setSelection(0);
                reductionParameter();
                knowledgeTv.setText(UiUtil.getString(R.string.choose_knowledge_point));
                clearKnowledgeIv.setVisibility(View.INVISIBLE);
                initData(true);
                break;
            // Toggles the filter panel and swaps the label and arrow icon to match its new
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
     * 还原筛选条件的参数
     */
    private void reductionParameter() {
        knowledgePointId = "";
        nodeId = "";
        knowledgeId = "";
        chapterId = "";
        textBookId = "";
    }

    //=========================================微课列表开始===============================================
    @Override
    public void onItemClick(int position) {//跳转到微课堂视频界面
        // The position comes from the adapter; the size check skips any position beyond the
        // current list.
        if (mMicVideoList != null && position < mMicVideoList.size()) {
            CloudResourceBean.DataBean.ListBean itemBean = mMicVideoList.get(position);
            microClassItemClick(itemBean);
        }
    }

    @Override
    public void onMicroClassCollect(final int position, View view, int isCollect) {//微课堂收藏
        if (mMicVideoList != null && position < mMicVideoList.size()) {
            final CloudResourceBean.DataBean.ListBean itemBean = mMicVideoList.get(position);
            HttpImpl http = new HttpImpl();
            http.insertPersonalSpaceResource(new HttpInterface() {
                @Override
                public void success(String json) {
                    Gson gson = new Gson();
                    LikeAndCollectMsgBean msgBean = gson.fromJson(json, LikeAndCollectMsgBean.class);
                    if (msgBean != null && msgBean.getMeta() != null && msgBean.getMeta().isSuccess() && msgBean.getData() > 0) {
                        mResourceAdapter.updateMicroClassIsCollect(position, 1, mCloudVideoLv);
                        itemBean.setCollection(1);
                        DownloadUtils.setAccessTimes(Constants.COLLECT_MIRCOURSE);
                        // getString needs the fragment to be attached, so a reply that arrives
                        // after detaching shows no toast.
                        if (isAdded()) {
                            ToastUtil.showText(getString(R.string.collect_success));
                        }
                    } else {
                        if (isAdded()) {
                            ToastUtil.showText(getString(R.string.collect_fail));
                        }
                    }
                }

                @Override
                public void fail(String meta) {
                    if (isAdded()) {
                        ToastUtil.showText(getString(R.string.collect_fail));
                    }
                }

                @Override
                public void netError() {
                    if (isAdded()) {
                        ToastUtil.showText(getString(R.string.collect_fail));
                    }
                }
            }, itemBean.getResourceId());
        }
    }

    @Override
    public void onMicroClassCancelCollect(final int position, View view) {//微课堂取消收藏
        if (mMicVideoList != null && position < mMicVideoList.size()) {
            final CloudResourceBean.DataBean.ListBean itemBean = mMicVideoList.get(position);
            HttpImpl http = new HttpImpl();
            http.cancelCollection(new HttpInterface() {
                @Override
                public void success(String json) {
                    Gson gson = new Gson();
                    CancelCollectMsgBean msgBean = gson.fromJson(json, CancelCollectMsgBean.class);
                    if (msgBean != null && msgBean.getMeta() != null && msgBean.getMeta().isSuccess() && msgBean.getData() > 0) {
                        mResourceAdapter.updateMicroClassIsCollect(position, 0, mCloudVideoLv);
                        itemBean.setCollection(0);
                        if (isAdded()) {
                            ToastUtil.showText(getString(R.string.cancel_collect));
                        }
                    } else {
                        if (isAdded()) {
                            ToastUtil.showText(getString(R.string.cance_fail));
                        }
                    }
                }

                @Override
                public void fail(String meta) {
                    if (isAdded()) {
                        ToastUtil.showText(getString(R.string.cance_fail));
                    }
                }

                @Override
                public void netError() {
                    if (isAdded()) {
                        ToastUtil.showText(getString(R.string.cance_fail));
                    }
                }
            }, itemBean.getResourceId());
        }
    }

    @Override
    public void onMicroClassLike(final int position, View view, int isLike) {//微课堂点赞
        if (mMicVideoList != null && position < mMicVideoList.size()) {
            final CloudResourceBean.DataBean.ListBean itemBean = mMicVideoList.get(position);
            HttpImpl http = new HttpImpl();
            http.getPointPraiseMicroCourse(itemBean.getResourceId(), new HttpInterface() {
                @Override
                public void success(String json) {
                    loadingDialog.cancelDialog();
                    Gson gson = new Gson();
                    LikeAndCollectMsgBean likeAndCollectMsgBean = gson.fromJson(json, LikeAndCollectMsgBean.class);
                    if (likeAndCollectMsgBean != null && likeAndCollectMsgBean.getData() != 3) {
                        itemBean.setIsLike(String.valueOf(likeAndCollectMsgBean.getData()));
                        // The list may have been reloaded meanwhile; the row is updated only while
                        // it still shows this item.
                        if (position < mMicVideoList.size() && mMicVideoList.get(position) == itemBean) {
                            mResourceAdapter.updateMircoClassIsLike(position, likeAndCollectMsgBean.getData(), String.valueOf(itemBean.getLikeCount()), mCloudVideoLv);
                        }
                    } else {
                        if (isAdded()) {
                            ToastUtil.showText(getString(R.string.like_fail));
                        }
                    }
                }

                // Failures and network errors leave the row unchanged and show no message.
                @Override
                public void fail(String meta) {
                }

                @Override
                public void netError() {
                }
            });
        }
    }

    @Override
    public void onClassSpaceDownload(final int position, View view, final CloudResourceAdapter.OnMicVideoDownloadCallBack callBack) {//微课堂下载
        if (mMicVideoList != null && position < mMicVideoList.size()) {
            final CloudResourceBean.DataBean.ListBean itemBean = mMicVideoList.get(position);
            String rootPath = FileUtil.getMircoClassPath();
            if (!LocalMircoclassDaoUtils.hasMircoclass(getActivity(), itemBean.getResourceId())) {
                callBack.onMicVideoNonExist();
                // The extension is the text after the last '.' of the resource name: 'lesson.mp4'
                // gives 'mp4'. For a name with no dot, lastIndexOf returns -1, so the whole name
                // is used.
                LocalMircoclassDaoUtils.insertOrReplaceInTx(getActivity(), new LocalMircoclass(new Date().getTime(), itemBean.getResourceId(), itemBean.getResourceName(), itemBean.getName(), itemBean.getThumbnail(),
                        "", itemBean.getSubjectName(), itemBean.getKnowledgePointName(),
                        itemBean.getResourceName().substring(itemBean.getResourceName().lastIndexOf(".") + 1),
                        itemBean.getPathId(), itemBean.getSubjectName(), 0, new File(rootPath, itemBean.getResourceName()).getAbsolutePath()));
                downloadClassSpaceResource(itemBean, position, callBack, rootPath);
            } else {
                if (isAdded()) {
                    ToastUtil.showText(getString(R.string.mircoclass_int_your_local));
                }
            }
        }
    }

    /**
     * 下载微课堂资源
     *
     * @param itemBean
     * @param position
     * @param rootPath
     */
    private void downloadClassSpaceResource(final CloudResourceBean.DataBean.ListBean itemBean, final int position, final CloudResourceAdapter.OnMicVideoDownloadCallBack callBack, final String rootPath) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                LoadFileModel.loadPdfFile(itemBean.getPathId(), new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        download(response, itemBean, rootPath, position, callBack);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        callBack.onMicVideoDownloadFail(position);
                        ResourceDLFileUtils.deleteDLFailMircoClass(mContext, itemBean.getResourceId());
                        if (isAdded()) {
                            // runOnUiThread puts the toast on the main thread, whichever thread
                            // delivers this callback.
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
     * Streams the response body into dirPAth under a new name made of the current milliseconds
     * plus the resource type. It reports through the Handler in every case: what is the position
     * once the file is written and the record marked downloaded, and -1 otherwise; obj is always
     * the row callback.
     */
    private void download(Response<ResponseBody> response, CloudResourceBean.DataBean.ListBean listBean, String dirPAth, int position, CloudResourceAdapter.OnMicVideoDownloadCallBack callBack) {
        Message message = new Message();
        try {
            ResponseBody body = response.body();
            // A length of 0 or less counts as no file. OkHttp returns -1 when the length is
            // unknown, so such bodies also take this branch. A null body throws here and is
            // reported as a failure by the outer catch.
            if (body.contentLength() <= 0) {//请求数据没有文件
                ResourceDLFileUtils.deleteDLFailMircoClass(getActivity(), listBean.getResourceId());
                message.what = -1;
                message.obj = callBack;
                handler.sendMessage(message);
                return;
            }
            // 下载文件
            InputStream is = body.byteStream();
            File file = new File(dirPAth);
            if (!file.exists()) {
                // mkdirs also creates any missing parent folders of the download directory.
                file.mkdirs();
            }
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            byte[] bs = new byte[1024];
            int len;
            String fileName = System.currentTimeMillis() + "." + listBean.getResourceType();
            File freshFile = new File(dirPAth, fileName);
            // If writing fails, the partial file is deleted and the exception is rethrown to the
            // outer catch, which deletes the database record and reports -1. The input stream is
            // closed either way.
            try {
                OutputStream os = new FileOutputStream(freshFile);
                try {
                    while ((len = is.read(bs)) != -1) {
                        os.write(bs, 0, len);
                    }
                    Log.i("111", "download-finish");
                    os.flush();
                } finally {
                    os.close();
                }
            } catch (Exception e) {
                freshFile.delete();
                throw e;
            } finally {
                is.close();
            }
            // Marks the record downloaded (1) with the path the file was actually saved to, which
            // differs from the provisional rootPath/resourceName path set at insert time.
            LocalMircoclassDaoUtils.updateDownloadInfo(getActivity(), listBean.getResourceId(), 1, freshFile.getAbsolutePath());
            message.what = position;
            DownloadUtils.downloadResource(listBean.getResourceId());
        } catch (Exception e) {
            ResourceDLFileUtils.deleteDLFailMircoClass(getActivity(), listBean.getResourceId());
            message.what = -1;
        }
        // Both the success and catch paths reach this point; the Handler picks success or failure
        // from what.
        message.obj = callBack;
        handler.sendMessage(message);
    }

    /**
     * Opens the video player for an online item, streaming from the item's pathId. Most extra keys
     * come from string resources; 'where', 'resource_category_id' and 'miccourseid' are literal
     * keys, and the player has to read the same names.
     */
    private void microClassItemClick(CloudResourceBean.DataBean.ListBean itemBean) {
        Intent intent;
        intent = new Intent(getActivity(), JZVideoPlayerActivity.class);
        intent.putExtra(getString(R.string.media_type), getString(R.string.video_on_demand));
        intent.putExtra(getString(R.string.decode_type), getString(R.string.software));
        intent.putExtra(getString(R.string.video_path), itemBean.getPathId());
        intent.putExtra("where", Constants.ONLINE_MIRCOURSE);
        intent.putExtra(getString(R.string.video_name), itemBean.getResourceName());
        intent.putExtra("resource_category_id", itemBean.getResourceCategoryId());
        intent.putExtra("miccourseid", itemBean.getResourceId());
        startActivity(intent);
    }
}
